/*
 * Base for the app's dialogs that makes every form of setContentView produce a title-less dialog
 * filling the window over a semi-transparent gray background. Each of the three overloads first
 * asks for the no-title feature, then lets Dialog install the content. It then sizes the window to
 * MATCH_PARENT in both directions and replaces the window background with a ColorDrawable built
 * from the gray_transparent_semi color resource. Only the View overload also passes the root to
 * DeviceStateUtils.setButtonsCaps, and only when that root is a ViewGroup.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The no-title request must come before the content is set, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(layoutResID);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // перекрасить фон диалоговой формы
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(),R.color.gray_transparent_semi)));
    }

    @Override
    public void setContentView(View view) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);

        // Content given as a layout id or with explicit params skips this step.
        if (view instanceof ViewGroup) {
            DeviceStateUtils.setButtonsCaps((ViewGroup) view);
        }

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // перекрасить фон диалоговой формы
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.gray_transparent_semi)));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view, params);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // перекрасить фон диалоговой формы
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(),R.color.gray_transparent_semi)));
    }
}
