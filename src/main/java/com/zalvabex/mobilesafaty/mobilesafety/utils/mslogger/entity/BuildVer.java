/*
 * Immutable record of an app build's version string, flavor, build number and service level, all
 * set once in the constructor and only read through getters afterwards.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity;

public class BuildVer {
    private String app_version;
    private String flavor;
    private int build_num;
    private String serv_level;

    /**
     * The service level is kept as a plain String, so any text is accepted and nothing ties it to
     * a fixed set of values.
     */
    public BuildVer(String app_version, String flavor, int build_num, String serv_level) {
        this.app_version = app_version;
        this.flavor = flavor;
        this.build_num = build_num;
        this.serv_level = serv_level;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getFlavor() {
        return flavor;
    }

    public int getBuild_num() {
        return build_num;
    }

    public String getServ_level() {
        return serv_level;
    }
}
