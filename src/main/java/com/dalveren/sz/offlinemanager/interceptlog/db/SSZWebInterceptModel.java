/*
 * LiteOrm entity for the web_url_log table, with one row per logged URL. The id auto-increments on
 * insert, and url is NOT NULL, so a row without a url cannot be inserted. Each constructor fills a
 * different subset of columns: the timing constructor used by record leaves type at 0 and has no
 * bundle, and the (type, url) constructor builds the title rows shown by the log screen.
 */
package com.dalveren.sz.offlinemanager.interceptlog.db;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("web_url_log")
public class SSZWebInterceptModel implements Serializable {
    /**
     * The two type values queried by queryByTypeAndUrl; WebInterceptAdapter also uses them as its
     * view type.
     */
    public final static int TYPE_INTERCEPT_SUCCESS = 1;
    public final static int TYPE_WITHOUT_RESOURCE = 2;
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    public long id;
    @Column("url")
    @NotNull
    public String url;
    @Column("game_bundle")
    public String gameBundle;
    @Column("local_path")
    public String localPath;
    @Column("type")
    public int type;

    @Column("duration")
    public long duration;

    @Column("reason")
    public String reason;

    @Column("time")
    public long time;

    @Column("hit")
    public int hit;

    @Column("offline")
    public boolean offline;

    @Column("extra")
    public String extra;

    /**
     * Filled from WebInterceptLogManager.currentGroup when the row is recorded; queryGroups groups
     * on this column.
     */
    @Column("url_group")
    public String group;

    /**
     * Leaves type at 0 and gameBundle null, so rows built here match neither type query nor
     * queryByBundle.
     */
    public SSZWebInterceptModel(String url, String reason,long duration, long time,boolean offline,int hit,String extra,String group) {
        this.url = url;
        this.reason = reason;
        this.time = time;
        this.duration = duration;
        this.offline = offline;
        this.hit = hit;
        this.extra = extra;
        this.group = group;
    }

    public SSZWebInterceptModel(int type,String url) {
        this.url = url;
        this.type = type;
    }

    public SSZWebInterceptModel(String url, String gameBundle, String localPath, int type) {
        this.url = url;
        this.gameBundle = gameBundle;
        this.localPath = localPath;
        this.type = type;
    }


    public SSZWebInterceptModel(long id, String url, String gameBundle, String localPath, int type,String reason) {
        this.id = id;
        this.url = url;
        this.gameBundle = gameBundle;
        this.localPath = localPath;
        this.type = type;
        this.reason = reason;
    }
}
