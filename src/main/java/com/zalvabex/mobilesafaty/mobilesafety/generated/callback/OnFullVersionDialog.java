package com.zalvabex.mobilesafaty.mobilesafety.generated.callback;

import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features.FeaturesView;

/**
 * Adapts FeaturesView's full-version dialog callback to a shared listener, passing the source id
 * so one listener can serve several bindings.
 */
public final class OnFullVersionDialog implements FeaturesView.OnFullVersionDialog {
    final Listener mListener;
    final int mSourceId;
    public OnFullVersionDialog(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onFullVersionDialogCallback() {
        mListener._internalCallbackOnFullVersionDialogCallback(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnFullVersionDialogCallback(int sourceId);
    }
}
