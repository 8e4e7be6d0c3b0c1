// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database): one location of the in-memory tree; writes are stored and reported to listeners.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String[] segments) {
        super(database, segments);
    }

    static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            for (char c : new char[] {'.', '#', '$', '[', ']'}) {
                if (part.indexOf(c) >= 0) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path
                            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
                }
            }
            parts.add(part);
        }
        return parts.toArray(new String[0]);
    }

    String[] relativeSegments(DatabaseReference ancestor) {
        return Arrays.copyOfRange(segments, ancestor.segments.length, segments.length);
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    public String getKey() {
        return segments.length == 0 ? null : segments[segments.length - 1];
    }

    public DatabaseReference getParent() {
        return segments.length == 0 ? null
                : new DatabaseReference(database, Arrays.copyOf(segments, segments.length - 1));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, new String[0]);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        String[] more = split(pathString);
        String[] all = Arrays.copyOf(segments, segments.length + more.length);
        System.arraycopy(more, 0, all, segments.length, more.length);
        return new DatabaseReference(database, all);
    }

    public DatabaseReference push() {
        return child(database.nextPushId());
    }

    public Task<Void> setValue(Object value) {
        database.write(segments, FirebaseDatabase.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            database.write(child(e.getKey()).segments, FirebaseDatabase.toTree(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).database == database
                && Arrays.equals(((DatabaseReference) o).segments, segments);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(segments);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
