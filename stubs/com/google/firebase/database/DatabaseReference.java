/* Part of the Realtime Database replacement in stubs/ (see FirebaseDatabase): a location in the JSON tree. */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null, null);
    }
}
