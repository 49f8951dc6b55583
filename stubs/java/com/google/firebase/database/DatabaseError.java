// Stand-in for Google's Firebase Realtime Database client (can't be had here): the in-memory tree never cancels a listener.
package com.google.firebase.database;

/**
 * No code or message here.
 */
public final class DatabaseError {
    private DatabaseError() {
    }
}
