// Stand-in for a Firebase Realtime Database reference: it holds nothing.
package com.google.firebase.database;

/**
 * Lacks Firebase's child and setValue.
 */
public class DatabaseReference {
}
