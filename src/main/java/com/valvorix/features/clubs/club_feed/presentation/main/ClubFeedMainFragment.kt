/*
 * Shows a club's feed in a swipe-to-refresh list and forwards every user action from the list to
 * an Orbit view model. On attach the fragment pulls the feature's dependencies from the
 * application, sets up the shared component and injects itself; that injection has to happen
 * before the view model or adapter is touched. Once the view exists, it builds the adapter with
 * view-model callbacks and collects states and side effects on the view lifecycle. States replace
 * the list items, while side effects show snackbars, scroll or start the review flow.
 */
package com.valvorix.features.clubs.club_feed.presentation.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.clubs.club_feed.di.ClubFeedComponentHolder
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.main.adapter.ClubFeedAdapter
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.features.clubs.club_feed.presentation.main.mapper.ClubFeedItemsMapper
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import com.valvorix.features.clubs.club_feed.presentation.main.view_model.ClubFeedMainViewModel
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher
import com.valvorix.module_injector.BaseDependencies
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class ClubFeedMainFragment : SwipeRefreshRecyclerFragment() {
    /**
     * Wrapped in dagger.Lazy, so the factory is built only when the view-model delegate first
     * runs.
     */
    @Inject
    internal lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    @Inject
    internal lateinit var adsDelegatesProvider: dagger.Lazy<AdsDelegateFactory>

    @Inject
    internal lateinit var inAppRateUsUIController: ReviewFlowLauncher

    /** Turns the feed's state into its list rows. */
    @Inject
    internal lateinit var itemsMapper: ClubFeedItemsMapper

    /**
     * The delegate creates the view model on first access, which happens after injection in
     * onAttach.
     */
    private val viewModel: ClubFeedMainViewModel by viewModels { viewModelFactory.get() }

    private fun showRateUsDialog() {
        inAppRateUsUIController.launch(requireActivity())
    }

    private fun setupRecycler() {
        // Each callback goes straight to the view model, except retry, which reuses
        // reloadDataClick so it reloads the same way as pull-to-refresh.
        viewBinding.recyclerView.adapter =
            ClubFeedAdapter(
                adsDelegatesProvider = adsDelegatesProvider.get(),
                adShownListener = { viewModel.adShown(it) },
                adClickListener = { viewModel.adClick(it) },
                onRetryClick = ::onRefresh,
                onPostClick = { viewModel.onPostClick(it as UserPost) },
                onReportDialogShown = { viewModel.onReportDialogShown(it) },
                onReportReasonClick = { id, reason -> viewModel.onReportReasonClick(id, reason) },
                onBlogClick = { viewModel.onBlogClick(it) },
                onNewsClick = { id, link -> viewModel.onNewsClick(id, link) },
                onNewsCommentsClick = { viewModel.onNewsCommentsClick(it) },
                onPostCommentsClick = { viewModel.onPostCommentsClick(it) },
                onLoadMore = { viewModel.loadMoreData() },
                onLoadMoreRetryClick = { viewModel.onLoadMoreRetryClick(it) },
                rateUsPositiveClick = { viewModel.rateUsPositiveClick() },
                rateUsNegativeClick = { viewModel.rateUsNegativeClick() },
                rateUsCloseClick = { viewModel.rateUsCloseClick() },
                onAdminPostMenuClick = { viewModel.onAdminPostMenuClick(it) },
                onDeletePostClick = { viewModel.onDeleteUserPostClick(it) },
                onPremiumClick = { viewModel.onPremiumClick() },
                lifecycleOwner = viewLifecycleOwner,
                screenKey = "Club Feed Main",
            )

        // Setting the change duration to zero means items updated in place redraw at once, without
        // the default cross-fade.
        viewBinding.recyclerView.itemAnimator?.changeDuration = 0
    }

    /**
     * Chooses a message from the effect. For example, ReportSubmitted with status DECLINED shows
     * complaintDeclinedMessage, and ReportDismissed falls through to complaintFallbackMessage.
     */
    private fun showSideEffectSnackbar(sideEffect: ClubFeedMainIntent) {
        val infoMessageStringResId =
            when (sideEffect) {
                ClubFeedMainIntent.ShowToastAdminActionBlock,
                ClubFeedMainIntent.ShowToastAdminActionBlockForever -> (StringResourceIds.banActionMessage)
                is ClubFeedMainIntent.ReportSuccess -> {
                    if (sideEffect.status == ComplaintStatus.OPEN) {
                        StringResourceIds.complaintOpenMessage
                    } else if (sideEffect.status == ComplaintStatus.APPROVED) {
                        StringResourceIds.complaintApprovedMessage
                    } else if (sideEffect.status == ComplaintStatus.DECLINED) {
                        StringResourceIds.complaintDeclinedMessage
                    } else {
                        StringResourceIds.complaintFallbackMessage
                    }
                }
                else -> StringResourceIds.complaintFallbackMessage
            }

        val snackbarText = getString(infoMessageStringResId)
        Snackbar.make(viewBinding.root, snackbarText, Snackbar.LENGTH_SHORT).show()
    }

    private fun sideEffect(screenSideEffect: ClubFeedMainIntent) {
        // The when has no else branch, so a new side-effect type makes it fail to compile until it
        // is handled here.
        when (screenSideEffect) {
            ClubFeedMainIntent.ReportError,
            is ClubFeedMainIntent.ReportSuccess,
            ClubFeedMainIntent.ShowToastAdminActionBlock,
            ClubFeedMainIntent.ShowToastAdminActionBlockForever,
            ClubFeedMainIntent.PostDeleteSuccess,
            ClubFeedMainIntent.PostDeleteFailure,
                -> {
                showSideEffectSnackbar(screenSideEffect)
            }

            ClubFeedMainIntent.ScrollToFeedBeginning -> {
                viewBinding.recyclerView.scrollToPositionAndRetry(0)
            }

            ClubFeedMainIntent.RateUsRequested -> showRateUsDialog()
        }
    }

    /**
     * The safe cast skips rendering if the adapter is not set yet. Refresh is turned off while the
     * state is loading, so a pull cannot start a second load.
     */
    private fun render(state: ClubFeedMainState) {
        (viewBinding.recyclerView.adapter as? ClubFeedAdapter)
            ?.run {
                items = itemsMapper.toListItems(state)
                setRefreshEnabled(!state.isLoading)
            }
    }

    /**
     * Called both by the swipe-to-refresh base class and by the adapter's retry item.
     */
    override fun onRefresh() {
        viewModel.loadData(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentHolder = ClubFeedComponentHolder
        // With no host activity, it fails fast with an error naming the missing dependency class.
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${ClubFeedDependencies::class.java} $this",
            )
        // The application keeps a provider for each feature's dependencies
        val dependenciesProvider =
            (hostActivity.applicationContext as? DaggerComponentProvider)
                ?.dependencies
                ?.get(ClubFeedDependencies::class.java) as? Provider<*>
        // If no provider is registered for ClubFeedDependencies, or it returns null, the fragment
        // cannot be built and this throws IllegalStateException.
        val dependencies = dependenciesProvider?.get() as BaseDependencies?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ClubFeedDependencies::class.java} $hostActivity",
            )
        // The component holder is shared, so it is set up before injection. The cast throws if the
        // provider returned another dependencies type.
        componentHolder.init(dependencies as ClubFeedDependencies)
        componentHolder.clubFeedComponent.inject(this)
    }

    override fun onDestroy() {
        // Releases the shared component when the fragment is destroyed. The next onAttach sets it
        // up again.
        ClubFeedComponentHolder.reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not only on the first
        // display.
        viewModel.screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.background)
        setupRecycler()
        // Collection is tied to viewLifecycleOwner, so it stops with the view and starts again if
        // the view is recreated.
        viewModel.observe(
            viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect,
        )
    }

    companion object {
        fun newInstance(tagId: String): ClubFeedMainFragment =
            ClubFeedMainFragment().apply {
                // Arguments are kept by the fragment manager, so the tag id survives when the
                // fragment is recreated.
                arguments = Bundle().apply { putString("arg_tag_id", tagId) }
            }
    }
}
