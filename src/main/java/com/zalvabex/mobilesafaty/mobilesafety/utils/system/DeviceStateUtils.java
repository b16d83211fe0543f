/*
 * Static helpers that query device state (power saving, idle, notification policy access,
 * connectivity, background data limits, location providers, battery level and screen size) and
 * work with views and bitmaps. Most checks are guarded by API level and return a fixed fallback on
 * older releases. The bitmap helpers decode image files from a path, either downsampled toward
 * 1080 pixels or at full size with a retry, and return the bitmap paired with a mime type. The
 * view helpers walk a view tree to collect matching views, which setButtonsCaps uses to upper-case
 * the text of plain Buttons.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.system;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.method.TransformationMethod;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import java.util.ArrayList;
import java.util.List;

public class DeviceStateUtils
{
	private static final String TAG = DeviceStateUtils.class.getSimpleName();
	
	/**
	 * Walks the ContextWrapper chain from the view's context until it reaches an Activity and
	 * casts that to FragmentActivity, so the hosting activity must be one; returns null if the
	 * chain ends without an Activity.
	 */
	public static FragmentActivity getActivity(View view) {
		Context context = view.getContext();
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (FragmentActivity)context;
			}
			context = ((ContextWrapper)context).getBaseContext();
		}
		return null;
	}

	/**
	 * Below Lollipop the API is absent and the answer is false.
	 */
	public static boolean isPowerSaveMode(Context context)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			return pm.isPowerSaveMode();
		} else
		{
			return false;
		}
	}

	/**
	 * Returns true without asking for one specific device brand and below Marshmallow; otherwise
	 * it reports whether the app has been granted notification policy access.
	 */
	public static boolean isVolumeUp(Context context){
		if(Build.BRAND.toLowerCase().equals("meizu")){
			return true;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			NotificationManager notificationManager =
					(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			boolean canVolumeUp = notificationManager.isNotificationPolicyAccessGranted();
			return canVolumeUp;
		} else{
			return true;
		}
	}

	/**
	 * A null context yields false. On Android 10 and up, true means the active network has a
	 * cellular, Wi-Fi or Ethernet transport, with no check that it is validated; other transports
	 * or no active network give false. Older releases ask NetworkInfo whether it is connected,
	 * logging and returning false if that throws.
	 */
	public static boolean isInetEnabled(Context context){
		if(context == null){
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager != null) {
			if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {


				Network activeNetwork = connectivityManager.getActiveNetwork();
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
				if(networkCapabilities != null){
					if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
						return true;
					}
					if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
						return true;
					}
					if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)){
						return true;
					}
				}
			} else {
				try {
					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

					if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
						log.dt("update_statut", "Network is available : true");
						return true;
					}
				} catch (Exception e) {
					log.et("isNetworkAvailable", e);
				}
			}
		}
		log.dt("update_statut", "Network is available : FALSE ");
		return false;
	}

	public static boolean isLocationEnabled(Context context){
		// A null context falls back to the application context; the result is true if either GPS
		// or network location is on.
		Context appContext = context == null ? App.getContext() : context;
		LocationManager mLocationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);

		return (mLocationManager.isProviderEnabled ( LocationManager.GPS_PROVIDER) || mLocationManager.isProviderEnabled ( LocationManager.NETWORK_PROVIDER));
	}

	public static boolean isDeviceIdleMode(Context context){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			return pm.isDeviceIdleMode();
		}
		return false;
	}

	/**
	 * Only RESTRICT_BACKGROUND_STATUS_ENABLED counts as restricted; a whitelisted app, any other
	 * status and releases before Nougat all give false.
	 */
	public static boolean isBackgroundDataRestricted(Context context){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			int status = connectivityManager.getRestrictBackgroundStatus();
			switch (status){
				case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
					return true;
				case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
					return false;
				case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
					return false;
			}
		}
		return false;
	}

	public static int getBatteryPercentage(Context context) {
		IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Registering a null receiver for the sticky battery broadcast returns its last value
		// without subscribing.
		Intent batteryStatus = context.registerReceiver(null, iFilter);

		int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
		int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

		// Scales level to a percentage: level 57 with scale 100 gives 57, and level 3 with scale 4
		// gives 75; the float cast keeps integer division from rounding the ratio down to 0.
		return (int) ((level / (float) scale) * 100);
	}

	/**
	 * Picks the largest power-of-two sample size whose halved image still meets 1080 pixels in
	 * both dimensions. Example: 4000x3000 halves to 2000x1500; at 1 both are at least 1080, so the
	 * size becomes 2; then 1000 falls short and 2 is returned, decoding to 2000x1500. Images no
	 * larger than 1080 on both sides get 1.
	 */
	public static int calculateInSampleSize(
			BitmapFactory.Options options) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		final int reqHeight = 1080;
		final int reqWidth = 1080;
		
		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) >= reqHeight
					&& (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
	
	/**
	 * Two passes: the first only reads the dimensions into options, and the second decodes with
	 * the sample size computed from them; the pair holds the bitmap and the mime type set by
	 * decoding.
	 */
	public static Pair<Bitmap, String> decodeSampledBitmapFromPath(String path) {

	    // First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(path, options);

	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options);

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    return new Pair<Bitmap, String>(BitmapFactory.decodeFile(path, options), options.outMimeType);
	}
	
	/**
	 * Tries a full-size decode first and retries with inSample only if that returns null.
	 */
	public static Pair<Bitmap, String> bitmapFromPath(String path, int inSample){
		final BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap result;

	    result = BitmapFactory.decodeFile(path);

		if(result == null)
	    {
	    	options.inSampleSize = inSample;
	    	result = BitmapFactory.decodeFile(path, options);
	    }	
	    return new Pair<Bitmap, String>(result, options.outMimeType);
	}
	
	public static int getScreenWidth() {
		// Reads the display metrics from the system Resources, independent of any activity or
		// window context.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}
	
	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
	
	public interface IViewFilter{
		boolean isView(View view);
	}

	/**
	 * Depth-first walk: each child is tested before its own children are searched, so a matching
	 * parent comes before its matching descendants, and the root itself is never tested. Results
	 * are appended to views, or to a new list when views is null, and that list is returned.
	 */
	public static List<View> findAllViews(ViewGroup viewGroup, List<View> views, IViewFilter filter){
		if(views == null){
			views = new ArrayList<>();
		}

		for (int q = 0; q < viewGroup.getChildCount(); q++) {
			final View child = viewGroup.getChildAt(q);
			if(filter.isView(child)){
				views.add(child);
			}
			if(child instanceof ViewGroup)
			{
				findAllViews((ViewGroup)child, views, filter);
			}
		}

		return views;
	}

	public static void setButtonsCaps(ViewGroup viewGroup){
		// Exact class comparison matches plain Button only, so subclasses are left unchanged.
		Stream.of(findAllViews(viewGroup, null, view -> view.getClass() == Button.class))
				.map(view -> (Button)view)
				.forEach(button -> {
					log.dt("setButtonsCaps", "set");
					button.setTransformationMethod(new TransformationMethod() {

						@Override
						public CharSequence getTransformation(CharSequence source, View view) {
							// Upper-cases with the default locale each time the text is displayed;
							// the button's stored text is not modified.
							return source.toString().toUpperCase();
						}

						@Override
						public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

						}
					});
				});
	}


}
