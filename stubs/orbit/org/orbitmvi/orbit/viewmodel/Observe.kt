// Stand-in for orbit-mvi (orbit-viewmodel, the 4.x API that the app calls): no registry serves that API.
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost

/**
 * Collects the container's states and side effects while [lifecycleOwner] is at least in
 * [lifecycleState]; collection stops below it and starts again above it.
 */
public fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.observe(
    lifecycleOwner: LifecycleOwner,
    state: (suspend (state: STATE) -> Unit)? = null,
    sideEffect: (suspend (sideEffect: SIDE_EFFECT) -> Unit)? = null,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            state?.let { launch { container.stateFlow.collect { s -> it(s) } } }
            sideEffect?.let { launch { container.sideEffectFlow.collect { se -> it(se) } } }
        }
    }
}
