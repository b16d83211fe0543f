/*
 * Catalogue of the device permissions and settings the app relies on, each carrying label, tooltip
 * and info string resources, the lowest API level where it applies, a numeric permission flag and
 * a per-device usability switch. Callers can filter entries with isVersion and then call enable
 * with an Activity, which either opens the matching system settings screen or requests runtime
 * permissions through PermissionHelper.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionHelper;

public enum EPerms {

    Memory(R.string.settings_permission_t_memory, R.string.settings_tooltip_t_memory, R.string.settings_tooltip_i_memory,
            Build.VERSION_CODES.M, 8, true),
    Camera(R.string.settings_permission_t_camera, R.string.settings_tooltip_t_camera, R.string.settings_tooltip_i_camera,
            Build.VERSION_CODES.M, 1, true),
    Overdraw(R.string.settings_permission_t_overdraw, R.string.settings_tooltip_t_overdraw, R.string.settings_tooltip_i_overdraw,
            Build.VERSION_CODES.M, 16, true),

    /**
     * A start version of 0 lets the API check in isVersion pass on every level, so only mOption
     * decides for this entry.
     */
    GeoSystem(R.string.settings_permission_t_geo_system, R.string.settings_tooltip_t_geo_system, R.string.settings_tooltip_i_geo_system,
            0, 1024, true),
    GeoApp(R.string.settings_permission_t_geo_app, R.string.settings_tooltip_t_geo_app, R.string.settings_tooltip_i_geo_app,
            Build.VERSION_CODES.M, 4, true),

    Admin(R.string.settings_permission_l_admin, R.string.settings_tooltip_l_admin, R.string.settings_tooltip_i_admin,
            0, 32, true),
    Internet(R.string.settings_permission_l_inet, R.string.settings_tooltip_l_inet, R.string.settings_tooltip_i_inet,
            0, 512, true),
    /**
     * mOption is false when the lowercased device brand equals the single excluded brand string,
     * which makes isVersion reject this entry on such devices whatever the API level.
     */
    SirenVolume(R.string.settings_permission_l_volume_up, R.string.settings_tooltip_l_volume_up, R.string.settings_tooltip_i_volume_up,
            Build.VERSION_CODES.M, 2048, !Build.BRAND.toLowerCase().equals("meizu"));

    public int mRes;
    public int mResTooltip;
    public int mResInfo;
    public int mStartVersion;
    /**
     * Independent of flag(): these stored values do not follow declaration order, e.g. Memory
     * holds 8 here while flag() gives it 1.
     */
    public int mFlagPermission;
    public boolean mOption;

    private EPerms(int res, int resTooltip, int resInfo, int startVersion, int flagPermission, boolean useForThisModel) {
        mRes = res;
        mResTooltip = resTooltip;
        mResInfo = resInfo;
        mStartVersion = startVersion;
        mFlagPermission = flagPermission;
        mOption = useForThisModel;

    }

    /**
     * Derives a bit from declaration position rather than from mFlagPermission: Memory (ordinal 0)
     * gives 1, Camera 2, Overdraw 4, GeoSystem 8, up to SirenVolume (ordinal 7) giving 128, so
     * reordering or inserting constants shifts every later value.
     */
    public int flag() {
        return (int) Math.pow(2, ordinal());
    }

    public String string(Context context) {
        return context.getString(mRes);
    }

    /**
     * True only when the running SDK is at least mStartVersion and the entry is enabled for this
     * device; e.g. Camera on API 22 fails because its start is API 23 (M).
     */
    public boolean isVersion() {
        return (Build.VERSION.SDK_INT >= mStartVersion && mOption);
    }

    /**
     * A null activity is ignored because every branch needs it to launch an intent or request a
     * permission.
     */
    public void enable(Activity activity) {
        if (activity == null)
            return;
        switch (this) {
            case Overdraw:
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                break;
            case Admin:
                DeviceAdmin.startAdmin(activity);
                break;

            case GeoSystem:
                log.dt(PermissionHelper.class.getSimpleName(),"nonSystemGeo enable");
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case GeoApp:
                // Requests both location permissions in one call; the returned grant result is
                // dropped here, so callers learn the outcome only by checking again later.
                checkWithGrantPerm(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case SirenVolume:
                activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                break;
            case Camera:
                checkWithGrantPerm(activity, Manifest.permission.CAMERA);
                break;
            case Internet:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case Memory:
                checkWithGrantPerm(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * check with grant perm
     *
     * @return true if allow
     */
    public boolean checkWithGrantPerm(Activity activity, String... permissions) {
        // Builds a new PermissionHelper on each call and returns its result; the helper instance
        // is not kept between calls.
        return new PermissionHelper().checkWithGrantPermission(activity, permissions);
    }
}
