package com.dalveren.sc.common.functions;

/**
 * Gets the DAO of one entity from a database.
 */
public interface DaoFactory<DB, DAO> {
    DAO apply(DB database);
}
