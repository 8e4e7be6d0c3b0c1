// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database): one location of the in-memory tree; what is set there is stored and reported to its listeners.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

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

    /** Stores the value (null removes it): Strings, Booleans, numbers, Maps, Lists and objects' public fields. */
    public Task<Void> setValue(Object value) {
        database.write(segments, FirebaseDatabase.toTree(value));
        return Tasks.forResult(null);
    }
}
