/*
 * Runs fragment transactions into one container of an activity and tracks the fragment shown last
 * in mFragment. addFragment adds a new fragment, then detaches the previous one, which keeps it in
 * the manager without a view. replaceFragment swaps the container's content and can push the
 * change onto the back stack. For a fragment that is already added, it instead detaches and
 * reattaches it to rebuild the view. Both methods tag fragments with their class name and notify
 * the listener with true before any transaction.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

public class FragmentHelper {
    /**
     * Non-static inner class, so instances come from a FragmentHelper, as in getDefaultAnimation.
     * The enter resource also serves as pop-enter and the exit resource as pop-exit.
     */
    public class Animation {
        public final int mEnterRight;
        public final int mExitRight;

        public Animation(@AnimRes int enterRight, @AnimRes int exitRight) {
            mEnterRight = enterRight;
            mExitRight = exitRight;
        }
    }

    private AppCompatActivity mActivity;
    private @IdRes int mFrameId;
    private OnAddOrReplaceFragmentListener mOnAddOrReplaceFragmentListener;

    /**
     * Fragment last passed to add, replace or setFragment. addFragment detaches it when a
     * different fragment is shown next.
     */
    private Fragment mFragment;

    public FragmentHelper(AppCompatActivity activity, int frameId, OnAddOrReplaceFragmentListener listener) {
        mActivity = activity;
        mFrameId = frameId;
        mOnAddOrReplaceFragmentListener = listener;
    }

    public void addFragment(Fragment fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(Fragment fragment, Animation animation) {
        addFragment(fragment, animation, null);
    }

    /**
     * добавляет фрагмент и отсоединяет предыдущий
     *
     * @param fragment   - фрагмент для показа
     * @param animation  - анимация, может быть null
     * @param extrasArgs - аргументы
     */
    public void addFragment(Fragment fragment, Animation animation, Bundle extrasArgs) {
        // The previous fragment is captured before mFragment changes, so it can be detached after
        // the new one is added.
        Fragment timeFragment = mFragment;

        if (mOnAddOrReplaceFragmentListener != null) {
            mOnAddOrReplaceFragmentListener.addOrReplaceFragment(true);
        }

        mFragment = fragment;
        if (!mFragment.isAdded()) {
            // Arguments are set only on a fragment not yet added; for an added fragment,
            // extrasArgs is ignored.
            if (extrasArgs != null) {
                fragment.setArguments(extrasArgs);
            }
            FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
            if (animation != null) {
                fragmentTransaction.setCustomAnimations(animation.mEnterRight, animation.mExitRight, animation.mEnterRight, animation.mExitRight);
            }

            fragmentTransaction
                    .add(mFrameId, fragment, fragment.getClass().getName())
                    .disallowAddToBackStack()
                    .commit();

            // Runs the add synchronously, so the new fragment is in place before the old one is
            // detached below.
            mActivity.getSupportFragmentManager().executePendingTransactions();
        }

        // Passing the current fragment again skips the detach and leaves it shown.
        if (timeFragment != null && timeFragment != fragment) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .detach(timeFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    public void replaceFragment(Fragment fragment, boolean isAddToBackStack) {
        replaceFragment(fragment, isAddToBackStack, null);
    }

    public void replaceFragment(Fragment fragment, boolean isAddToBackStack, Animation animation) {
        replaceFragment(fragment, isAddToBackStack, animation, null);
    }

    public void replaceFragment(Fragment fragment, boolean isAddToBackStack, Animation animation, Bundle extrasArgs) {
        mFragment = fragment;

        if (mOnAddOrReplaceFragmentListener != null) {
            mOnAddOrReplaceFragmentListener.addOrReplaceFragment(true);
        }

        FragmentManager fm = mActivity.getSupportFragmentManager();

        if (!mFragment.isAdded()) {
            if (extrasArgs != null) {
                mFragment.setArguments(extrasArgs);
            }

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            if (animation != null) {
                fragmentTransaction.setCustomAnimations(animation.mEnterRight, animation.mExitRight, animation.mEnterRight, animation.mExitRight);
            }

            if (isAddToBackStack) {
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
            }

            fragmentTransaction
                    .replace(mFrameId, fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();

            // Any exception raised while running the queued transaction at once is only logged,
            // not rethrown.
            try {
                fm.executePendingTransactions();
            } catch (Exception ex) {
                log.et(FragmentHelper.class.getSimpleName(), ex);
            }
        } else {
            // фрагмент уже добавлен - пересоздать его представление
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.detach(mFragment);
            transaction.attach(mFragment);
            // This is a plain commit, unlike the branch above, so this path must run before the
            // activity saves its state or the commit throws.
            transaction.commit();
        }
    }

    public interface OnAddOrReplaceFragmentListener {
        void addOrReplaceFragment(boolean isAdd);
    }

    /**
     * Changes only the tracked fragment and runs no transaction; the next addFragment detaches
     * this one.
     */
    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public Animation getDefaultAnimation() {
        return new Animation(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
