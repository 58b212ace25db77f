/*
 * Keeps references to the last, started, resumed and paused activities, updated from the activity
 * lifecycle callbacks, and publishes newly created or resumed activities through a state flow. The
 * getters read these slots directly. The callbacks arrive on the main thread.
 */
package com.valvorix.common.common_utils.ui.activities_watcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Follows the activities of the process through the Application's lifecycle callbacks. A cleared
 * slot is emptied only when the activity held there is the one that moves on.
 */
class ActivitiesWatcherImpl : ActivitiesWatcher, Application.ActivityLifecycleCallbacks {
    private var lastActivity: Activity? = null
    private var pausedActivity: Activity? = null
    private var resumedActivity: Activity? = null
    private var startedActivity: Activity? = null
    /**
     * Holds the latest created or resumed activity. observeActivityChanges filters out null.
     * Because this is a StateFlow, setting the same activity again does not re-emit, so two
     * resumes of one activity in a row emit once.
     */
    private val changes = MutableStateFlow<Activity?>(null)

    override fun getLastActivity(): Activity? = lastActivity

    override fun getPausedActivity(): Activity? = pausedActivity

    override fun getResumedActivity(): Activity? = resumedActivity

    override fun getStartedActivity(): Activity? = startedActivity

    override fun observeActivityChanges(): Flow<Activity> = changes.filterNotNull()

    override fun observe(application: Application) {
        // Unregistering first means repeated calls keep a single registration instead of receiving
        // every callback twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        lastActivity = activity
        changes.value = activity
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivity = activity
        lastActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
        lastActivity = activity
        // Clears the paused slot only if this activity was the paused one: returning to A clears
        // A, but A paused and then B resumed keeps A paused.
        if (pausedActivity === activity) pausedActivity = null
        changes.value = activity
    }

    override fun onActivityPaused(activity: Activity) {
        pausedActivity = activity
        if (resumedActivity === activity) resumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivity === activity) startedActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (lastActivity === activity) lastActivity = null
        // Drops the flow's reference to a destroyed activity; collectors see nothing, since null
        // is filtered out.
        if (changes.value === activity) changes.value = null
        if (pausedActivity === activity) pausedActivity = null
    }
}
