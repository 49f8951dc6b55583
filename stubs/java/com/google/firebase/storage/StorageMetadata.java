// Stand-in for Google's Firebase Cloud Storage client (can't be had here): what is known of a stored object.
package com.google.firebase.storage;

/**
 * Only the reference, unlike Firebase's metadata, which also has name and size.
 */
public class StorageMetadata {
    private final StorageReference reference;

    StorageMetadata(StorageReference reference) {
        this.reference = reference;
    }

    public StorageReference getReference() {
        return reference;
    }
}
