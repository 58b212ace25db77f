/*
 * Calls onLoadMore when a downward scroll brings the last visible item within threshold positions
 * of the end of the list. It then disarms itself and stays silent until setArmed(true) is called
 * again. Positions are read only from a LinearLayoutManager; with any other layout manager the
 * previously stored counts are reused.
 */
package com.valvorix.common.common_ui.presentation.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(
    private val onLoadMore: () -> Unit,
    private val threshold: Int = PREFETCH_DISTANCE,
) : RecyclerView.OnScrollListener() {
    private var armed = false
    private var lastVisibleItem = 0
    private var itemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls and zero-distance scroll events never trigger a load.
        if (dy <= 0) return

        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            itemCount = it.itemCount
            lastVisibleItem = it.findLastVisibleItemPosition()
        }

        // Example: with 50 items, threshold 10 and last visible position 40, the check 50 <= 50
        // holds and the load fires.
        if (armed && itemCount <= lastVisibleItem + threshold) {
            onLoadMore()
            // Disarming here stops repeated scroll events from requesting the same page several
            // times.
            armed = false
        }
    }

    fun setArmed(value: Boolean) {
        armed = value
    }

    private companion object {
        const val PREFETCH_DISTANCE = 10
    }
}
