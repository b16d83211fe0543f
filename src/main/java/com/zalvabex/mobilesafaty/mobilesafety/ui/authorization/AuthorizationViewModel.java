/*
 * A two-step phone sign-in screen model, bound to the layout through data binding: first a phone
 * number is entered, then a one-time code sent by SMS. The fields stateCode, timer, phone,
 * authorizationCode and licenseChecked drive every bindable getter, and each setter raises change
 * notifications so the view re-reads them. doClick in the number step asks for a code via
 * doSendCode and sendCode, which also runs a 30-second resend countdown. In the code step, goNext
 * verifies the code. A verified profile goes out on emitter, and block results reset the screen
 * and go out on emitterNottif.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.authorization;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.EErrorMessage;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.EnableAdminDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RegLicenseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RegPolicyFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.telephony.VerificationSmsHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.ui.Alert;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.SpannedHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.Validator;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.InstallReffererHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthorizationViewModel extends BaseObservable {
	private static final String TAG = AuthorizationViewModel.class.getSimpleName();

	/**
	 * Bundle key used by saveToBundle and restoreFromBundle to keep which step is shown.
	 */
	public static final String STATE_CODE_ID = "STATE_CODE_ID";
	public static final String STATE_TIMER = "STATE_TIMER";

	/**
	 * Read through getCountOfOTP, which also sizes the mask built by getMaskotp.
	 */
	public static final int SMS_OTP_DIGIT_COUNT = 8;
	private String phone, authorizationCode;
	/**
	 * Long.MIN_VALUE means no countdown has started, positive values are seconds left, and 0 means
	 * the countdown ended and a resend is allowed.
	 */
	private long timer = Long.MIN_VALUE;
	private boolean stateCode;
	/**
	 * A BehaviorSubject, so a subscriber that arrives after verification still receives the last
	 * profile and active flag.
	 */
	private BehaviorSubject<Pair<UserProfile, Boolean>> emitter = BehaviorSubject.create();
	/**
	 * A PublishSubject: only subscribers present when a block result arrives see it.
	 */
	private PublishSubject<NotificationException.Notification> emitterNottif = PublishSubject.create();
	private Disposable mDisposableCode;
	private Disposable mDisposableTimer;
	private boolean timerVisible;
	private CharSequence spannedString;
	/**
	 * Static, so every instance shares one step stream, and a new subscriber first receives the
	 * last step sent.
	 */
	private static final BehaviorSubject<EStateAuthorization> event = BehaviorSubject.create();
	private Context mContext;
	/**
	 * Set by a wrong-code result and cleared whenever the code text changes.
	 */
	private boolean mInvalidOtp;
	private boolean licenseChecked;

	public PublishSubject<NotificationException.Notification> getEmitterNottif() {
		return emitterNottif;
	}

	@Bindable
	public CharSequence getSpannedString() {
		return spannedString;
	}

	AuthorizationViewModel(Context context) {
		mContext = context;
		// Built once here. The two click handlers cast the view's activity to BaseActivity and
		// open the policy or license fragment on the back stack.
		spannedString = SpannedHelper.getPolicyLicenseLink(context, v -> {
			final BaseActivity activity = (BaseActivity) DeviceStateUtils.getActivity(v);
			activity.replaceFragment(RegPolicyFragment.newInstance(activity), true);
		}, v -> {
			final BaseActivity activity = (BaseActivity) DeviceStateUtils.getActivity(v);
			activity.replaceFragment(RegLicenseFragment.newInstance(activity), true);
		});

	}

	public enum EStateAuthorization {
		MSISDN,
		CODE
	}

	public BehaviorSubject<EStateAuthorization> getEventEmmiter() {
		return event;
	}

	@Bindable
	public String getMaskotp() {
		final StringBuilder length = new StringBuilder();
		// Writes one star per two digits, in groups of two separated by spaces. For 8 digits, i
		// starts at 4: it adds "**" and a space, then "**" and stops at i = 0, giving "** **".
		for (int i = getCountOfOTP() / 2; i > 0; ) {
			Stream.range(0, Math.min(2, i)).forEach(e -> length.append("*"));
			i -= 2;
			if (i > 0)
				length.append(" ");
		}
		log.dt(TAG, "mask >>> %s", length.toString());
		return length.toString();
	}

	// Removes the *bold* / *unbold* markers and makes the text between them bold
	public static SpannableString getSpannedWithBold(String s) {
		String patt = "\\*bold\\*" + ".*?" + "\\*unbold\\*";
		Pattern shortpattern = Pattern.compile(patt);

		Matcher matcher = shortpattern.matcher(s);
		List<Pair> bolds = new ArrayList<>();
		while (matcher.find()) {
			final int bold = matcher.start();
			// For "a *bold*bc*unbold* d" the match starts at 2 and is 16 chars long, so end = 2 +
			// 16 - 6 - 8 = 4, which is where "bc" ends once both markers are gone.
			final int end = bold + matcher.group(0).length() - "*bold*".length() - "*unbold*".length();
			// Each replaceFirst strips the earliest marker, which is the pair just matched. The
			// matcher is rebuilt because the text has shrunk and later offsets shifted.
			s = s.replaceFirst("\\*bold\\*", "").replaceFirst("\\*unbold\\*", "");
			bolds.add(new Pair<>(bold, end));
			matcher = shortpattern.matcher(s);
		}
		final SpannableString spannableString = new SpannableString(s);
		for (final Pair pair : bolds) {
			spannableString.setSpan(new StyleSpan(Typeface.BOLD), (int) pair.first, (int) pair.second, 0);
		}
		return spannableString;
	}

	@Bindable
	public String getTitle() {
		return mContext.getString(!stateCode ? R.string.authorization_header : R.string.authorization_header_code);
	}

	@Bindable
	public String getMessage() {
		return !stateCode ? mContext.getString(R.string.authorization_message_msisdn)
			: String.format(mContext.getString(R.string.authorization_message_code), ValueUtils.formatPhone(phone));
	}

	@Bindable
	public int getCountOfOTP() {
		return SMS_OTP_DIGIT_COUNT;
	}

	@Bindable
	public String getTimerString() {
		// Empty before any countdown, the resend label at 0, otherwise the label with the seconds
		// left.
		return timer == Long.MIN_VALUE ? ""
			: timer == 0 ? mContext.getString(R.string.authorization_resend)
			: mContext.getString(R.string.authorization_resend_time, timer);
	}

	@Bindable
	public Boolean getTimerWork() {
		return timer != Long.MIN_VALUE && timer > 0;
	}

	@Bindable
	public boolean getTimerVisible() {
		return timerVisible;
	}

	@Bindable
	public boolean getRetryEnabled() {
		// True only once a countdown has run down. The Long.MIN_VALUE state does not count, so no
		// resend is offered before the first send.
		return timer == 0;
	}

	private void setTimer(long timer) {
		log.dt(TAG, "timer >>> %d", timer);
		this.timer = timer;
		// Refreshes the bindable values that are derived from timer. timerVisible stays true after
		// this, because no method in the class resets it.
		notifyPropertyChanged(102);
		notifyPropertyChanged(95);
		notifyPropertyChanged(83);
		notifyPropertyChanged(81);
		timerVisible = true;
		notifyPropertyChanged(69);
	}

	@Bindable
	public Drawable getNavigationIcon() {
		return stateCode ? ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_toolbar_24dp) : null;
	}

	@Bindable
	public boolean isButtonEnabled() {
		// Number step: the phone must match its pattern and the license must be accepted. Code
		// step: enabled before any countdown, otherwise the code without spaces must match its
		// pattern. That branch relies on authorizationCode being non-null.
		return !stateCode ? (Validator.match(C.PatternValid.PHONE, phone) && licenseChecked)
			: (timer == Long.MIN_VALUE || Validator.match(C.PatternValid.AUTHORIZATION_CODE, authorizationCode.replaceAll(" ", "")));
	}

	@Bindable
	public boolean isStateCode() {
		return stateCode;
	}

	@Bindable
	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public void setAuthorizationCode(final String authorizationCode) {
		// equals is called on the new value, so null is not accepted. Any change in the code
		// clears the wrong-code flag.
		if (!authorizationCode.equals(this.authorizationCode)) {
			mInvalidOtp = false;
			notifyPropertyChanged(64);
		}
		this.authorizationCode = authorizationCode;
		notifyPropertyChanged(36);
		notifyPropertyChanged(47);
		log.dt(TAG, "authorization code : %s", authorizationCode);
	}

	@Bindable
	public String getPhone() {
		return phone;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
		notifyPropertyChanged(47);
	}

	public void doClick(View v) {
		log.dt("doClick", "doClick");
		if (!stateCode) {
			// Remembered so that checkAdmin can repeat the send later.
			mButtonClicked = true;
			doSendCode(DeviceStateUtils.getActivity(v));
		} else {
			goNext(v);
		}
	}

	private void doSendCode(Activity activity) {
		// Without network the screen stays in the number step and only an alert is shown.
		if (!DeviceStateUtils.isInetEnabled(activity)) {
			Alert.show(activity, EErrorMessage.NO_NETWORK);
			return;
		}
		stateCode = true;
		event.onNext(EStateAuthorization.CODE);
		notifyPropertyChanged(83);
		notifyPropertyChanged(47);
		notifyPropertyChanged(94);
		notifyPropertyChanged(67);
		notifyPropertyChanged(114);
		// A code is requested only when no countdown has started. sendCode(true) skips its
		// visibility check so this first send always goes ahead.
		if (timer == Long.MIN_VALUE) {
			HardwareInfo.hideKeyboardFrom(activity);
			sendCode(true);
		}
	}

	private void enableAdmin(final View v) {
		// Device admin is started only when the dialog emits true.
		EnableAdminDialog.get(v.getContext())
			.filter(b -> b)
			.subscribe(b -> DeviceAdmin.startAdmin(DeviceStateUtils.getActivity(v)));
	}

	BehaviorSubject<Pair<UserProfile, Boolean>> getEmitter() {

		return emitter;
	}

	private void goNext(View v) {
		// A null view skips the network check and goes straight to verification.
		if (v != null && !DeviceStateUtils.isInetEnabled(v.getContext())) {
			Alert.show(DeviceStateUtils.getActivity(v), EErrorMessage.NO_NETWORK);
			return;
		}
		final AuthorizationViewModel model = this;
		// Verification runs on the io scheduler and results arrive on the main thread. The pair
		// carries the active flag first and the profile second, so the success lambda swaps them.
		VerificationSmsHelper.verify(mContext, phone, authorizationCode.replaceAll(" ", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
			pair -> goNext(pair.second, pair.first),
			e -> model.parseSmsError(e),
			() -> {
			}
		);
	}

	private void goNext(UserProfile profile, boolean active) {
		// Stops the countdown and the pending SMS subscription before the profile is published.
		if (mDisposableCode != null && !mDisposableTimer.isDisposed()) mDisposableTimer.dispose();
		if (mDisposableCode != null && !mDisposableCode.isDisposed()) mDisposableCode.dispose();
		InstallReffererHelper.appsFlyEventOTP(profile.getMsisdn());
		emitter.onNext(new Pair<>(profile, active));
	}

	@Bindable
	public boolean getInvalidOtp() {
		return mInvalidOtp;
	}

	public void setInvalidOtp(boolean mInvalidOtp) {
		this.mInvalidOtp = mInvalidOtp;
		notifyPropertyChanged(64);
	}

	public void clean() {
		// timer is set back to Long.MIN_VALUE after this call, so the next doSendCode requests a
		// fresh code. notifyChange then refreshes every binding at once.
		ValueUtils.undisposeAll(mDisposableCode, mDisposableTimer);
		authorizationCode = "";
		phone = "";
		mInvalidOtp = false;
		stateCode = false;
		event.onNext(EStateAuthorization.MSISDN);
		timer = Long.MIN_VALUE;
		notifyChange();
	}

	public void sendCode(Boolean forcible) {
		// Runs only when no countdown is active (timer 0 or Long.MIN_VALUE), and only if forced or
		// the timer has already been shown.
		if (timer <= 0 && (forcible || getTimerVisible())) {
			if (mDisposableCode != null && !mDisposableTimer.isDisposed()) mDisposableTimer.dispose();
			final AuthorizationViewModel model = this;
			mDisposableCode = VerificationSmsHelper
				.getObservable(mContext, phone)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
					// The countdown starts when the request is subscribed. The interval works on
					// RxJava's computation scheduler, so setTimer is called from that thread.
					setTimer(30);
					mDisposableTimer = getTimerObservable()
						.doOnDispose(() -> {
							setTimer(0);
							log.dt(TAG, "timer compleate");
						})
						.subscribe(
							t -> {
								setTimer(t);
							},
							e -> log.et(TAG, e),
							() -> {
								setTimer(0);
								log.dt(TAG, "timer compleate");
							}
						);
				})
				.doOnComplete(() -> {
					log.dt(TAG, "doOnComplete");
					// When the code stream completes, the countdown is cut short. Its dispose hook
					// sets timer to 0, which enables resend at once.
					if (mDisposableTimer != null && !mDisposableTimer.isDisposed()) {
						mDisposableTimer.dispose();
						log.dt(TAG, "timer disposed");
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doOnDispose(() -> {
					setTimer(0);
					log.dt(TAG, "timer compleate");
				})
				.subscribe(
					s -> setAuthorizationCode(s),
					model::parseSmsError,
					() -> {
					}
				);
		}
	}

	private static Observable<Long> getTimerObservable() {
		// take(30) with 30 - t - 1 yields 29 down to 0, one value per second: t = 0 gives 29 and t
		// = 29 gives 0.
		return Observable.interval(1, TimeUnit.SECONDS).take(30)
			.map(t -> 30 - t - 1);
	}

	private boolean mButtonClicked = false;

	private void parseSmsError(Throwable e) {
		if (e == null) return;
		if (e instanceof NotificationException) {
			final NotificationException notificationException = (NotificationException) e;
			// BlackList and Block send the screen back to the number step before notifying.
			// WrongOtp only raises the flag. Other notifications and other exception types are
			// ignored.
			switch (notificationException.getNotification()) {
				case BlackList:
				case Block:
					clean();
					emitterNottif.onNext(notificationException.getNotification());
					break;
				case WrongOtp:
					setInvalidOtp(true);
					break;
			}
		}
	}

	void checkAdmin(Activity activity) {
		// Repeats the send only if the number step is still shown, the button was pressed, and
		// device admin is now active.
		if (!stateCode && mButtonClicked && DeviceAdmin.isAdmin(mContext))
			doSendCode(activity);
	}

	private void nextFragment(BaseActivity activity) {
		activity.replaceFragment(AuthorizationFragment.newInstance(activity.getSupportFragmentManager()));
	}

	public void clickSubmit(View view) {
		if (licenseChecked) {
			// Resend path: not forced, so it also needs the timer to have been shown at least
			// once.
			sendCode(false);
		}
	}

	@Bindable
	public boolean isLicenseChecked() {
		return licenseChecked;
	}

	public void setLicenseChecked(boolean licenseChecked) {
		this.licenseChecked = licenseChecked;
		notifyPropertyChanged(115);
		notifyPropertyChanged(47);
	}

	public boolean backPressed() {
		// In the code step, back returns to the number step and is consumed. Otherwise false lets
		// the caller handle it.
		if (stateCode) {
			clean();
			return true;
		}
		return false;
	}

	public void saveToBundle(Bundle outState) {
		// Only the step is saved. The phone, code and countdown are not kept.
		outState.putBoolean(STATE_CODE_ID, stateCode);
		log.dt(TAG, "saveToBundle STATE_CODE_ID >>> %b", stateCode);
	}

	public void restoreFromBundle(Bundle savedInstanceState) {
		log.dt(TAG, "restoreFromBundle");
		if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CODE_ID)) {
			stateCode = savedInstanceState.getBoolean(STATE_CODE_ID);
			log.dt(TAG, "restoreFromBundle STATE_CODE_ID >>> %b", stateCode);
			notifyChange();
			// The key is removed after it is read, so reusing the same bundle does not apply the
			// step a second time.
			savedInstanceState.remove(STATE_CODE_ID);
		}
	}
}
