// Stand-in for Google's Firebase Realtime Database client (can't be had here): a listener on one node's value.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
