// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database): told the data at a location, now and on each change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
