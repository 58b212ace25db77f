/*
 * Extends the swipe-refresh recycler screen with paging. An InfiniteScrollListener is attached in
 * onViewCreated and calls loadMore as the list scrolls. Subclasses use setLoadMoreEnabled to arm
 * or disarm it while a page is loading or when no pages remain. A failed page load shows a retry
 * snackbar whose action calls loadMore again. The fragment keeps that snackbar so onDestroyView
 * can release it along with the listeners.
 */
package com.valvorix.common.common_ui.presentation.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.LayoutIds
import com.valvorix.common.common_ui.databinding.FragmentSwipeRefreshWithRecyclerBinding
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.listeners.InfiniteScrollListener

abstract class SwipeRefreshRecyclerPaginationFragment :
    Fragment(LayoutIds.swipeRefreshWithRecycler) {

    protected val viewBinding: FragmentSwipeRefreshWithRecyclerBinding by viewBinding(
        FragmentSwipeRefreshWithRecyclerBinding::bind
    )
    /**
     * Holds only the indefinite retry snackbar. It is cleared by the retry action or by
     * hideSnackbar, and replaced by the next showRetrySnackbar.
     */
    private var snackbar: Snackbar? = null

    /**
     * Created once per fragment instance, so the same object is added to each new view and removed
     * again in onDestroyView.
     */
    private val loadMoreScrollListener = InfiniteScrollListener(::loadMore)

    protected abstract fun onRefresh()

    protected abstract fun loadMore()

    private fun hideSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    private fun setupRefresh() {
        viewBinding.srlContainer.apply {
            setColorSchemeColors(requireContext().getColorCompat(ColorIds.accent))
            setOnRefreshListener { onRefresh() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        viewBinding.recyclerView.addOnScrollListener(loadMoreScrollListener)
    }

    /**
     * The scroll listener lives as long as the fragment, not the view, so it must be removed here
     * along with the adapter and the refresh lambda.
     */
    override fun onDestroyView() {
        viewBinding.apply {
            recyclerView.adapter = null
            recyclerView.removeOnScrollListener(loadMoreScrollListener)
            srlContainer.setOnRefreshListener(null)
            hideSnackbar()
        }
        super.onDestroyView()
    }

    protected fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreScrollListener.setArmed(enabled)
    }

    protected fun setRefreshEnabled(refreshEnabled: Boolean) {
        viewBinding.srlContainer.setSwipeRefreshEnabled(refreshEnabled)
    }

    /**
     * A one-off short message whose reference is not stored, so hideSnackbar never affects it.
     */
    protected fun showError(error: String) {
        Snackbar.make(viewBinding.root, error, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Indefinite length, so it stays until its retry action runs or onDestroyView calls
     * hideSnackbar.
     */
    protected fun showRetrySnackbar() {
        snackbar = Snackbar
            .make(
                viewBinding.root,
                StringResourceIds.loadMoreError,
                Snackbar.LENGTH_INDEFINITE
            )
            .setAction(StringResourceIds.retry) {
                // The action ends this snackbar's use, so the stored reference is dropped right
                // after the retry starts.
                loadMore()
                snackbar = null
            }
            .setActionTextColor(requireContext().getColor(ColorIds.accent))
        snackbar?.show()
    }
}
