// Stand-in for orbit-mvi (orbit-core, the 4.x API that the app calls): no registry serves that API.
package org.orbitmvi.orbit.syntax

/** What an intent sees of its container: the state, the reducer and the side-effect channel. */
public class ContainerContext<S : Any, SE : Any>(
    private val state: () -> S,
    public val reduce: ((S) -> S) -> Unit,
    public val postSideEffect: suspend (SE) -> Unit,
) {
    public val currentState: S get() = state()
}
