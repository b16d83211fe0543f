/*
 * Static helpers used across the app, with no state of their own beyond two constants. They
 * release RxJava 1 subscriptions and RxJava 2 disposables, start browser and store intents, read
 * screen dimensions, and convert objects to and from Gson and org.json forms and Bundles. They
 * also format phone numbers, UTC dates and durations, encode Base64 and MD5, draw bounded random
 * longs and do small integer and flag checks. A few methods chain: formatDate and parseDate each
 * get a fresh formatter from dateFormatter, and objectToBundle runs through jsonStringToBundle,
 * toJsonObject and jsonToBundle in that order.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.value;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ValueUtils {

    private static final String TAG = ValueUtils.class.getSimpleName();
    /**
     * Pattern for server timestamps: 24-hour clock with second precision, read and written in UTC
     * by dateFormatter.
     */
    private static final String SERVER_DATE_FROMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * Skips null entries and ones already disposed, so fields that were never assigned can be
     * passed as they are; no arguments does nothing.
     */
    public static void undisposeAll(Disposable... disposables) {
        Stream.of(disposables)
                .filter(disposable -> disposable != null)
                .filter(disposable -> !disposable.isDisposed())
                .forEach(Disposable::dispose);
    }

    /**
     * Same contract for RxJava 1 Subscriptions; the overload is chosen by argument type.
     */
    public static void undisposeAll(Subscription... subscriptions) {
        Stream.of(subscriptions)
                .filter(subscription -> subscription != null)
                .filter(subscription -> !subscription.isUnsubscribed())
                .forEach(Subscription::unsubscribe);
    }

    public static void toWebCabinet(Context context) {
        // The user profile is dereferenced directly, so it must be non-null when this is called;
        // its msisdn is appended to the login page URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(C.LOGIN_PAGE_URL + Auth.get().getUserProfile().getMsisdn())));
    }

    public static <E extends Enum<E>> E getByOrdinalSafe(int ordinal, int defaultOrdinal, Class<E> enumClass) {
        // A negative ordinal or one at or past the constant count falls back to defaultOrdinal,
        // which must itself be valid or the array access throws; e.g. with three constants,
        // ordinal 5 and default 0 return the first constant.
        int safeOrdinal = ordinal >= enumClass.getEnumConstants().length || ordinal < 0 ? defaultOrdinal : ordinal;
        return enumClass.getEnumConstants()[safeOrdinal];
    }

    public static int statusBarHeight() {
        int result = 0;
        Resources resources = App.getContext().getResources();
        // getIdentifier returns 0 when the platform has no such dimen, so the result then stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int actionBarHeight() {
        int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
        // Resolves actionBarSize from the app context's theme, giving 0 when unset; the TypedArray
        // is recycled once the value is read, as the platform requires.
        TypedArray typedArray = App.getContext().getTheme().obtainStyledAttributes(textSizeAttr);
        int actionBarSize = (int) typedArray.getDimension(0, 0f);
        typedArray.recycle();
        return actionBarSize;
    }

    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=com.example.mobilesafety");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older versions get just the other
        // two flags; NO_HISTORY keeps the store out of the back stack.
        if (Build.VERSION.SDK_INT >= 21) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Used when no app handles the market scheme: opens the web store page for this
            // context's package, and any failure of this second start reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Skips every field whose simple name is not in includeFields, in any class, so a same-named
     * field of a nested object is kept too; with no names, every object serializes as {}.
     */
    public static Gson includeOnlyGson(String... includeFields) {
        final List<String> includeList = Arrays.asList(includeFields);
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }

            public boolean shouldSkipField(FieldAttributes f) {
                return !includeList.contains(f.getName());
            }
        }).create();
    }

    /**
     * Mutates source; a key present in both ends up with the value from another.
     */
    public static void mergeJsonObjects(JsonObject source, JsonObject another) {
        for (Map.Entry<String, JsonElement> e : another.entrySet()) {
            source.add(e.getKey(), e.getValue());
        }
    }

    /**
     * Appends needToFill fillers, then maxSize - needToFill spaces (none if negative), so the
     * length grows by max(maxSize, needToFill); e.g. ("ab", '#', 2, 5) gives "ab##   ".
     */
    public static String fillString(String originalString, Character fillerSymbol, long needToFill, long maxSize) {
        StringBuilder stringBuffer = new StringBuilder(originalString);
        for (int i = 0; i < needToFill; i++) {
            stringBuffer.append(fillerSymbol);
        }
        originalString = stringBuffer.toString();
        stringBuffer = new StringBuilder(originalString);
        for (int i = 0; i < maxSize - needToFill; i++) {
            stringBuffer.append(" ");
        }
        originalString = stringBuffer.toString();
        return originalString;
    }

    public static int safeLongToInt(long l) {
        int i = (int) l;
        // Narrowing drops the high bits, so widening back differs exactly when the value did not
        // fit; e.g. 2147483648 becomes Integer.MIN_VALUE and throws.
        if ((long) i != l) {
            throw new IllegalArgumentException(l + " cannot be cast to int without changing its value.");
        }
        return i;
    }

    public static String formatPhone(String msisdn) {
        // 12 digits are shown as "+XXX (XX) XXX XX XX"; anything else is returned unchanged
        if (msisdn == null)
            return null;

        if (msisdn.length() != 12)
            return msisdn;

        // A 12-character string with a plus sign or spaces is returned unchanged; e.g.
        // "123456789012" becomes "+123 (45) 678 90 12".
        if (!TextUtils.isDigitsOnly(msisdn))
            return msisdn;

        return String.format("+%s (%s) %s %s %s", msisdn.substring(0,3), msisdn.substring(3,5),
                msisdn.substring(5,8), msisdn.substring(8,10), msisdn.substring(10));
    }
    /**
     * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
     * Locale.US keeps digits ASCII whatever the device locale.
     */
    private static SimpleDateFormat dateFormatter() {
        SimpleDateFormat df = new SimpleDateFormat(SERVER_DATE_FROMAT, Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df;
    }

    /**
     * date is in epoch milliseconds.
     */
    public static String formatDate(long date) {
        return formatDate(new Date(date));
    }

    public static String formatDate(Date date) {
        return dateFormatter().format(date);
    }

    /**
     * Unparsable text is logged and gives null, so callers must check the result.
     */
    public static Date parseDate(String date) {
        Date d = null;
        try {
            d = dateFormatter().parse(date);
        } catch (ParseException e) {
            log.et(TAG, e);
        }
        return d;
    }

    public static long differenceTime(long initialTimeMills) {
        // A start of 0 means unset and yields 0; a start in the future is clamped to 0; e.g. a
        // start 1500 ms ago returns 1500.
        return initialTimeMills != 0 ? Math.max(0, System.currentTimeMillis() - initialTimeMills) : 0;
    }

    public static String base64Encode(String toEncode) {
        byte[] data = new byte[0];
        try {
            // UTF-8 is a charset every JVM must support; were it missing, the empty array would
            // encode to "". Base64.DEFAULT wraps lines at 76 characters and ends with a newline.
            data = toEncode.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            log.et("U.base64Encode", e);
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static String base64Decode(String toDecode) {
        // Android's Base64.decode throws IllegalArgumentException on malformed input, which is not
        // caught here.
        byte[] data = Base64.decode(toDecode, Base64.DEFAULT);
        String text = "";
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            log.et("U.base64Encode", e);
        }
        return text;
    }

    public static String md5(String in) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            digest.update(in.getBytes());
            byte[] hash = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // b & 0xFF gives 0..255, and OR 0x100 forces three hex digits so substring(1, 3)
                // keeps a leading zero; e.g. 0x0F becomes "10f", then "0f". The result is 32
                // lowercase hex characters.
                sb.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }


    public static int dpToPxInt(Context context, float dp) {
        float f = dpToPx(context, dp);
        // Truncates toward zero; e.g. 1.5 dp at density 1.5 is 2.25 px, giving 2.
        return (int) (f);
    }

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For dip units this is dp times metrics.density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static String getPlurals(Context context, long timeInSec) {
        if (timeInSec <= 0)
            return context.getString(R.string.never);
        // 3600 s and up count as hours, 60..3599 s as minutes, and less as seconds; e.g. 7300 s is
        // hours, and 7300 / 3600 truncates to 2.
        boolean hours = timeInSec >= 60 * 60;
        boolean minutes = timeInSec >= 60 && timeInSec < 60 * 60;
        if (hours) {
            timeInSec /= 60 * 60;
        } else if (minutes)
            timeInSec /= 60;
        int pluralsId = hours ? R.plurals.hours_plurals : (minutes ? R.plurals.minute_plurals : R.plurals.seconds_plurals);
        // The same count picks the plural form and fills the format argument.
        return String.format(context.getResources().getQuantityString(pluralsId, (int) timeInSec), (int) timeInSec);
    }

    public static <T> T deepCopy(T object, Class<T> clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            // Copies by a JSON round trip, so only what Gson serializes survives (transient fields
            // are dropped); any failure is printed and null is returned.
            t = gson.fromJson(gson.toJson(object, clazz), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Returns a uniform long in [0, bound).
     */
    public static long nextLong(long bound) {
        if (bound <= 0)
            throw new IllegalArgumentException("bound must be positive");

        Random rnd = new Random();

        // Clearing the sign bit leaves a non-negative 63-bit value.
        long bits = rnd.nextLong() & Long.MAX_VALUE;
        long m = bound - 1;
        if ((bound & m) == 0L) {
            // bound is a power of two: the low-order bits are already uniform
            return bits & m;
        }
        long val;
        while (true) {
            val = bits % bound;
            // reject values from the incomplete last range to keep the result uniform
            if (bits - val + m >= 0L) {
                return val;
            }
            // Redraws after a rejection; the rejected range is under bound values out of 2^63, so
            // repeats are rare.
            bits = rnd.nextLong() & Long.MAX_VALUE;
        }
    }

    public static Bundle objectToBundle(Object object) {
        if (object == null) {
            return new Bundle();
        }
        // Gson writes the object, then org.json reads it back so jsonToBundle can walk its keys.
        String jsonObjectString = new Gson().toJson(object);
        return jsonStringToBundle(jsonObjectString);
    }

    public static Bundle jsonStringToBundle(String jsonString) {
        try {
            return jsonToBundle(toJsonObject(jsonString));
        } catch (JSONException e) {
            // Malformed JSON gives an empty Bundle instead of an exception.
            return new Bundle();
        }
    }

    public static JSONObject toJsonObject(String jsonString) throws JSONException {
        return new JSONObject(jsonString);
    }

    public static Bundle jsonToBundle(JSONObject jsonObject) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator iteratorObj = jsonObject.keys();
        while (iteratorObj.hasNext()) {
            String key = (String) iteratorObj.next();
            // getString turns every value into text, and nested objects or arrays become their
            // JSON string, so the Bundle is one level deep and holds only strings.
            String value = jsonObject.getString(key);
            bundle.putString(key, value);
        }
        return bundle;
    }


    /**
     * Reads the raw resource as UTF-8 in 1024-char chunks; after an I/O error the text read so far
     * is returned, and the stream is closed in finally.
     */
    public static String getStringFromRaw(Context context, int rawId) {
        InputStream inputStream = context.getResources().openRawResource(rawId);

        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return writer.toString();
    }


    /**
     * Depth-first: a matching ViewGroup is added after its own descendants, and root itself is
     * never included.
     */
    public static <T extends View> ArrayList<T> getViewsByType(ViewGroup root, Class<T> clazz) {
        ArrayList<T> result = new ArrayList<>();
        for (int i = 0, childCount = root.getChildCount(); i < childCount; i++) {
            final View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                result.addAll(getViewsByType((ViewGroup) child, clazz));
            }

            if (clazz.isInstance(child))
                result.add(clazz.cast(child));
        }

        return result;
    }

    /**
     * The listener is not removed, so later layouts call it again, but a completed PublishSubject
     * ignores more events; it does not replay, so subscribe before the first layout.
     */
    public static PublishSubject<View> getViewParamOnce(PublishSubject<View> target, final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            target.onNext(view);
            target.onComplete();
        });
        return target;
    }

    /**
     * Builds a debug string; e.g. key "id" holding 5 gives "arguments { id => 5; }", and an empty
     * bundle gives "arguments { }".
     */
    public static String bundle2String(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        StringBuilder bundleInfo = new StringBuilder();
        bundleInfo.append("arguments {");
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            bundleInfo.append(" ")
                    .append(key)
                    .append(" => ")
                    .append(bundle.get(key))
                    .append(";");
        }
        bundleInfo.append(" }");
        return bundleInfo.toString();
    }

    public static boolean checkFlag(int flag, int mask) {
        // True when every bit of flag is set in mask; e.g. flag 0b101 with mask 0b111 is true, and
        // flag 0 is always true.
        return (mask & flag) == flag;
    }

    public static int getByArraySafeIndex(int index, int defaultIndex, int maxIndex) {
        // maxIndex is exclusive, like an array length; defaultIndex is returned unchecked.
        return index >= maxIndex || index < 0 ? defaultIndex : index;

    }

    public static int invertFlags(int flags) {
        // Bitwise complement, so flags & invertFlags(x) clears the bits of x.
        return ~flags;
    }

    /**
     * Clamps into [minBound, maxBound]; e.g. 15 with bounds 0 and 10 gives 10. The upper bound is
     * checked first, so if minBound exceeds maxBound, a value above maxBound returns maxBound.
     */
    public static int maxMinBounds(int value, int minBound, int maxBound) {
        if (value > maxBound)
            return maxBound;
        if (value < minBound)
            return minBound;
        return value;
    }


}
