@file:JvmName("ViewModelExtensionsKt")

package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.container

/**
 * Creates a container bound to this view model's [viewModelScope].
 *
 * @param initialState Initial state of the container.
 * @param settings Settings to control the behaviour of your container.
 * @param onCreate Optional callback passed on to the container.
 */
public fun <State : Any, SideEffect : Any> ViewModel.container(
    initialState: State,
    settings: Container.Settings = Container.Settings(),
    onCreate: ((state: State) -> Unit)? = null,
): Container<State, SideEffect> {
    // viewModelScope is cancelled when the view model is cleared, so work launched in it ends with
    // the view model.
    return this.viewModelScope.container(
        initialState,
        settings,
        onCreate,
    )
}
