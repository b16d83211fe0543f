/*
 * Carries the permission flags of one tracker role as Gson maps them from JSON; TrackerRoleDto
 * holds one of these under its permissions key. Each flag is a nullable String rather than a
 * Boolean, so the text the server sends is kept as it arrives and callers must interpret it
 * themselves.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter defaults to null, Kotlin emits a no-argument constructor that Gson can
 * use, so any flag missing from the JSON stays null and is told apart from any string value that
 * was sent.
 */
data class TrackerRolePermissionsDto(
    @Expose
    @SerializedName("isAllowInvite")
    var isAllowInvite: String? = null,
    @Expose
    @SerializedName("isAllowLeaveGroup")
    var isAllowLeaveGroup: String? = null,
    @Expose
    @SerializedName("isAllowDeleteGroup")
    var isAllowDeleteGroup: String? = null,
    @Expose
    @SerializedName("isAllowDeleteUser")
    var isAllowDeleteUser: String? = null,
    @Expose
    @SerializedName("isAllowManagePermissions")
    var isAllowManagePermissions: String? = null,
    @Expose
    @SerializedName("isAllowCreatePlace")
    var isAllowCreatePlace: String? = null,
    @Expose
    @SerializedName("isAllowViewPlace")
    var isAllowViewPlace: String? = null,
    @Expose
    @SerializedName("isAllowEditOwnPlace")
    var isAllowEditOwnPlace: String? = null,
    @Expose
    @SerializedName("isAllowDeleteOwnPlace")
    var isAllowDeleteOwnPlace: String? = null,
    @Expose
    @SerializedName("isAllowEditAllPlaces")
    var isAllowEditAllPlaces: String? = null,
    @Expose
    @SerializedName("isAllowDeleteAllPlaces")
    var isAllowDeleteAllPlaces: String? = null,
    @Expose
    @SerializedName("isAllowViewNotifications")
    var isAllowViewNotifications: String? = null,
    @Expose
    @SerializedName("isAllowDeleteNotifications")
    var isAllowDeleteNotifications: String? = null,
    @Expose
    @SerializedName("isAllowManageNotifications")
    var isAllowManageNotifications: String? = null
)
