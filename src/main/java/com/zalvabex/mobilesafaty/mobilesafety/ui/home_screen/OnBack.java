/*
 * Callback taking a container id and a time value.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

public interface OnBack {
    void onBack(int containerId, long time);
}
