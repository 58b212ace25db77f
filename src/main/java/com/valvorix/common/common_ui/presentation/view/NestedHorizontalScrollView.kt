package com.valvorix.common.common_ui.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view inside a vertical list or pager: while it can still scroll in the
 * direction of the drag, the parent may not take the gesture over.
 */
class NestedHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    private var lastX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        keepGestureWhileScrollable(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun keepGestureWhileScrollable(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(-1) || canScrollHorizontally(1))
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag to the left scrolls towards the end (direction 1), to the right towards the start.
                val direction = if (ev.x < lastX) 1 else -1
                parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(direction))
                lastX = ev.x
            }
        }
    }
}
