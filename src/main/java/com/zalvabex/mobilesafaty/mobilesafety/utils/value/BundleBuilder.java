/*
 * Builds an Android Bundle fluently. create() makes a builder around a new empty Bundle, each put
 * call writes into that one Bundle and returns the same builder for chaining, and get() hands back
 * the Bundle itself. Because get() does not copy it, puts made after get() still change the Bundle
 * already handed out. A later put with the same key overwrites the earlier value.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.value;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleBuilder {

    private final Bundle mBundle;

    /**
     * This static factory is the only way to get a builder, since the constructor is private; each
     * call starts from a new empty Bundle.
     */
    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    private BundleBuilder() {
        mBundle = new Bundle();
    }

    /**
     * Returns the live Bundle, not a snapshot of its current entries.
     */
    public Bundle get() {
        return mBundle;
    }

    public BundleBuilder putString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putStringArray(String key, String[] value) {
        mBundle.putStringArray(key, value);
        return this;
    }

    public BundleBuilder putStringArrayList(String key, ArrayList<String> value) {
        mBundle.putStringArrayList(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable parcelable) {
        mBundle.putParcelable(key, parcelable);
        return this;
    }

    public BundleBuilder putIntArray(String key, int[] value) {
        mBundle.putIntArray(key, value);
        return this;
    }

    public BundleBuilder putLongArray(String key, long[] value) {
        mBundle.putLongArray(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putAll(String key, Bundle value) {
        mBundle.putAll(value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }
}
