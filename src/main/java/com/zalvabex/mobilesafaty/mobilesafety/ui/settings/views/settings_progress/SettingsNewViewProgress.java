/*
 * A compound settings control wraps a SignSeekBar whose integer steps index a caller-supplied
 * array, with a GridView row of names under the track. Data binding drives it through static
 * adapters: a two-way int position, an enabled flag, and paired value and name lists. The value
 * and name lists should be set first, because setValues sets the bar's maximum to the last index.
 * User drags reach binding only through mChangedListener, and only when the step really changes.
 * While disabled, the bar shows 0 and turns gray, and an overlay turns touches into a full-version
 * prompt; mOldValue keeps the real position so that enabling again restores it.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
import com.zhouyou.view.seekbar.SignSeekBar;

public class SettingsNewViewProgress extends RelativeLayout
{
    /**
     * Last applied enabled state; setEnabled compares against it so progress is reset or restored
     * only on a real transition.
     */
    private boolean mEnabled = true;
    private View mClicker;

    private GridView mGvLabels;

    /**
     * Argument-less change callback; binding reads the new position back through
     * getSettingsProgress.
     */
    interface OnProgressChanged
    {
        void onProgressChanged();
    };

    private ConstraintLayout mRlWrapper;

    /**
     * Last position set by binding or by the user; kept while disabled so it can be restored, and
     * used to drop repeat reports of the same step.
     */
    private int mOldValue;
    private Long[] mValues;
    private SignSeekBar mRsvValue;
    private SignSeekBar.OnProgressChangedListener onProgressChangedListener;
    private SignSeekBar.OnValueFormatListener mListener;
    private OnProgressChanged mChangedListener;
    private String[] mValuesString;

    public SettingsNewViewProgress( Context context )
    {
        super( context );
        init( null );
    }

    public SettingsNewViewProgress( Context context , AttributeSet attrs )
    {
        super( context , attrs );
        init( attrs );
    }

    public SettingsNewViewProgress( Context context , AttributeSet attrs, int defStyleAttr )
    {
        super( context , attrs , defStyleAttr );
        init( attrs );
    }

    /**
     * Returns the step index shown on the bar, not the Long it maps to; while disabled this is 0.
     */
    @InverseBindingAdapter( attribute = "android:case_new_view_progress" )
    public static int getTitleSettingsProgressValue( SettingsNewViewProgress geoProgress )
    {
        return geoProgress.getSettingsProgress();
    }

    @BindingAdapter( value = "android:case_new_view_progress" )
    public static void setTitleSettingsProgressValue( SettingsNewViewProgress geoProgress , int value )
    {
        geoProgress.setSettingsProgress( value );
    }

    /**
     * Overload receiving binding's change listener, so user drags push the new position back into
     * the bound field.
     */
    @BindingAdapter( value = "android:case_new_view_progress"  )
    public static void setTitleSettingsProgressValue( SettingsNewViewProgress geoProgress, InverseBindingListener inverseBindingListener )
    {
        geoProgress.setChangedListener( () -> inverseBindingListener.onChange() );
    }

    @BindingAdapter( value = {"case_new_view_progress_enabled"} )
    public static void setTitleSettingsProgress( SettingsNewViewProgress geoProgress , boolean enabled )
    {
        geoProgress.setEnabled( enabled );
    }

    /**
     * Both attributes must be bound together for this adapter to run.
     */
    @BindingAdapter( value = {"case_new_view_progress_list" , "case_new_view_progress_list_names"} )
    public static void setTitleSettingsProgress( SettingsNewViewProgress geoProgress , Long[] values, String[] names )
    {
        geoProgress.setValues( values, names );
    }

    private void init( AttributeSet attrs )
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        if ( inflater != null )
        {
            View rootView = inflater.inflate( R.layout.view_settings_new_progress , this );

            mGvLabels = rootView.findViewById( R.id.gv_labels );
            mRlWrapper = rootView.findViewById( R.id.rl_geo_wrapper );
            mRsvValue = rootView.findViewById( R.id.rsv_value );
            mClicker = rootView.findViewById( R.id.v_clicker );

            TypedArray attrsArr = getContext().obtainStyledAttributes( attrs , new int[] { android.R.attr.text } );
            attrsArr.recycle();
        }

        // Only moves reported as fromUser notify binding, so setProgress calls made by this class
        // never echo back.
        onProgressChangedListener = new SignSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged( SignSeekBar signSeekBar , int progress , float progressFloat , boolean fromUser )
            {
                if ( fromUser & mChangedListener != null )
                {
                    // A drag reports the same step many times; for example, three reports of step
                    // 2 notify once, and the next report of step 3 notifies again.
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
     * The maximum is the last index: five values give steps 0 to 4. The names array alone decides
     * the label count, so it should match the values in length.
     */
    public void setValues( Long[] values , String[] valuesString )
    {
        mValues = values;
        mValuesString = valuesString;
        setSettingsMaxProgress( mValues.length - 1 );

        setBottomSidesLabels( valuesString );
    }

    private void setBottomSidesLabels( String[] values )
    {
        // One column per name spreads the labels evenly under the track.
        mGvLabels.setNumColumns( values.length );
        mGvLabels.setAdapter( new GvLabesAdapter( values ) );
    }

    @Override
    public void setEnabled( boolean enabled )
    {
        mRsvValue.setEnabled( enabled );
        mRlWrapper.setEnabled( enabled );
        // Removing the listener means nothing the bar reports while disabled reaches binding.
        mRsvValue.setOnProgressChangedListener( enabled ? onProgressChangedListener : null );

        // While disabled, a touch on the overlay offers the full version
        mClicker.setVisibility( !enabled ? View.VISIBLE : View.GONE );
        // ACTION_DOWN opens the dialog and consumes the gesture; when the dialog emits, the
        // hosting activity, which the cast requires to be MainActivity, swaps in the subscription
        // screen. Other actions return false.
        mClicker.setOnTouchListener( !enabled ?
                ( view, motionEvent ) ->
                {
                    switch( motionEvent.getAction() )
                    {
                        case MotionEvent.ACTION_DOWN :
                            FullVersionDialog.show( view.getContext() ).subscribe( clicked ->
                            {
                                MainActivity activity = (MainActivity) DeviceStateUtils.getActivity( view );
                                activity.replaceFragment( SubscriptionFragment.newInstance( activity.getSupportFragmentManager() ), true, true );
                            } );
                            return true;
                    }
                    return false;
                } : null
        );

        // When disabled, both tracks turn gray and the thumb becomes transparent, so no position
        // is visible.
        mRsvValue.getConfigBuilder().secondTrackColor( ContextCompat.getColor( getContext() , enabled ? R.color.switch_color_blue : R.color.gray_D6 ) )
                .trackColor( ContextCompat.getColor( getContext(), enabled ? R.color.thumb_switch_color_unchecked : R.color.gray_D6 ) )
                .thumbColor( ContextCompat.getColor( getContext(), !enabled ? R.color.transparent : R.color.switch_color_blue ) )
                .build();

        // At step 3, disabling shows 0 while mOldValue stays 3, and enabling shows 3 again.
        // Repeating the same state leaves the bar untouched.
        if ( mEnabled != enabled ) mRsvValue.setProgress( enabled ? mOldValue : 0 );
        mEnabled = enabled;
    }

    private void setSettingsMaxProgress( int max )
    {
        // sectionCount equal to max gives one section per step: max 4 gives four sections between
        // five stops.
        mRsvValue.getConfigBuilder().max( max ).sectionCount( max ).build();
    }

    /**
     * The value is stored even while disabled, so a later enable shows it, while the bar itself
     * shows 0.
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

    /**
     * Supplies one label cell per name for the grid under the track.
     */
    private class GvLabesAdapter extends BaseAdapter
    {
        private String[] mList;

        public GvLabesAdapter( String[] list )
        {
            this.mList = list;
        }

        @Override
        public int getCount()
        {
            return mList.length;
        }

        @Override
        public String getItem( int position )
        {
            return mList[position];
        }

        @Override
        public long getItemId( int position )
        {
            return position;
        }

        @Override
        public View getView( int position , View view , ViewGroup viewGroup )
        {
            LayoutInflater inflater = LayoutInflater.from( viewGroup.getContext() );
            View rootView = inflater.inflate( R.layout.item_settings_bottom_label , viewGroup , false );

            TextView label = rootView.findViewById( R.id.tv_label_setting );

            label.setText( getItem( position ) );
            label.setTextAlignment( position == 0 ? View.TEXT_ALIGNMENT_VIEW_START : position == ( getCount() - 1 ) ? View.TEXT_ALIGNMENT_VIEW_END : View.TEXT_ALIGNMENT_CENTER );


            return rootView;
        }
    }
}
