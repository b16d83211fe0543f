/*
 * Square view that draws a pulsing shield. Its color and icon depend on where it is shown and, on
 * the home screen, on an activation state. setState rebuilds the child views from the shield
 * layout on every call, so a repeat call replaces the previous pulsator instead of stacking
 * another. Measurement forces a square of the smaller offered size.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EActivationState;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.PulsatorLayout;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.SquareVRelativeLayout;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

public class ShieldView extends SquareVRelativeLayout {

    private static final String TAG = "ShieldView";

    /**
     * The SerializedName values are the names Gson reads and writes for each destination.
     */
    public enum EShieldDestination{
        @SerializedName("homeScreen")
        HomeScreen,
        @SerializedName("sticker")
        Sticker,
        @SerializedName("lockScreen")
        LockScreen,
    }

    public static void initShieldView(ShieldView v, EActivationState state, EShieldDestination destination){
        v.setState(state, destination);
    }

    private EActivationState mEActivationState;
    private EShieldDestination mShieldDestination;

    public ShieldView(Context context) {
        super(context);
    }

    public ShieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the specs, not the measured result; an offer of 400 by 300 makes the
        // view 300 by 300, and the same size is written into its layout params.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int finalStroke = Math.min(widthSize, heightSize);
        setMeasuredDimension(finalStroke, finalStroke);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height=finalStroke;
        layoutParams.width=finalStroke;
        setLayoutParams(layoutParams);
        log.dt("ShieldView", "%d x %d", widthSize, heightSize);
    }

    public void setState(EActivationState state, EShieldDestination shieldDestination) {
        mEActivationState = state;
        mShieldDestination = shieldDestination;
        // Without a destination nothing is built and any existing children stay; a null state
        // falls back to NONE so the home screen branches still get a color and icon.
        if (mShieldDestination == null) return;
        if (state ==null) state = EActivationState.NONE;

        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attach set to true the returned view is this view, so the lookups below search the
        // newly added children.
        View view = inflater.inflate(R.layout.view_shield, this, true);

        PulsatorLayout pulsator = (PulsatorLayout) view.findViewById(R.id.pulsator);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_puslator_icon);

        // The home screen takes the color from the state, Sticker uses the translucent header
        // color, and the remaining destination, LockScreen, uses translucent red. The icon below
        // follows the same three-way choice.
        pulsator.setColor(mShieldDestination == EShieldDestination.HomeScreen
            ? state.getPulsatorColor()
            : ContextCompat.getColor(App.getContext(), mShieldDestination == EShieldDestination.Sticker
                ? R.color.header_color_transp
                : R.color.red_trans
            ));

        if (!pulsator.isStarted()){
            pulsator.start();
        }
        icon.setImageResource(mShieldDestination == EShieldDestination.HomeScreen
            ? state.getPulsatorIcon()
            : mShieldDestination == EShieldDestination.Sticker
                ? R.drawable.ic_shield
                : R.drawable.ic_shield_red);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        log.dt(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        log.dt(TAG, "onDetachedFromWindow");
    }
}
