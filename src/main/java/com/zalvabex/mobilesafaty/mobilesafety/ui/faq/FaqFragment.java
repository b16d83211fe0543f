/*
 * Shows the FAQ screen. It inflates a data-bound layout, binds a new FaqItemViewModel to it, and
 * makes the toolbar's navigation icon pop the back stack. The model's locale subscription follows
 * the fragment's lifecycle through onResume and onPause. The class annotation registers the screen
 * for in-app navigation under the key "faq" as a Fragment target.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentFaqBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

@InAppEntity(auth = true, key = "faq", type = EInAppType.Fragment)
public class FaqFragment extends BaseFragment {

    private FragmentFaqBinding binding;
    private FaqItemViewModel model;

    public static FaqFragment newInstance(FragmentManager fm) {
        // The analytics event is pushed on every call, before the fragment is obtained from
        // getFragmentBy.
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_FAQVIEW);
        FaqFragment fragment = getFragmentBy(fm, FaqFragment.class);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq,
                container, false);

        // A new model is built on each view creation and replaces any model passed earlier to
        // setModel. Its constructor already subscribes to locale changes, so the later onResume
        // call finds the subscription open and does nothing.
        model = new FaqItemViewModel(getActivity());
        binding.setModel(model);
        binding.toolbar.setNavigationOnClickListener(v -> getFragmentManager().popBackStack());

        return binding.getRoot();
    }

    /**
     * Before onCreateView runs, binding is null and the model is only stored.
     */
    public void setModel(FaqItemViewModel model) {
        this.model = model;
        if (binding != null) {
            binding.setModel(model);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover the case where no model has been set or created yet.
        if (model != null) {
            model.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (model != null) {
            model.onPause();
        }
    }
}
