package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

/**
 * Possible SIM card states; declaration order gives the ordinals, so keep it stable if ordinals
 * are stored or compared.
 */
public enum ESimState {
    /**
     * Constant for sim state: unknown.
     */
    SIM_STATE_UNKNOWN,
    /**
     * Constant for sim state: no sim card available.
     */
    SIM_STATE_ABSENT,
    /**
     * Constant for sim state: pin code protection required.
     */
    SIM_STATE_PIN_REQUIRED,
    /**
     * Constant for sim state: pin unlock code (puk) required.
     */
    SIM_STATE_PUK_REQUIRED,
    /**
     * Constant for sim state: sim card network locked.
     */
    SIM_STATE_NETWORK_LOCKED,
    /**
     * Constant for sim state: sim card ready.
     */
    SIM_STATE_READY,
    /**
     * Constant for sim state: sim card not ready.
     */
    SIM_STATE_NOT_READY,
    /**
     * Constant for sim state: sim card permanently disabled.
     */
    SIM_STATE_PERM_DISABLED,
    /**
     * Constant for sim state: sim card io error.
     */
    SIM_STATE_CARD_IO_ERROR,
    /**
     * Constant for sim state: sim card restricted.
     */
    SIM_STATE_CARD_RESTRICTED
}
