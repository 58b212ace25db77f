/*
 * Shows a tag's main feed as a swipe-to-refresh, paginated list. Every adapter callback is wired
 * to MainFeedViewModel, and the view model's state and side effects are observed back into the
 * list, a Compose bottom sheet and snackbars. Dependencies are injected in onAttach through
 * FeatureTagMainFeedComponentHolder, and that holder is reset in onDestroy. Screen sharing
 * registers a bitmap loader; on each render request the loader rebuilds the feed in an off-screen
 * list from the current state. Injection must finish before anything touches viewModel, because
 * the viewModels delegate reads viewModelFactory on first access.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.player_match_stats.PersonMatchStatsBottomSheet
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerPaginationFragment
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.feature_tags_main_feed.di.FeatureTagMainFeedComponentHolder
import com.valvorix.feature_tags_main_feed.di.FeatureTagMainFeedDependencies
import com.valvorix.feature_tags_main_feed.presentation.adapter.TagMainFeedAdapter
import com.valvorix.feature_tags_main_feed.presentation.screen.view_model.MainFeedViewModel
import com.valvorix.feature_tags_main_feed.presentation.screen.view_model.MainFeedViewModelFactory
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class MainFeedFragment : SwipeRefreshRecyclerPaginationFragment() {

    companion object Factory {
        /**
         * Arguments are stored under literal keys, so whatever reads them must use exactly these
         * strings. The category is stored twice: as its ordinal and as the qualified name of the
         * value's runtime class, which MainFeedViewModelFactory checks before reading the ordinal.
         */
        fun newInstance(
            tagId: String,
            tagCategory: TagCategory,
            tagObjectName: String,
            tagObjectLogo: String,
            tagObjectId: String,
        ): MainFeedFragment = MainFeedFragment().apply {
            arguments = bundleOf(
                "arg_tag_id" to tagId,
                "arg_tag_category" to tagCategory.ordinal,
                "arg_tag_category_type" to tagCategory::class.qualifiedName,
                "arg_tag_object_name" to tagObjectName,
                "arg_tag_object_logo" to tagObjectLogo,
                "arg_tag_object_id" to tagObjectId
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentHolder = FeatureTagMainFeedComponentHolder
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                "${FeatureTagMainFeedDependencies::class.java} $this"
        )
        // The application keeps a map of dependency providers keyed by the dependencies interface
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureTagMainFeedDependencies::class.java) as? Provider<*>
        // The cast to ModuleInjector? lets a null provider result reach the null check below
        // instead of failing here.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
        if (dependencies != null) {
            // The holder must be initialised before its component is read for injection.
            componentHolder.init(dependencies as FeatureTagMainFeedDependencies)
            componentHolder.getComponent().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for " +
                "${FeatureTagMainFeedDependencies::class.java} $hostActivity"
        )
    }

    /**
     * The shared holder is cleared when the fragment is destroyed, so a later attach initialises
     * it again from fresh dependencies.
     */
    override fun onDestroy() {
        FeatureTagMainFeedComponentHolder.reset()
        super.onDestroy()
    }

    /**
     * The loader outlives the view because it is created with the fragment. It is released here,
     * and setupScreenCapture registers it again on the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bitmapCapture.release()
    }

    /**
     * Called on every resume, including returns from other screens, not only the first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.screenShown()
    }

    @Inject
    internal lateinit var viewModelFactory: MainFeedViewModelFactory

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * The factory lambda is evaluated only on first access, which happens after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel: MainFeedViewModel by viewModels { viewModelFactory }

    private val bitmapCapture: CheckableBitmapLoader = AndroidViewBitmapCaptureFactory.createBitmapCapture()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.screenBackground)

        setupBottomSheet()
        // The on-screen list gets no bitmap loader because the default null is used. Only the
        // off-screen capture list receives one.
        initRecycler(viewBinding.recyclerView)
        setupScreenCapture()

        // Observing starts after the adapter exists, so the first render call finds a
        // TagMainFeedAdapter to update. The subscription is bound to the view's lifecycle.
        viewModel.observe(viewLifecycleOwner, ::render, ::sideEffect)
    }

    /**
     * Builds a fresh adapter each call. It serves both the visible list and the throwaway capture
     * list, with identical callbacks into the view model.
     */
    private fun initRecycler(
        recyclerView: RecyclerView,
        bitmapCapture: CheckableBitmapLoader? = null,
    ) {
        recyclerView.adapter = TagMainFeedAdapter(
            adsDelegatesProvider = adsDelegatesProvider.get(),
            openNewsListener = viewModel::openNews,
            openMatchListener = viewModel::openMatch,
            openPostsListener = viewModel::openPost,
            onStatisticSeasonClick = viewModel::openCareer,
            onKeyStatisticsClick = viewModel::onKeyStatisticClick,
            onStatisticRankingStatsClick = viewModel::openStatisticFromRankingStats,
            onPlayerClick = viewModel::onPlayerClick,
            rankingStatsShown = viewModel::rankingStatsShown,
            retryClickListener = viewModel::reloadData,
            reportClickListener = viewModel::report,
            adShownListener = viewModel::adShown,
            adClickListener = viewModel::adClick,
            onPostCommentsClick = viewModel::onPostCommentsClick,
            onNewsCommentsClick = viewModel::onNewsCommentsClick,
            onBlogClicked = viewModel::onBlogClicked,
            reportDialogShownListener = viewModel::reportDialogShown,
            rankingStatsPlayerClickListener = viewModel::openPlayerTag,
            onAllTransfersClick = viewModel::onAllTransfersClick,
            onTransferClick = viewModel::onTransferClick,
            onSaveTransferWidgetState = viewModel::onSaveTransferWidgetState,
            onSavePlayerRecommendationsContainerState = viewModel::onSavePlayerRecommendationsContainerState,
            onAdminPostMenuClick = viewModel::onAdminPostMenuClick,
            onDeletePostClick = viewModel::onDeleteUserPostClick,
            onTeamRankTournamentSelected = viewModel::onTeamRankTournamentSelected,
            onInformationWidgetTagClick = viewModel::onInformationWidgetTagClick,
            onInformationWidgetItemClick = viewModel::onInformationWidgetItemClick,
            onTransfersByTournamentWidgetTournamentClick = viewModel::onTournamentInTransfersByTournamentsWidgetClick,
            onFavoriteClick = viewModel::onFavoriteClick,
            onFullMatchStatsClick = viewModel::onFullMatchStatsClick,
            onAllTransfersByTournamentClick = viewModel::onAllTransfersByTournamentClick,
            lifecycleOwner = viewLifecycleOwner,
            screenKey = "Tags Main Feed",
            bitmapLoader = bitmapCapture,
            onPremiumClick = viewModel::onPremiumClick,
            onMatchBettingOddsClick = viewModel::onMatchBettingOddsClick
        )

        // Removing the item animator makes each updateData apply without change animations.
        recyclerView.itemAnimator = null
    }

    private fun setupBottomSheet() {
        // collectAsState recomposes the sheet whenever state changes. The sheet's content comes
        // only from bottomSheetRenderItems. The sheet's host view sits on top of the list.
        ComposeView(requireContext()).also { viewBinding.root.addView(it) }.setContent {
            val state = viewModel.collectAsState()
            PersonMatchStatsBottomSheet(
                renderItems = state.value.bottomSheetRenderItems,
                onBottomSheetDismiss = viewModel::onBottomDialogDismiss,
                onBottomSheetMatchClick = viewModel::openMatch,
            )
        }
    }

    private fun setupScreenCapture() {
        // Registers the loader with the share handler under "tag_main_tab", tied to the view
        // lifecycle.
        screenWidgetsCaptureRegister.shareImage(
            "tag_main_tab", viewLifecycleOwner, bitmapCapture
        )

        // On a capture request the feed is laid out again in an off-screen list
        bitmapCapture.addOnLoadedListener {
            // The temporary list is filled from a single read of stateFlow.value. State changes
            // after this point do not reach the captured image.
            val dummyRv = RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(requireContext())
                initRecycler(this, bitmapCapture)
                (adapter as? TagMainFeedAdapter)?.updateData(
                    viewModel.container.stateFlow.value.renderItems
                )
            }

            // The off-screen list is handed to the virtual renderer together with the loader's
            // capture callback.
            renderViewVirtual(
                dummyRv, bitmapCapture.callbacks, 10000
            )
        }
    }

    /**
     * Pagination hook from the base fragment that asks the view model for the next page.
     */
    override fun loadMore() {
        viewModel.loadMore()
    }

    /**
     * A swipe-to-refresh reloads the feed from the start.
     */
    override fun onRefresh() {
        viewModel.reloadData()
    }

    private fun render(feedScreenState: MainFeedScreenState) = with(feedScreenState) {
        // The refresh gesture is enabled or disabled entirely by state.
        setRefreshEnabled(refreshEnabled)

        (viewBinding.recyclerView.adapter as? TagMainFeedAdapter)?.updateData(renderItems)

        // Load-more stays off unless all three conditions hold. For example, hasMore true, error
        // null and loading false enables it, while any error or an ongoing load disables it.
        setLoadMoreEnabled(hasMore && error == null && loading == false)
    }

    private fun sideEffect(event: MainFeedScreenSideEffect) {
        when (event) {
            is MainFeedScreenSideEffect.ShowReportSuccessful, MainFeedScreenSideEffect.ShowComplaintSent -> showComplaintSnackbar(
                event
            )

            MainFeedScreenSideEffect.ShowActionError -> showError(getString(StringResourceIds.actionError))
            // Retry gets its own snackbar, while action and common errors go through showError
            // with different strings.
            MainFeedScreenSideEffect.ShowRetry -> showRetrySnackbar()
            MainFeedScreenSideEffect.ShowCommonError -> showError(getString(StringResourceIds.commonError))
        }
    }

    private fun showComplaintSnackbar(event: MainFeedScreenSideEffect) {
        // Status is null for ShowComplaintSent, so that event falls to the else branch. For
        // example, ShowReportSuccessful with APPROVED shows complaintStatusApproved, and
        // ShowComplaintSent shows complaintSent.
        val status = (event as? MainFeedScreenSideEffect.ShowReportSuccessful)?.status
        val text = getString(
            when (status) {
                ComplaintStatus.OPEN -> StringResourceIds.complaintStatusOpen
                ComplaintStatus.APPROVED -> StringResourceIds.complaintStatusApproved
                ComplaintStatus.DECLINED -> StringResourceIds.complaintStatusDeclined
                else -> StringResourceIds.complaintSent
            }
        )
        // A short snackbar is anchored to the fragment's root view.
        Snackbar.make(viewBinding.root, text, Snackbar.LENGTH_SHORT).show()
    }
}
