/*
 * Collects per-view capture runners and, on loadBitmap, captures them all and composes the bitmaps
 * with stored transformations. Runners are keyed by item key, kept in insertion order and capped
 * per widget key by limits from setTarget. loadBitmap sets isLoaded, fires start callbacks, waits,
 * and captures the runners ordered by position. It then fires end callbacks in every case, empties
 * the runner map and hands the results to composeResults. release clears all state and fires the
 * completion listener once.
 */
package com.valvorix.common_tool.share.bitmap_capture.android_view

import android.graphics.Bitmap
import com.valvorix.common.common_ui.presentation.bitmap.BitmapCallbacks
import com.valvorix.common.common_ui.presentation.bitmap.BitmapKey
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.BitmapCaptureResult
import com.valvorix.common_tool.share.bitmap_capture.BitmapCaptureRunner
import com.valvorix.common_tool.share.bitmap_capture.CaptureContextHolder
import com.valvorix.common_tool.share.bitmap_capture.captureBitmapsAndSort
import com.valvorix.common_tool.share.bitmap_capture.composeResults
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal class AndroidViewBitmapCaptureImpl : CheckableBitmapLoader, BitmapCallbacks {

    /**
     * Because addRunner removes before putting, re-adding a key moves that runner to the end of
     * the iteration order.
     */
    private val runners = LinkedHashMap<String, BitmapCaptureRunner>()
    private val preTransformations = mutableListOf<BitmapKey>()
    private val postTransformations = mutableListOf<BitmapKey>()
    override var isLoaded: Boolean = false
        private set
    private var onStartListener: (() -> Unit)? = null
    private var onEndListener: (() -> Unit)? = null
    private var releaseListener: (() -> Unit)? = null
    private var widgetLimits: MutableMap<String, Int> = mutableMapOf()

    override fun setTarget(widgetKey: String, limit: Int) {
        widgetLimits[widgetKey] = limit
    }

    fun addRunner(runner: BitmapCaptureRunner) {
        // Widgets with no target set get no limit. The limit is compared with the runner count
        // of the same widget.
        val limit = widgetLimits[runner.widgetKey] ?: Int.MAX_VALUE
        // Example: after setTarget("w", 2) with two "w" runners stored, a third is ignored, even
        // one whose key is already stored, since that key is counted too.
        if (runners.values.count { it.widgetKey == runner.widgetKey } < limit) {
            runners.remove(runner.key)
            runners[runner.key] = runner
        }
    }

    fun removeRunner(key: String) {
        runners.remove(key)
    }

    private suspend fun startAll(): Map<String, List<BitmapCaptureResult>> {
        // sortedBy is stable, so runners with equal position keep insertion order.
        val res = runners.values.sortedBy { it.position }
        val list = res.map {
            it.runner
        }
        return list.captureBitmapsAndSort()
    }

    override suspend fun loadBitmap(): List<Bitmap> {
        isLoaded = true
        val bitmaps = try {
            runners.forEach {
                it.value.onCaptureStart?.invoke()
            }
            onStartListener?.invoke()
            // Capture starts 500 ms after the start callbacks have run.
            delay(500)
            startAll()
        } finally {
            isLoaded = false
            runners.forEach {
                it.value.onFinishCapture?.invoke()
            }
            onEndListener?.invoke()
        }
        // After a successful load no runner remains for the next load.
        clearRunners()
        // Copies mean attach or detach calls made during composition do not affect it.
        val pre = preTransformations.toList()
        val post = postTransformations.toList()
        // Composition uses the context from CaptureContextHolder when it returns one, otherwise
        // the caller's context.
        return withContext(CaptureContextHolder.getCaptureScope() ?: coroutineContext) {
            composeResults(
                resultMap = bitmaps,
                bitmapTransformations = pre,
                resultTransformations = post
            )
        }
    }

    /**
     * onStartListener and onEndListener stay set; the release listener is cleared, so it fires at
     * most once per addOnComplete.
     */
    override fun release() {
        runners.clear()
        preTransformations.clear()
        postTransformations.clear()
        isLoaded = false
        widgetLimits.clear()
        releaseListener?.invoke()
        releaseListener = null
    }

    fun clearRunners() {
        runners.clear()
    }

    override fun attach(transformation: BitmapKey) {
        preTransformations.add(transformation)
    }

    /**
     * detach adds to the post list, which composeResults gets as resultTransformations; nothing is
     * removed from the attach list.
     */
    override fun detach(transformation: BitmapKey) {
        postTransformations.add(transformation)
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    override fun addOnLoadedListener(listener: () -> Unit) {
        onStartListener = listener
    }

    override fun addOnComplete(listener: () -> Unit) {
        releaseListener = listener
    }

    override val callbacks: BitmapCallbacks get() = this
}
