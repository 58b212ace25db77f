/*
 * Logging sink holding Firebase Analytics and Crashlytics handles, both obtained once in the
 * constructor.
 */
package com.valvorix.common.common_utils.logger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;

public final class FirebaseLogger implements LogSink {
    private final FirebaseAnalytics analytics;
    private final FirebaseCrashlytics crashlytics;

    public FirebaseLogger() {
        Firebase firebase = Firebase.INSTANCE;
        // Both handles come from Firebase ktx extension accessors on the shared Firebase object.
        this.crashlytics = com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(firebase);
        this.analytics = com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(firebase);
    }
}
