package ua.alrarel.pm.data.database.entity

/**
 * Permission flags are nullable strings, not booleans; all fields are vars used by
 * equals/hashCode, so editing one breaks hashed lookups.
 */
data class TrackerUserRolePermissionDbModel(
    var role: String,
    var isAllowInvite: String?,
    var isAllowLeaveGroup: String?,
    var isAllowDeleteGroup: String?,
    var isAllowDeleteUser: String?,
    var isAllowManagePermissions: String?,
    var isAllowCreatePlace: String?,
    var isAllowViewPlace: String?,
    var isAllowEditOwnPlace: String?,
    var isAllowDeleteOwnPlace: String?,
    var isAllowEditAllPlaces: String?,
    var isAllowDeleteAllPlaces: String?,
    var isAllowViewNotifications: String?,
    var isAllowDeleteNotifications: String?,
    var isAllowManageNotifications: String?,
)
