package com.dalveren.sc.store.db.assit;

/**
 * What a write does when it breaks a constraint, as SQLite's ON CONFLICT clauses.
 */
public enum ConflictAlgorithm {
    None, Rollback, Abort, Fail, Ignore, Replace
}
