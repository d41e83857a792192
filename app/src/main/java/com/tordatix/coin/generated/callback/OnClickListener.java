package com.tordatix.coin.generated.callback;

import android.view.View;

/**
 * Click listener of the bindings: forwards each click to the binding with the source id of the
 * view it was set on.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The stored source id tells the listener which bound view was clicked. One listener can
        // therefore serve several views.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
