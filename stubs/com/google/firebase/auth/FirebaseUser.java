/* Part of the Firebase Auth stand-in in stubs/ (see FirebaseAuth): the signed-in (anonymous) user. */
package com.google.firebase.auth;

public class FirebaseUser {
}
