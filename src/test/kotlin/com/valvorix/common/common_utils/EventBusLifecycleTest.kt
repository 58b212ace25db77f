/*
 * Checks that the app lifecycle observer publishes app_resumed through the event mediator when a
 * lifecycle reaches RESUMED. It also checks that an observer of another event name receives only
 * its own events. Collectors start on Dispatchers.Main.immediate and subscribe before anything is
 * sent. Idling the Robolectric main looper then runs the queued send before the assertions.
 */
package com.valvorix.common.common_utils

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusLifecycleTest {
    /**
     * Main.immediate runs a launched block in place when already on the main thread. Each observe
     * call therefore subscribes before the lifecycle changes.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Test
    fun resumingTheAppPublishesAppResumedToItsObserversOnly() {
        val component = buildAppComponent()
        val mediator = component.eventMediator
        val resumed = mutableListOf<Unit>()
        val others = mutableListOf<DomainEvent>()
        scope.launch { mediator.observe<Unit>("app_resumed").collect { resumed += it } }
        scope.launch { mediator.observe("match_added_to_favorite").collect { others += it } }

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(component.appLifecycleObserver)
        // Setting RESUMED directly makes the registry also dispatch the CREATED and STARTED events
        // on the way. The test still expects exactly one Unit on app_resumed.
        owner.registry.currentState = Lifecycle.State.RESUMED
        scope.launch { mediator.send("match_added_to_favorite", "42") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Unit), resumed)
        // The "42" payload sent under match_added_to_favorite is expected back as a BooleanEvent
        // with the same name and value. No app_resumed entry is expected in this list.
        assertEquals(listOf<DomainEvent>(BooleanEvent("match_added_to_favorite", "42")), others)
        scope.cancel()
    }
}
