/*
 * Callback for an implementer to write its state into a Bundle.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments;

import android.os.Bundle;

public interface IFragmentSaveState {
    void onSave(Bundle bundle);
}
