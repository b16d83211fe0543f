/*
 * Feeds the home screen pager with one page per EHomeScreenView constant, in declaration order, so
 * each constant's ordinal is its page index. instantiateItem builds a new view for the page, adds
 * it to the pager and reports its class name to analytics as the screen name. destroyItem removes
 * that view again. The page objects are the views themselves, which is why isViewFromObject
 * compares by identity. The enum also carries per-page data read by other code: the bottom
 * navigation item id, the instruction text, the arrow position and the text alignment.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

public class HomeScreenAdapter extends PagerAdapter {

    private Context mContext;

    HomeScreenAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return EHomeScreenView.values().length;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        ViewGroup view = null;
        // Reordering the enum constants reorders the pages, their titles, and the mapping from
        // ordinals used by the fragment.
        EHomeScreenView screenView = EHomeScreenView.values()[position];
        switch (screenView) {
            case HomeScreen:
                view = new HomeView(mContext);
                break;
            case Settings:
                SettingsView settingsView = new SettingsView(mContext);
                // Each time the Settings page is instantiated, it gets a new view model.
                settingsView.setModel(new SettingsViewModel(mContext));
                view = settingsView;
                break;
            case More:
                view = new MoreView(mContext);
                break;
        }

        // The view must be attached here, because ViewPager expects instantiateItem to add the
        // page it returns.
        collection.addView(view);


        FirebaseHelper.pushScreenNameStatic(DeviceStateUtils.getActivity(view), "Fragment", view.getClass().getSimpleName());

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(EHomeScreenView.values()[position].mTitleRes);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public enum EHomeScreenView {

        /**
         * The arrow percents are the midpoints of three equal thirds, 1/6, 3/6 and 5/6, one for
         * each constant in order.
         */
        HomeScreen(R.string.title_home, R.id.navigation_home, R.string.instructions_home, 0.1666F, 2),
        Settings(R.string.title_settings, R.id.navigation_settings, R.string.instructions_settings, 0.5F, 4),
        More(R.string.title_other, R.id.navigation_more, R.string.instructions_more, 0.8333F, 3),
        ;

        /**
         * There is no getter; only getPageTitle reads this value.
         */
        private int mTitleRes;
        private int mMenuRes;
        private int mInstructionsStateRes;
        private float mInstructionsArrowPercent;
        private int mTextAlignment;

        EHomeScreenView(int titleRes, int menuRes, int instructionsStateRes, float instructionsArrowPercent, int textAlignment) {
            mTitleRes = titleRes;
            mMenuRes = menuRes;
            mInstructionsStateRes = instructionsStateRes;
            mInstructionsArrowPercent = instructionsArrowPercent;
            mTextAlignment = textAlignment;
        }

        public int getMenuRes() {
            return mMenuRes;
        }

        public int getInstructionsStateRes() {
            return mInstructionsStateRes;
        }

        public float getInstructionsArrowPercent() {
            return mInstructionsArrowPercent;
        }

        public int getTextAlignment() {
            return mTextAlignment;
        }
    }
}
