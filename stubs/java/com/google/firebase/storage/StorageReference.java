// Stand-in for Google's Firebase Cloud Storage client (can't be had here): a path to an object kept as a local file.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = path;
        for (String key : pathString.split("/"))
            if (!key.isEmpty()) p = p.isEmpty() ? key : p + "/" + key;
        return new StorageReference(p);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri);
    }

    public Task<Uri> getDownloadUrl() {
        try {
            File f = FirebaseStorage.file(path);
            if (!f.isFile()) throw new FileNotFoundException("Object does not exist at location " + path);
            // Gives a local file URI, where Firebase gives an https download URL.
            return Tasks.forResult(Uri.fromFile(f));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
