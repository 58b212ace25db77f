package com.valvorix.common.common_ui.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps a horizontally scrollable child (a list) placed inside a horizontal pager: while the child
 * can scroll in the drag direction, the pager may not take the gesture over.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var lastX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = ev.x
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val direction = if (ev.x < lastX) 1 else -1
                    parent?.requestDisallowInterceptTouchEvent(child.canScrollHorizontally(direction))
                    lastX = ev.x
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
