// Stand-in for the OneTrust headless SDK: com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
// (not served by the registry). Has downloaded no consent data, so there are no groups and no UI to show.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OTPublishersHeadlessSDK {
    private final Context context;
    private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    public void setupUI(FragmentActivity activity, int uiType) {
    }

    public JSONObject getDomainGroupData() {
        return new JSONObject();
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
    }
}
