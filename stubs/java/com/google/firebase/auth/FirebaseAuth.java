// Stand-in for Google's Firebase Auth client (can't be had here): an in-process sign-in whose uid follows from the email.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Any non-empty password succeeds here; Firebase Auth checks it against the account on its
     * server.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty())
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        byte[] id = email.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
        currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(id).toString().replace("-", ""));
        return Tasks.forResult(new AuthResult() {
        });
    }
}
