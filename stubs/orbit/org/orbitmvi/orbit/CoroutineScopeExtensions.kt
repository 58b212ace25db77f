// Stand-in for orbit-mvi (orbit-core, the 4.x API that the app calls): no registry serves that API.
package org.orbitmvi.orbit

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.ContainerContext

/**
 * A container whose intents run in this scope. [onCreate] gets the initial state once, when the
 * container is first used (so it may start intents on the host that holds the container).
 */
public fun <STATE : Any, SIDE_EFFECT : Any> CoroutineScope.container(
    initialState: STATE,
    settings: Container.Settings = Container.Settings(),
    onCreate: ((state: STATE) -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> = RealContainer(initialState, this, settings, onCreate)

private class RealContainer<STATE : Any, SIDE_EFFECT : Any>(
    private val initialState: STATE,
    private val scope: CoroutineScope,
    settings: Container.Settings,
    private val onCreate: ((state: STATE) -> Unit)?,
) : Container<STATE, SIDE_EFFECT> {
    private val state = MutableStateFlow(initialState)
    private val sideEffects = Channel<SIDE_EFFECT>(settings.sideEffectBufferSize)
    private val created = AtomicBoolean(false)

    private val context = ContainerContext<STATE, SIDE_EFFECT>(
        state = { state.value },
        reduce = { reducer -> state.update(reducer) },
        postSideEffect = { sideEffects.send(it) },
    )

    override val stateFlow: StateFlow<STATE>
        get() = created().let { state }

    override val sideEffectFlow: Flow<SIDE_EFFECT>
        get() = created().let { sideEffects.receiveAsFlow() }

    override fun orbit(orbitFlow: suspend ContainerContext<STATE, SIDE_EFFECT>.() -> Unit) {
        created()
        scope.launch { context.orbitFlow() }
    }

    private fun created() {
        if (created.compareAndSet(false, true)) onCreate?.invoke(initialState)
    }
}
