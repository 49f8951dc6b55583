// Stand-in for Google's Firebase Cloud Storage client (can't be had here): objects are files under the app's cache dir.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String location) {
        return new StorageReference("").child(location);
    }

    /** The running application, found as the real client finds it without being handed a Context. */
    static Context context() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    static File file(String path) throws Exception {
        return new File(new File(context().getCacheDir(), "firebase-storage"), path);
    }
}
