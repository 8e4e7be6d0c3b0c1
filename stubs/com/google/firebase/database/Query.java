// Stand-in for com.google.firebase.database.Query (firebase-database): reads of one location of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Query {
    final FirebaseDatabase database;
    final String[] segments;

    Query(FirebaseDatabase database, String[] segments) {
        this.database = database;
        this.segments = segments;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, segments);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(getRef(), listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(getRef(), listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getRef(), database.read(segments)));
    }

    public void keepSynced(boolean keepSynced) {
    }
}
