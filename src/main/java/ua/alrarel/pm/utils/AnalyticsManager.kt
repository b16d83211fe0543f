/*
 * Reports analytics events to three SDKs at once: Firebase Analytics, the Facebook app events
 * logger and AppsFlyer. The string constants are event names passed in as the event argument.
 * sendScreenViewEvent puts the screen name and the activity's class name in a Bundle and hands the
 * same name and Bundle to each sender in turn. Firebase and Facebook take the Bundle directly, but
 * AppsFlyer needs a Map, so its path goes through bundleToMap first. No state is kept between
 * calls, and each sender obtains its SDK object on every event.
 */
package ua.alrarel.pm.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap
import kotlin.jvm.JvmStatic

object AnalyticsManager {

    const val PARAM = "PARAM"
    const val VALUE = "VALUE"


    // screen or button click events
    const val ft_registration = "ft_registration"
    /**
     * Each value equals its constant's name. The value is the event name that gets reported, so
     * editing a value changes what is sent, while renaming the constant does not.
     */
    const val ft_confirmation_code = "ft_confirmation_code"
    const val ft_name_screen = "ft_name_screen"
    const val ft_guest_profile = "ft_guest_profile"
    const val ft_authorization = "ft_authorization"
    const val ft_authorization_error = "ft_authorization_error"
    const val ft_accept_invite = "ft_accept_invite"
    const val ft_group_list = "ft_group_list"
    const val ft_group_settings = "ft_group_settings"
    const val ft_change_tariff = "ft_change_tariff"
    const val ft_places_list = "ft_places_list"
    const val ft_create_places = "ft_create_places"
    const val ft_create_places_settings = "ft_create_places_settings"
    const val ft_group_name = "ft_group_name"
    const val ft_access_to_contacts = "ft_access_to_contacts"
    const val ft_tips = "ft_tips"
    const val ft_access_to_geo = "ft_access_to_geo"
    const val ft_sos_add_contacts = "ft_sos_add_contacts"
    const val ft_send_sms = "ft_send_sms"
    const val ft_send_invite = "ft_send_invite"
    const val ft_settings_protection = "ft_settings_protection"
    const val ft_screen_protection = "ft_screen_protection"
    const val ft_admin_rights = "ft_admin_rights"
    const val ft_create_place_name = "ft_create_place_name"
    const val ft_place_edit = "ft_place_edit"
    const val ft_sos = "ft_sos"
    const val ft_off_signal = "ft_off_signal"
    const val ft_on_signal = "ft_on_signal"
    const val ft_off_theft_protect = "ft_off_theft_protect"
    const val ft_on_theft_protect = "ft_on_theft_protect"
    const val ft_off_remote_photo = "ft_off_remote_photo"
    const val ft_on_remote_photo = "ft_on_remote_photo"
    const val ft_on_data_deletion = "ft_on_data_deletion"
    const val ft_off_data_deletion = "ft_off_data_deletion"
    const val ft_on_block = "ft_on_block"
    const val ft_off_block = "ft_off_block"
    const val ft_alerts_switch_on = "ft_alerts_switch_on"
    const val ft_alerts_switch_off = "ft_alerts_switch_off"
    const val ft_aqi_switch_on = "ft_aqi_switch_on"
    const val ft_aqi_switch_off = "ft_aqi_switch_off"
    const val ft_aqi_details = "ft_aqi_details"
    const val ft_threat_switch_on = "ft_threat_switch_on"
    const val ft_threat_switch_off = "ft_threat_switch_off"
    const val ft_map = "ft_map"
    const val ft_map_settings = "ft_map_settings"
    const val ft_notifications = "ft_notifications"
    const val ft_language = "ft_language"
    const val ft_SOS_no_permission = "ft_SOS_no_permission"
    const val ft_tariff_selection = "ft_tariff_selection"
    const val ft_view_plan = "ft_view_plan"
    const val ft_upg_request_send = "ft_upg_request_send"
    const val ft_upg_plan_confirm = "ft_upg_plan_confirm"
    const val ft_splash = "ft_splash"
    const val ft_onbord_1 = "ft_onbord_1"
    const val ft_onbord_2 = "ft_onbord_2"
    const val ft_onbord_3 = "ft_onbord_3"
    const val ft_onbord_4 = "ft_onbord_4"
    const val ft_onbord_5 = "ft_onbord_5"
    const val ft_faq = "ft_faq"
    const val ft_support = "ft_support"
    const val ft_license_agreement = "ft_license_agreement"
    const val ft_privacy_policy = "ft_privacy_policy"
    const val ft_settings = "ft_settings"
    const val ft_account_settings = "ft_account_settings"
    const val ft_info = "ft_info"

