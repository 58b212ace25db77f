package com.valvorix.common.common_utils.logger

import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher
import kotlinx.coroutines.launch

/**
 * The optional log server: once initialized (when the setting is on), every activity change is
 * written to the log.
 */
class LoggerServerInitializerImpl(
    private val activitiesWatcher: ActivitiesWatcher,
    private val appScopeProvider: MainDispatchers,
) : LoggerInitializer {
    override fun initialize() {
        appScopeProvider.io.launch {
            activitiesWatcher.observeActivityChanges().collect { activity ->
                Logger.log("Activity shown: ${activity.javaClass.simpleName}")
            }
        }
    }
}
