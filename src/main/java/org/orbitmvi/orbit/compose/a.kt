/*
 * Exposes a container host's state to Compose, collecting it only while the lifecycle is at least
 * started and starting from the flow's current value.
 */
@file:JvmName("ContainerHostExtensionsKt")

package org.orbitmvi.orbit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import org.orbitmvi.orbit.ContainerHost

/**
 * Collects the container's state flow while the lifecycle is at least [Lifecycle.State.STARTED].
 */
@Composable
public fun <T : Any> ContainerHost<T, *>.collectAsState(): State<T> {
    val stateFlow = container.stateFlow
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow and lifecycle owner, so the lifecycle-aware wrapper is rebuilt only when
    // either changes, not on each recomposition.
    val flowLifecycleAware = remember(stateFlow, lifecycleOwner) {
        stateFlow
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
    return flowLifecycleAware.collectAsState(initial = stateFlow.value)
}
