package com.gardenor.optimusprime.generated.callback;

/**
 * The app's OnTabSelectedListener that hands the selected tab index back to its binding with the
 * source id it was made with.
 */
public final class OnTabSelectedListener implements com.gardenor.optimusprime.utils.ui.OnTabSelectedListener {
    final Listener mListener;
    final int mSourceId;

    public OnTabSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTabSelected(int callbackArg_0) {
        mListener._internalCallbackOnTabSelected(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnTabSelected(int sourceId, int callbackArg_0);
    }
}
