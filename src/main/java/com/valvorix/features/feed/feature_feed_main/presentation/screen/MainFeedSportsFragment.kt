/*
 * Shows the main sports feed inside a BaseFeedFragment. It connects a RecyclerView adapter to
 * MainFeedSportsViewModel callbacks and renders the view model's state and side effects. onAttach
 * builds the feature's Dagger component from the application's dependency map and injects the
 * fields, and onDestroy resets that shared holder. The view model is created lazily through the
 * injected factory, so it must not be read before injection. onViewCreated sets up the list,
 * subscribes render and sideEffect, then requests data, while toolbar and refresh callbacks from
 * the base class are forwarded to the view model.
 */
package com.valvorix.features.feed.feature_feed_main.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.listeners.NavigationListener
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher
import com.valvorix.features.feed.feature_feed_core.presentation.createSportBottomSheet
import com.valvorix.features.feed.feature_feed_core.presentation.screen.BaseFeedFragment
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import com.valvorix.features.feed.feature_feed_main.di.FeatureFeedMainComponentHolder
import com.valvorix.features.feed.feature_feed_main.di.FeatureFeedMainDependencies
import com.valvorix.features.feed.feature_feed_main.presentation.adapter.MainFeedAdapter
import com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model.MainFeedSportsViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

@Suppress("TooManyFunctions")
class MainFeedSportsFragment : BaseFeedFragment() {
    /**
     * Returns the title passed under ARG_TITLE and falls back to defaultFeedTitle both when there
     * are no arguments and when the key is absent. containsKey is checked first because getInt
     * returns 0 for a missing key.
     */
    override fun getToolbarTitleRes(): Int {
        val titleResId = arguments?.let {
            if (it.containsKey(ARG_TITLE)) {
                it.getInt(ARG_TITLE)
            } else {
                StringResourceIds.defaultFeedTitle
            }
        } ?: StringResourceIds.defaultFeedTitle

        return titleResId
    }

    /**
     * Wrapped in Lazy so the factory is only obtained when the view model delegate first asks for
     * it.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var inAppRateUsUIController: ReviewFlowLauncher

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    /**
     * The factoryProducer runs on first access to the delegate, which happens after onAttach has
     * injected viewModelFactory; reading the view model earlier would hit an uninitialized
     * lateinit property.
     */
    private val viewModelDelegate by viewModels<MainFeedSportsViewModel>(
        factoryProducer = {
            createViewModelFactory(this)
        },
    )

    companion object {
        private const val ARG_TITLE = "arg_title"
    }

