/*
 * Binds a SettingsViewModel to the settings screen. The warning image and row show, and the
 * toolbar tint is chosen, from the model's all-enabled state; the two geo pickers and their hints
 * are enabled together; a frequency error text is shown; and two picker positions stay in two-way
 * sync with the model's interval settings. Notifications from the model (slot 0) and its interval
 * settings entity (slot 1) become bits in mDirtyFlags. executeBindings then reads only the getters
 * whose bits are set and updates only the matching views. The inverse listeners write picker edits
 * back into the settings entity, and full-version dialog requests are forwarded to the model.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features.FeaturesView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress.SettingsNewViewProgress;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress.SettingsViewProgress;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView;

public class ViewSettingsBindingImpl extends ViewSettingsBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnFullVersionDialog.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The appbar and scroll views have ids but no expressions, so they are placed directly at
     * binding slots 10 and 11 for mapBindings to fill.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.scroll, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final android.widget.ImageView image;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView hintGeoInterval;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress.SettingsNewViewProgress settingsNewProgress;
    @NonNull
    private final android.widget.TextView textWarn;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView hintGeoLock;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress.SettingsViewProgress settingsProgress;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener settingsNewProgressValueChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the picker's current position from settingsNewProgress and stores it as
            // geoIndexNew in the model's interval settings. With no model, or a model without
            // interval settings, the edit is dropped. It is attached to the picker in the
            // full-rebind block of executeBindings.
            int toSet = SettingsNewViewProgress.getTitleSettingsProgressValue(settingsNewProgress);
            com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            boolean modelIntervalSettingsJavaLangObjectNull = false;
            com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity modelIntervalSettings = null;

            modelJavaLangObjectNull = (model) != (null);

            if (modelJavaLangObjectNull) {


                modelIntervalSettings = model.getIntervalSettings();
                modelIntervalSettingsJavaLangObjectNull = (modelIntervalSettings) != (null);

                if (modelIntervalSettingsJavaLangObjectNull) {


                    modelIntervalSettings.setGeoIndexNew(toSet);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener settingsProgressValueChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as the listener above, but it takes the position from
            // settingsProgress and stores it as geoLockIndex.
            int toSet = SettingsViewProgress.getTitleSettingsProgressValue(settingsProgress);
            com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            boolean modelIntervalSettingsJavaLangObjectNull = false;
            com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity modelIntervalSettings = null;

            modelJavaLangObjectNull = (model) != (null);

            if (modelJavaLangObjectNull) {


                modelIntervalSettings = model.getIntervalSettings();
                modelIntervalSettingsJavaLangObjectNull = (modelIntervalSettings) != (null);

                if (modelIntervalSettingsJavaLangObjectNull) {


                    modelIntervalSettings.setGeoLockIndex(toSet);
                }
            }
        }
    };
    /**
     * Created once in the constructor with source id 1, passing this binding as its Listener, and
     * handed to cvFunctions in the full-rebind block.
     */
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features.FeaturesView.OnFullVersionDialog callback;

    public ViewSettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree into a 12-slot array: slots 0-9 hold the tagged
        // views that carry expressions, and slots 10 and 11 hold the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of observed local fields: the model at slot 0 and its interval settings
        // at slot 1. The remaining arguments become the public view fields of the parent class.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.settings.compaund.CompaundFunctions) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Removes the tags mapBindings used to locate each view.
        this.cvFunctions.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.image = (android.widget.ImageView) bindings[2];
        this.image.setTag(null);
        this.hintGeoInterval = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView) bindings[4];
        this.hintGeoInterval.setTag(null);
        this.settingsNewProgress = (com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress.SettingsNewViewProgress) bindings[5];
        this.settingsNewProgress.setTag(null);
        this.textWarn = (android.widget.TextView) bindings[6];
        this.textWarn.setTag(null);
        this.hintGeoLock = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView) bindings[7];
        this.hintGeoLock.setTag(null);
        this.settingsProgress = (com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress.SettingsViewProgress) bindings[8];
        this.settingsProgress.setTag(null);
        this.rlWarn.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnFullVersionDialog(this, 1);
        // Schedules the first full bind (bit 0x100), so every view is initialised before the
        // screen is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 instead of OR-ing it loses nothing, because every mask tested in
                // executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // 13 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel Model) {
        // Moves the slot-0 property listener from the previous model to the new one, or drops it
        // for null. Later model notifications then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model-driven mask in executeBindings, so a new model
            // refreshes every view that depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by registration slot: 0 is the model and 1 is its interval
        // settings. Other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel) object, fieldId);
            case 1 :
                return onChangeModelIntervalSettings((com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel Model, int fieldId) {
        // Field id 0 means all properties changed and maps to 0x1, the same bit as a new model.
        // Each other id maps to a single bit. For example, id 40 sets 0x4, which only mask 0x105
        // includes, so only the image, the warning row and the toolbar colour are refreshed.
        // Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 113) {
            // Id 113 sets 0x2, the same bit an all-properties change on the settings entity sets.
            // The settings object is then re-read and re-registered at slot 1.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIntervalSettings(com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity ModelIntervalSettings, int fieldId) {
        // On the settings entity, id 0 re-reads both indexes through 0x2. Id 109 sets 0x40, which
        // only the geoIndexNew mask 0x143 includes besides the outer 0x1c3. Id 34 sets 0x80, which
        // only the geoLockIndex mask 0x183 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A notification that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when no model is bound.
        java.lang.String modelFreqError = null;
        boolean modelFreqErrorAllow = false;
        int modelIntervalSettingsGeoIndexNew = 0;
        int modelIntervalSettingsGeoLockIndex = 0;
        int toolbarColor = 0;
        boolean modelAllEnabled = false;
        int modelAllEnabledAndroidVisibilityGONE = 0;
        boolean modelIsAllEnabled = false;
        com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity modelIntervalSettings = null;
        boolean modelEnabledGeo = false;
        long[] cGpsIntervall = null;
        java.lang.Long[] cEGpsIntervalNewValues = null;
        java.lang.String[] cEGpsIntervalNewTitles = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel model = mModel;

        // 0x1ff is the union of all nine bits, from 0x1 to 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x131 combines a new model, a full rebind, and field ids 35 and 100. Both values are
            // read together because textWarn receives them in one call.
            if (((dirtyFlags & 0x131L) != 0)) {
                    if (model != null) {
                        // read model.freqErrorAllow
                        modelFreqErrorAllow = model.getFreqErrorAllow();
                        // read model.freqError
                        modelFreqError = model.getFreqError();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {
                    if (model != null) {
                        // read model.enabledGeo
                        modelEnabledGeo = model.getEnabledGeo();
                    }
            }
            // Re-registering slot 1 here makes the binding follow the model to its current
            // settings entity. A null entity unregisters it, and both indexes then stay 0.
            if (((dirtyFlags & 0x1c3L) != 0)) {
                    if (model != null) {
                        // read model.intervalSettings
                        modelIntervalSettings = model.getIntervalSettings();
                    }
                    updateRegistration(1, modelIntervalSettings);

                    if (((dirtyFlags & 0x143L) != 0) && modelIntervalSettings != null) {
                        // read model.intervalSettings.geoIndexNew
                        modelIntervalSettingsGeoIndexNew = modelIntervalSettings.getGeoIndexNew();
                    }
                    if (((dirtyFlags & 0x183L) != 0) && modelIntervalSettings != null) {
                        // read model.intervalSettings.geoLockIndex
                        modelIntervalSettingsGeoLockIndex = modelIntervalSettings.getGeoLockIndex();
                    }
            }
            // isAllEnabled drives three outputs. When true, the toolbar is white and the image and
            // warning row are GONE. When false, the toolbar is bg_gray and both are VISIBLE. With
            // no model it reads false, so the warning shows on a gray toolbar.
            if (((dirtyFlags & 0x105L) != 0)) {
                    if (model != null) {
                        // read model.isAllEnabled
                        modelIsAllEnabled = model.getIsAllEnabled();
                    }


                    if ((dirtyFlags & 0x105L) != 0) {
                        if (modelIsAllEnabled) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read model.isAllEnabled ? @color/white : @color/bg_gray
                        toolbarColor = getColorFromResource(toolbar, modelIsAllEnabled ? R.color.white : R.color.bg_gray);
                        // read !(model.isAllEnabled)
                        modelAllEnabled = !modelIsAllEnabled;
                    if ((dirtyFlags & 0x105L) != 0) {
                        if (modelAllEnabled) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read !(model.isAllEnabled) ? View.VISIBLE : View.GONE
                        modelAllEnabledAndroidVisibilityGONE = modelAllEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // One-time setup that runs only on a full rebind: picker option lists from the C
        // constants, the two tooltips, the inverse listeners and the dialog callback. A model
        // change alone never re-runs it.
        if ((dirtyFlags & 0x100L) != 0) {

                // read C.GPS_INTERVALL
                cGpsIntervall = com.zalvabex.mobilesafaty.mobilesafety.utils.C.GPS_INTERVALL;
                // read C.EGpsIntervalNew.values
                cEGpsIntervalNewValues = com.zalvabex.mobilesafaty.mobilesafety.utils.C.EGpsIntervalNew.getValues();
                // read C.EGpsIntervalNew.titles
                cEGpsIntervalNewTitles = com.zalvabex.mobilesafaty.mobilesafety.utils.C.EGpsIntervalNew.getTitles();

                FeaturesView.setFullVersionDialogCallback(cvFunctions, callback);

                HintFontTextView.setHintTooltip(hintGeoInterval, hintGeoInterval.getResources().getString(R.string.settings_title_geo_i_hint), hintGeoInterval.getResources().getString(R.string.settings_title_geo_i));

                // The write-back listener is attached before the model's position is applied. The
                // 0x143 block that applies it also runs in this pass, because its mask includes
                // 0x100.
                SettingsNewViewProgress.setTitleSettingsProgressValue(settingsNewProgress, settingsNewProgressValueChanged);
                SettingsNewViewProgress.setTitleSettingsProgress(settingsNewProgress, cEGpsIntervalNewValues, cEGpsIntervalNewTitles);

                HintFontTextView.setHintTooltip(hintGeoLock, hintGeoLock.getResources().getString(R.string.settings_title_geo_i_lock_hint), hintGeoLock.getResources().getString(R.string.settings_title_geo_i_lock));

                SettingsViewProgress.setTitleSettingsProgressValue(settingsProgress, settingsProgressValueChanged);
                SettingsViewProgress.setTitleSettingsProgress(settingsProgress, cGpsIntervall);
        }
        // Each apply block tests the same mask as the read that filled its locals, so a view is
        // never given a default that was not actually read.
        if ((dirtyFlags & 0x105L) != 0) {

                this.image.setVisibility(modelAllEnabledAndroidVisibilityGONE);
                this.rlWarn.setVisibility(modelAllEnabledAndroidVisibilityGONE);
                BindUtils.toolbarColorInt(toolbar, toolbarColor);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                // The same enabledGeo value enables both hints and both pickers.
                this.hintGeoInterval.setEnabled(modelEnabledGeo);
                SettingsNewViewProgress.setTitleSettingsProgress(settingsNewProgress, modelEnabledGeo);
                this.hintGeoLock.setEnabled(modelEnabledGeo);
                SettingsViewProgress.setTitleSettingsProgress(settingsProgress, modelEnabledGeo);
        }
        if ((dirtyFlags & 0x143L) != 0) {

                SettingsNewViewProgress.setTitleSettingsProgressValue(settingsNewProgress, modelIntervalSettingsGeoIndexNew);
        }
        if ((dirtyFlags & 0x131L) != 0) {

                // safeUnbox turns Boolean.TRUE into a plain true for the last argument.
                BindUtils.registrationHintTextBindError(textWarn, modelFreqError, modelFreqErrorAllow, ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0x183L) != 0) {

                SettingsViewProgress.setTitleSettingsProgressValue(settingsProgress, modelIntervalSettingsGeoLockIndex);
        }
    }
    /**
     * The source id is not used. The model is copied into a local once, so it cannot change
     * between the null check and the call. With no model bound, the request is dropped.
     */
    public final void _internalCallbackOnFullVersionDialogCallback(int sourceId) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel model = mModel;


        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.showFullVersionDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
