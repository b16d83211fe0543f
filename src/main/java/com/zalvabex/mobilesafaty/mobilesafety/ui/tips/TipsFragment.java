/*
 * Shows a tips page from the app's API in a web view, tailored to the device's manufacturer, brand
 * and model and to the app language. newInstance records an analytics screen event and obtains the
 * fragment through BaseFragment.getFragmentBy on the activity's fragment manager. onCreateView
 * inflates the binding, makes the toolbar's navigation button pop the back stack and loads the
 * page. The InAppEntity annotation registers it under the key tips with auth set.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.tips;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentTipsBinding;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

@InAppEntity(key = "tips", auth = true, type = EInAppType.Fragment)
public class TipsFragment extends BaseFragment {
    /**
     * Built once, when the class loads, so the lang parameter holds the language in effect at that
     * moment; Uri.Builder encodes each value, giving the endpoint plus
     * tips?manufacturer=…&brand=…&model=…&lang=….
     */
    private static final String url = Uri.parse(C.API_ENDPOINT_NEW + "tips")
            .buildUpon()
            .appendQueryParameter("manufacturer", Build.MANUFACTURER)
            .appendQueryParameter("brand", Build.BRAND)
            .appendQueryParameter("model", Build.MODEL)
            .appendQueryParameter("lang", ELang.getLocalLang())
            .build()
            .toString();

    public static TipsFragment newInstance(BaseActivity activity) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_WORKINFONE);
        return BaseFragment.getFragmentBy(activity.getSupportFragmentManager(), TipsFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTipsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips, container, false);
        binding.toolbar.setNavigationOnClickListener(view -> getFragmentManager().popBackStack());
        binding.wvDocument.loadUrl(url);
        return binding.getRoot();
    }
}
