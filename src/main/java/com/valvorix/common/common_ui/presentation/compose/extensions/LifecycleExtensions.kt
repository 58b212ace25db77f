/*
 * Wraps Compose effects keyed on Unit, so the callback runs once when the call enters composition
 * (OnStart) or leaves it (OnDispose).
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect

@Composable
fun OnDispose(run: () -> Unit) {
    DisposableEffect(Unit) {
        onDispose {
            run.invoke()
        }
    }
}

@Composable
fun OnStart(run: () -> Unit) {
    LaunchedEffect(Unit) {
        run.invoke()
    }
}
