package com.gardenor.optimusprime.generated.callback;

/**
 * The app's OnTabReselectedListener that hands the reselected tab index back to its binding with the
 * source id it was made with.
 */
public final class OnTabReselectedListener implements com.gardenor.optimusprime.utils.ui.OnTabReselectedListener {
    final Listener mListener;
    final int mSourceId;

    public OnTabReselectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTabReselected(int callbackArg_0) {
        mListener._internalCallbackOnTabReselected(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnTabReselected(int sourceId, int callbackArg_0);
    }
}
