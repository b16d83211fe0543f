/*
 * Camera selection that Gson serializes as none, front, rear or both; each constant carries two
 * flags, so callers test isFront and isRear instead of comparing constants, and Both sets both.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.google.gson.annotations.SerializedName;

public enum ECameraState {
    @SerializedName("none") None(false, false),
    @SerializedName("front") Front(true, false),
    @SerializedName("rear") Rear(false, true),
    @SerializedName("both") Both(true, true);

    private boolean front, rear;

    ECameraState(boolean front, boolean rear) {
        this.front = front;
        this.rear = rear;
    }

    public boolean isFront() {
        return front;
    }

    public boolean isRear() {
        return rear;
    }
}
