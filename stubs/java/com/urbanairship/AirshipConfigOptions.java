// Stand-in for the Urban Airship SDK: com.urbanairship.AirshipConfigOptions (not served by the registry).
package com.urbanairship;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AirshipConfigOptions {
    public final boolean analyticsEnabled;
    public final Properties properties;

    private AirshipConfigOptions(Builder builder) {
        this.analyticsEnabled = builder.analyticsEnabled;
        this.properties = builder.properties;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean analyticsEnabled = true;
        private final Properties properties = new Properties();

        /** Reads the named properties file from the app's assets, when it ships one. */
        public Builder applyProperties(Context context, String propertiesFile) {
            try (InputStream in = context.getAssets().open(propertiesFile)) {
                properties.load(in);
            } catch (IOException e) {
                // no such asset: the options keep their defaults
            }
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            this.analyticsEnabled = analyticsEnabled;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
