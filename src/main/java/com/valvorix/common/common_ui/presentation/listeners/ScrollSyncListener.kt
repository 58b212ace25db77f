/*
 * Reports the snapped item position each time a RecyclerView comes to rest, passing both the new
 * and the previous position. It remembers the last reported position and calls back only when it
 * changes, so settling on the same item again is silent.
 */
package com.valvorix.common.common_ui.presentation.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class ScrollSyncListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChanged: (ind: Int, prevInd: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Because this starts at NO_POSITION, the first change reports NO_POSITION as the previous
     * index.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPosition(recyclerView)
        }
    }

    private fun notifySnapPosition(recyclerView: RecyclerView) {
        snapHelper.findSnapPosition(recyclerView).let { snapPos ->
            if (snapPosition != snapPos) {
                onSnapPositionChanged(snapPos, snapPosition)
                snapPosition = snapPos
            }
        }
    }
}
