// Stand-in for Firebase Authentication's signed-in user; the stand-in FirebaseAuth never has one.
package com.google.firebase.auth;

/**
 * Memberless, unlike Firebase's.
 */
public class FirebaseUser {
}
