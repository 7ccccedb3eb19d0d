// Stand-in for the Qualtrics Digital SDK: com.qualtrics.digital.Qualtrics (not served by the registry).
// Never initializes and never targets a survey, so nothing is ever displayed.
package com.qualtrics.digital;

import android.app.Activity;
import android.content.Context;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    private final Properties properties = new Properties();

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public Properties getProperties() {
        return properties;
    }

    public void initialize(String brandId, String zoneId, String interceptId, Context context,
                           IQualtricsInitializationCallback callback) {
        if (callback != null) {
            callback.run(new InitializationResult(false, "Qualtrics is not available"));
        }
    }

    public void evaluateTargetingLogic(IQualtricsCallback callback) {
        if (callback != null) {
            callback.run(new TargetingResult(TargetingResultStatus.failed, null, null));
        }
    }

    public boolean display(Activity activity) {
        return false;
    }
}
