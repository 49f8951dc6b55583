// Stand-in for Google's Firebase Cloud Storage client (can't be had here): copies the file's bytes into the local store.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask(StorageReference ref, Uri uri) {
        // Firebase uploads to a Cloud Storage bucket over the network; this stub instead copies
        // the bytes into a local file.
        super(Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, () -> {
            File f = FirebaseStorage.file(ref.path);
            f.getParentFile().mkdirs();
            try (InputStream in = FirebaseStorage.context().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return new TaskSnapshot(ref);
        }));
    }

    public static class TaskSnapshot {
        private final StorageReference ref;

        TaskSnapshot(StorageReference ref) {
            this.ref = ref;
        }

        public StorageMetadata getMetadata() {
            return new StorageMetadata(ref);
        }

        public StorageReference getStorage() {
            return ref;
        }
    }
}
