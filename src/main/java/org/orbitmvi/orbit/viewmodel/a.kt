@file:JvmName("a")

package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.c

/**
 * Creates a container bound to this view model's [viewModelScope].
 *
 * @param initialState Initial state of the container.
 * @param settings Settings to control the behaviour of your container.
 * @param onCreate Optional callback passed on to the container.
 */
public fun <State : Any, SideEffect : Any> ViewModel.a(
    initialState: State,
    settings: org.orbitmvi.orbit.a.a_2 = org.orbitmvi.orbit.a.a_2(),
    onCreate: ((state: State) -> Unit)? = null,
): org.orbitmvi.orbit.a<State, SideEffect> {
    // viewModelScope is cancelled when the view model is cleared, so work launched in it ends with
    // the view model.
    return c.a(
        this.viewModelScope,
        initialState,
        settings,
        onCreate,
    )
}
