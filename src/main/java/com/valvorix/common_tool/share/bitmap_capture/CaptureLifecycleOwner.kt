/*
 * Serves as a SavedStateRegistryOwner for offscreen rendering. Its SavedStateRegistryController is
 * bound to this object and restored with no saved state when the object is built. One instance is
 * created eagerly and shared through getInstance. Its lifecycle is a thin wrapper that reports
 * INITIALIZED and passes observer registration to the process lifecycle.
 */
package com.valvorix.common_tool.share.bitmap_capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

internal class CaptureLifecycleOwner : SavedStateRegistryOwner {

    private val savedStateController: SavedStateRegistryController = SavedStateRegistryController.create(this)

    init {
        // Restoring from null leaves the registry empty, and because the instance is shared this
        // happens only once.
        savedStateController.performRestore(null)
    }

    // Set after the restore above; until then observers are not forwarded
    private val lifecycleOwner: LifecycleOwner? = ProcessLifecycleOwner.get()

    /**
     * Every access builds a new wrapper object, so two reads of lifecycle never return the same
     * instance.
     */
    override val lifecycle: Lifecycle
        get() = object : Lifecycle() {
            private val state: State = State.INITIALIZED

            override fun addObserver(observer: LifecycleObserver) {
                lifecycleOwner?.lifecycle?.addObserver(observer)
            }

            override val currentState: State
                get() = state

            override fun removeObserver(observer: LifecycleObserver) {
                lifecycleOwner?.lifecycle?.removeObserver(observer)
            }
        }

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    companion object {
        private val instance = CaptureLifecycleOwner()

        fun getInstance(): CaptureLifecycleOwner {
            return instance
        }
    }
}
