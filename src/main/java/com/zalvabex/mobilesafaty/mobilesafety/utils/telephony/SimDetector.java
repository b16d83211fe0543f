/*
 * Tracks the SIMs in the device and publishes them as lists of SimData through a BehaviorSubject,
 * so a new subscriber gets the latest list at once. The constructor builds the first snapshot and
 * registers a SIM_STATE_CHANGED receiver that rebuilds it on each change. close completes the
 * subject and unregisters that receiver. From API 23 the list is built from SubscriptionManager,
 * with operator codes and phone numbers normalised. Older versions use MultiSimTelephonyManager,
 * which reports back through its own receiver.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.telephony;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.kirianov.multisim.MultiSimTelephonyManager;
import com.kirianov.multisim.Slot;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SimData;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESimState;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static com.zalvabex.mobilesafaty.mobilesafety.utils.C.OPERATOR_CODE;
import static com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log.dt;
import static com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log.e;
import static com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log.et;

public class SimDetector  {
    private static final String TAG = SimDetector.class.getSimpleName();
    private Context mContext;
    private final BroadcastReceiver mSimChangedReceiver;

    /**
     * Holds no value until the first successful build. Without READ_PHONE_STATE on API 23 and up,
     * nothing is emitted until a later reinit succeeds.
     */
    private BehaviorSubject<List<SimData>> source = BehaviorSubject.create();
    private MultiSimTelephonyManager multiSimTelephonyManager;

    public SimDetector(Context context) {
        mContext = context;
        // The first snapshot is built before the receiver exists, so getSource subscribers can get
        // a list without waiting for a SIM event.
        reinit();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");

        mSimChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reinit();
            }
        };
        // The receiver stays registered on the given context until close is called on this
        // instance.
        mContext.registerReceiver(mSimChangedReceiver, intentFilter);
    }

    public void close() {
        // After completion the subject ignores further onNext calls, so a reinit that runs
        // afterwards publishes nothing.
        source.onComplete();
        mContext.unregisterReceiver(mSimChangedReceiver);
    }

    public BehaviorSubject<List<SimData>> getSource() {
        return source;
    }

    public void reinit() {
        // API 23 and above use SubscriptionManager; lower versions use MultiSimTelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initApiUpper21(mContext);
        } else initApiLower21(mContext);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void initApiUpper21(Context context) {

        // Without READ_PHONE_STATE no list is emitted. If the context is an activity, the
        // permission is requested with code 1042, and the list is built only by a later reinit,
        // for example on the next SIM change.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if ((context instanceof Activity) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1042);
            }
            return;
        }

        List<SimData> list = new ArrayList<>();
        List<SubscriptionInfo> subscriptionInfos = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
        // A null list means no active subscriptions, and then an empty list is emitted, so
        // subscribers see that no SIM is present.
        if (subscriptionInfos == null) subscriptionInfos = new ArrayList<>();

        for (int k = 0; k < subscriptionInfos.size(); k++) {
            SubscriptionInfo subscriptionInfo = subscriptionInfos.get(k);
            String number = subscriptionInfo.getNumber();

            CharSequence charSequence = subscriptionInfo.getCarrierName();
            String carrierName = TextUtils.isEmpty(charSequence) ? "" : charSequence.toString();
            int slot = subscriptionInfo.getSimSlotIndex();
            String iicc = subscriptionInfo.getIccId();
            String display = subscriptionInfo.getDisplayName().toString();
            String countryIso = subscriptionInfo.getCountryIso();
            int mcc = subscriptionInfo.getMcc();
            int mnc = subscriptionInfo.getMnc();
            // Builds the operator code from the MCC padded to three digits and the MNC padded to
            // two; mcc 12 and mnc 3 give "012" + "03" = "01203".
            String operatorCode = addNils(mcc, 3) + addNils(mnc, 2);
            // A carrier name containing "life" in any case forces the first OPERATOR_CODE entry.
            // Any other non-empty name whose computed code matches an OPERATOR_CODE entry gets
            // "00000" instead.
            if (!TextUtils.isEmpty(carrierName) && carrierName.toLowerCase().contains("life")) operatorCode = OPERATOR_CODE[0];
            else if (!TextUtils.isEmpty(carrierName) && !carrierName.toLowerCase().contains("life") && equalsCode(operatorCode)) operatorCode = "00000";

            String imsi = getSimIMSI(context, slot);
            SimData simData = new SimData();
            simData.setSlot(slot);
            // A valid IMSI overrides the code with its first five digits, so the IMSI prefix wins
            // over both the MCC/MNC value and the carrier-name rules.
            if (isValidIMSI(imsi)) {
                if (imsi != null) operatorCode = imsi.substring(0, Math.min(imsi.length(), 5));
                simData.setImsi(imsi);
            }

            // A failure while formatting the debug line is caught, so logging cannot stop the list
            // from being built.
            try {
                dt(TAG, "number: %s >>> carrierName: %s >>> display: %s >>> iicc: %s >>> slot: %d >>> operatorCode: %s >>> imsi: %s", number, carrierName, display, iicc, slot, operatorCode, imsi);
            } catch (Exception e) {
                et(TAG, e);
            }

            // The state is inferred only from the carrier name: an empty name marks the SIM absent
            // even though it has an active subscription.
            ESimState simState = TextUtils.isEmpty(carrierName) ? ESimState.SIM_STATE_ABSENT :
                    ESimState.SIM_STATE_READY;

            simData.setSimState(simState.ordinal());
            simData.setSimSerialNumber(iicc);
            simData.setSimOperator(operatorCode);
            simData.setSimOperatorName(carrierName);
            simData.setSimCountryIso(countryIso);
            if (TextUtils.isEmpty(number)) {
                simData.setMsisdn("");
            } else {
                // Strips every character except digits and dots, and keeps the result only if it
                // is exactly 12 characters long. "+12 (345) 678-9012" becomes "123456789012" and
                // is kept, while a 10-digit number becomes an empty MSISDN.
                number = number.replaceAll("[^\\d.]", "");
                if (number.length() == 12)
                    simData.setMsisdn(number);
                else
                    simData.setMsisdn("");
            }

            // The JSON stored in info uses ESimState names. imei is not set on this path, so it
            // holds whatever SimData starts with.
            JSONObject object = new JSONObject();
            try {
                object.put("slot", simData.getSlot());
                object.put("imei", simData.getImei());
                object.put("imsi", simData.getImsi());
                object.put("simState", ESimState.values()[simData.getSimState()].toString());
                object.put("simSerialNumber", simData.getSimSerialNumber());
                object.put("simOperator", simData.getSimOperator());
                object.put("simOperatorName", simData.getSimOperatorName());
                object.put("simCountryIso", simData.getSimCountryIso());
            } catch (JSONException e) {
                et(TAG, e);
            }

            simData.setInfo(object.toString());

            list.add(simData);
        }
        // The whole list is emitted at once and replaces the previous snapshot for subscribers.
        source.onNext(list);
    }

    static private boolean equalsCode(String operatorCode) {
        for (String code : OPERATOR_CODE)
            if (code.equals(operatorCode))
                return true;

        return false;
    }

    /**
     * Left-pads the decimal value with zeros to col characters and leaves longer values as they
     * are: (5, 3) gives "005", and (1234, 3) gives "1234".
     */
    static private String addNils(int code, int col) {
        StringBuilder codeTxt = new StringBuilder(String.valueOf(code));
        if (codeTxt.length() < col)
            for (int i = codeTxt.length(); i < col; i++)
                codeTxt.insert(0, "0");

        return codeTxt.toString();
    }

    /**
     * Calls TelephonyManager.getSubscriberId(int) by reflection with the subscription id of the
     * slot. Any failure is logged and yields null: a missing method, no subscription in that slot,
     * or a refused access.
     */
    private String getSimIMSI(Context context, int slotId) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            Class<?> telephonyClass = TelephonyManager.class;
            Method getSubscriberId = telephonyClass.getMethod("getSubscriberId", int.class);
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            return sm == null ? null : (String) getSubscriberId.invoke(telephonyManager, sm.getActiveSubscriptionInfoForSimSlotIndex(slotId).getSubscriptionId());
        } catch (Exception e) {
            et(TAG, e);
        }
        return null;
    }

    private void initApiLower21(Context context) {
        // Each call creates a new MultiSimTelephonyManager. On this path the list arrives later
        // through its receiver, not during reinit.
        multiSimTelephonyManager = new MultiSimTelephonyManager(context, new BroadcastReceiver() {
            @Override
            public void onReceive(@NonNull final Context context, @NonNull final Intent intent) {
                // update runs before conversion so the slots read are current.
                multiSimTelephonyManager.update();
                useInfoOld();
            }
        });
    }

    /**
     * The slot index is the loop position. The operator code prefers the IMSI's first five digits,
     * then the slot's SIM operator, and is otherwise empty. The serial number is kept only for a
     * READY SIM, and the operator name is lower-cased.
     */
    private static List<SimData> convertSlotToSimData(MultiSimTelephonyManager multiSimTelephonyManager) {
        ArrayList<SimData> list = new ArrayList<>();
        for (int k = 0; k < multiSimTelephonyManager.sizeSlots(); k++) {
            Slot slot = multiSimTelephonyManager.getSlot(k);
            SimData simData = new SimData();
            simData.setSlot(k);
            simData.setImei(slot.getImei());
            simData.setImsi(slot.getImsi());
            String operatorCode = slot.getImsi();
            if (isValidIMSI(operatorCode)) operatorCode = operatorCode.substring(0, Math.min(operatorCode.length(), 5));
            else if (TextUtils.isEmpty(slot.getSimOperator()))  operatorCode = "";
            else operatorCode = slot.getSimOperator();

            simData.setSimState(slot.getSimState());
            simData.setSimSerialNumber(slot.getSimState() == ESimState.SIM_STATE_READY.ordinal() ? slot.getSimSerialNumber() : "");
            simData.setSimOperator(TextUtils.isEmpty(operatorCode) ? "" : operatorCode);
            simData.setSimOperatorName(TextUtils.isEmpty(slot.getSimOperatorName()) ? "" : slot.getSimOperatorName().toLowerCase());
            simData.setSimCountryIso(slot.getSimCountryIso());

            simData.setInfo(slot.toString());

            simData.setMsisdn("");
            list.add(simData);
        }
        return list;
    }

    private static boolean isValidIMSI(String imsi) {
        // Valid means at least ten characters that parse as a positive long. "1234567890" passes,
        // while "12345" and "0000000000" fail; letters or a value too large for a long fail to
        // parse, and the error is logged.
        if (TextUtils.isEmpty(imsi) || imsi.length() < 10) return false;
        try {
            long i = Long.valueOf(imsi);
            if (i <= 0) return false;
        } catch (Exception e) {
            e(TAG, e);
            return false;
        }
        return true;
    }

    private void useInfoOld() {
        // Null until initApiLower21 has run.
        if (multiSimTelephonyManager != null) {
            List<SimData> simDataList = convertSlotToSimData(multiSimTelephonyManager);
            source.onNext(simDataList);
        }
    }
}