    override fun onAttach(context: Context) {
        // Resolves this feature's dependencies from the application and injects the fragment.
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${FeatureFeedMainDependencies::class.java} $this",
            )
        // The application must implement DaggerComponentProvider and map the
        // FeatureFeedMainDependencies class to a Provider. Any break in that chain yields null
        // here and ends in the IllegalStateException below.
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureFeedMainDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
        if (dependencies != null) {
            // The holder is initialized and the fragment injected before super.onAttach, so
            // injected fields are already set when the base lifecycle continues.
            FeatureFeedMainComponentHolder.init(dependencies as FeatureFeedMainDependencies)
            FeatureFeedMainComponentHolder.getComponent().inject(this)
            super.onAttach(context)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${FeatureFeedMainDependencies::class.java} $hostActivity",
        )
    }

    override fun onDestroy() {
        // Resetting the shared holder means a later attach of this fragment initializes the
        // component again with fresh dependencies.
        FeatureFeedMainComponentHolder.reset()
        super.onDestroy()
    }

    private fun createViewModelFactory(fragment: MainFeedSportsFragment): ViewModelProvider.Factory {
        return fragment.viewModelFactory.get()
    }

    private val viewModel: MainFeedSportsViewModel get() = viewModelDelegate

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's screen notification once the view is gone, after the base class
        // has torn the view down.
        viewModel.onClearScreenNotification()
    }

    override fun onResume() {
        super.onResume()
        // Premium and notification checks run on every resume, so returning from another screen
        // refreshes them. The counter call inside launchWhenResumed only proceeds while the
        // lifecycle is at least RESUMED.
        viewModel.onCheckPremium()
        viewModel.onCheckNewNotifications()
        lifecycleScope.launchWhenResumed {
            screensCounter.get().screenShown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // Observing with viewLifecycleOwner ties render and sideEffect to the view, so they stop
        // when the view is destroyed and restart with a new one. Data is requested only after the
        // subscription is in place.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
        viewModel.loadData()
    }

    private fun setupRecycler() {
        with(viewBinding.recyclerView) {
            addOnScrollListener(loadMoreScrollListener)
            // Every callback is a method reference to the view model, so item clicks, ad events,
            // reports and rate-us answers go straight to it. The final string labels this screen
            // for the adapter.
            adapter = MainFeedAdapter(
                adsDelegatesProvider.get(),
                viewModel::openNews,
                viewModel::openMatch,
                viewModel::openAllNews,
                viewModel::openAllMatches,
                viewModel::onPostClick,
                viewModel::onMainPostClick,
                viewModel::scrollTeaserMatches,
                viewModel::report,
                viewModel::reportDialogShown,
                viewModel::firstDataLoad,
                viewModel::onPostCommentsClick,
                viewModel::onNewsCommentsClick,
                viewModel::adShown,
                viewModel::adClick,
                viewModel::openMorePostsClick,
                viewModel::onBestPostClick,
                viewModel::onPostRelationClick,
                viewModel::onBestsPostWidgetShown,
                viewModel::newsFeedHeaderClick,
                viewModel::bestPostsFeedHeaderClick,
                viewModel::rateUsPositiveClick,
                viewModel::rateUsNegativeClick,
                viewModel::rateUsCloseClick,
                viewModel::onAdminPostMenuClick,
                viewModel::onDeleteUserPostClick,
                viewModel::onPremiumClick,
                viewLifecycleOwner,
                "Main Feed Sports",
            )
            // With no item animator, resubmitted items are redrawn without change animations.
            itemAnimator = null
        }
    }

    private fun render(mainFeedScreenState: MainFeedScreenState) {
        with(viewBinding) {
            (recyclerView.adapter as? MainFeedAdapter).apply {
                // The safe cast plus null-safe call leaves the list untouched if the adapter is
                // not a MainFeedAdapter.
                this?.submitItems(
                    mainFeedScreenState.data.map {
                        // The feed's posts are drawn as post cards with the current user's roles.
                        if (it is UserPost) PostFeedModel(it.id, it, it.votes, mainFeedScreenState.currentUserRoles) else it
                    },
                )
            }
            // The title shows the selected sport only when the toolbar carries the sports
            // selector. The second argument is true only for a full load, not a page load:
            // isLoading=true with isLoadingMore=true passes false.
            if (isWithSportsSelectorInToolbar) {
                getBinding()?.textViewTitle?.text = resolveName(
                    mainFeedScreenState.selectedSport.name,
                    mainFeedScreenState.loading && !mainFeedScreenState.loadingMore,
                )
            }
            swipeRefreshLayout.setSwipeRefreshEnabled(mainFeedScreenState.refreshEnabled)
            // Passes true only when nothing is loading, more pages exist and no error is set. For
            // example, loading=false, hasMore=true and hasError=false gives true, while any
            // error gives false.
            loadMoreScrollListener.setArmed(
                mainFeedScreenState.run { !loading && hasMore && !hasError },
            )
            setGroupVisible(mainFeedScreenState.showPremiumButton)
        }
    }

    override fun loadMore() = viewModel.loadMore()

    override fun onSearchClicked() = viewModel.onSearchClicked()

    override fun onPremiumClicked() = viewModel.onPremiumClicked()

    override fun onProfileClicked() = viewModel.onProfileClicked()

    override fun onNotificationClicked() = viewModel.onNotificationClicked()

    override fun onSportsSelectorClicked() = viewModel.onSportsSelectorClicked()

    /**
     * After the base refresh handling, the feed is reloaded from its first load through
     * firstDataLoad.
     */
    override fun onRefresh() {
        super.onRefresh()
        viewModel.firstDataLoad()
    }

    private fun openRateUs() {
        // requireActivity throws if the fragment is not attached when the rate-us effect arrives.
        inAppRateUsUIController.launch(requireActivity())
    }

    override fun onEvent(sportModel: Category) = viewModel.updateSelectedSport(sportModel)

    private fun showComplaintSnackbar(screenSideEffect: MainFeedScreenEffect) {
        // Maps a report result to a message: OPEN, APPROVED and DECLINED each get their own
        // string. Any other status, or an effect that is not ShowReportSuccessful, gets the
        // default message.
        val messageId = when {
            screenSideEffect is MainFeedScreenEffect.ShowReportSuccessful &&
                    screenSideEffect.status == ComplaintStatus.OPEN ->
                StringResourceIds.complaintStatusOpen

            screenSideEffect is MainFeedScreenEffect.ShowReportSuccessful &&
                    screenSideEffect.status == ComplaintStatus.APPROVED ->
                StringResourceIds.complaintStatusApproved

            screenSideEffect is MainFeedScreenEffect.ShowReportSuccessful &&
                    screenSideEffect.status == ComplaintStatus.DECLINED ->
                StringResourceIds.complaintStatusDeclined

            else -> StringResourceIds.complaintDefaultMessage
        }

        Snackbar.make(viewBinding.root, getString(messageId), Snackbar.LENGTH_SHORT).show()
    }

    @Suppress("NestedBlockDepth")
    private fun sideEffect(screenSideEffect: MainFeedScreenEffect) {
        // Object effects are matched by equality and data-carrying ones by type. Because there is
        // no else branch, an effect that matches no branch is ignored.
        when {
            screenSideEffect == MainFeedScreenEffect.OpenRateUs -> openRateUs()

            // Hands the selected sport to the parent as a deep link. Nothing happens if the parent
            // is not a NavigationListener.
            screenSideEffect is MainFeedScreenEffect.ShowAllNewsScreen -> {
                (parentFragment as? NavigationListener)?.handleDeepLink(
                    (screenSideEffect).selectedSport,
                )
            }

            screenSideEffect == MainFeedScreenEffect.DismissScreen -> {
                (parentFragment as? NavigationListener)?.dismiss()
            }

            screenSideEffect == MainFeedScreenEffect.LoadMoreRequested -> {
                showRetrySnackbar()
            }

            screenSideEffect == MainFeedScreenEffect.ShowErrorSnackbar -> {
                showSnackbar(getString(StringResourceIds.errorMessage))
            }

            screenSideEffect == MainFeedScreenEffect.ShowSportsPicker -> {
                showComplaintSnackbar(screenSideEffect)
            }

            screenSideEffect is MainFeedScreenEffect.ShowReportSuccessful -> {
                showComplaintSnackbar(screenSideEffect)
            }

            screenSideEffect is MainFeedScreenEffect.ShowSportSelection -> {
                // Acts as a toggle: a ShowSportSelection that arrives while the sheet is showing
                // closes it instead of stacking a second one. Clearing the reference makes the
                // next request build a new sheet.
                if (bottomSheetDialog?.isShowing == true) {
                    bottomSheetDialog?.dismiss()
                    bottomSheetDialog = null
                } else {
                    // selectedSportId marks the current sport in the list, and a tapped item is routed
                    // through onEvent to updateSelectedSport on the view model.
                    val dialog = createSportBottomSheet(
                        sports = screenSideEffect.sports,
                        selectedSportId = screenSideEffect.selectedSport.id,
                        changeSelectedSport = ::onEvent,
                    )
                    dialog.show()
                    bottomSheetDialog = dialog
                }
            }

            screenSideEffect is MainFeedScreenEffect.ShowUserIcon -> {
                setToolbarIcon(screenSideEffect.iconUrl)
            }

            screenSideEffect == MainFeedScreenEffect.ScrollToTop -> {
                // Scrolls the list back to its first item.
                viewBinding.recyclerView.scrollToPositionAndRetry(position = 0)
            }

            screenSideEffect is MainFeedScreenEffect.ShowLoading -> {
                // Passes the effect's loading flag on to setDiscussionsIcon.
                setDiscussionsIcon(screenSideEffect.loading)
            }
        }
    }
}
