package com.zalvabex.mobilesafaty.mobilesafety.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalvabex.mobilesafaty.mobilesafety.entity.AllowSettings;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.GeoLocation;
import com.zalvabex.mobilesafaty.mobilesafety.entity.LockState;
import com.zalvabex.mobilesafaty.mobilesafety.entity.PassInputEntity;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UploadPhoto;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EActivationState;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EDeviceStatus;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.migration.Migration.EMigration;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.RandomUtils;
import org.json.JSONObject;

/**
 * Moves v1 data from SharedPreferences into the Realm Auth model and runs the sends that follow
 * once Realm is ready.
 */
public class MigrationV2 {

    private final static String TAG = MigrationV2.class.getSimpleName();
    /**
     * An empty esticker counts as no v1 install: nothing is moved and false is returned. On
     * success both preference files are cleared, so a second run finds nothing to move.
     */
    public static boolean migrate(Context context){
        SharedPreferences prefEntity = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences commonEntity = context.getSharedPreferences(context.getPackageName() + "_global", Context.MODE_PRIVATE);
        String esticker = commonEntity.getString("key_esticker", "");
        String phoneNumber;

        if (!TextUtils.isEmpty(esticker)) {
            HardwareInfo.mac = commonEntity.getString("key_mac", "");
            HardwareInfo.imei = commonEntity.getString("key_imei", "");
            Auth auth = Auth.newAuth();

            auth.getActivationState().set(
                    ValueUtils.getByOrdinalSafe(commonEntity.getInt("key_activation_state", 0), 0, EActivationState.class)
            );
            auth.setSiren(
                    commonEntity.getBoolean("key_siren_state", false)
            );
            auth.setFreemium(
                    commonEntity.getBoolean("key_freemium", false)
            );
            auth.setRegId(
                    prefEntity.getString("key_push_reigid", "")
            );
            phoneNumber = commonEntity.getString("key_phone_number", "");
            auth.setUuid(
                    commonEntity.getString("key_unique_id", "")
            );
            auth.setAllowSettings(
                    getOldAllowSettings(commonEntity)
            );
            LockState lockState = getOldLockState(commonEntity, prefEntity);
            auth.setLockState(lockState);

            auth.setIntervalSettings(
                    getOldSettingsEntity(commonEntity)
            );

            auth.setUserProfile(
                    getOldProfile(commonEntity, esticker, phoneNumber, lockState.isLocked())
            );

            // Saved before the preferences are cleared, so a failed save cannot cost the source
            // data.
            auth.save();

            prefEntity.edit().clear().apply();
            commonEntity.edit().clear().apply();

            return true;
        }

        return false;
    }

    /**
     * A missing or malformed JSON string makes the JSONObject constructor throw, and the default
     * AllowSettings is used. Keys that are absent default to true.
     */
    private static AllowSettings getOldAllowSettings(SharedPreferences commonEntity){
        String allowSettingsJson = commonEntity.getString("key_allow_settings", null);
        try {
            JSONObject json = new JSONObject(allowSettingsJson);
            boolean allowDeviceLock = json.optBoolean("allowDeviceLock", true);
            boolean allowDeviceScreenshot = json.optBoolean("allowDeviceScreenshot", true);
            boolean allowDeviceLocation = json.optBoolean("allowDeviceLocation", true);
            boolean allowDeviceSiren = json.optBoolean("allowDeviceSiren", true);
            boolean allowDeviceWipe = json.optBoolean("allowDeviceWipe", true);

            return new AllowSettings(allowDeviceLock, allowDeviceScreenshot, allowDeviceLocation, allowDeviceSiren, allowDeviceWipe);
        } catch (Exception e){
            return new AllowSettings();
        }
    }

    private static LockState getOldLockState(SharedPreferences commonEntity, SharedPreferences prefEntity){
        boolean locked = prefEntity.getBoolean("key_is_locked", false);
        String password = commonEntity.getString("key_reg_password", "");
        long lockTime = commonEntity.getLong("key_last_lock_time", 0);

        return new LockState(locked, password, lockTime);
    }

