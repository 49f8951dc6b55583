// Stand-in for Google's Firebase Instance ID client (can't be had here): a random push token, the same for the whole process.
package com.google.firebase.iid;

import java.math.BigInteger;
import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    /**
     * Never null here, unlike the real getToken.
     */
    private final String token = new BigInteger(256, new SecureRandom()).toString(36);

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
