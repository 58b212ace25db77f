// Stand-in for orbit-mvi (orbit-core's simple syntax, the 4.x API that the app calls): no registry
// serves that API.
package org.orbitmvi.orbit.syntax.simple

import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.ContainerContext

/** The receiver of an intent's block. */
public class SimpleSyntax<S : Any, SE : Any>(public val containerContext: ContainerContext<S, SE>) {
    /** The container's state at the time of reading. */
    public val state: S get() = containerContext.currentState
}

/** The receiver of a reducer: the state it starts from. */
public class SimpleContext<S : Any>(public val state: S)

/** Runs [transformer] in the container's scope. */
@Suppress("UNUSED_PARAMETER")
public fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend SimpleSyntax<S, SE>.() -> Unit,
) {
    container.orbit { SimpleSyntax(this).transformer() }
}

/** Replaces the state with the one [reducer] makes from the current state, atomically. */
public suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) {
    containerContext.reduce { SimpleContext(it).reducer() }
}

/** Sends [sideEffect] to the container's side-effect channel. */
public suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) {
    containerContext.postSideEffect(sideEffect)
}
