/*
 * Declares getters for the last, paused, resumed and started Activity, registration with an
 * Application, and a method for observing activity changes.
 */
package com.valvorix.common.common_utils.ui.activities_watcher;

import android.app.Activity;
import android.app.Application;

public interface ActivitiesWatcher {
    Activity getLastActivity();

    Activity getPausedActivity();

    Activity getResumedActivity();

    Activity getStartedActivity();

    kotlinx.coroutines.flow.Flow<Activity> observeActivityChanges();

    void observe(Application application);
}
