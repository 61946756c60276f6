package com.dalveren.sc.store.db.assit;

/**
 * The schema of a database could not be brought up to date.
 */
public class DatabaseUpgradeException extends RuntimeException {
    public DatabaseUpgradeException(String message) {
        super(message);
    }

    public DatabaseUpgradeException(String message, Throwable cause) {
        super(message, cause);
    }
}
