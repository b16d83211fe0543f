/*
 * Holds the lock flag, the entered password and the device timestamp in memory; unlike the Realm
 * entities here it is a plain object with no persistence of its own.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

/**
 * Entity for store lock information
 * isLocked            - Is app locked flag
 * password            - Current entered password
 * deviceTimestamp     - System timestamp when isLocked changing
 */
public class LockState {
    private boolean locked;
    private String password;
    private long deviceTimestamp;

    public LockState(boolean locked, String password, long deviceTimestamp) {
        this.locked = locked;
        this.password = password;
        this.deviceTimestamp = deviceTimestamp;
    }

    //Default state
    public LockState() {
        locked = false;
        password = "";
        deviceTimestamp = 0;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getDeviceTimestamp() {
        return deviceTimestamp;
    }

    public void setDeviceTimestamp(long deviceTimestamp) {
        this.deviceTimestamp = deviceTimestamp;
    }

    /**
     * Unlocks only on an exact, case-sensitive match with the stored password. In the default
     * state the stored password is empty, so an empty input matches and a null input never does.
     */
    public boolean isUnlock(String password) {
        return this.password.equals(password);
    }


}
