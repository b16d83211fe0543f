/*
 * Hosts the settings layout through data binding and hands the bound SettingsViewModel to it. When
 * the view leaves the window, it closes the model so that the model's listeners on shared objects
 * are removed.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewSettingsBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.HomeScreenAdapter;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

@InAppEntity(type = EInAppType.View, auth = true, typeView = HomeScreenAdapter.EHomeScreenView.Settings, key = "settings")
public class SettingsView extends LinearLayout {

    private ViewSettingsBinding binding;

    public SettingsView(Context context) {
        super(context);
        init();
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, binding stays null, and both setModel and the detach cleanup
        // become no-ops.
        if (inflater != null) {
            // Passing this with attach set to true makes the inflated layout a child of this view.
            binding = DataBindingUtil.inflate(inflater, R.layout.view_settings, this, true);
        }
    }

    public void setModel(SettingsViewModel model) {
        if (binding != null) binding.setModel(model);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The page leaves with its pager or its screen, and a new page brings a new model.
        if (binding != null && binding.getModel() != null) binding.getModel().close();
    }
}
