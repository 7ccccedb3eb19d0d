// Stand-in for the Nimbus ads SDK: com.adsbynimbus.request.RequestManager (not served by the registry).
package com.adsbynimbus.request;

import android.content.Context;

import com.adsbynimbus.NimbusError;

public interface RequestManager {
    void makeRequest(Context context, NimbusRequest request, Listener listener);

    interface Listener {
        void onAdResponse(NimbusResponse response);

        void onError(NimbusError error);
    }
}
