package com.valvorix.common.common_utils.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Registered on the process lifecycle at start; each time the app comes back to the foreground it
 * publishes "app_resumed" through the [EventMediator].
 */
class AppLifecycleObserver(
    private val eventMediator: EventMediator,
) : DefaultLifecycleObserver {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onResume(owner: LifecycleOwner) {
        scope.launch { eventMediator.publish(AppEvent(APP_RESUMED, Unit)) }
    }

    companion object {
        const val APP_RESUMED = "app_resumed"
    }
}
