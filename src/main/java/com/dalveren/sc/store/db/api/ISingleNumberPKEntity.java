package com.dalveren.sc.store.db.api;

/**
 * An entity whose primary key is one auto-generated number; the id the database assigns on insert
 * is written back into it.
 */
public interface ISingleNumberPKEntity {
    long getId();

    void setId(long id);
}
