/*
 * Lets a composable be captured as a bitmap on demand. On each draw the modifier records the
 * node's content into a remembered graphics layer and still draws that layer on screen. It builds
 * a suspend runner that turns the layer into a bitmap and registers it under an item key with the
 * loader when that loader is a ComposeBitmapCaptureImpl. It hands a removal callback to OnDispose,
 * and the loader calls the runner later when it captures.
 */
package com.valvorix.common_tool.share.bitmap_capture.compose

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.OnStart
import com.valvorix.common_tool.share.bitmap_capture.BitmapCaptureResult
import com.valvorix.common_tool.share.bitmap_capture.BitmapCaptureRunner

import kotlinx.coroutines.withContext

fun Modifier.attachBitmapCapture(
    capture: StatefulBitmapLoader,
    widgetKey: String,
    itemKey: String,
    position: Int = 0,
): Modifier = composed {
    val scope = rememberCoroutineScope()
    val graphicsLayer = rememberGraphicsLayer()
    // Items without their own key are identified by widget key and position
    val key = itemKey.ifEmpty { widgetKey + position }
    val runner: suspend () -> BitmapCaptureResult =
        remember(scope, graphicsLayer, widgetKey, position) {
            {
                withContext(scope.coroutineContext) {
                    // A layer that has not been recorded yet, or that has zero width or height,
                    // yields a result with a null bitmap instead of a capture.
                    if (graphicsLayer.size.width != 0 && graphicsLayer.size.height != 0) {
                        val bitmap =
                            graphicsLayer.toImageBitmap().asAndroidBitmap()
                        BitmapCaptureResult(widgetKey, position, bitmap)
                    } else {
                        BitmapCaptureResult(widgetKey, position, null)
                    }
                }
            }
        }
    val dispose: () -> Unit = remember(capture, key) {
        {
            // Only a ComposeBitmapCaptureImpl keeps runners, so for any other loader this callback
            // and the setup callback do nothing.
            val compose = capture as? ComposeBitmapCaptureImpl
            if (compose != null) {
                compose.removeRunner(key)
            }
        }
    }
    OnDispose(dispose)
    val setup: () -> Unit = remember(capture, key, widgetKey, runner, position) {
        {
            val compose = capture as? ComposeBitmapCaptureImpl
            if (compose != null) {
                compose.registerRunner(
                    BitmapCaptureRunner(
                        key = key,
                        widgetKey = widgetKey,
                        runner = runner,
                        position = position,
                    ),
                )
            }
        }
    }
    OnStart(setup)
    this
        .drawWithContent {
            // The content is drawn only into the layer, so drawLayer is what makes it visible on
            // screen, and the layer holds the latest frame for the runner to read.
            graphicsLayer.record { this@drawWithContent.drawContent() }
            drawLayer(graphicsLayer)
        }
}
