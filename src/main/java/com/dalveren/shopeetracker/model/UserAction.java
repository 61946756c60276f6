package com.dalveren.shopeetracker.model;

/**
 * A tracked action: its type (2 v3, 3 performance, 4 datapoint, 5 apms, 6 ubt, 7 realtime)
 * decides its strategy and sender, its action data is the serialized payload that gets cached.
 */
public abstract class UserAction {

    private final long id;

    public UserAction(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public abstract int getType();

    public abstract String getActionData();
}
