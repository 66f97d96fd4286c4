// Stand-in for Firebase Authentication, which no package registry here serves: no one is ever
// signed in. Only what the app calls.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Needs no initialized FirebaseApp, unlike Firebase's.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
