// Stand-in for com.google.firebase.database.DatabaseError (firebase-database): why a read was refused (never, here).
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
