// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database): an immutable copy of the data at one location.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Null where there is no data; otherwise the data mapped onto the class. */
    public <T> T getValue(Class<T> valueType) {
        return FirebaseDatabase.convert(value, valueType);
    }
}
