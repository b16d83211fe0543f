/*
 * Four onboarding pages, each pairing a title string, a message string and an illustration
 * drawable; values() returns them in declaration order, First through Fouth.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public enum WelcomeValues {


    First(R.string.welcome_header1, R.string.welcome_message1, R.drawable.ic_onboarding_1),
    Second(R.string.welcome_header2, R.string.welcome_message2, R.drawable.ic_onboarding_2),
    Third(R.string.welcome_header3, R.string.welcome_message3, R.drawable.ic_onboarding_3),
    Fouth(R.string.welcome_header4, R.string.welcome_message4, R.drawable.ic_onboarding_4);

    /**
     * All three fields are final and set once by the constructor, so each page's resources never
     * change after class loading.
     */
    private final int mResStringTitle;
    private final int mResStringMessage;
    private final int mResImg;

    private WelcomeValues(int resStringTitle, int resStringMessage, int resImg) {
        mResStringTitle = resStringTitle;
        mResStringMessage = resStringMessage;
        mResImg = resImg;
    }

    public int getResStringTitle() {
        return mResStringTitle;
    }

    public int getResStringMessage() {
        return mResStringMessage;
    }

    public int getResImg() {
        return mResImg;
    }
}
