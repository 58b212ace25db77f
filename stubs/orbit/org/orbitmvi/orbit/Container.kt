// Stand-in for orbit-mvi (orbit-core, the 4.x API that the app calls): no registry serves that API.
// The container holds the state flow and the side-effect channel and runs intents in its scope.
package org.orbitmvi.orbit

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.orbitmvi.orbit.syntax.ContainerContext

/** Something that owns a [Container]: a view model, as a rule. */
public interface ContainerHost<STATE : Any, SIDE_EFFECT : Any> {
    public val container: Container<STATE, SIDE_EFFECT>
}

public interface Container<STATE : Any, SIDE_EFFECT : Any> {
    /** The current state and its changes. */
    public val stateFlow: StateFlow<STATE>

    /** Side effects, each one delivered to one collector; kept in a buffer while none collects. */
    public val sideEffectFlow: Flow<SIDE_EFFECT>

    /** Launches [orbitFlow] in the container's scope. */
    public fun orbit(orbitFlow: suspend ContainerContext<STATE, SIDE_EFFECT>.() -> Unit)

    /** @param sideEffectBufferSize capacity of the side-effect channel. */
    public class Settings(public val sideEffectBufferSize: Int = Channel.BUFFERED)
}
