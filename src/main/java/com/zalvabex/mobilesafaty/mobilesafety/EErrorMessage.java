/*
 * Maps numeric status codes to string resource ids for user-facing error messages. The codes are
 * HTTP statuses plus app-specific ones: 1, 2, 700–710, 804, 901 and 902. Several codes share one
 * message; for example, every 5xx entry uses server_error.
 */
package com.zalvabex.mobilesafaty.mobilesafety;

public enum EErrorMessage {
    WEBAPI_ERROR(1, R.string.web_api_error),
    ERROR_UNDEFINED(2, R.string.error_unknown),
    SERVER400 (400, R.string.sync_invalid),
    SERVER401 (401, R.string.invalid_token),
    SERVER402 (402, R.string.sync_invalid),
    SERVER403 (403, R.string.sync_invalid),
    SERVER404 (404, R.string.sync_invalid),
    SERVER405 (405, R.string.sync_invalid),
    SERVER500 (500, R.string.server_error),
    SERVER501 (501, R.string.server_error),
    SERVER502 (502, R.string.server_error),
    SERVER503 (503, R.string.server_error),
    SERVER504 (504, R.string.server_error),
    SERVER505 (505, R.string.server_error),
    NO_NETWORK (700, R.string.noNetworkDetected1),
    JSON_PARSE_ERROR (702, R.string.server_error),
    JSON_FORMAT_ERROR (703, R.string.server_error),
    ENCODING_ERROR(704, R.string.server_error),
    REQUEST_URL_NOT_VALID(705, R.string.sync_invalid),
    REQUEST_PROTOCOL_NOT_VALID(706, R.string.sync_invalid),
    IO_ERROR(707, R.string.io_error),
    SIM_NOT_DETECTED(708, R.string.sim_not_detected),
    CALL_PERMISSIONS(709, R.string.call_permission_requred),
    GOOGLE_RETRIEVER(710, R.string.dialog_sync_goes_wrong_google_servieces),
    ACCOUNT_NOT_EXISTS(804, R.string.invalid_token),
    BLACKLIST(901, R.string.user_blacklist),
    PREVIUS_DEVICE_LOCKED2(902, R.string.previus_device_locked)
    ;

    /**
     * code is the lookup key used by getByStatusCode; resCode is an R.string id.
     */
    private int code;
    private int resCode;

    EErrorMessage(int code, int resCode) {
        this.code = code;
        this.resCode = resCode;
    }


    /**
     * Linear scan of values() that returns the first entry whose code matches; since no two
     * entries share a code, the order does not change the result. An unknown code such as 418
     * yields ERROR_UNDEFINED, never null.
     */
    public static EErrorMessage getByStatusCode(int code) {
        for (EErrorMessage e : values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return EErrorMessage.ERROR_UNDEFINED;
    }


    public int getCode() {
        return code;
    }

    public int getResCode() {
        return resCode;
    }

}
