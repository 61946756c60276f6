// Stand-in for LiteOrm's AssignType: who gives a primary key its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The caller sets the key. */
    BY_MYSELF,
    /** SQLite generates it (INTEGER PRIMARY KEY AUTOINCREMENT). */
    AUTO_INCREMENT
}
