/*
 * Contract for supplying a toolbar, its menu resource and menu click handling.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public interface IGetToolbar {
    Toolbar getToolbar();
    int getMenuRes();
    void onClickMenu(MenuItem item);
}