    const val ft_btn_send_again = "ft_btn_send_again"
    const val ft_btn_next_onbording = "ft_btn_next_onbording"
    const val ft_btn_skip_onbording = "ft_btn_skip_onbording"
    const val ft_btn_start = "ft_btn_start"
    const val ft_btn_registration = "ft_btn_registration"
    const val ft_btn_add_group = "ft_btn_add_group"
    const val ft_btn_add_place = "ft_btn_add_place"
    const val ft_btn_profile = "ft_btn_profile"
    const val ft_btn_info = "ft_btn_info"
    const val ft_btn_SOS = "ft_btn_SOS"
    const val ft_btn_go_to_SOS = "ft_btn_go_to_SOS"
    const val ft_btn_delete_member = "ft_btn_delete_member"
    const val ft_btn_delete_group = "ft_btn_delete_group"
    const val ft_btn_leave_group = "ft_btn_leave_group"
    const val ft_btn_delete_place = "ft_btn_delete_place"
    const val ft_btn_accept_invite = "ft_btn_accept_invite"
    const val ft_btn_personal_account = "ft_btn_personal_account"
    const val ft_btn_add_contacts = "ft_btn_add_contacts"
    const val ft_btn_save_contacts = "ft_btn_save_contacts"
    const val ft_btn_tap_to_settings_contacts = "ft_btn_tap_to_settings_contacts"
    const val ft_btn_tap_to_settings_geo = "ft_btn_tap_to_settings_geo"
    const val ft_btn_request_admin_rights = "ft_btn_request_admin_rights"
    const val ft_btn_allow_admin_rights = "ft_btn_allow_admin_rights"
    const val ft_btn_road = "ft_btn_road"
    const val ft_btn_place_create = "ft_btn_place_create"
    const val ft_btn_tap_s_battery = "ft_btn_tap_s_battery"
    const val ft_btn_tap_s_camera = "ft_btn_tap_s_camera"
    const val ft_btn_tap_s_storage = "ft_btn_tap_s_storage"
    const val ft_btn_tap_s_overlay = "ft_btn_tap_s_overlay"
    const val ft_btn_tap_s_admin = "ft_btn_tap_s_admin"
    const val ft_btn_tap_s_volume = "ft_btn_tap_s_volume"
    const val ft_btn_plan_info = "ft_btn_plan_info"
    const val ft_btn_upg_plan = "ft_btn_upg_plan"
    const val ft_btn_upg_request = "ft_btn_upg_request"
    const val ft_btn_upg_plan_confirm = "ft_btn_upg_plan_confirm"
    const val ft_btn_update = "ft_btn_update"
    const val ft_btn_info_terms_off_use = "ft_btn_info_terms_off_use"
    const val ft_btn_info_privacy_policy = "ft_btn_info_privacy_policy"
    const val ft_btn_info_faq = "ft_btn_info_faq"
    const val ft_btn_info_tips = "ft_btn_info_tips"
    const val ft_btn_info_help_create_place = "ft_btn_info_help_create_place"
    const val ft_btn_support = "ft_btn_support"

    /**
     * This is the only value here that ends in an underscore, and no method in this object uses
     * it.
     */
    const val tap_push_ = "tap_push_"

    @JvmStatic
    fun sendScreenViewEvent(activity: Activity, event: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, event)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)

        // Events go to Firebase, then Facebook, then AppsFlyer. An exception from one sender stops
        // the later ones from receiving the event.
        sendFirebaseEvent(activity, event, bundle)
        sendFacebookEvent(activity, event, bundle)
        sendAppsFlyerEvent(activity, event, bundle)
    }

    /**
     * The caller's Bundle is written in place. SCREEN_NAME and SCREEN_CLASS overwrite any values
     * already under those keys, and the caller sees the added keys afterwards. Reusing one Bundle
     * across events therefore carries the earlier event's extra keys along.
     */
    @JvmStatic
    fun sendScreenViewEvent(activity: Activity, event: String, params: Bundle) {
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, event)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)

        sendFirebaseEvent(activity, event, params)
        sendFacebookEvent(activity, event, params)
        sendAppsFlyerEvent(activity, event, params)
    }

    private fun sendFirebaseEvent(context: Context, eventName: String, params: Bundle) {
        // getInstance returns the app's shared Firebase Analytics instance, so calling it for
        // every event does not create new trackers.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName, params)
    }

    private fun sendFacebookEvent(context: Context, eventName: String, params: Bundle) {
        val logger = AppEventsLogger.newLogger(context)
        logger.logEvent(eventName, params)
    }

    private fun sendAppsFlyerEvent(context: Context, eventName: String, params: Bundle) {
        // AppsFlyer's logEvent takes a Map rather than a Bundle, which is why the params are
        // converted first.
        AppsFlyerLib.getInstance().logEvent(context, eventName, bundleToMap(params))
    }

    // Конвертер з Map в Bundle
    private fun convertToBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in params) {
            // Only String, Int, Double, Float and Boolean values are copied. A null value or any
            // other type, such as Long, is left out without error, so {a=1, b=2L, c=null} yields a
            // Bundle holding only a=1.
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
            }
        }
        return bundle
    }

    private fun bundleToMap(extras: Bundle): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        val ks = extras.keySet()
        val iterator: Iterator<String> = ks.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Every value is read as a String, and an empty string is used when the key holds null
            // or a non-String value. The map therefore only ever holds Strings, even though it is
            // typed Map<String, Any>. From sendScreenViewEvent this gives two entries, the screen
            // name and the class name, plus any keys the caller added.
            map[key] = extras.getString(key, "")
        }
        return map
    }
}
