/*
 * Scroll helpers for RecyclerView. One starts a smooth scroll and, 250 ms later, jumps straight to
 * the same position in case the smooth scroll did not get there; the retry is dropped when the
 * view is or becomes detached. The other smooth-scrolls with a chosen snap edge.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

fun RecyclerView.scrollToPositionAndRetry(position: Int) {

    var detachListener: View.OnAttachStateChangeListener? = null
    // The retry first unregisters the detach listener so it does not outlive the scroll, then
    // jumps without animation.
    val retry = Runnable {
        detachListener?.let { this.removeOnAttachStateChangeListener(it) }
        this.scrollToPosition(position)
    }

    this.smoothScrollToPosition(position)
    // The jump runs even if the smooth scroll already arrived, in which case it lands on the same
    // position.
    this.postDelayed(retry, 250L)

    // A detached view drops the retry at once. An attached one drops it on detach, and the
    // listener is removed on detach or once the retry runs.
    if (!this.isAttachedToWindow) {
        this.removeCallbacks(retry)
    } else {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                this@scrollToPositionAndRetry.removeOnAttachStateChangeListener(this)
                this@scrollToPositionAndRetry.removeCallbacks(retry)
            }
        }
        detachListener = listener
        this.addOnAttachStateChangeListener(listener)
    }
}


/**
 * snapPreference is passed to LinearSmoothScroller for both axes; the default -1 is its
 * SNAP_TO_START, 1 is SNAP_TO_END and 0 is SNAP_TO_ANY.
 */
fun RecyclerView.smoothScrollTo(position: Int, snapPreference: Int = -1) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getHorizontalSnapPreference(): Int = snapPreference
        override fun getVerticalSnapPreference(): Int = snapPreference
    }
    smoothScroller.targetPosition = position
    // Without a layout manager nothing scrolls.
    this.layoutManager?.startSmoothScroll(smoothScroller)
}
