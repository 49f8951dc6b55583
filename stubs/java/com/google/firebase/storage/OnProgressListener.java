// Stand-in for Google's Firebase Cloud Storage client (can't be had here): hears of a transfer's progress.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
