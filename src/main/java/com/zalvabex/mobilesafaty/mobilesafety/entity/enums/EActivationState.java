/*
 * Maps each activation stage to the string, color and shield-icon resources a status screen shows,
 * plus whether protection is working. The three pre-activation stages carry identical resources,
 * so the screen looks the same until activation succeeds or fails. Only ACTIVATED reports isWork
 * as true.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import androidx.core.content.ContextCompat;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;

public enum EActivationState {
    NONE(R.string.wait_activation, R.string.thanks_wait, R.string.thanks_wait2, R.string.retry_send, R.color.yellow_trasparent, R.drawable.ic_shield_yellow, false),
    NEED_TO_ACTIVATE(R.string.wait_activation, R.string.thanks_wait, R.string.thanks_wait2, R.string.retry_send, R.color.yellow_trasparent, R.drawable.ic_shield_yellow, false),
    SMS_SENDED(R.string.wait_activation, R.string.thanks_wait, R.string.thanks_wait2, R.string.retry_send, R.color.yellow_trasparent, R.drawable.ic_shield_yellow, false),
    ACTIVATED(R.string.protected_activation, R.string.thanks_succes, R.string.thanks_succes2,R.string.config_logo_text, R.color.main_green, R.drawable.ic_shield_green, true),
    FAILTURE(R.string.error_activation, R.string.thanks_reject, R.string.thanks_reject2,R.string.stop_app, R.color.bg_color2_pulsar, R.drawable.ic_shield_red, false);

    /**
     * Resource IDs in constructor order: title text, two thank-you texts and button text, then the
     * pulsator color resource and drawable.
     */
    private int mId;
    private int mIdThanks;
    private int mIdThanks2;
    private int mIdThanksBtn;
    private int mPulsatorColor;
    private int mPulsatorIcon;
    private boolean mIsWork;

    EActivationState(int id, int idThanks, int idThanks2, int idThanksBtn, int pulsatorColor, int pulsatorIcon, boolean isWork) {
        this.mId = id;
        this.mIdThanks = idThanks;
        this.mIdThanks2 = idThanks2;
        this.mIdThanksBtn = idThanksBtn;
        this.mPulsatorColor = pulsatorColor;
        this.mPulsatorIcon = pulsatorIcon;
        this.mIsWork = isWork;
    }

    /**
     * Resolves the stored color resource into an ARGB value through the application context, so
     * unlike getPulsatorIcon it returns a color rather than a resource ID.
     */
    public int getPulsatorColor() {
        return ContextCompat.getColor(App.getContext(), mPulsatorColor);
    }

    public int getPulsatorIcon() {
        return mPulsatorIcon;
    }

    public boolean isWork() {
        return mIsWork;
    }
}
