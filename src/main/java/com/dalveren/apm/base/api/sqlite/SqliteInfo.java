/*
 * Report record tagged "sqlite" holding one statement string, which starts empty rather than null.
 */
package com.dalveren.apm.base.api.sqlite;

import com.dalveren.apm.base.api.info.BaseInfo;

public final class SqliteInfo extends BaseInfo {
    public String statement;

    public SqliteInfo() {
        super("sqlite");
        this.statement = "";
    }

    public final String getStatement() {
        return statement;
    }
}
