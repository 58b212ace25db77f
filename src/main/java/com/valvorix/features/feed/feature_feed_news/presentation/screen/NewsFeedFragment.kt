/*
 * The news feed: a list of news with best posts, ads and a "new news" indicator, under the feed
 * toolbar (sports selector, search, profile, premium) when opened as a screen, or bare as a tag's
 * NEWS tab. onAttach builds the feature's component from the application's dependencies and
 * injects the view model factory, the ads delegates and the update indicator; the view model's
 * state and effects drive the list, the refresh switch and the indicator.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.listeners.NavigationListener
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feed.feature_feed_core.presentation.createSportBottomSheet
import com.valvorix.features.feed.feature_feed_core.presentation.screen.BaseFeedFragment
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsComponentHolder
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies
import com.valvorix.features.feed.feature_feed_news.presentation.adapter.NewsFeedAdapter
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import com.valvorix.features.feed.feature_feed_news.presentation.screen.update_indicator.UpdateIndicator
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Binds the news list to NewsFeedViewModel. The base fragment's toolbar and refresh callbacks are
 * forwarded to the view model, render applies each state, and sideEffect handles one-off effects;
 * both are observed only while the view exists.
 */
class NewsFeedFragment : BaseFeedFragment() {

    /**
     * Lazy, so the factory is built only when the viewModels delegate first asks for it.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * Resolved when setupRecycler builds the adapter for a new view.
     */
    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    /**
     * Shown into the view's root; it is hidden on each render without the flag and when the view
     * is destroyed.
     */
    @Inject
    lateinit var updateIndicator: UpdateIndicator

    /** The factory is injected in onAttach, before anything reads the view model. */
    private val viewModel: NewsFeedViewModel by viewModels { viewModelFactory.get() }

    override fun getToolbarTitleRes(): Int = StringResourceIds.defaultFeedTitle

