/*
 * Describes a device's configuration for JSON exchange: nullable text fields for registration ids,
 * versions, brand, model and camera state, plus four integer values.
 */
package ua.alrarel.pm.data.network.model.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The string fields default to null, so Kotlin callers may leave them out. flags, preferences,
 * battery and geoLockTimerInterval are non-null Ints with no default and must always be given.
 */
data class ConfigDto(

    @Expose
    @SerializedName("regId")
    var regId: String? = null,

    @Expose
    @SerializedName("locationRegId")
    var locationRegId: String? = null,

    @Expose
    @SerializedName("systemVersion")
    var systemVersion: String? = null,

    @Expose
    @SerializedName("appVersion")
    var appVersion: String? = null,

    @Expose
    @SerializedName("brandName")
    var brandName: String? = null,

    @Expose
    @SerializedName("modelName")
    var modelName: String? = null,

    @Expose
    @SerializedName("cameraState")
    var cameraState: String? = null,

    @Expose
    @SerializedName("flags")
    var flags: Int,

    @Expose
    @SerializedName("preferences")
    var preferences: Int,

    @Expose
    @SerializedName("battery")
    var battery: Int,

    @Expose
    @SerializedName("geoLockTimerInterval")
    var geoLockTimerInterval: Int,
)
