// Stand-in for the Nimbus ads SDK: com.adsbynimbus.Nimbus (not served by the registry).
package com.adsbynimbus;

import android.app.Application;
import android.content.Context;

import com.adsbynimbus.internal.NimbusInternal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Nimbus {
    /** Marks requests as coming from a user under the age of consent. */
    public static boolean COPPA = false;

    private static final List<Logger> loggers = new CopyOnWriteArrayList<>();

    private Nimbus() {
    }

    public interface Logger {
        void log(int priority, String message);
    }

    public static void initialize(Context context, String publisherKey, String apiKey) {
        NimbusInternal.application = (Application) context.getApplicationContext();
    }

    public static void addLogger(Logger logger) {
        loggers.add(logger);
    }
}
