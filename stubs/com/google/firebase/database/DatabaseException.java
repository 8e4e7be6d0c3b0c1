// Stand-in for com.google.firebase.database.DatabaseException (firebase-database): a misuse of the database API.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
