/*
 * Plain data object for one UAT build entry. It holds app, branch, country, env, mode, url, id and
 * btime, with one getter and setter per field and a toString listing them all. Every field
 * defaults to null until set, because even the two numeric ones are Integer.
 */
package com.dalveren.spx.base.bean;

public class UatApk {

    public String app;
    public String branch;
    /**
     * Integer rather than int, so it stays null when unset. Unboxing the getter's result into an
     * int would then throw a NullPointerException.
     */
    public Integer btime;
    public String country;
    public String env;
    /**
     * Also a boxed Integer; getId returns null when no id was set.
     */
    public Integer id;
    public String mode;
    public String url;

    public String getApp() {
        return app;
    }

    public String getBranch() {
        return branch;
    }

    public Integer getBtime() {
        return btime;
    }

    public String getCountry() {
        return country;
    }

    public String getEnv() {
        return env;
    }

    public Integer getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public String getUrl() {
        return url;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBtime(Integer btime) {
        this.btime = btime;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Wraps btime in quotes like the string fields even though it is an Integer. Null fields print
     * as null.
     */
    @Override
    public String toString() {
        return "UatApk{" +
                "id=" + id +
                ", app='" + app + '\'' +
                ", country='" + country + '\'' +
                ", mode='" + mode + '\'' +
                ", env='" + env + '\'' +
                ", branch='" + branch + '\'' +
                ", btime='" + btime + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
