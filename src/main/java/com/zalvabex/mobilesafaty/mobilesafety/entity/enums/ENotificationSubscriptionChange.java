/*
 * Texts for a notification about a subscription gaining or losing functions; both constants use
 * the app name as title, and each offers a short and a full message.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;

public enum ENotificationSubscriptionChange {
    MORE_FUNCTIONS(R.string.app_name, R.string.more_functions_notification,R.string.more_functions_notification_full),
    LIMIT_FUNCTIONS(R.string.app_name, R.string.limit_functions_notification,R.string.limit_functions_notification_full),;

    /**
     * Resource IDs for title, short message and full message, resolved to text only when a getter
     * is called.
     */
    private int mTitle;
    private int mMessage;
    private int mMessageFull;

    ENotificationSubscriptionChange(int title, int message, int messageFull) {
        mTitle = title;
        mMessage = message;
        mMessageFull = messageFull;
    }

    public String getTitle() {
        return App.getContext().getString(mTitle);
    }

    /**
     * Returns the full message text; getShortMessage below gives the short one from mMessage.
     */
    public String getMessage() {
        return App.getContext().getString(mMessageFull);
    }
    public String getShortMessage() {
        return App.getContext().getString(mMessage);
    }
}
