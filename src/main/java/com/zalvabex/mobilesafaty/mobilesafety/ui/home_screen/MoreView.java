/*
 * Hosts the 'more' screen layout, bound to a MoreViewModel and to that model's user profile. The
 * model is created during construction. On detach it is closed and dropped, so it stops receiving
 * profile and photo updates, and it is rebuilt on the next attach. The first attach keeps the
 * model made in init.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewMoreBinding;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

@InAppEntity(auth = true, key = "more", type = EInAppType.View, typeView = HomeScreenAdapter.EHomeScreenView.More)
public class MoreView extends ConstraintLayout {
    /**
     * Holds the model while the view is attached; it is closed on detach and recreated on attach.
     */
    private MoreViewModel model;
    /**
     * Kept as a field so onAttachedToWindow can rebind a newly created model.
     */
    private ViewMoreBinding binding;

    public MoreView(Context context) {
        super(context);
        init();
    }

    public MoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.view_more, this, true);
        model = new MoreViewModel(getContext());
        binding.setModel(model);
        binding.setData(model.getData());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null only after a detach, so reattaching builds a fresh model and rebinds both model and
        // data, because the old model was closed.
        if (model == null) {
            model = new MoreViewModel(getContext());
            binding.setModel(model);
            binding.setData(model.getData());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (model != null) {
            model.close();
            model = null;
        }
    }
}
