/*
 * Hosts the main screen: a pager of HomeScreenAdapter pages kept in step with a bottom navigation
 * bar, an instructions overlay, and a badge on the Settings item. While the instructions are not
 * disabled, navigation taps advance them instead of switching pages, and the instructions'
 * publisher moves both the pager and the bar. An in-app target, read from the arguments in
 * onCreate or delivered later through onInAppEntity, either selects a page or replaces this
 * fragment with another. A back press first returns to the home page before the activity handles
 * it. FirstStart keys control one-time analytics events and the first run of the instructions.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentHomeScreenBinding;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.HomeScreenAdapter.EHomeScreenView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.helper.IsAllEnabledHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.NonSwipeableViewPager;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppAnnotationEntity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppAnnotationHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.OnInAppMessaging;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.preference.FirstStart;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class HomeScreenFragment extends BaseFragment implements MainActivity.OnBackPressed, OnInAppMessaging {

    public static final int NILL = 0;
    /**
     * Passed to mIntructionsHelper.start when the instructions run for the first time in onResume.
     */
    public static final int FIRST_INST = 0;
    private static final String B_TO_SETTINGS = "B_TO_SETTINGS";
    /**
     * A static subject, so it is shared by every instance and every subscriber in the process. It
     * emits true when the Settings page is selected under the conditions in onPageSelected.
     */
    public static PublishSubject<Boolean> publisherSettings = PublishSubject.create();

    private NonSwipeableViewPager mPager;
    private BottomNavigationView mNavigation;

    private InAppAnnotationEntity mInAppEntity;
    private InstructionsHelper mIntructionsHelper;
    private IsAllEnabledHelper mIsAllHelper;
    private View mBadge;
    private Disposable mDisposable;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;
    private FragmentHomeScreenBinding binding;

    /**
     * Puts toSettings in the arguments under B_TO_SETTINGS. Like the FAQ screen, it pushes its
     * analytics event on every call.
     */
    public static HomeScreenFragment newInstance(FragmentManager fm, boolean toSettings) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_HOME);
        HomeScreenFragment fragment = getFragmentBy(fm, HomeScreenFragment.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(B_TO_SETTINGS, toSettings);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the pending in-app target from the same arguments bundle; null means no target is
        // pending.
        mInAppEntity = InAppAnnotationHelper.getByArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enabling the options menu makes onCreateOptionsMenu run, and that method clears the
        // menu.
        setHasOptionsMenu(true);
        HardwareInfo.hideKeyboardFrom(getActivity());
        mIntructionsHelper = new InstructionsHelper();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_screen, container, false);
        binding.setInstruction(mIntructionsHelper);
        mPager = binding.pager;
        mNavigation = binding.bottomNavigation;

        HomeScreenAdapter adapter = new HomeScreenAdapter(getActivity());
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // to_settings needs both the negated key_start_settings check and disabled
                // instructions. When it holds on the Settings page, the key is set with true and
                // publisherSettings fires. Page analytics are sent only under the same condition.
                boolean to_settings = !FirstStart.get().isFirst("key_start_settings") && mIntructionsHelper.isDisabled();
                if (position == EHomeScreenView.Settings.ordinal() && to_settings) {
                    FirstStart.get().setFirst("key_start_settings", true);
                    HomeScreenFragment.publisherSettings.onNext(true);
                }

                if (to_settings){
                    FirebaseHelper.pushEventHomeViewStatic(position);
                }
            }

            @Override public void onPageScrollStateChanged(int state) { }
        });
        // Returning true lets the bar show the tapped item as selected. Returning false keeps the
        // old selection while the tap only advances the instructions. The item's order is used as
        // the page index, so menu orders must match enum ordinals.
        mOnNavigationItemSelectedListener = item -> {
            if (mIntructionsHelper.isDisabled()) {
                int position = item.getOrder();
                mPager.setCurrentItem(position);

                return true;
            } else {
                mIntructionsHelper.onNext();
            }
            return false;
        };

        binding.bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        addBadge();

        // setSelectedItemId calls the navigation listener, which would advance the instructions
        // again. Removing the listener around the update stops that loop, and it is restored
        // afterwards.
        mIntructionsHelper.getPublisher().subscribe(integer -> {
            binding.bottomNavigation.setOnNavigationItemSelectedListener(null);
            binding.bottomNavigation.setSelectedItemId(EHomeScreenView.values()[integer].getMenuRes());
            binding.pager.setCurrentItem(integer);
            binding.bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        });

        // The initial page is logged here because the page change listener is not called for the
        // page shown first.
        FirebaseHelper.pushEventHomeViewStatic(mPager.getCurrentItem());
        return binding.getRoot();
    }

    private void addBadge() {
        // Relies on the menu view being the bar's first child and its items following enum order;
        // otherwise the casts or the index lookup fail.
        int itemPosition = EHomeScreenView.Settings.ordinal(); //menu item position

        // layout of bottom navigation menu item
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(itemPosition);

        // set badge
        View badge = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_settings_alert, binding.bottomNavigation, false);
        mBadge = badge.findViewById(R.id.cart_badge);

        itemView.addView(badge);

        mIsAllHelper = new IsAllEnabledHelper(getActivity());
        // The badge is hidden when the helper emits true and shown when it emits false.
        mDisposable = mIsAllHelper.getPublisher()
                .filter(b -> mBadge != null)
                .subscribe(b -> mBadge.setVisibility(b ? View.GONE : View.VISIBLE));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        HardwareInfo.hideKeyboardFrom(getActivity());
        // The first-home analytics events are sent under the key_start_home check, and the key is
        // then marked with setFirst.
        if (FirstStart.get().isFirst("key_start_home")) {
            FirstStart.get().setFirst("key_start_home");

            FirebaseHelper.pushEventStatic(getContext(), "Event", "First_Time_Home");
            FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_FIRSTTIMEHOME);
        }
        // mPager is set in onCreateView, which runs before this method, so the guard only skips
        // cases where no view was created.
        if (mInAppEntity != null && mPager != null) {

            if (mInAppEntity.getType() == EInAppType.View) {
                // Both the page and the bar are set because setCurrentItem does not update the
                // bar. setSelectedItemId also runs the navigation listener, which sets the same
                // page again or, while instructions are active, advances them instead.
                mPager.setCurrentItem(mInAppEntity.getTypeView().ordinal());
                mNavigation.setSelectedItemId(mInAppEntity.getTypeView().getMenuRes());
                // Cleared after a View target is shown. A Fragment target is also cleared once
                // it has been replaced.
                mInAppEntity = null;
            } else {
                // For a non-View target, this fragment is swapped for the target class. Clearing
                // the entity stops a later onActivityCreated from navigating again.
                BaseFragment fragmentBy = getFragmentBy(getFragmentManager(), mInAppEntity.getClazz());
                replaceFragment(fragmentBy, mInAppEntity.isPopBackStack());
                mInAppEntity = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first instructions run is started on the first resume that passes the
        // key_first_instructions check, and the key is then marked.
        if (FirstStart.get().isFirst("key_first_instructions")){
            mIntructionsHelper.start(FIRST_INST);
            FirstStart.get().setFirst("key_first_instructions");
        }
        // Requests the profile on every resume.
        SendHelper.sendGetProfile();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing removes any items added by the activity or by other fragments, so this screen
        // shows no option items.
        menu.clear();

        log.dt("HomeScreenFragment", "onCreateOptionsMenu");
    }

    @Override
    public void onDestroyView() {
        // The badge subscription is disposed before the helper that feeds it is released.
        ValueUtils.undisposeAll(mDisposable);
        // The helper is built with the view in addBadge, so it is released with the view.
        mIsAllHelper.release();
        super.onDestroyView();
    }

    @Override
    public void onInAppEntity(InAppAnnotationEntity entity) {
        // Unlike onActivityCreated, a View target that arrives before the view exists is dropped
        // because mPager is null. A Fragment target is applied in either case.
        if (entity != null) {
            if (entity.getType() == EInAppType.View) {
                if (mPager != null) {
                    mPager.setCurrentItem(entity.getTypeView().ordinal());
                    mNavigation.setSelectedItemId(entity.getTypeView().getMenuRes());
                }
            } else if (entity.getType() == EInAppType.Fragment) {
                BaseFragment fragmentBy = getFragmentBy(getFragmentManager(), entity.getClazz());
                replaceFragment(fragmentBy, entity.isPopBackStack());
            }
        }
    }

    @Override
    public boolean preventBackPressed() {
        // Returning true consumes the back press, so the activity does not go back while another
        // page is shown.
        if (mPager != null &&
            mPager.getCurrentItem() != EHomeScreenView.HomeScreen.ordinal()) {
            mPager.setCurrentItem(EHomeScreenView.HomeScreen.ordinal());
            return true;
        }
        return false;
    }
}
