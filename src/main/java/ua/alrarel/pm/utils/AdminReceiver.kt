package ua.alrarel.pm.utils

import android.app.admin.DeviceAdminReceiver

/** Device admin component (res/xml/device_admin: force-lock, wipe-data) that AdminHelper asks the user to activate */
class AdminReceiver : DeviceAdminReceiver()
