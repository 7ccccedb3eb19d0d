// Stand-in for the Nimbus ads SDK internals (not served by the registry): holds the application
// that Nimbus.initialize was given, for com.adsbynimbus.internal.getApplication().
package com.adsbynimbus.internal;

import android.app.Application;

public final class NimbusInternal {
    public static Application application;

    private NimbusInternal() {
    }
}
