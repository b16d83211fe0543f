/*
 * A settings slider maps SignSeekBar step indices onto a long array, shows the first and last
 * values as text at the ends, and shows the current value in the thumb's sign. Values are turned
 * into text by ValueUtils.getPlurals. Static data binding adapters give a two-way int position, an
 * enabled flag and the value list. The custom sign formatter is installed only in setEnabled and
 * reads mValues each time it runs, so the sign text follows whichever array was set last. As in
 * the sibling control, disabling shows 0 and grays the bar, and a touch overlay offers the full
 * version while mOldValue keeps the real position.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.FullVersionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class SettingsViewProgress extends RelativeLayout
{
    /**
     * Last applied enabled state; setEnabled uses it so progress is reset or restored only on an
     * actual change.
     */
    private boolean mEnabled = true;
    private View mClicker;

    interface OnProgressChanged
    {
        void onProgressChanged();
    };

    private TextView mTvMin;
    private TextView mTvMax;
    private ConstraintLayout mRlWrapper;
    /**
     * Sign text color taken from the layout in init; disabling overwrites it with gray, and
     * enabling puts this value back.
     */
    private int mSavedColor;

    /**
     * Real position kept while disabled, and used to drop repeat reports of the same step.
     */
    private int mOldValue;
    private long[] mValues;
    private SignSeekBar mRsvValue;
    private SignSeekBar.OnProgressChangedListener onProgressChangedListener;
    private SignSeekBar.OnValueFormatListener mListener;
    private OnProgressChanged mChangedListener;

    public SettingsViewProgress( Context context )
    {
        super( context );
        init( null );
    }

    public SettingsViewProgress( Context context , AttributeSet attrs )
    {
        super( context , attrs );
        init( attrs );
    }

    public SettingsViewProgress( Context context , AttributeSet attrs, int defStyleAttr )
    {
        super( context , attrs , defStyleAttr );
        init( attrs );
    }

    /**
     * Yields the step index, not the long value behind it, and 0 while disabled.
     */
    @InverseBindingAdapter( attribute = "android:case_progress" )
    public static int getTitleSettingsProgressValue( SettingsViewProgress geoProgress )
    {
        return geoProgress.getSettingsProgress();
    }

    @BindingAdapter( value = "android:case_progress" )
    public static void setTitleSettingsProgressValue( SettingsViewProgress geoProgress , int value )
    {
        geoProgress.setSettingsProgress( value );
    }

    /**
     * Binding passes its change listener here so user drags write the new step back to the bound
     * field.
     */
    @BindingAdapter( value = "android:case_progress"  )
    public static void setTitleSettingsProgressValue( SettingsViewProgress geoProgress , InverseBindingListener inverseBindingListener )
    {
        geoProgress.setChangedListener( () -> inverseBindingListener.onChange() );
    }

    @BindingAdapter( value = {"case_progress_enabled"} )
    public static void setTitleSettingsProgress( SettingsViewProgress geoProgress , boolean enabled )
    {
        geoProgress.setEnabled( enabled );
    }

    @BindingAdapter( value = {"case_progress_list"} )
    public static void setTitleSettingsProgress( SettingsViewProgress geoProgress , long[] values )
    {
        geoProgress.setValues( values );
    }

    private void init( AttributeSet attrs )
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        if ( inflater != null )
        {
            View rootView = inflater.inflate( R.layout.view_settings_progress , this );

            mTvMin = rootView.findViewById( R.id.tv_min );
            mTvMax = rootView.findViewById( R.id.tv_max );
            mRlWrapper = rootView.findViewById( R.id.rl_geo_wrapper );
            mRsvValue = rootView.findViewById( R.id.rsv_value );
            mClicker = rootView.findViewById( R.id.v_clicker );

            TypedArray attrsArr = getContext().obtainStyledAttributes( attrs , new int[] { android.R.attr.text } );
            attrsArr.recycle();
        }

        // Captured before any setEnabled call can change it. It runs outside the inflater check,
        // so it relies on the layout having been inflated.
        mSavedColor = mRsvValue.getConfigBuilder().getSignTextColor();

        onProgressChangedListener = new SignSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged( SignSeekBar signSeekBar , int progress , float progressFloat , boolean fromUser )
            {
                // Only user moves notify, so this class's own setProgress calls are not reported
                // back to binding.
                if ( fromUser & mChangedListener != null )
                {
                    // Repeated reports of one step notify once, then update mOldValue.
                    if ( mOldValue != progress )
                    {
                        mChangedListener.onProgressChanged();
                        mOldValue = progress;
                    }
                }
            }

            @Override
            public void getProgressOnActionUp( SignSeekBar signSeekBar, int progress, float progressFloat )
            {

            }

            @Override
            public void getProgressOnFinally( SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser )
            {

            }
        };

        mRsvValue.setOnProgressChangedListener( onProgressChangedListener );
    }

    public void setChangedListener( OnProgressChanged changedListener )
    {
        mChangedListener = changedListener;
    }

    /**
     * Three values give steps 0 to 2, and the end labels show values[0] and values[2]. An empty
     * array fails at values[0].
     */
    public void setValues( long[] values )
    {
        mValues = values;
        setSettingsMaxProgress( mValues.length - 1 );
        mListener = ( progress ) -> ( ValueUtils.getPlurals( getContext() , mValues[(int) progress] ) );

        mTvMin.setText( ValueUtils.getPlurals( getContext(), mValues[0] ) );
        mTvMax.setText( ValueUtils.getPlurals( getContext() , mValues[mValues.length - 1] ) );
    }

    @Override
    public void setEnabled( boolean enabled )
    {
        mRsvValue.setEnabled( enabled );
        mRlWrapper.setEnabled( enabled );
        mRsvValue.setOnProgressChangedListener( enabled ? onProgressChangedListener : null );

        // Disabling turns the tracks, thumb and sign text gray. The formatter maps the step index
        // to text: with values {5, 10, 30}, number 1.0 becomes getPlurals(context, 10).
        mRsvValue.getConfigBuilder().secondTrackColor( ContextCompat.getColor( getContext() , enabled ? R.color.switch_color_blue : R.color.gray_D6 ) )
                .trackColor( ContextCompat.getColor( getContext(), enabled ? R.color.thumb_switch_color_unchecked : R.color.gray_D6 ) )
                .thumbColor( ContextCompat.getColor( getContext(), !enabled ? R.color.gray_D6 : R.color.switch_color_blue ) )
                .signTextColor( enabled ? mSavedColor : ContextCompat.getColor( getContext() , R.color.gray_D6 ) )
                .format ( new NumberFormat()
                {
                    @Override
                    public StringBuffer format( double number , StringBuffer toAppendTo , FieldPosition pos )
                    {
                        // The double is cast to int to index the array, and the formatter returns
                        // empty text until setValues has run.
                        return mValues == null ? new StringBuffer() : new StringBuffer( ValueUtils.getPlurals(getContext() , mValues[(int) number] ) );
                    }

                    @Override
                    public StringBuffer format( long number , StringBuffer toAppendTo , FieldPosition pos )
                    {
                        return mValues == null ? new StringBuffer() : new StringBuffer( ValueUtils.getPlurals(getContext() , mValues[(int) number] ) );
                    }

                    @Override
                    public Number parse( String source , ParsePosition parsePosition )
                    {
                        return null;
                    }
                } ).build();

        // Disabling at step 2 shows 0 and keeps mOldValue at 2, and enabling restores 2. Repeating
        // the same state changes nothing.
        if ( mEnabled != enabled ) mRsvValue.setProgress( enabled ? mOldValue : 0 );
        mEnabled = enabled;

        // While disabled, a touch on the overlay offers the full version
        mClicker.setOnTouchListener( !enabled ?
                ( view, motionEvent ) ->
                {
                    // ACTION_DOWN opens the dialog and consumes the touch; when it emits, the
                    // hosting MainActivity swaps in the subscription screen. Other actions fall
                    // through to false.
                    switch( motionEvent.getAction() )
                    {
                        case MotionEvent.ACTION_DOWN :
                            FullVersionDialog.show( view.getContext() ).subscribe( clicked ->
                            {
                                MainActivity activity = (MainActivity) DeviceStateUtils.getActivity( view );
                                activity.replaceFragment( SubscriptionFragment.newInstance( activity.getSupportFragmentManager() ) , true, true );
                            } );

                            return true;
                    }

                    return false;
                } : null
        );
    }

    private void setSettingsMaxProgress( int max )
    {
        // Only the maximum changes here; the section count keeps its configured value.
        mRsvValue.getConfigBuilder().max( max ).build();
    }

    /**
     * Stored even while disabled, so enabling later shows this position.
     */
    public void setSettingsProgress( int value )
    {
        mOldValue = value;
        mRsvValue.setProgress( mEnabled ? value : 0 );
    }

    public int getSettingsProgress()
    {
        return mRsvValue.getProgress();
    }
}
