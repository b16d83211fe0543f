/*
 * Builds and posts the app's status bar notifications from several entry points: plain status
 * text, incoming push messages, subscription changes, user messages and topic messages, plus a
 * silent notification returned for a background service. Several paths share getNotification,
 * which builds a NotificationCompat with the app icons, a title, text, a timestamp and
 * auto-cancel. On API 26 and up, each path registers the channel named by EChannel before calling
 * notify. Status and subscription notifications reuse the fixed CHANELL_ID, so each new one
 * replaces the last, while push, user and topic notifications take fresh ids from NotificationId
 * and stack. Where a tap action is set, it opens MainActivity, or a given URI for topic messages.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zalvabex.mobilesafaty.library.push.RemoteMessageNotification;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ENotificationSubscriptionChange;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class NotificationHelper
{
	/**
	 * Fixed id shared by the status and subscription-change notifications, so posting one replaces
	 * whichever of them is showing.
	 */
	public static final int CHANELL_ID = 0x3E9;
	public static void sendNotitfication(Context context, String body){
		sendNotitfication(context, body, EChannel.DEFAULT);
	}
	
	/**
	 * Posts a push message using the application context from App, since no context is passed in;
	 * the bitmap becomes the large icon.
	 */
	public static void sendNotitfication(RemoteMessageNotification notification, Bitmap bitmap)
	{
		Context context = App.getContext();
		// Logs every field of the message through reflection before anything is built.
		log.dt(NotificationHelper.class.getSimpleName(), "%s", ToStringBuilder.reflectionToString(notification));
		
		String channell = EChannel.FIREBASE.getChannell();
		
		NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		NotificationCompat.Builder b = new NotificationCompat.Builder(context, channell);
		
		b.setSmallIcon(R.drawable.ic_stat_notif);
		b.setLargeIcon(bitmap);
		b.setContentTitle(notification.getTitle());
		b.setContentText(notification.getBody());
		b.setWhen(System.currentTimeMillis());
		
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

		b.setContentIntent(pendingIntent);
		Notification n = b.build();
		n.defaults |= Notification.DEFAULT_SOUND;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		
		if (Build.VERSION.SDK_INT >= 26){
			// The channel is created only when absent, so it keeps as its visible name the title
			// of the first message that created it.
			if(manager.getNotificationChannel(channell) == null) {
				NotificationChannel notificationChannel = new NotificationChannel(channell, notification.getTitle(), NotificationManager.IMPORTANCE_DEFAULT);
				manager.createNotificationChannel(notificationChannel);
			}
		}
		
		// Each push gets a new id, so earlier pushes stay in the tray.
		manager.notify(NotificationId.getID(), n);
	}
	
	/**
	 * The title is always the activation status string, and that same string names the channel.
	 */
	public static void sendNotitfication(Context context, String body, EChannel chanel){
		NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		String action = context.getResources().getString(R.string.activation_status);
		
		Notification n = getNotification(context, body, action, chanel);
		
		if (Build.VERSION.SDK_INT >= 26){
			// Re-registering an existing channel id only updates its name, so importance and sound
			// stay as set by whichever call created that id first.
			NotificationChannel notificationChannel = new NotificationChannel(chanel.getChannell(), action, NotificationManager.IMPORTANCE_DEFAULT);
			manager.createNotificationChannel(notificationChannel);
		}
		
		manager.notify(CHANELL_ID, n);
	}
	
	public static void sendNotitficationSubscriptionChange(Context context, ENotificationSubscriptionChange changes){
		sendNotitficationSubscriptionChange(context, changes, EChannel.DEFAULT);
	}
	
	/**
	 * Posts the short message as collapsed text and the full message as expanded text, unless Auth
	 * reports locked, in which case nothing is posted.
	 */
	public static void sendNotitficationSubscriptionChange(Context context, ENotificationSubscriptionChange changes, EChannel chanel){
		if(Auth.isLocked()){
			return;
		}
		NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		String channelText = context.getResources().getString(R.string.activation_status);

		Bundle b = new Bundle();
		// Carried in the click intent's extras; getNotification switches the PendingIntent request
		// code when extras are present.
		b.putBoolean("B_TO_SETTINGS", true);

		Notification n = getNotification(context, changes.getShortMessage(), changes.getTitle(), b, true, changes.getMessage(), false, chanel);

		if (Build.VERSION.SDK_INT >= 26){
			// Sound off, badge off and private lock screen visibility take effect only if this
			// call is the first to create the channel id; DEFAULT is also created by
			// sendNotitfication and sendNotitficationUser with other settings.
			NotificationChannel notificationChannel = new NotificationChannel(chanel.getChannell(), channelText, NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			notificationChannel.setSound(null, null);
			notificationChannel.setShowBadge(false);
			manager.createNotificationChannel(notificationChannel);
		}

		manager.notify(CHANELL_ID, n);
	}
	
	/**
	 * Builds but does not post a silent notification on the SERVICE channel, titled with the
	 * service start string and with body as text; both branches return the same notification, and
	 * the newer one only registers the channel first.
	 */
	public static Notification getNotificationService(Context context, String body){
		
		if (Build.VERSION.SDK_INT >= 26){

			NotificationChannel mChannel = new NotificationChannel(EChannel.SERVICE.getChannell(), "Channel", NotificationManager.IMPORTANCE_DEFAULT);
			
			mChannel.setSound(null, null);
			mChannel.setShowBadge(false);
			mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			
			NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
			manager.createNotificationChannel(mChannel);
			return getNotificationAll(context, body, context.getResources().getString(R.string.notification_service_start), true, EChannel.SERVICE);
		}

		return getNotificationAll(context, body, context.getResources().getString(R.string.notification_service_start), true, EChannel.SERVICE);
	}
	
	/**
	 * No extras, no expanded text, and sound on.
	 */
	public static Notification getNotification(Context context, String body, String action, EChannel chanel){
		return getNotification(context, body, action, null, false, "", false, chanel);
	}
	
	private static Notification getNotificationAll(Context context, String body, String action, boolean silentNotification, EChannel chanel){
		return getNotification(context, body, action, null, false, "", silentNotification, chanel);
	}
	
	/**
	 * Shared builder: action is the title and body the collapsed text; bigTextSource is used as
	 * expanded text only when bigText is true; b, when non-null, becomes the click intent's
	 * extras.
	 */
	public static Notification getNotification(Context context, String body, String action, Bundle b, boolean bigText, String bigTextSource, boolean silentNotification, EChannel chanel){
		NotificationCompat.Builder b1 = new NotificationCompat.Builder(context, chanel.getChannell());
		
		b1.setSmallIcon(R.drawable.ic_stat_notif);
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
		b1.setLargeIcon(icon);
		b1.setContentTitle(action);
		b1.setContentText(body);
		if(bigText){
			b1.setStyle(new NotificationCompat.BigTextStyle().bigText(bigTextSource));
		}
		b1.setWhen(System.currentTimeMillis());
		
		Intent intent = new Intent(context, MainActivity.class);
		if(b != null)
		{
			intent.putExtras(b);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// PendingIntent matching ignores extras, so intents with a bundle use request code 1 and
		// those without use 0; otherwise FLAG_UPDATE_CURRENT would let one kind replace the
		// other's extras. Example: a subscription change (code 1) followed by a status message
		// (code 0) leaves the settings extra on the first intact.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, b != null ? 1 : 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		b1.setContentIntent(pendingIntent);
		Notification n = b1.build();
		// Silent mode ORs a fixed bit into defaults in place of DEFAULT_SOUND; either way the
		// change is applied to the already built Notification.
		if(silentNotification){
			n.defaults |= 0x40;
		} else{
			n.defaults |= Notification.DEFAULT_SOUND;
		}
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		
		return n;
	}

	/**
	 * Clears every notification this app has posted, whatever its id.
	 */
	public static void cancelAll(Context context){
		NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		manager.cancelAll();
	}
	
	public static void sendNotitficationUser(Context context, String action, String body){
		sendNotitficationUser(context, action, body, EChannel.DEFAULT);
	}
	
	/**
	 * Posts body as both collapsed and expanded text on a channel named after the app; no content
	 * intent is set, so a tap opens nothing.
	 */
	public static void sendNotitficationUser(Context context, String action, String body, EChannel chanel){
		NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		String channelText = context.getResources().getString(R.string.app_name);
		
		if (Build.VERSION.SDK_INT >= 26){
			NotificationChannel notificationChannel = new NotificationChannel(chanel.getChannell(), channelText, NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setSound(null, null);
			notificationChannel.setShowBadge(false);
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			manager.createNotificationChannel(notificationChannel);
		}
		
		NotificationCompat.Builder b = new NotificationCompat.Builder(context, chanel.getChannell());
		
		b.setSmallIcon(R.drawable.ic_stat_notif);
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
		b.setLargeIcon(icon);
		b.setContentTitle(action);
		b.setContentText(body);
		b.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
		b.setWhen(System.currentTimeMillis());
		
		Notification n = b.build();
		n.defaults |= Notification.DEFAULT_SOUND;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		manager.notify(NotificationId.getID(), n);
	}

	public static void sendNotificationTopic(String title, String body, String clickAction){
		sendNotificationTopic(title, body, clickAction, EChannel.DEFAULT);
	}
	
	/**
	 * Uses the application context from App; the channel takes this message's title as its name.
	 */
	public static void sendNotificationTopic(String title, String body, String clickAction, EChannel chanel){
		Context context = App.getContext();
		NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		
		if (Build.VERSION.SDK_INT >= 26){
			NotificationChannel notificationChannel = new NotificationChannel(chanel.getChannell(), title, NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setSound(null, null);
			notificationChannel.setShowBadge(false);
			manager.createNotificationChannel(notificationChannel);
		}
		
		Intent intent;
		
		// An empty or null clickAction opens MainActivity; anything else is parsed as a URI and
		// opened with ACTION_VIEW by whatever app handles it.
		if (TextUtils.isEmpty(clickAction)){
			intent = new Intent(context, MainActivity.class);
		} else{
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(clickAction));
		}
		
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		NotificationCompat.Builder b = new NotificationCompat.Builder(context, chanel.getChannell());
		
		b.setSmallIcon(R.drawable.ic_stat_notif);
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
		b.setLargeIcon(icon);
		b.setContentIntent(contentIntent);
		b.setContentTitle(title);
		b.setContentText(body);
		b.setWhen(System.currentTimeMillis());
		
		Notification n = b.build();
		n.defaults |= Notification.DEFAULT_SOUND;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		manager.notify(NotificationId.getID(), n);
	}
	
	/**
	 * Compares the two subscriptions' flags: a negative result posts LIMIT_FUNCTIONS, a positive
	 * one posts MORE_FUNCTIONS, and zero posts nothing.
	 */
	public static void checkNotification(Context context, Subscription old, Subscription newS){
		int result = Subscription.comapreFlags(old, newS);
		if(result < 0){
			sendNotitficationSubscriptionChange(context, ENotificationSubscriptionChange.LIMIT_FUNCTIONS);
		} else if(result > 0){
			sendNotitficationSubscriptionChange(context, ENotificationSubscriptionChange.MORE_FUNCTIONS);
		}
	}
	
	/**
	 * Names the notification channels; each constant carries its own channel id.
	 */
	public enum EChannel{
		SERVICE("service_chanell"),
		FIREBASE("firebase_chanell"),
		DEFAULT("default_chanell");
		
		EChannel(String chanell){
			pChannell = chanell;
		}
		
		public String pChannell;
		
		/**
		 * On API 26 and up this returns the constant's own id; below that every constant maps to
		 * the same "miscellaneous" id, since channels do not exist there.
		 */
		public String getChannell(){
			if (Build.VERSION.SDK_INT >= 26){
				return pChannell;
			}
			return "miscellaneous";
		}
	}
}
