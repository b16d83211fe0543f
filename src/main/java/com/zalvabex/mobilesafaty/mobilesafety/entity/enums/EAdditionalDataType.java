/*
 * Kinds of extra contact data; Gson reads and writes them as lowercase names, with AdditionalPhone
 * as "phone".
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.google.gson.annotations.SerializedName;

public enum EAdditionalDataType {
    @SerializedName("none")
    None,
    @SerializedName("email")
    Email,
    @SerializedName("phone")
    AdditionalPhone,
    @SerializedName("all")
    All
}
