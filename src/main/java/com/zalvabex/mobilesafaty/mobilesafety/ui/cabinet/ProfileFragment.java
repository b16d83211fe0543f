/*
 * Hosts the profile editing screen. onCreateView creates a ProfileViewModel whose back callback
 * pops the back stack, binds it to the layout and makes the toolbar the action bar. It then links
 * the text fields into a focus chain. Whether the save item is enabled is kept in step by a loop:
 * the model emits on updateMenuState, the subscription calls invalidateOptionsMenu, and that
 * reruns onCreateOptionsMenu, which reads getEnabledSave. onDestroyView undoes the action bar, the
 * subscription and the model's own listeners.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentProfileBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.disposables.Disposable;

@InAppEntity(key = "profile", type = EInAppType.Fragment, auth = true)
public class ProfileFragment extends BaseFragment {
    private FragmentProfileBinding binding;
    private ProfileViewModel model;
    private Disposable mDisposable;

    public static ProfileFragment newInstance(FragmentManager fragmentManager) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_USERPROFILEVIEW);
        ProfileFragment fragment = BaseFragment.getFragmentBy(fragmentManager, ProfileFragment.class);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call onCreateOptionsMenu is never invoked, and the apply item would not be
        // enabled or disabled.
        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // A new model, and so a new copy of the profile, is made each time the view is created.
        // The back callback runs only after a save passes validation.
        model = new ProfileViewModel(getActivity(), () -> getFragmentManager().popBackStack());

        // The editor actions form a cycle: name to surname to additional phone to email and back
        // to name. Returning false also lets the default action handling run.
        binding.etName.setOnEditorActionListener((v, actionId, event) -> {
            binding.etSername.requestFocus();
            return false;
        });

        // The toolbar becomes the activity's action bar only while this view exists; onDestroyView
        // sets it back to null.
        getMainActivity().setSupportActionBar(binding.toolbar);


        binding.etSername.setOnEditorActionListener((v, actionId, event) -> {
            binding.etAdditioaonalPhone.requestFocus();
            return false;
        });

        binding.etAdditioaonalPhone.setOnEditorActionListener((v, actionId, event) -> {
            binding.etEmail.requestFocus();
            return false;
        });

        binding.etEmail.setOnEditorActionListener((v, actionId, event) -> {
            binding.etName.requestFocus();
            return false;
        });

        // Whenever the main phone field gains focus, focus moves straight to the additional phone
        // field, so the main phone can't be focused for editing.
        binding.etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                binding.etAdditioaonalPhone.requestFocus();
        });


        // Apply calls model.save, which leaves the screen only if the data is valid. The listener
        // returns false in every case.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (model == null)
                return false;
            if (item.getItemId() == R.id.apply)
                model.save();
            return false;
        });

        binding.setModel(model);
        binding.setData(model.getData());
        binding.setAllower(model.getProfAllowError());


        binding.toolbar.setNavigationOnClickListener(v -> getFragmentManager().popBackStack());

        // The menu is rebuilt once per emission. The filter skips emissions that arrive while the
        // fragment has no activity.
        mDisposable = model.getUpdateMenuState()
                .filter(aBoolean -> getActivity() != null).subscribe(aBoolean -> getActivity().invalidateOptionsMenu());


        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_profile_toolbar, menu);
        // While there is no model, the apply item is shown disabled.
        boolean enabledMenu = model != null && model.getEnabledSave();
        MenuItem apply = menu.findItem(R.id.apply);
        apply.setEnabled(enabledMenu);
    }

    @Override
    public void onDestroyView() {
        // Teardown order: the action bar is released, the menu subscription is disposed so it
        // can't call into a dead activity, and then close() removes the model's Realm listener and
        // any image decoding.
        getMainActivity().setSupportActionBar(null);
        ValueUtils.undisposeAll(mDisposable);
        model.close();
        super.onDestroyView();
    }
}