    /**
     * Every injected field is filled here before super.onAttach, so nothing later in the lifecycle
     * sees them unset. The lookup fails fast: with no activity it throws a NullPointerException,
     * and with no matching Provider or no ModuleInjector from it an IllegalStateException naming
     * the missing class.
     */
    override fun onAttach(context: Context) {
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${FeedNewsDependencies::class.java} $this",
            )
        // Each safe cast or lookup turns a mismatch into null, so a non-provider application, a
        // missing key or a non-Provider entry all end at the IllegalStateException below.
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeedNewsDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${FeedNewsDependencies::class.java} $hostActivity",
            )
        FeedNewsComponentHolder.initialize(dependencies as FeedNewsDependencies)
        FeedNewsComponentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Undoes the holder setup made in onAttach, before the base class's own teardown.
        FeedNewsComponentHolder.reset()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing starts, as render only fills an adapter that is
        // a NewsFeedAdapter.
        setupRecycler()
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
        // Called after observe, so whatever state or effect it triggers reaches render and
        // sideEffect.
        viewModel.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, so returning to the screen tracks it again and refreshes the
        // unread mark.
        viewModel.newsFeedScreenShown()
        viewModel.loadUnreadDiscussionsCount()
    }

    override fun onDestroyView() {
        // Removes the pill from the root container before the view it was added to is torn down.
        updateIndicator.hide()
        viewModel.onViewDestroyed()
        super.onDestroyView()
    }

    private fun setupRecycler() {
        with(viewBinding.recyclerView) {
            addOnScrollListener(loadMoreScrollListener)
            // A new adapter is made for each view. With no tag object id the adapter gets an empty
            // string, and a retry tap forces a reload.
            adapter = NewsFeedAdapter(
                tagObjectId = requireArguments().getString(ARG_TAG_OBJECT_ID).orEmpty(),
                adsDelegatesProvider = adsDelegatesProvider.get(),
                openNewsListener = viewModel::openNews,
                retryClickListener = { viewModel.reloadData(forceReload = true) },
                adShownListener = viewModel::adShown,
                adClickListener = viewModel::adClick,
                openMorePostsClick = viewModel::openMorePostsClick,
                onPostClick = viewModel::openPost,
                onCommentsClick = viewModel::onCommentsClick,
                onPostRelationClick = viewModel::onPostRelationClick,
                onBestsPostWidgetShown = viewModel::onBestsPostWidgetShown,
                showComments = true,
                lifecycleOwner = viewLifecycleOwner,
                screenKey = "News Feed",
            )
            // With no item animator, each new items list replaces rows without change animations.
            itemAnimator = null
        }
    }

    private fun render(state: NewsScreenState) {
        with(viewBinding) {
            (recyclerView.adapter as? NewsFeedAdapter)?.items = state.data
            swipeRefreshLayout.setSwipeRefreshEnabled(state.refreshEnabled)
            // Paging is armed only when idle, with more pages and no error, so an error stops
            // paging until a later state clears hasError.
            loadMoreScrollListener.setArmed(!state.loading && state.hasMore && !state.hasError)
        }
        setGroupVisible(state.showPremiumButton)
        val container = viewBinding.root as? FrameLayout
        // Shown only when the state asks for it and the root is a FrameLayout; show is called
        // again on every such render with the current count.
        if (state.showUpdateIndicator && container != null) {
            updateIndicator.show(container, state.indicatorNewItemsCount, viewModel::onUpdateIndicatorClick)
        } else {
            updateIndicator.hide()
        }
    }

    private fun sideEffect(effect: NewsScreenEffect) {
        when (effect) {
            is NewsScreenEffect.SportsSelected -> {
                // Acts as a toggle: an effect that arrives while the sheet is open closes it;
                // otherwise a new sheet opens with the effect's sports and selection.
                if (bottomSheetDialog?.isShowing == true) {
                    bottomSheetDialog?.dismiss()
                    bottomSheetDialog = null
                } else {
                    bottomSheetDialog = createSportBottomSheet(
                        sports = effect.sports,
                        selectedSportId = effect.selectedSport.id,
                        changeSelectedSport = ::sportSelected,
                    ).also { it.show() }
                }
            }
            is NewsScreenEffect.ShowUserIcon -> setToolbarIcon(effect.iconUrl)
            // Does nothing when the parent fragment is not a NavigationListener, including when
            // there is no parent.
            NewsScreenEffect.Dismiss -> (parentFragment as? NavigationListener)?.dismiss()
            NewsScreenEffect.Refresh -> viewBinding.recyclerView.scrollToPositionAndRetry(position = 0)
            is NewsScreenEffect.BestPostShown -> Unit
            is NewsScreenEffect.UnreadDiscussions -> setDiscussionsIcon(effect.hasUnread)
        }
    }

    override fun loadMore() = viewModel.loadMoreItems()

    /**
     * The base refresh runs first, then a forced reload, the same call the retry row makes.
     */
    override fun onRefresh() {
        super.onRefresh()
        viewModel.reloadData(forceReload = true)
    }

    override fun onSearchClicked() = viewModel.onSearchClick()

    override fun onPremiumClicked() = viewModel.onTopBarPremiumClick()

    override fun onProfileClicked() = viewModel.openProfile()

    override fun onNotificationClicked() = viewModel.openProfileNotifications()

    override fun onSportsSelectorClicked() = viewModel.openSportsSelector()

    override fun navigateBack() = viewModel.onBackClick()

    private fun sportSelected(sportModel: Category) = viewModel.onSportSelected(sportModel)

    companion object {
        // Written by newInstance and read by setupRecycler to give the adapter the tag object id.
        private const val ARG_TAG_OBJECT_ID = "arg_tag_object_id"

        /**
         * As a screen (no tag) the feed has the toolbar with the sports selector and a back
         * button; as a tag's tab (tagId given) it has no toolbar and shows that tag's news. The
         * keys are the ones NewsFeedViewModel.Factory reads; nothing in the feed reads the tag tab's
         * subscription and top-button flags.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            tagId: String? = null,
            tagTitle: String? = null,
            tagLogo: String? = null,
            isMain: Boolean = tagId == null,
            tagCategory: TagCategory? = null,
            tagObjectId: String? = null,
            isTagsSubscriptionAvailable: Boolean = false,
            showTopFab: Boolean = false,
            sportType: String? = null,
        ): NewsFeedFragment = NewsFeedFragment().apply {
            // All four toolbar flags follow isMain, which defaults to true exactly when tagId is
            // null; passing isMain explicitly overrides that pairing.
            arguments = bundleOf(
                "arg_with_toolbar" to isMain,
                "arg_with_sports_selector_in_toolbar" to isMain,
                "show_toolbar_title" to isMain,
                "show_back" to isMain,
                "arg_sport_type" to sportType,
                "arg_posts_tag" to tagId,
                "arg_tag_object_name" to tagTitle,
                "arg_tag_object_logo" to tagLogo,
                ARG_TAG_OBJECT_ID to tagObjectId,
            ).apply {
                // A null category leaves both keys out. Otherwise the category is stored by
                // ordinal along with the enum's class name, so reordering TagCategory's constants
                // changes what a saved bundle restores.
                if (tagCategory != null) {
                    putString("arg_news_tag_category_type", TagCategory::class.qualifiedName)
                    putInt("arg_news_tag_category", tagCategory.ordinal)
                }
            }
        }
    }
}
