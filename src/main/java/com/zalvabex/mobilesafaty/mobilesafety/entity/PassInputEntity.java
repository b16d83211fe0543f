/*
 * Records one password entry attempt as a Realm object. getNew sets whether the attempt came from
 * the system and whether it succeeded, and stamps lockTime with the current time in milliseconds.
 * getTimeDiff then reports how long ago the attempt happened, working it out from lockTime on each
 * call rather than reading a stored value.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class PassInputEntity extends RealmObject {

    /**
     * Not persisted by Realm; getTimeDiff ignores this field and works from lockTime.
     */
    @Ignore
    private long timeDiff;

    /**
     * getNew does not set the id, so it stays 0 until a caller assigns one.
     */
    private long id;
    private boolean isSystem;
    private boolean isSuccess;
    private long lockTime;

    public PassInputEntity() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public long getLockTime() {
        return lockTime;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    /**
     * Elapsed milliseconds since the attempt: lockTime 5000 read at 8000 gives 3000.
     */
    public long getTimeDiff() {
        return System.currentTimeMillis() - lockTime;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = System.currentTimeMillis() - lockTime;
    }

    public static PassInputEntity getNew(boolean isSystem, boolean isSuccess) {
        PassInputEntity locReq = new PassInputEntity();
        locReq.setSystem(isSystem);
        locReq.setSuccess(isSuccess);

        locReq.setLockTime(System.currentTimeMillis());

        return locReq;
    }


}
