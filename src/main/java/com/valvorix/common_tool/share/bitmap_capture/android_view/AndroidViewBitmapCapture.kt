/*
 * Registers a view as a capture source on an AndroidViewBitmapCaptureImpl loader and keeps that
 * registration in step with the view's window attachment. A suspend capture lambda renders the
 * view and tags the bitmap with widgetKey and position. That lambda is wrapped in a
 * BitmapCaptureRunner keyed by itemKey. Runners are added while the view is attached and removed
 * by itemKey on detach, through listeners that unregister themselves at their first detach.
 */
package com.valvorix.common_tool.share.bitmap_capture.android_view

import android.view.View
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.extensions.captureBitmap
import com.valvorix.common.common_ui.presentation.extensions.drawToBitmap
import com.valvorix.common_tool.share.bitmap_capture.BitmapCaptureResult
import com.valvorix.common_tool.share.bitmap_capture.BitmapCaptureRunner

/**
 * Регистрирует вью для снятия скриншота, пока она прикреплена к окну
 */
fun View.attachBitmapCapture(
    bitmapCapture: CheckableBitmapLoader,
    widgetKey: String,
    itemKey: String,
    position: Int = 0,
    captureAsPartOfWindow: Boolean = false,
    // для понимания запустился ли скриншот, для обратных трансформаций
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    // Runs only when the loader performs a capture, so the bitmap shows the view at capture time,
    // not at registration.
    val capture: suspend () -> BitmapCaptureResult = {
        val bitmap = if (captureAsPartOfWindow) {
            captureBitmap()
        } else {
            drawToBitmap()
        }
        BitmapCaptureResult(widgetKey, position, bitmap)
    }
    // для обычного аттача
    val impl = bitmapCapture is AndroidViewBitmapCaptureImpl
    // Other CheckableBitmapLoader types never get a runner; the listeners below are still added
    // but do nothing for them. This runner is added whatever the attach state, and the detached
    // branch further down removes it again.
    if (impl) {
        BitmapCaptureRunner(itemKey, widgetKey, capture, position, onStart, onEnd).let {
            (bitmapCapture as AndroidViewBitmapCaptureImpl).addRunner(it)
        }
    }
    // addRunner drops any entry with the same itemKey before storing the new one, as long as the
    // widget is under its limit, so one entry per itemKey is kept.
    if (isAttachedToWindow) {
        if (impl) {
            BitmapCaptureRunner(itemKey, widgetKey, capture, position, onStart, onEnd).let {
                (bitmapCapture as AndroidViewBitmapCaptureImpl).addRunner(it)
            }
        }
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Registers a runner on attach; the listener removes itself at the first detach.
                if (bitmapCapture is AndroidViewBitmapCaptureImpl) {
                    BitmapCaptureRunner(itemKey, widgetKey, capture, position, onStart, onEnd).let {
                        bitmapCapture.addRunner(it)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                if (bitmapCapture is AndroidViewBitmapCaptureImpl) {
                    bitmapCapture.removeRunner(itemKey)
                }
            }
        })
    }
    // For a detached view this undoes the runner added above, so no runner exists until the attach
    // listener adds one.
    if (!isAttachedToWindow) {
        if (impl) {
            (bitmapCapture as AndroidViewBitmapCaptureImpl).removeRunner(itemKey)
        }
    } else {
        // After the first detach this listener is gone and no attach listener was added, so a
        // later reattach does not register the view again.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                if (bitmapCapture is AndroidViewBitmapCaptureImpl) {
                    bitmapCapture.removeRunner(itemKey)
                }
            }
        })
    }
}
