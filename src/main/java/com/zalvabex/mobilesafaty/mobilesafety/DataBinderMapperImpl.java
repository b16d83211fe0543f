/*
 * Maps Android layout resource ids and view tags to the binding classes for thirty layouts, and
 * maps numeric binding-property ids back to their names. A layout resource id is first translated
 * through a static table into a local constant from 1 to 30. The root view's tag is then checked
 * against the expected "layout/<name>_0" string, and only then is the matching binding class
 * built. Two nested tables, loaded on first use, serve the reverse lookups: tag string to layout
 * resource id, and property id to property name. collectDependencies hands the data binding
 * runtime one more mapper to consult, from the androidx base adapters library.
 */
package com.zalvabex.mobilesafaty.mobilesafety;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.databinding.ActivityTestBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAboutBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAdminBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAuthorizationsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentChangeSubscriptionBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentDetailsSubscriptionBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentErrorAuthorizationsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentFaqBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentHomeScreenBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentInfoBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentLicenseBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentLockscreenBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentPolicyBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentProfileBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentRegistrationBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentRewardBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSelectSubscriptionBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSplashBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSubscriptionBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentTestBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentTipsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentWelcomeBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewFaqBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewHomeBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewMoreBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewProfileBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewSettingsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewStickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: every table is static, so all instances share the same lookups and
 * the methods can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout ids run from 1 to 30 with no gaps or repeats. They must stay above zero because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as not one of
     * these layouts.
     */
    private static final int LAYOUT_ACTIVITYTEST = 1;

    private static final int LAYOUT_FRAGMENTABOUT = 2;

    private static final int LAYOUT_FRAGMENTADMIN = 3;

    private static final int LAYOUT_FRAGMENTAUTHORIZATIONS = 4;

    private static final int LAYOUT_FRAGMENTCHANGESUBSCRIPTION = 5;

    private static final int LAYOUT_FRAGMENTDETAILSSUBSCRIPTION = 6;

    private static final int LAYOUT_FRAGMENTERRORAUTHORIZATIONS = 7;

    private static final int LAYOUT_FRAGMENTFAQ = 8;

    private static final int LAYOUT_FRAGMENTHOMESCREEN = 9;

    private static final int LAYOUT_FRAGMENTINFO = 10;

    private static final int LAYOUT_FRAGMENTLICENSE = 11;

    private static final int LAYOUT_FRAGMENTLOCKSCREEN = 12;

    private static final int LAYOUT_FRAGMENTPOLICY = 13;

    private static final int LAYOUT_FRAGMENTPROFILE = 14;

    private static final int LAYOUT_FRAGMENTREGISTRATION = 15;

    private static final int LAYOUT_FRAGMENTREWARD = 16;

    private static final int LAYOUT_FRAGMENTSELECTSUBSCRIPTION = 17;

    private static final int LAYOUT_FRAGMENTSPLASH = 18;

    private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 19;

    private static final int LAYOUT_FRAGMENTTEST = 20;

    private static final int LAYOUT_FRAGMENTTIPS = 21;

    private static final int LAYOUT_FRAGMENTWELCOME = 22;

    private static final int LAYOUT_ITEMDETAILSFEATURE = 23;

    private static final int LAYOUT_ITEMDETAILSFEATURESUBS = 24;

    private static final int LAYOUT_VIEWFAQ = 25;

    private static final int LAYOUT_VIEWHOME = 26;

    private static final int LAYOUT_VIEWMORE = 27;

    private static final int LAYOUT_VIEWPROFILE = 28;

    private static final int LAYOUT_VIEWSETTINGS = 29;

    /**
     * Highest local id; it equals the number of layouts and the capacity given to
     * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_VIEWSTICKER = 30;

    /**
     * Translates R.layout resource ids, which are large values assigned at build time, into the
     * small local ids so the switch in getDataBinder can branch on dense constants. It is filled
     * once by the static block below when the class is initialised, and nothing writes to it
     * afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

    static {
        // Adding a layout takes four matching edits: a new constant, an entry here, a case in each
        // getDataBinder that should build it, and its tag in InnerLayoutIdLookup. Leaving out the
        // entry here makes getDataBinder return null for that layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin, LAYOUT_FRAGMENTADMIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorizations, LAYOUT_FRAGMENTAUTHORIZATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_subscription, LAYOUT_FRAGMENTCHANGESUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_subscription, LAYOUT_FRAGMENTDETAILSSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_authorizations, LAYOUT_FRAGMENTERRORAUTHORIZATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, LAYOUT_FRAGMENTLICENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lockscreen, LAYOUT_FRAGMENTLOCKSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward, LAYOUT_FRAGMENTREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_subscription, LAYOUT_FRAGMENTSELECTSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tips, LAYOUT_FRAGMENTTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_feature, LAYOUT_ITEMDETAILSFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_feature_subs, LAYOUT_ITEMDETAILSFEATURESUBS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_faq, LAYOUT_VIEWFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home, LAYOUT_VIEWHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more, LAYOUT_VIEWMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile, LAYOUT_VIEWPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings, LAYOUT_VIEWSETTINGS);
        // Last of the thirty entries; a resource id put twice would simply overwrite the earlier
        // local id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sticker, LAYOUT_VIEWSTICKER);
    }

    /**
     * Builds the binding for one inflated root view. Example: for R.layout.fragment_faq the table
     * yields 8, the switch reaches LAYOUT_FRAGMENTFAQ, and if the view's tag is
     * "layout/fragment_faq_0" a FragmentFaqBindingImpl is returned. Unknown layout ids return null
     * rather than throwing, while a known layout whose view lacks the right tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id absent from the table yields 0 here, which skips straight to the final
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so a view from an unrelated layout
            // is never required to carry a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout with an untagged root view is treated as an error, not as a miss,
                // so the caller sees an exception instead of null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case compares the tag by calling equals on the string literal. A tag that
                // is not an equal String never matches and falls to the IllegalArgumentException,
                // whose message includes the tag received.
                case  LAYOUT_ACTIVITYTEST: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new ActivityTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new FragmentAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADMIN: {
                    if ("layout/fragment_admin_0".equals(tag)) {
                        return new FragmentAdminBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_admin is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAUTHORIZATIONS: {
                    if ("layout/fragment_authorizations_0".equals(tag)) {
                        return new FragmentAuthorizationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_authorizations is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHANGESUBSCRIPTION: {
                    if ("layout/fragment_change_subscription_0".equals(tag)) {
                        return new FragmentChangeSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDETAILSSUBSCRIPTION: {
                    if ("layout/fragment_details_subscription_0".equals(tag)) {
                        return new FragmentDetailsSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_details_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTERRORAUTHORIZATIONS: {
                    if ("layout/fragment_error_authorizations_0".equals(tag)) {
                        return new FragmentErrorAuthorizationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_error_authorizations is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFAQ: {
                    if ("layout/fragment_faq_0".equals(tag)) {
                        return new FragmentFaqBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMESCREEN: {
                    if ("layout/fragment_home_screen_0".equals(tag)) {
                        return new FragmentHomeScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINFO: {
                    if ("layout/fragment_info_0".equals(tag)) {
                        return new FragmentInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLICENSE: {
                    if ("layout/fragment_license_0".equals(tag)) {
                        return new FragmentLicenseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOCKSCREEN: {
                    if ("layout/fragment_lockscreen_0".equals(tag)) {
                        return new FragmentLockscreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lockscreen is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPOLICY: {
                    if ("layout/fragment_policy_0".equals(tag)) {
                        return new FragmentPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTRATION: {
                    if ("layout/fragment_registration_0".equals(tag)) {
                        return new FragmentRegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARD: {
                    if ("layout/fragment_reward_0".equals(tag)) {
                        return new FragmentRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTSUBSCRIPTION: {
                    if ("layout/fragment_select_subscription_0".equals(tag)) {
                        return new FragmentSelectSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUBSCRIPTION: {
                    if ("layout/fragment_subscription_0".equals(tag)) {
                        return new FragmentSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEST: {
                    if ("layout/fragment_test_0".equals(tag)) {
                        return new FragmentTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIPS: {
                    if ("layout/fragment_tips_0".equals(tag)) {
                        return new FragmentTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tips is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWELCOME: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        return new FragmentWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
                }
                // This binding class is constructed from an array of views, so the single root
                // view is wrapped in a one-element array. The same layout is also handled by the
                // multi-view getDataBinder below.
                case  LAYOUT_ITEMDETAILSFEATURE: {
                    if ("layout/item_details_feature_0".equals(tag)) {
                        return new ItemDetailsFeatureBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_details_feature is invalid. Received: " + tag);
                }
                // Same wrapping as item_details_feature: the constructor takes View[] and receives
                // just this root view.
                case  LAYOUT_ITEMDETAILSFEATURESUBS: {
                    if ("layout/item_details_feature_subs_0".equals(tag)) {
                        return new ItemDetailsFeatureSubsBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_details_feature_subs is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWFAQ: {
                    if ("layout/view_faq_0".equals(tag)) {
                        return new ViewFaqBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_faq is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOME: {
                    if ("layout/view_home_0".equals(tag)) {
                        return new ViewHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMORE: {
                    if ("layout/view_more_0".equals(tag)) {
                        return new ViewMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_more is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPROFILE: {
                    if ("layout/view_profile_0".equals(tag)) {
                        return new ViewProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSETTINGS: {
                    if ("layout/view_settings_0".equals(tag)) {
                        return new ViewSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_settings is invalid. Received: " + tag);
                }
                // Last case. Every local id from 1 to 30 has a case here, so after the tag check
                // each known layout either returns a binding or throws.
                case  LAYOUT_VIEWSTICKER: {
                    if ("layout/view_sticker_0".equals(tag)) {
                        return new ViewStickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sticker is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; every matched
        // case has already returned or thrown.
        return null;
    }

    /**
     * Builds a binding from several root views, using the first view's tag as the identity check.
     * Only item_details_feature and item_details_feature_subs are handled. Any other layout, even
     * one in the table, falls out of the switch and returns null, so a caller with a single view
     * of another layout needs the other overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is touched, which avoids an
        // ArrayIndexOutOfBoundsException. A non-empty array whose first element is null would
        // still fail at getTag.
        if(views == null || views.length == 0) {
            return null;
        }
        View view = views[0];
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked; the tags of the remaining views are not looked at here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // The whole array, not just views[0], goes to the binding constructor.
                case  LAYOUT_ITEMDETAILSFEATURE: {
                    if ("layout/item_details_feature_0".equals(tag)) {
                        return new ItemDetailsFeatureBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_details_feature is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDETAILSFEATURESUBS: {
                    if ("layout/item_details_feature_subs_0".equals(tag)) {
                        return new ItemDetailsFeatureSubsBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_details_feature_subs is invalid. Received: " + tag);
                }
            }
        }
        // Returned for unknown layout ids and for known layouts that have no multi-view case, for
        // example R.layout.fragment_faq.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a root-view tag back into its R.layout id.
     * Example: "layout/view_home_0" gives R.layout.view_home, while any unknown string or null
     * gives 0, so 0 means no layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // First access to InnerLayoutIdLookup triggers its static initialiser, so the HashMap is
        // built on the first call with a non-null tag rather than when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The unboxing is guarded: a missing key yields null from the map, which becomes 0 here
        // instead of throwing a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding property id to its name. Example: 14 gives "text" and 0 gives "_all". An id
     * outside 0 to 120 gets null, since SparseArray.get returns null for a missing key, and the
     * result is passed back with no fallback.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Like InnerLayoutIdLookup, InnerBrLookup is initialised on first use, which here is the
        // first call of this method.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the other mapper the runtime should also consult. A new list and a new mapper
     * instance are created on every call, so changing the returned list affects no later call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Written with its fully qualified name because that class shares the simple name
        // DataBinderMapperImpl with this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Property-id-to-name table read only by convertBrIdToString; holding it in a nested class
     * delays building its entries until that method first runs.
     */
    private static class InnerBrLookup {
        /**
         * The capacity argument is only a starting size. The block below puts 121 entries, ids 0
         * to 120 with none skipped.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(122);

        static {
            // Entry 0 holds "_all". The remaining ids follow no alphabetical order, so finding a
            // name's id means scanning for the name rather than reasoning from its position.
            sKeys.put(0, "_all");
            sKeys.put(1, "subscriptionStatusVisible");
            sKeys.put(2, "visibleRepass");
            sKeys.put(3, "minLength");
            sKeys.put(4, "arrowPercent");
            sKeys.put(5, "welcomeImageAdapter");
            sKeys.put(6, "trialVisible");
            sKeys.put(7, "password");
            sKeys.put(8, "esticker");
            sKeys.put(9, "answerError");
            sKeys.put(10, "bitmap");
            sKeys.put(11, "allower");
            sKeys.put(12, "additionalDataType");
            sKeys.put(13, "model");
            sKeys.put(14, "text");
            sKeys.put(15, "state");
            sKeys.put(16, "repassErr");
            sKeys.put(17, "ae_repassword");
            sKeys.put(18, "nameError");
            sKeys.put(19, "adapter");
            sKeys.put(20, "upgrade");
            sKeys.put(21, "answerType");
            sKeys.put(22, "welcomeAdapter");
            sKeys.put(23, "selectedFeature");
            sKeys.put(24, "ae_surname");
            sKeys.put(25, "containsUppercase");
            sKeys.put(26, "passDigitErr");
            sKeys.put(27, "textAligment");
            sKeys.put(28, "phone");
            sKeys.put(29, "checkedPhone");
            sKeys.put(30, "subscriptionId");
            sKeys.put(31, "trialPeriodRemains");
            sKeys.put(32, "repassValid");
            sKeys.put(33, "status");
            sKeys.put(34, "geoLockIndex");
            sKeys.put(35, "freqError");
            sKeys.put(36, "authorizationCode");
            sKeys.put(37, "passLengthErr");
            sKeys.put(38, "subscription");
            sKeys.put(39, "additionalPhoneError");
            sKeys.put(40, "isAllEnabled");
            sKeys.put(41, "deviceStatus");
            sKeys.put(42, "valid");
            sKeys.put(43, "enabledSave");
            sKeys.put(44, "feature");
            sKeys.put(45, "trialPeriod");
            sKeys.put(46, "surname");
            sKeys.put(47, "buttonEnabled");
            sKeys.put(48, "topPlateState");
            sKeys.put(49, "msisdn");
            sKeys.put(50, "passErr");
            sKeys.put(51, "email");
            sKeys.put(52, "activationStateField");
            sKeys.put(53, "alertMessage");
            sKeys.put(54, "countOfOTP");
            sKeys.put(55, "ae_questions");
            sKeys.put(56, "updgrade");
            sKeys.put(57, "sticker");
            sKeys.put(58, "ae_addphone");
            sKeys.put(59, "instruction");
            sKeys.put(60, "subscriptionName");
            sKeys.put(61, "selectedSubscription");
            // Both "upgrade" at id 20 and "updgrade" here are present. They are different strings
            // and so different properties, each with its own id.
            sKeys.put(62, "exists");
            sKeys.put(63, "containsDigits");
            sKeys.put(64, "invalidOtp");
            sKeys.put(65, "licenseExpiredAtFormatted");
            sKeys.put(66, "marginLeftAnim");
            sKeys.put(67, "navigationIcon");
            sKeys.put(68, "data");
            sKeys.put(69, "timerVisible");
            sKeys.put(70, "visability");
            sKeys.put(71, "enabledGeo");
            sKeys.put(72, "licenseExpiredAt");
            sKeys.put(73, "ae_selector");
            sKeys.put(74, "checkedEmail");
            sKeys.put(75, "additionalPhone");
            sKeys.put(76, "passError");
            sKeys.put(77, "visible");
            sKeys.put(78, "allowError");
            sKeys.put(79, "registrationMessage");
            sKeys.put(80, "maskotp");
            sKeys.put(81, "retryEnabled");
            sKeys.put(82, "name");
            sKeys.put(83, "stateCode");
            sKeys.put(84, "page");
            sKeys.put(85, "full");
            sKeys.put(86, "ae_subscription");
            sKeys.put(87, "ae_name");
            sKeys.put(88, "passwordValid");
            sKeys.put(89, "spannedString");
            sKeys.put(90, "ae_password");
            sKeys.put(91, "ae_answer");
            sKeys.put(92, "ae_email");
            sKeys.put(93, "dateUntil");
            sKeys.put(94, "title");
            sKeys.put(95, "timerString");
            sKeys.put(96, "secretAnswer");
            sKeys.put(97, "surnameError");
            sKeys.put(98, "secretQuestionId");
            sKeys.put(99, "passwordErrBlockVisible");
            sKeys.put(100, "freqErrorAllow");
            sKeys.put(101, "subscriptionStatus");
            sKeys.put(102, "timerWork");
            sKeys.put(103, "subscriptionError");
            sKeys.put(104, "rewardPrice");
            sKeys.put(105, "lastActivationDate");
            sKeys.put(106, "radioGroupError");
            sKeys.put(107, "questionError");
            sKeys.put(108, "emailError");
            sKeys.put(109, "geoIndexNew");
            sKeys.put(110, "allowFreemium");
            sKeys.put(111, "passUpperErr");
            sKeys.put(112, "dateVisible");
            sKeys.put(113, "intervalSettings");
            sKeys.put(114, "message");
            sKeys.put(115, "licenseChecked");
            sKeys.put(116, "searchString");
            sKeys.put(117, "repassword");
            sKeys.put(118, "freemium");
            sKeys.put(119, "compensation");
            // Last id is 120; a later put with an existing id would replace that name, since
            // SparseArray.put overwrites.
            sKeys.put(120, "subscriptionPrice");
        }
    }

    /**
     * Tag-to-layout table read only by getLayoutId. Its keys are the same thirty tag strings that
     * getDataBinder compares against, so a change to a tag must be made in both places.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Sized for the thirty entries; the values are R.layout ids, not the local ids 1 to 30.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

        static {
            // Each key follows the form "layout/<layout name>_0", matching the string in the
            // corresponding switch case of getDataBinder.
            sKeys.put("layout/activity_test_0", R.layout.activity_test);
            sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
            sKeys.put("layout/fragment_admin_0", R.layout.fragment_admin);
            sKeys.put("layout/fragment_authorizations_0", R.layout.fragment_authorizations);
            sKeys.put("layout/fragment_change_subscription_0", R.layout.fragment_change_subscription);
            sKeys.put("layout/fragment_details_subscription_0", R.layout.fragment_details_subscription);
            sKeys.put("layout/fragment_error_authorizations_0", R.layout.fragment_error_authorizations);
            sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
            sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
            sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
            sKeys.put("layout/fragment_license_0", R.layout.fragment_license);
            sKeys.put("layout/fragment_lockscreen_0", R.layout.fragment_lockscreen);
            sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
            sKeys.put("layout/fragment_reward_0", R.layout.fragment_reward);
            sKeys.put("layout/fragment_select_subscription_0", R.layout.fragment_select_subscription);
            sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
            sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
            sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
            sKeys.put("layout/fragment_tips_0", R.layout.fragment_tips);
            sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
            sKeys.put("layout/item_details_feature_0", R.layout.item_details_feature);
            sKeys.put("layout/item_details_feature_subs_0", R.layout.item_details_feature_subs);
            sKeys.put("layout/view_faq_0", R.layout.view_faq);
            sKeys.put("layout/view_home_0", R.layout.view_home);
            sKeys.put("layout/view_more_0", R.layout.view_more);
            sKeys.put("layout/view_profile_0", R.layout.view_profile);
            sKeys.put("layout/view_settings_0", R.layout.view_settings);
            // Final entry; with it the map holds one key for each layout in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/view_sticker_0", R.layout.view_sticker);
        }
    }
}
