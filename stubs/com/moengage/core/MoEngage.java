// Stand-in for the MoEngage Android SDK (com.moengage:moe-android-sdk is not served): the builder the app
// configures and the default instance it initialises; nothing is sent anywhere.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

/**
 * Initialising only stores the instance in a static field that getDefaultInstance returns, and
 * each later call replaces it; the SDK instead sets itself up with the instance.
 */
public class MoEngage {
    private static MoEngage defaultInstance;

    public final Application application;
    public final String appId;
    public final DataCenter dataCenter;
    public final NotificationConfig notificationConfig;
    public final LogConfig logConfig;

    private MoEngage(Builder builder) {
        application = builder.application;
        appId = builder.appId;
        dataCenter = builder.dataCenter;
        notificationConfig = builder.notificationConfig;
        logConfig = builder.logConfig;
    }

    public static void initialiseDefaultInstance(MoEngage moEngage) {
        defaultInstance = moEngage;
    }

    public static MoEngage getDefaultInstance() {
        return defaultInstance;
    }

    public static class Builder {
        private final Application application;
        private final String appId;
        private final DataCenter dataCenter;
        private NotificationConfig notificationConfig;
        private LogConfig logConfig;

        public Builder(Application application, String appId, DataCenter dataCenter) {
            this.application = application;
            this.appId = appId;
            this.dataCenter = dataCenter;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            notificationConfig = config;
            return this;
        }

        public Builder configureLogs(LogConfig config) {
            logConfig = config;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
