package com.zalvabex.mobilesafaty.mobilesafety.utils.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class SystemUiManger {

    private static int HIDE_FLAGS;
    private static int SHOW_FLAGS;

    static {
        // Computed once for the class and reused by every instance and by the visibility listener.
        HIDE_FLAGS =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                        // Dim system bars
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE

                        // Hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                        // Hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN

                        //Draw over status and nav bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                        //Turn on immersive mode
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        ;

        // Only the layout flags stay set, so the content keeps drawing under the bars without
        // jumping when they reappear.
        SHOW_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    }

    private AppCompatActivity mAppCompatActivity;
    private final View mDecorView;

    public SystemUiManger(AppCompatActivity appCompatActivity) {
        mAppCompatActivity = appCompatActivity;
        // The decor view is fetched once here, so the activity must already have its window when
        // this is constructed.
        mDecorView = mAppCompatActivity.getWindow().getDecorView();
    }

    public void hideSystemUI() {
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        mDecorView.setSystemUiVisibility(HIDE_FLAGS);

        //Set an OnSystemUiVisibilityChangeListener to take action if the user brings back the nav or status bar.
        mDecorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                // The bars came back (FULLSCREEN was cleared), so hide them again; this keeps them
                // hidden for as long as this listener stays on the decor view.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                    mDecorView.setSystemUiVisibility(HIDE_FLAGS);
        });
    }
}
