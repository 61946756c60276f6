/*
 * Wraps a random long that identifies one request. Its decimal string serves as the request id and
 * the callback key, and equality and hashing follow the number.
 */
package com.dalveren.app.network;

import java.util.UUID;

public class SessionId {

    public long sessionId;

    public SessionId() {
        this.sessionId = generateId();
    }

    public static long generateId() {
        final UUID uuid = UUID.randomUUID();
        // XOR folds the two 64-bit halves of the UUID into one long, and a negative result is
        // negated.
        long retval = uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits();
        return retval < 0 ? -retval : retval;
    }

    public String getSessionId() {
        return String.valueOf(sessionId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionId)) {
            return false;
        }
        SessionId thatObject = (SessionId) o;
        return this.sessionId == thatObject.sessionId;
    }

    @Override
    public int hashCode() {
        // Example: 2147483650 % 2147483647 gives 3; for a non-negative id the remainder fits in an
        // int.
        return (int) (this.sessionId % Integer.MAX_VALUE);
    }

    @Override
    public String toString() {
        return getSessionId();
    }
}
