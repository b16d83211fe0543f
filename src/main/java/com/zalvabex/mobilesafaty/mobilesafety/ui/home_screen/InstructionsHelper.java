/*
 * Steps through an instruction walkthrough with one stage per home screen view type, and exposes
 * each stage's text, arrow position, alignment and visibility to data binding. start begins at
 * stage zero, onNext advances, and after the last stage stop disables the walkthrough. Every stage
 * change is pushed on the publisher, and stop finally publishes the state that was passed to
 * start.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

import android.view.Gravity;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalvabex.mobilesafaty.mobilesafety.App;

import io.reactivex.subjects.PublishSubject;

public class InstructionsHelper extends BaseObservable {
    public static final float NULL_FLOAT = 0f;
    public static final int DISABLED = -1;
    public static final int FIRST_STAGE = 0;
    private PublishSubject<Integer> publisher = PublishSubject.create();
    private int mInitialState;
    /**
     * Stage index into EHomeScreenView.values(), or DISABLED; getEnumValue must only run when not
     * disabled, which every bindable getter checks first.
     */
    private int mState = DISABLED;


    public PublishSubject<Integer> getPublisher() {
        return publisher;
    }

    private HomeScreenAdapter.EHomeScreenView getEnumValue() {
        return HomeScreenAdapter.EHomeScreenView.values()[mState];
    }

    public void start(final int initialState) {
        mInitialState = initialState;
        mState = FIRST_STAGE;
        publisher.onNext(mState);
        notifyChange();
    }

    public boolean isDisabled() {
        return mState == DISABLED;
    }

    public int getState() {
        return mState;
    }

    public void stop() {
        mState = DISABLED;
        notifyChange();
        publisher.onNext(mInitialState);
    }

    public void onNext() {
        // Stage length-1 is the last one, so calling onNext there stops instead of indexing past
        // the end of the enum values.
        if (mState == HomeScreenAdapter.EHomeScreenView.values().length - 1) {
            stop();
        } else {
            mState++;
            publisher.onNext(mState);
            notifyChange();
        }
    }

    @Bindable
    public int getVisability() {
        return isDisabled()? View.GONE : View.VISIBLE;
    }

    @Bindable
    public float getArrowPercent() {
        return isDisabled() ? NULL_FLOAT : getEnumValue().getInstructionsArrowPercent();
    }

    @Bindable
    public String getText() {
        return isDisabled() ? "" : App.getContext().getString(getEnumValue().getInstructionsStateRes());
    }

    @Bindable
    public int getTextAligment() {
        return isDisabled() ? Gravity.CENTER_HORIZONTAL : getEnumValue().getTextAlignment();
    }
}
