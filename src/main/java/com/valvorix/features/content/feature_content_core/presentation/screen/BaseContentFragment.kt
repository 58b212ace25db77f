/*
 * Shared base for content screens that use one layout with a swipe-refresh container, a recycler
 * view and an empty-state text. Subclasses provide refreshContent and retry, and pass each
 * ContentScreenState to renderContentState, which here only switches swipe-refresh on or off. The
 * host's bottom navigation is hidden while the view exists. Tearing the view down clears its
 * listeners and shows the navigation again.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.features.content.feature_content_core.R
import com.valvorix.features.content.feature_content_core.databinding.ContentListBinding
import com.valvorix.features.content.feature_content_core.receiver.ShareResultReceiver

abstract class BaseContentFragment : Fragment(R.layout.fragment_base_content), BackPressHandler {

    protected abstract fun refreshContent()
    protected abstract fun retry()

    /**
     * The binding is tied to the fragment's view, so it is only usable from onViewCreated until
     * onDestroyView.
     */
    protected val viewBinding: ContentListBinding by viewBinding(ContentListBinding::bind)

    /**
     * Overrides should call super so the refresh gesture keeps following refreshEnabled.
     */
    protected open fun renderContentState(contentScreenState: ContentScreenState) {
        viewBinding.swipeRefresh.setSwipeRefreshEnabled(contentScreenState.refreshEnabled)
    }

    protected fun shareUrl(url: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        // The chooser is given the IntentSender of a broadcast PendingIntent aimed at
        // ShareResultReceiver, so that receiver is notified once the user picks a share target.
        val receiverIntent = Intent(requireContext(), ShareResultReceiver::class.java)
        startActivity(
            Intent.createChooser(
                intent,
                null,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getBroadcast(
                        requireContext(),
                        0,
                        receiverIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(
                        requireContext(),
                        0,
                        receiverIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }.intentSender
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerWithActivity()
        setupRetryButton()
        setupSwipeRefresh()
    }

    override fun onDestroyView() {
        // Clearing the adapter and the refresh listener drops their references to this fragment.
        // This runs before super, while the binding still points at the live view.
        viewBinding.recyclerView.adapter = null
        viewBinding.swipeRefresh.setOnRefreshListener(null)
        // Matches the hideNavigation call from onViewCreated. If the host does not implement
        // BottomNavigationControl, nothing happens.
        unregisterFromActivity()
        super.onDestroyView()
    }

    override fun handleBackPress(): Boolean {
        // A back press is left to the host, which goes back.
        return false
    }

    private fun registerWithActivity() {
        (activity as? BottomNavigationControl)?.hideNavigation(this)
    }

    private fun unregisterFromActivity() {
        (activity as? BottomNavigationControl)?.showNavigation(this)
    }

    private fun setupRetryButton() {
        // A tap on the empty-state text runs the subclass's retry.
        viewBinding.emptyText.setOnClickListener { retry() }
    }

    private fun setupSwipeRefresh() {
        viewBinding.swipeRefresh.setColorSchemeColors(
            requireContext().getColorCompat(ColorIds.swipeRefreshColor),
        )
        // A pull-to-refresh calls the subclass's refreshContent directly.
        viewBinding.swipeRefresh.setOnRefreshListener(::refreshContent)
    }
}
