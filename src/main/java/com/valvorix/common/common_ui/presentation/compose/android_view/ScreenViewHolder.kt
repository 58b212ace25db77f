/*
 * Returns a cached Android View for a screen key and a view key, creating it with the given
 * factory on first use. The first call for a screen key registers a lifecycle observer. On
 * ON_DESTROY, that observer unregisters itself, then clears and drops that screen's cache.
 */
package com.valvorix.common.common_ui.presentation.compose.android_view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun getOrCreateView(
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
    viewKey: String,
    create: () -> View
): View {
    if (screenKey !in ComposeViewRegistry.viewMap) {
        // lateinit lets the observer lambda refer to itself so it can unregister.
        lateinit var observer: LifecycleEventObserver
        observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycleOwner.lifecycle.removeObserver(observer)
                ComposeViewRegistry.viewMap[screenKey]?.clear()
                ComposeViewRegistry.viewMap.remove(screenKey)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
    }
    val viewCache = ComposeViewRegistry.viewMap.getOrPut(screenKey) { ViewCache() }
    return viewCache.getOrCreate(id = viewKey, create = create)
}
