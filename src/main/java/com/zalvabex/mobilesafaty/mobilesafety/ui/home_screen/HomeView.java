/*
 * Inflates the home layout into this view through data binding and binds it to the signed-in
 * user's profile from Auth and to a sticker screen model created once per view. Each time the view
 * is attached to a window, the model is asked to update, so reattaching refreshes its content.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewHomeBinding;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

@InAppEntity(auth = true, key = "home", type = EInAppType.View, typeView = HomeScreenAdapter.EHomeScreenView.HomeScreen)
public class HomeView extends RelativeLayout {
    private StickerScreenModelView model;

    public HomeView(Context context) {
        super(context);
        init();
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this view as parent with attach set to true adds the inflated layout as its
        // child, so all three constructors end with the same content.
        ViewHomeBinding binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.view_home, this, true);
        model = new StickerScreenModelView(getContext());
        binding.setData(Auth.get().getUserProfile());
        binding.setModel(model);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (model != null) {
            model.update();
        }
    }
}
