/*
 * Callback contract with the signature of Activity.onRequestPermissionsResult, for receiving
 * runtime permission results.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.system;

import androidx.annotation.NonNull;

public interface PermissionListener {

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

}
