/*
 * Error kinds, each tied to a user-facing message resource that getString resolves through the
 * application context on each call.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;

public enum EGoogleRetrieverError {
    /**
     * E_UNKNOWN carries the generic sync-failure message, used when no more specific cause
     * applies.
     */
    E_UNKNOWN(R.string.dialog_sync_goes_wrong),
    E_BROKEN_CONNECTION(R.string.dialog_sync_goes_wrong_inet),
    E_TIMEOUT(R.string.dialog_sync_goes_wrong_timeout),
    E_GOOGLE_SERVICE(R.string.dialog_sync_goes_wrong_google_servieces)
    ;
    private int mStringRes;

    EGoogleRetrieverError(int id) {
        this.mStringRes = id;
    }

    public String getString() {
        return App.getContext().getString(mStringRes);
    }
}
