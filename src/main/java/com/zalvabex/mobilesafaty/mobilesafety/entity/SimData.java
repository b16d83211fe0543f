/*
 * Realm-stored snapshot of one SIM slot: device and card identifiers, operator data, MSISDN and a
 * state kept as an ESimState ordinal. getState and setState convert that int, and getMarkedIMSI
 * masks the card serial for display. getJson builds a JSON object from a subset of the fields,
 * which toString renders.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import android.text.TextUtils;

import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESimState;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Информация о SIM карте.
 *
 */
public class SimData extends RealmObject {

    /**
     * Номер слота SIM карты
     */
    @Index private int slot;
    /**
     * IMEI
     */
    private String imei;
    /**
     * IMSI
     */
    private String imsi;
    /**
     * Серийный номер SIM карты
     */
    private String simSerialNumber;
    /**
     * ID оператора
     */
    private String simOperator;
    /**
     * Название оператора
     */
    private String simOperatorName;
    /**
     *  Страна, в которой зарегистрирована сим карта
     */
    private String simCountryIso;

    /**
     * Статус SIM карты
     */
    private int simState;
    /**
     * MSISDN
     */
    private String msisdn;
    private String info;

    /**
     * Not persisted and not read by getJson, which builds a new object on every call.
     */
    @Ignore
    private String json;

    /**
     * Not persisted; the matching getters compute their values from simState and simSerialNumber
     * rather than reading these fields.
     */
    @Ignore
    private ESimState markedIMSI,
                      state;

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public int getSimState() {
        return simState;
    }

    public void setSimState(int simState) {
        this.simState = simState;
    }

    public String getSimSerialNumber() {
        return simSerialNumber;
    }

    public void setSimSerialNumber(String simSerialNumber) {
        this.simSerialNumber = simSerialNumber;
    }

    public String getSimOperator() {
        return simOperator;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public String getSimCountryIso() {
        return simCountryIso;
    }

    public void setSimCountryIso(String simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    public ESimState getState() {
        // The ordinal must lie within ESimState's constants or the array index throws; getJson
        // indexes the same way.
        return ESimState.values()[simState];
    }

    public void setState(ESimState simState) {
        this.simState = simState.ordinal();
    }

    public void setMarkedIMSI(ESimState markedIMSI) {
    }


    /**
     * Серийный номер SIM карты, скрытый кроме последних четырёх символов.
     */
    public String getMarkedIMSI(){
        // Keeps at most the last four characters: a 7-character serial ending in 1260 gives
        // "***-1260", while a 2-character serial gives "***-" plus both characters, since Math.max
        // clamps the start to 0; null or empty gives an empty string.
        return TextUtils.isEmpty(simSerialNumber) ? ""
                : "***-" +
               simSerialNumber.substring(
                       Math.max(0, simSerialNumber.length() - 4));
    }



    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    /**
     * Omits imei and info; with Android's org.json, put with a null value removes the key, so a
     * null serial, imsi or operator field is left out rather than written as null.
     */
    public JSONObject getJson() {
        try{
            final JSONObject object = new JSONObject();

            object.put("slot", slot);
            object.put("state", ESimState.values()[simState].toString().toLowerCase());
            object.put("serial", simSerialNumber);
            object.put("imsi", imsi);
            object.put("operator", simOperator);
            object.put("operatorName", simOperatorName);
            // A null or empty MSISDN is written as "unknown", so this key is always present.
            object.put("msisdn", TextUtils.isEmpty(msisdn) ? "unknown" : msisdn);

            return object;
        }catch(JSONException e){ return null; }
    }
    public void setJson(String json) {
        this.json = json;
    }


    @Override public String toString() {
        // Compact JSON text of the fields getJson writes.
        return getJson().toString();
    }
}