    /**
     * A stored index outside GPS_INTERVALL falls back to a default; with length 5 that is index 4
     * for the normal interval and 2 for the locked interval.
     */
    private static SettingsEntity getOldSettingsEntity(SharedPreferences commonEntity){
        int positionInterval = ValueUtils.getByArraySafeIndex(
                commonEntity.getInt("key_gs_location_interaval_new2", C.GPS_INTERVALL.length - 1),
                C.GPS_INTERVALL.length - 1,
                C.GPS_INTERVALL.length);

        int lockedPositionInterval = ValueUtils.getByArraySafeIndex(
                commonEntity.getInt("key_gs_location_inyerval_locked_new2", C.GPS_INTERVALL.length - 3),
                C.GPS_INTERVALL.length - 3,
                C.GPS_INTERVALL.length);

        return new SettingsEntity(positionInterval, lockedPositionInterval);
    }

    private static UserProfile getOldProfile(SharedPreferences commonEntity, String esticker, String profilePhone, boolean locked) {
        String profileDataJson = commonEntity.getString("key_profile_data", null);
        long subscriptionId = commonEntity.getLong("key_license_type", -1);

        int statusOdrinal = commonEntity.getInt("key_subscription_state", 0);
        EStatus status = ValueUtils.getByOrdinalSafe(statusOdrinal, 0 ,EStatus.class);

        String trialExpiredAt = commonEntity.getString("key_trial_expired_at_formatted", "");

        UserProfile profile = new UserProfile();
        // If the JSON is missing or bad, the exception is only logged and the returned profile
        // stays partly filled, since any setter after the failure is skipped.
        try {
            JSONObject profileData = new JSONObject(profileDataJson);

            profile.setMsisdn(profilePhone);
            profile.setSubscriptionId(subscriptionId);
            profile.setStatus(status);
            profile.setDeviceStatus(locked ? EDeviceStatus.BLOCKED : EDeviceStatus.ACTIVE);
            profile.setLastActivationDate("");
            profile.setAllowFreemium(true);
            profile.setExists(true);

            profile.setAdditionalPhone(profileData.optString("additional_phone", ""));
            profile.setSecretQuestionId(-1L);
            profile.setProfileImage(null);
            profile.setUuid(commonEntity.getString("key_unique_id", ""));
            profile.setName(profileData.optString("name", ""));
            profile.setSurname(profileData.optString("surname", ""));
            profile.setEsticker(esticker);
            profile.setEmail(profileData.optString("email", ""));
            profile.setSecretAnswer("");
            profile.setLicenseExpiredAt("");
            profile.setLicenseExpiredAtFormatted(trialExpiredAt);

            profile.setAdditionalDataType(EAdditionalDataType.All);
            profile.setSecretQuestionId(-1L);
        } catch (Exception e){
            log.et(TAG, e);
        }

        return profile;
    }

    /**
     * Runs only after Realm is initialized, because it queries typed models and starts network
     * sends.
     */
    public static void doAfterInit(Map<Migration.EMigration, Object> map) {
        try(Realm realm = Realm.getDefaultInstance()) {
            for(EMigration eMigration: map.keySet())
                switch (eMigration) {
                    case UpdateSharedPreferenceV2: {
                        RealmResults<GeoLocation> geoRealmResults = realm.where(GeoLocation.class).findAll();
                        if (geoRealmResults.size() > 0) {
                            SendHelper.sendGeo();
                        }
                        RealmResults<UploadPhoto> photoRealmResults = realm.where(UploadPhoto.class).findAll();
                        for (int i = 0; i < photoRealmResults.size(); i++) {
                            SendHelper.sendCameraPhotos(photoRealmResults.get(i).getUuid());
                        }
                        if (realm.where(PassInputEntity.class).count() > 0) {
                            SendHelper.sendPassInput();
                        }
                        SendHelper.sendGetProfile();
                        if (map.containsKey(EMigration.LockState)) {
                            SendHelper.sendLockState();
                        }

                        if (map.containsKey(EMigration.NotificationTopic)) {
                            ArrayList<Long> list = (ArrayList<Long>) map.get(EMigration.NotificationTopic);
                            for (Long l : list) {
                                // Each topic request gets a random value from 0 to 599 so the
                                // requests are not all sent at the same moment.
                                SendHelper.sendNotificationTopic(ValueUtils.safeLongToInt(l), RandomUtils.nextInt(0, 600));
                            }
                        }
                    }break;
                }
        }
    }


}
