/*
 * Callbacks to save state into, and restore it from, a Bundle.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments;

import android.os.Bundle;

public interface IModelSaveState {
    void onRestore(Bundle bundle);
    void onSave(Bundle bundle);
}
