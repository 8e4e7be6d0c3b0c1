// Stand-in for com.google.firebase.database.Query (firebase-database): listens to one location of the in-memory tree.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String[] segments;

    Query(FirebaseDatabase database, String[] segments) {
        this.database = database;
        this.segments = segments;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(segments, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }
}
