/*
 * Realm-persisted row for one log entry: a numeric level, a long timestamp, a locked flag, the
 * session and device-session strings, a tag and the message text, each reached through a plain
 * getter and setter pair.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity;

import io.realm.RealmObject;

public class Logs extends RealmObject {

    /**
     * The level is stored as an int rather than as the LogLevel enum, so any integer can be saved
     * here.
     */
    private int  loglevel;
    private long datetime;
    private boolean locked;
    private String session;
    private String tag;
    private String message;
    /**
     * Shares its field name with Session.device_session, so log rows and session rows can be
     * matched on the same string.
     */
    private String device_session;


    /**
     * Realm needs a public no-argument constructor to build managed instances; the fields keep
     * Java defaults (0, false, null) until the setters run.
     */
    public Logs(){

    }

    public int getLoglevel() {
        return loglevel;
    }

    public void setLoglevel(int loglevel) {
        this.loglevel = loglevel;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDevice_session() {
        return device_session;
    }

    public void setDevice_session(String device_session) {
        this.device_session = device_session;
    }
}
