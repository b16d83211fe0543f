/*
 * Shows the static about screen: it inflates fragment_about through data binding and pops the back
 * stack when the toolbar's navigation icon is tapped.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAboutBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

@InAppEntity(key = "about", auth = true, type = EInAppType.Fragment)
public class AboutFragment extends BaseFragment {

    /**
     * Instances come from getFragmentBy with the hosting FragmentManager rather than from a
     * constructor.
     */
    public static AboutFragment newInstance(FragmentManager _parent) {
        return getFragmentBy(_parent, AboutFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _bundle) {
        FragmentAboutBinding binding = DataBindingUtil.inflate(_inflater, R.layout.fragment_about, _container, false);
        // Leaving only pops the back stack, because the screen holds no state or subscriptions to
        // release.
        binding.toolbar.setNavigationOnClickListener(_v -> getFragmentManager().popBackStack());
        return binding.getRoot();
    }
}
