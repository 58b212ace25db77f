/*
 * Collects per-item capture runners and turns them into bitmaps when loadBitmap is called. Each
 * load sets the observable state to true, notifies the start listener, waits, and runs the runners
 * ordered by position. It then resets the state and drops all runners, so items must register
 * again before the next load. composeResults combines the captured results with the attached and
 * detached keys, and release empties every collection.
 */
package com.valvorix.common_tool.share.bitmap_capture.compose

import android.graphics.Bitmap
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.valvorix.common.common_ui.presentation.bitmap.BitmapCallbacks
import com.valvorix.common.common_ui.presentation.bitmap.BitmapKey
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.BitmapCaptureResult
import com.valvorix.common_tool.share.bitmap_capture.BitmapCaptureRunner
import com.valvorix.common_tool.share.bitmap_capture.CaptureContextHolder
import com.valvorix.common_tool.share.bitmap_capture.captureBitmapsAndSort
import com.valvorix.common_tool.share.bitmap_capture.composeResults

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import kotlin.coroutines.coroutineContext

internal class ComposeBitmapCaptureImpl : StatefulBitmapLoader, BitmapCallbacks {
    private var startListener: (() -> Unit)? = null
    private var completeListener: (() -> Unit)? = null
    private var releaseListener: (() -> Unit)? = null
    /**
     * Keyed by item key, so registering the same key again replaces the earlier runner.
     */
    private val captureRunners = mutableMapOf<String, BitmapCaptureRunner>()
    private val captureHandlers = mutableListOf<BitmapKey>()
    private val transformations = mutableListOf<BitmapKey>()
    private val capturingState = mutableStateOf(false)
    private val maxPositions = mutableMapOf<String, Int>()

    override val state: State<Boolean>
        get() = capturingState
    override val callbacks: BitmapCallbacks
        get() = this

    override fun addOnComplete(
        run: () -> Unit,
    ) {
        releaseListener = run
    }

    override fun addOnLoadedListener(
        listener: () -> Unit,
    ) {
        startListener = listener
    }

    override fun attach(
        transformation: BitmapKey,
    ) {
        captureHandlers += transformation
    }

    override fun detach(
        transformation: BitmapKey,
    ) {
        transformations += transformation
    }

    override suspend fun loadBitmap(): List<Bitmap> {
        val images = startAll()
        // Copies are taken before switching context so that attach or detach calls made while
        // composeResults runs don't change the lists it was given.
        val list = captureHandlers.toList()
        val detaches = transformations.toList()
        // Uses the holder's capture context when one is set, and otherwise stays in the caller's
        // context.
        return withContext(CaptureContextHolder.getCaptureScope() ?: coroutineContext) {
            composeResults(images, list, detaches)
        }
    }

    override fun setTarget(widgetKey: String, maxPosition: Int) {
        maxPositions[widgetKey] = maxPosition
    }

    fun registerRunner(runner: BitmapCaptureRunner) {
        // For example, after setTarget("list", 2), a third runner with widget key "list" is
        // dropped while the two already held are kept.
        val maxPosition = maxPositions[runner.widgetKey] ?: Int.MAX_VALUE

        // This compares this widget's runner count to its limit. Once that count is reached,
        // even a key that is already registered is ignored. A widget with no target has no limit.
        if (captureRunners.values.count { it.widgetKey == runner.widgetKey } >= maxPosition) return
        // Removing before putting moves the key to the end of this insertion-ordered map, and
        // because sortedBy is stable, a re-registered runner then runs after others with the same
        // position.
        captureRunners.remove(runner.key)
        captureRunners[runner.key] = runner
    }

    fun clearRunners() {
        captureRunners.clear()
    }

    fun removeRunner(
        key: String,
    ) {
        captureRunners.remove(key)
    }

    private suspend fun startAll(): Map<String, List<BitmapCaptureResult>> {
        capturingState.value = true

        val result = try {
            startListener?.invoke()

            delay(500)

            captureRunners.values.sortedBy { it.position }.map { it.runner }.captureBitmapsAndSort()
        } finally {
            capturingState.value = false
            completeListener?.invoke()
            clearRunners()
        }
        return result
    }

    override fun release() {
        captureRunners.clear()
        captureHandlers.clear()
        transformations.clear()
        capturingState.value = false
        maxPositions.clear()

        releaseListener?.invoke()
        // Cleared so the release callback fires at most once for each addOnComplete call.
        releaseListener = null
    }
}
