/*
 * Small working replacement of the Firebase Realtime Database (firebase-database is not served
 * here). The database is a JSON tree read from a file on this machine: the system property
 * "firebase.database" names it, default stubs/database.json. Only the members the app calls.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // Unchecked here; Firebase rejects paths with '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path);
    }

    // reads the whole tree from the file each time, as a fresh answer from the server
    static JSONObject readTree() throws IOException, JSONException {
        String file = System.getProperty("firebase.database", "stubs/database.json");
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }
}
