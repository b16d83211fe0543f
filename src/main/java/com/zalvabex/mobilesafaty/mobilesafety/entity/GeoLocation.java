/*
 * Builds location records that Realm persists. getNew stamps a fresh instance with the request
 * source, the submit time (as milliseconds and as a formatted string) and the device MAC address.
 * addLocation then fills in coordinates, accuracy and provider from an Android Location, or writes
 * zero coordinates with provider "empty" when there is no fix. The static helpers change and
 * return the same instance they receive, so they can be chained, as getEmpty(source) does with
 * getNew. The age of a record is not stored; it is worked out from timeSubmit each time it is
 * read.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import android.location.Location;

import com.zalvabex.mobilesafaty.library.geo.BaseLocationService;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class GeoLocation extends RealmObject {

    @Ignore
    private long timeDiff;
    /**
     * Epoch milliseconds from System.currentTimeMillis at the moment getNew built the record;
     * getTimeDiff measures from this value.
     */
    private long timeSubmit;
    private long locId;
    private double lat;
    private double lon;
    /**
     * The same instant as timeSubmit, formatted by ValueUtils.formatDate.
     */
    private String locTime;
    private String source;
    private String provider;
    private float accuracy;
    private String macAddress;

    public GeoLocation() {
    }

    public long getTimeSubmit() {
        return timeSubmit;
    }

    public void setTimeSubmit(long timeSubmit) {
        this.timeSubmit = timeSubmit;
    }

    public long getLocId() {
        return locId;
    }

    public void setLocId(long locId) {
        this.locId = locId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getLocTime() {
        return locTime;
    }

    public void setLocTime(String locTime) {
        this.locTime = locTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Milliseconds since submission, worked out on each call: submitted at 1000 and read at 61000
     * gives 60000, and a later read gives a larger value.
     */
    public long getTimeDiff() {
        return System.currentTimeMillis() - timeSubmit;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = System.currentTimeMillis() - timeSubmit;
    }

    public static GeoLocation getNew(BaseLocationService.EGeoRequestType source) {
        GeoLocation geoLocation = new GeoLocation();
        geoLocation.setSource(source.mSource);

        long currentTime = System.currentTimeMillis();
        geoLocation.setTimeSubmit(currentTime);
        String time = ValueUtils.formatDate(currentTime);
        geoLocation.setLocTime(time);
        geoLocation.setMacAddress(HardwareInfo.getMacAdress());

        return geoLocation;
    }


    /**
     * Zeroes lat, lon and accuracy and sets provider to "empty" on the given instance in place; a
     * null input comes back as null.
     */
    public static GeoLocation getEmpty(GeoLocation location) {
        if (location == null) return null;

        location.setLat(0);
        location.setLon(0);
        location.setAccuracy(0);
        location.setProvider("empty");

        return location;
    }


    /**
     * A null record is returned as null. A null Android Location writes the same zeroed values and
     * "empty" provider as getEmpty, so a missing fix shows in the provider string rather than as
     * null.
     */
    public static GeoLocation addLocation(GeoLocation location, Location androidLocation) {
        if (location == null) return location;
        if (androidLocation == null) {
            location.setLat(0);
            location.setLon(0);
            location.setAccuracy(0);
            location.setProvider("empty");
            return location;
        }


        // Otherwise the coordinates, accuracy and provider name are copied from the fix,
        // overwriting whatever the record held.
        location.setLat(androidLocation.getLatitude());
        location.setLon(androidLocation.getLongitude());
        location.setAccuracy(androidLocation.getAccuracy());
        location.setProvider(androidLocation.getProvider());

        return location;
    }

    /**
     * Shortcut for a record with a source and timestamps but no position: getNew builds it, then
     * getEmpty zeroes its coordinates.
     */
    public static GeoLocation getEmpty(BaseLocationService.EGeoRequestType source) {
        return getEmpty(getNew(source));
    }
}
