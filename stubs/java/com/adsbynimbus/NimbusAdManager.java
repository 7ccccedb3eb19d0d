// Stand-in for the Nimbus ads SDK: com.adsbynimbus.NimbusAdManager (not served by the registry).
// Never bids: every request reports a "no bid" error.
package com.adsbynimbus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adsbynimbus.request.NimbusRequest;
import com.adsbynimbus.request.RequestManager;

public class NimbusAdManager implements RequestManager {
    public NimbusAdManager() {
    }

    @Override
    public void makeRequest(Context context, NimbusRequest request, RequestManager.Listener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new NimbusError(NimbusError.ErrorType.NO_BID, "No bid", null)));
    }
}
