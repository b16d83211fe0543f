/*
 * Shows the sign-up or login form for a profile and drives the navigation that follows.
 * newInstance records an analytics screen event and stores the profile as JSON in the fragment
 * arguments; onCreate rebuilds the profile and a RegistrationViewModel from those arguments, and
 * onCreateView binds both into the layout. The model reports back through onEvent, which moves on
 * to the next screen or opens the secret-question dialog. onActivityResult copies a picked plan id
 * into the profile, and onSave lets the model write its own state.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentRegistrationBinding;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.SelectQuestionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Password;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.admin.AdminFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.HomeScreenFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.IFragmentSaveState;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;

public class RegistrationFragment extends BaseFragment implements RegistrationViewModel.OnEvent, IFragmentSaveState {

    private static final String B_REGISTER_DATA = "B_REGISTER_DATA";
    private RegistrationViewModel mRegisterationViewModel;
    private UserProfile mUserProfile;

    public static RegistrationFragment newInstance(FragmentManager supportFragmentManager, UserProfile registerData) {
        // An existing profile counts as a login and anything else, null included, as a
        // registration, and each logs a different screen event.
        FirebaseHelper.pushEventStatic(registerData != null && registerData.isExists()
                ? FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_LOGIN : FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_REGISTRATION);
        Bundle bundle = new Bundle();
        // Gson turns a null profile into JSON null, which comes back as null in init, hence the
        // null checks later.
        bundle.putString(B_REGISTER_DATA, new Gson().toJson(registerData));
        // The fragment comes from getFragmentBy with this bundle, so the manager and class decide
        // which instance is returned.
        return (RegistrationFragment) BaseFragment.getFragmentBy(supportFragmentManager, RegistrationFragment.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Reads the creation arguments, not the saved state, so each recreation rebuilds from the
        // bundle newInstance made.
        init(getArguments());

    }

    private void init(Bundle savedInstanceState) {
        mUserProfile = new Gson().fromJson(savedInstanceState.getString(B_REGISTER_DATA), UserProfile.class);

        try {
            // A password is restored only when the bundle holds B_REG_PASSWORD; otherwise the
            // model starts with null.
            Password password = savedInstanceState.containsKey("B_REG_PASSWORD") ? new Gson().fromJson(savedInstanceState.getString("B_REG_PASSWORD"), Password.class) : null;
            // If construction throws, the model stays null and onCreateView skips the bindings
            // that read from it.
            mRegisterationViewModel = new RegistrationViewModel(getActivity(), mUserProfile, this, password);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FirebaseHelper.pushEventStatic(getActivity(), "Event",  mUserProfile != null && mUserProfile.isExists() ? "Login_Fragment" : "SignUp_Fragment");

        HardwareInfo.hideKeyboardFrom(getActivity());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == R.id.id_subscription_fragment) {

                // A missing extra gives -1, which is stored on the profile as is.
                long subscriptionId = data.getLongExtra("B_LICENSE_ID", -1);
                mUserProfile.setSubscriptionId(subscriptionId);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentRegistrationBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false);


        // The model may be null if its construction failed in init, so its uses are guarded.
        b.etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if(mRegisterationViewModel != null) {
                mRegisterationViewModel.passwordFocus(hasFocus);
            }
        });
        b.setData(mUserProfile);
        b.setModel(mRegisterationViewModel);
        if(mRegisterationViewModel != null) {
            b.setPassword(mRegisterationViewModel.getPassword());
            b.setAllower(mRegisterationViewModel.getRegAllowError());
        }

        return  b.getRoot();

    }

    @Override
    public void onEvent(RegistrationViewModel.Event event) {

        switch (event){
            case NextSettings:{

                // With admin rights already granted the flow goes straight to the home screen;
                // otherwise the admin fragment comes first.
                if(DeviceAdmin.isAdmin(App.getContext())) {
                    replaceFragment(HomeScreenFragment.newInstance(getFragmentManager(), true));
                } else {
                    replaceFragment(AdminFragment.newInstance(getFragmentManager(), true));
                }

                break;
            }
            case SelectQuestionDialog: {

                // The answer from the dialog is written to the model's profile as the chosen
                // secret question id.
                SelectQuestionDialog.show(getContext(), mUserProfile)
                                        .subscribe(aLong -> mRegisterationViewModel.getData().setSecretQuestionId(aLong));
                break;
            }
        }
    }

    @Override
    public void onSave(Bundle outState) {

        // When the model failed to build nothing is saved.
        if(mRegisterationViewModel != null){
            mRegisterationViewModel.onSave(outState);
        }
    }
}
