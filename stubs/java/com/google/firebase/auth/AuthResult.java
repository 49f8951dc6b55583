// Stand-in for Google's Firebase Auth client (can't be had here): the result type of a sign-in.
package com.google.firebase.auth;

/**
 * No methods here; the real AuthResult exposes getUser().
 */
public interface AuthResult {
}
