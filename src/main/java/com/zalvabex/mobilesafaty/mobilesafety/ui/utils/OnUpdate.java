/*
 * Callback that passes a remaining amount as a long through onUpdate.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils;

public interface OnUpdate {
    void onUpdate(long remaining);
}
