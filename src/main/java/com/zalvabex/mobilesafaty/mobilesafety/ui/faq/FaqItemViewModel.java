/*
 * Backs the FAQ screen's data binding. It owns the adapter, passes search text changes to it as a
 * filter, and redraws the list when the device locale changes so each row picks its translation
 * again. The locale subscription is opened in the constructor and in onResume and is closed in
 * onPause. A null mDisposable means no subscription is open.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.faq;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.application.recievers.RxBroadcastReceiver;

import io.reactivex.disposables.Disposable;

public class FaqItemViewModel extends BaseObservable implements Observable, FaqView.OnExpand {

    private final FaqBaseAdapter mAdapter;
    private Context mContext;
    private Disposable mDisposable;
    private String searchString;

    public FaqItemViewModel(Context context) {
        mContext = context;

        // Starting from an empty string means the adapter's first load uses an empty filter.
        searchString ="";

        mAdapter = new FaqBaseAdapter(mContext, this, searchString);
        onResume();
    }

    @Bindable
    public FaqBaseAdapter getAdapter() {
        return mAdapter;
    }

    public void onResume() {
        // This guard keeps at most one subscription open, so repeated onResume calls without an
        // onPause add nothing.
        if (mDisposable == null) {
            mDisposable = RxBroadcastReceiver.receives(mContext, new IntentFilter(Intent.ACTION_LOCALE_CHANGED))
                    .subscribe(intent -> changeLocale(intent));
        }
    }

    private void changeLocale(Intent intent) {
        // A redraw is enough here because FaqView.init reads the current language from ELang each
        // time a row is bound.
        mAdapter.notifyDataSetChanged();
    }

    public void onPause() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Nothing to do here, because the adapter has already stored the expand state before it
     * forwards the call.
     */
    @Override
    public void onExpand(boolean expanded, int position, FaqView view) {

    }


    @Bindable
    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {

        // The filter is applied only when the text actually changes, so setting the same string
        // again does not reload the repository.
        if (!TextUtils.equals(this.searchString, searchString)){
            if (mAdapter != null) {
                mAdapter.setFilter(searchString);
            }
        }
        this.searchString = searchString;
    }
}
