/*
 * Renders one feature row for the settings list: a title and description, a state label, a switch,
 * an overlay that catches touches when the feature needs the full version, and a list of missing
 * permissions. init must be called after construction, because the constructors inflate nothing.
 * Each input path (permission emission, subscription id change, switch toggle) ends in
 * calculateState, which asks the feature for its EFeatureState and passes it to setState to redraw
 * the row. Listeners are removed on detach and set up again on attach.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.FullVersionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EFeatureState;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EPerms;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.compaund.CompaundFunctions;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.SwitchSwipe;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FeaturesView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    public static final String TAG = FeaturesView.class.getSimpleName();
    private EFeatures mFeature;
    private View mClicker;
    private SwitchSwipe mChecker;
    private TextView mTvState;
    private LinearLayout mLlPermision;
    private TextView mTvText;
    private TextView mTvDescription;
    private LayoutInflater mLayoutInflator;
    private ColorStateList mColorRed;
    private ColorStateList mColorYellow;
    private Disposable mDisposable;
    /**
     * -1 means no permission flags have arrived yet; calculateState skips its work until a value
     * of 0 or more is received.
     */
    private int mFlagsPerm = -1;
    private OnFullVersionDialog mOnFullVaersionDialog;
    /**
     * Id of the subscription last used for a recalculation; -1 lets the first non-null
     * subscription trigger one.
     */
    private long mOldId = -1;
    private Subscription mSubsription;
    private UserProfile mUserProfile;
    private Observable.OnPropertyChangedCallback mProfileCallback;
    private Subscription mSubsriptionFreemium;
    /**
     * Holds the disposable returned by the last switch change; it is passed to
     * ValueUtils.undisposeAll on detach.
     */
    private Disposable mTmpDisposable;

    public static void setFullVersionDialogCallback(CompaundFunctions group, OnFullVersionDialog callback) {
        group.setOnFullVersionDialog(callback);
    }

    public void setOnFullVersionDialog(OnFullVersionDialog callback) {
        mOnFullVaersionDialog = callback;
    }

    public interface OnFullVersionDialog {
        void onFullVersionDialogCallback();
    }

    public FeaturesView(Context context) {
        super(context);
    }

    public FeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run once after construction. It inflates the row into this view, fills the title and
     * description from the feature, loads the red and yellow colors used by addPermissionView, and
     * then starts the listeners.
     */
    public void init(EFeatures feature) {
        mFeature = feature;
        mLayoutInflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mColorRed = ContextCompat.getColorStateList(getContext(), R.color.selector_color_red);
        mColorYellow = ContextCompat.getColorStateList(getContext(), R.color.selector_color_yellow);
        if (mLayoutInflator != null) {
            View view = mLayoutInflator.inflate(R.layout.item_permission_group_check, this);
            mLlPermision = findViewById(R.id.ll_permision);
            mTvText = (TextView) view.findViewById(R.id.tv_text);
            mTvText.setText(mFeature.mRes);
            mTvState = (TextView) view.findViewById(R.id.tv_state);

            mTvDescription = (TextView) view.findViewById(R.id.tv_description);
            mTvDescription.setText(mFeature.mResTooltip.getFeatureDescription());
            mChecker = (SwitchSwipe) view.findViewById(R.id.checker);
            mClicker = view.findViewById(R.id.v_clicker);
        }
        initDisposable();
    }

    private void initDisposable() {
        // A view attached before init has no feature, so nothing is registered until init runs.
        if (mFeature == null) return;
        // Subscribes only once: the subscription made by init survives the later
        // onAttachedToWindow call, and a new one is made only after destroyDisposable has cleared
        // it.
        if (mDisposable == null) {
            mDisposable = App.getAppRxHelpers(getContext()).getPermissionHelper().getSourceHashAlwaysInt().subscribe(integer -> {
                mFlagsPerm = integer;
                calculateState();
            });
        }
        if (mUserProfile != null && mProfileCallback != null)
            mUserProfile.removeOnPropertyChangedCallback(mProfileCallback);
        mUserProfile = Auth.get().getUserProfile();
        // A new callback replaces the old one on every call; the old one is removed first.
        mProfileCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initSubscription();
            }
        };
        if (mUserProfile != null)
            mUserProfile.addOnPropertyChangedCallback(mProfileCallback);
        initSubscription();
    }

    private void initSubscription() {
        mSubsription = Auth.getSubscriptionLocal();
        mSubsriptionFreemium = Auth.getSubscriptionFreemium();

        // Recalculates only when the local subscription id changes. For example, ids 5, 5, 7 give
        // one recalculation at the first 5 and one at 7, while profile changes that keep id 5 do
        // nothing here. A null subscription leaves mOldId as it was.
        if (mSubsription != null && mSubsription.getId() != mOldId) {
            calculateState();
            mOldId = mSubsription.getId();
        }
    }

    private void calculateState() {
        log.dt(TAG, "calculateState %b %b %b", mFeature != null, mSubsription != null, mFlagsPerm >= 0);
        // All three inputs must be present, so the first call that finds them is the one that
        // first draws a state.
        if (mFeature == null || mSubsription == null || mFlagsPerm < 0) return;
        log.dt(TAG, "calculateState permission %d", mFlagsPerm);
        setState(mFeature.getFeatureState(mSubsription, mSubsriptionFreemium,
                Auth.get().getUserProfile(),
                Auth.get().getAllowSettings(), mFlagsPerm));
    }

    /**
     * mOldId is not reset here, so after reattach a recalculation comes from a new subscription id
     * or a new permission value, not from the same subscription again.
     */
    private void destroyDisposable() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }

        if (mUserProfile != null) {
            if (mProfileCallback != null)
                mUserProfile.removeOnPropertyChangedCallback(mProfileCallback);
            mUserProfile = null;
        }

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initDisposable();
    }

    @Override
    protected void onDetachedFromWindow() {
        ValueUtils.undisposeAll(mTmpDisposable);
        super.onDetachedFromWindow();
        destroyDisposable();
    }

    public void setState(EFeatureState state) {
        // mTvState is null only when init inflated nothing, and in that case the whole redraw is
        // skipped.
        if (mTvState != null) {
            log.dt(TAG, "%s >>> setState %s", mFeature.toString(), state.toString());
            mTvState.setText(state.mRes);
            // The switch is set to the state's allowed value, and only then is this view
            // registered as its change listener.
            mChecker.setCheckedStraight(state.mEnabledAllow);
            mChecker.setClickable(!state.mFullVersionDialog);
            mChecker.setEnabled(!state.mFullVersionDialog);

            mTvDescription.setEnabled(!state.mFullVersionDialog);
            mTvState.setEnabled(!state.mFullVersionDialog);
            mTvText.setEnabled(!state.mFullVersionDialog);

            mChecker.setOnCheckedChangeListener(this);
            mClicker.setVisibility(state.mFullVersionDialog ? VISIBLE : GONE);
            // On ACTION_DOWN the overlay opens FullVersionDialog and returns true, so the touch
            // does not reach the disabled controls below. When the dialog emits, the host, which
            // must be a MainActivity, switches to SubscriptionFragment. Other actions return
            // false.
            mClicker.setOnTouchListener(state.mFullVersionDialog ? (v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    FullVersionDialog.show(v.getContext()).subscribe(o -> {
                        MainActivity activity = ((MainActivity) DeviceStateUtils.getActivity(v));
                        activity.replaceFragment(SubscriptionFragment
                                        .newInstance(activity.getSupportFragmentManager()),
                                true, true);
                    });
                    return true;
                }
                return false;
            } : null);

            // The list is rebuilt from scratch on each call, so repeated states do not pile up
            // permission rows.
            mLlPermision.removeAllViews();
            mLlPermision.setVisibility(state.mFullVersionDialog ? GONE : VISIBLE);
            // Required permissions are listed first in red, then partial ones in yellow; both
            // lists are derived from mFlagsPerm.
            if (state.mAdditionalCheck) {
                List<EPerms> required = mFeature.getRequiredPermissions(mFlagsPerm);
                for (int i = 0; i < required.size(); i++) {
                    addPermissionView(mLlPermision, required.get(i), true);
                }
                List<EPerms> partial = mFeature.getPartialPermissions(mFlagsPerm);
                for (int i = 0; i < partial.size(); i++) {
                    addPermissionView(mLlPermision, partial.get(i), false);
                }
            }
            // When the state is not clickable, a tap on the row goes to the callback set through
            // setOnFullVersionDialog; when it is clickable, the row's listener is cleared.
            setOnClickListener(state.mClickable ? null : view -> showFullVersionDialog());
        }
    }

    private void showFullVersionDialog() {
        if (mOnFullVaersionDialog != null)
            mOnFullVaersionDialog.onFullVersionDialogCallback();
    }

    private void addPermissionView(LinearLayout parent, EPerms permissionChecked, boolean required) {
        // A permission whose mOption is false gets no row.
        if (!permissionChecked.mOption) return;
        TextView tv = (TextView) mLayoutInflator.inflate(R.layout.item_permission_view, null);
        tv.setText(permissionChecked.mResInfo);
        tv.setTextColor(required ? mColorRed : mColorYellow);
        tv.setTag(permissionChecked);
        parent.addView(tv);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        log.dt(TAG, "onCheckedChanged mFeature >>> %b", mFeature != null);
        if (mFeature == null) return;

        // The host activity must be a BaseActivity; a non-null result replaces the disposable kept
        // for detach.
        Disposable disposable = mFeature.setAllowState(((BaseActivity) DeviceStateUtils.getActivity(buttonView)),
                Auth.get().getAllowSettings(), isChecked);
        if (disposable != null)
            mTmpDisposable = disposable;
        // Redraws the row from the current settings and flags right after the change request.
        calculateState();
    }
}
