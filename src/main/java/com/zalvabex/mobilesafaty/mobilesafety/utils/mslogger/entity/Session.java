/*
 * Realm-persisted row describing one app session: its build identity (flavor, version, build
 * number, service level), device details (API level, manufacturer, brand, model), start and close
 * timestamps, and a device-session string. Every field is a plain getter and setter pair with no
 * checks, so callers must fill in each value themselves. The id is the table's primary key, which
 * makes each stored session unique by id.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Session extends RealmObject {

    /**
     * Realm allows only one row per id: copyToRealm throws on a duplicate, while
     * copyToRealmOrUpdate overwrites the existing row.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String flavor;
    private String app_version;
    private int build_num;
    private String serv_level;
    /**
     * An int that defaults to 0 when it is never set, so 0 can't be told apart from a missing
     * value.
     */
    private int api_level;
    private String device_manufacturer;
    private String device_brand;
    private String device_model;
    /**
     * Both timestamps are raw longs that default to 0, so a session that was never closed reads 0
     * here.
     */
    private long session_starts;
    private long session_close;
    private String device_session;


    /**
     * Public no-argument constructor that Realm needs in order to build managed instances.
     */
    public Session(){

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getBuild_num() {
        return build_num;
    }

    public void setBuild_num(int build_num) {
        this.build_num = build_num;
    }

    public String getServ_level() {
        return serv_level;
    }

    public void setServ_level(String serv_level) {
        this.serv_level = serv_level;
    }

    public int getApi_level() {
        return api_level;
    }

    public void setApi_level(int api_level) {
        this.api_level = api_level;
    }

    public String getDevice_manufacturer() {
        return device_manufacturer;
    }

    public void setDevice_manufacturer(String device_manufacturer) {
        this.device_manufacturer = device_manufacturer;
    }

    public String getDevice_brand() {
        return device_brand;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public long getSession_starts() {
        return session_starts;
    }

    public void setSession_starts(long session_starts) {
        this.session_starts = session_starts;
    }

    public long getSession_close() {
        return session_close;
    }

    public void setSession_close(long session_close) {
        this.session_close = session_close;
    }

    public String getDevice_session() {
        return device_session;
    }

    public void setDevice_session(String device_session) {
        this.device_session = device_session;
    }
}
