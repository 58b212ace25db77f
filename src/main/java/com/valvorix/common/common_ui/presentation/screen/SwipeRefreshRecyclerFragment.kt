/*
 * Supplies a base fragment that binds the shared swipe-refresh-with-recycler layout and forwards
 * pull-to-refresh gestures to the subclass's onRefresh. Listeners are attached in onViewCreated
 * and detached in onDestroyView, so the binding is only used between those callbacks.
 */
package com.valvorix.common.common_ui.presentation.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.LayoutIds
import com.valvorix.common.common_ui.databinding.FragmentSwipeRefreshWithRecyclerBinding
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled

abstract class SwipeRefreshRecyclerFragment : Fragment(LayoutIds.swipeRefreshWithRecycler) {

    protected val viewBinding: FragmentSwipeRefreshWithRecyclerBinding by viewBinding(
        FragmentSwipeRefreshWithRecyclerBinding::bind
    )

    protected abstract fun onRefresh()

    /**
     * Tints the spinner with the accent color and sends every pull gesture to onRefresh.
     */
    private fun setupRefresh() {
        viewBinding.srlContainer.apply {
            setColorSchemeColors(requireContext().getColorCompat(ColorIds.accent))
            setOnRefreshListener { onRefresh() }
        }
    }

    /**
     * The spinner stays visible after a pull until this runs, so subclasses must call it when
     * loading finishes or fails.
     */
    protected fun hideRefreshing() {
        viewBinding.srlContainer.isRefreshing = false
    }

    /**
     * Clearing the adapter and refresh lambda before the view is destroyed stops them from holding
     * the old view hierarchy.
     */
    override fun onDestroyView() {
        viewBinding.apply {
            recyclerView.adapter = null
            srlContainer.setOnRefreshListener(null)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
    }

    protected fun setRefreshEnabled(refreshEnabled: Boolean) {
        viewBinding.srlContainer.setSwipeRefreshEnabled(refreshEnabled)
    }
}
