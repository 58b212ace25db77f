/*
 * Shows a paginated feed of posts inside the shared feed screen, sending every user action to
 * PostsFeedViewModel and redrawing from the state it publishes. Dependencies are injected on
 * attach through a component holder that is reset on destroy. The adapter is built once the view
 * exists, and then the view model is observed so that states go to render and one-off events go to
 * sideEffect. Scroll pagination, pull-to-refresh and the toolbar buttons all call back into the
 * view model. The companion packs the options into the arguments bundle, and getFilter later reads
 * the filter back from it.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valvorix.common.common_models.domain.Clearable
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feed.feature_feed_core.presentation.createSportBottomSheet
import com.valvorix.features.feed.feature_feed_core.presentation.screen.BaseFeedFragment
import com.valvorix.features.feed.feature_feed_post.di.FeedPostComponentHolder
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDeps
import com.valvorix.features.feed.feature_feed_post.presentation.adapter.PostsFeedAdapter
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model.PostsFeedViewModel
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.launch
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class PostsFeedFragment : BaseFeedFragment() {

    /**
     * Wrapped in Dagger Lazy, so each object is built only on the first get() and that same
     * instance is returned afterwards.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>
    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>
    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    /**
     * The factory is requested only on first access to viewModel, so viewModel must not be touched
     * before onAttach has filled viewModelFactory.
     */
    private val viewModel: PostsFeedViewModel by viewModels<PostsFeedViewModel>(
        factoryProducer = { viewModelFactory.get() },
    )
    /**
     * Read once on first access, with no locking, so it is meant for the main thread.
     * requireArguments throws if there is no bundle, and an absent key reads as false.
     */
    private val isInnerScreen: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean("arg_inner_screen")
    }

    override fun getToolbarTitleRes(): Int = StringResourceIds.my_news_feed

    override fun loadMore() {
        viewModel.loadMoreItems()
    }

    /**
     * Used as the adapter's reload callback. Unlike onRefresh, it first clears the parent fragment
     * when that parent implements Clearable.
     */
    private fun reloadData() {
        (parentFragment as? Clearable)?.clear()
        viewModel.reloadData()
    }

    /**
     * The ordinal is trusted only when the stored type tag equals PostsFeedFilter's simple name.
     * With no arguments or no tag the result is null. With a matching tag, ordinal 1 gives
     * values()[1], while a missing key (default -1) or any negative value falls back to POPULAR.
     */
    private fun getFilter(): PostsFeedFilter? {
        val arguments = arguments ?: return null
        return if (arguments.getString("arg_tag_object_posts_type_type") == PostsFeedFilter::class.qualifiedName) {
            arguments.getInt("arg_tag_object_posts_type", -1).takeIf { it >= 0 }
                ?.let { PostsFeedFilter.values()[it] } ?: PostsFeedFilter.POPULAR
        } else {
            null
        }
    }

    private fun initRecycler() {
        viewBinding.recyclerView.apply {
            // The load-more listener is attached here, but render is what enables or disables it
            // on each state.
            addOnScrollListener(loadMoreScrollListener)
            adapter = PostsFeedAdapter(
                adsDelegatesProvider = adsDelegatesProvider.get(),
                openPostListener = { viewModel.openPost(it as UserPost) },
                onBlogClicked = viewModel::onBlogClicked,
                reportClickListener = viewModel::report,
                retryClickListener = ::reloadData,
                openCommentsListener = viewModel::openComments,
                adShownListener = viewModel::adShown,
                adClickListener = viewModel::adClick,
                reportDialogShownListener = viewModel::reportDialogShown,
                onButtonSwitchClick = viewModel::onButtonSwitchClick,
                onAdminPostMenuClick = viewModel::onAdminPostMenuClick,
                onDeletePostClick = viewModel::onDeleteUserPostClick,
                onPremiumClick = viewModel::onPremiumClick,
                lifecycleOwner = viewLifecycleOwner,
                screenKey = "Posts Feed " + getFilter()?.name,
            )
            // With no item animator, setPosts updates are applied without change animations.
            itemAnimator = null
        }
    }

    private fun render(screenState: PostsFeedState) {
        with(viewBinding) {
            // The title is written only when the toolbar hosts the sports selector. resolveName
            // receives true only during a first load, while the list still has no data.
            if (isWithSportsSelectorInToolbar) {
                getBinding()?.textViewTitle?.text =
                    resolveName(screenState.selectedSport?.name.orEmpty(), screenState.isLoading && !screenState.isDataLoaded)
            }
            swipeRefreshLayout.setSwipeRefreshEnabled(!screenState.isLoading)
            // Paging is allowed only when nothing is loading and a next page exists, so a second
            // page request can't start while one is in flight.
            loadMoreScrollListener
                .setArmed(!screenState.isLoading && screenState.shouldLoadMore && !screenState.isLoadingMore)
            setGroupVisible(screenState.showPremiumButton)
            // Posts are drawn as cards with the user's roles, which decide the moderation menu.
            (recyclerView.adapter as? PostsFeedAdapter)?.setPosts(
                screenState.items.map { if (it is UserPost) PostFeedModel(it.id, it, it.votes, screenState.userRoles) else it },
            )
        }
    }

    /**
     * A status that is not OPEN, APPROVED or DECLINED falls through to complaint_default.
     */
    private fun showComplaintSnackbar(status: ComplaintStatus) {
        showSnackbar(
            getString(
                when (status) {
                    ComplaintStatus.OPEN -> StringResourceIds.complaint_open
                    ComplaintStatus.APPROVED -> StringResourceIds.complaint_approved
                    ComplaintStatus.DECLINED -> StringResourceIds.complaint_declined
                    else -> StringResourceIds.complaint_default
                }
            ),
        )
    }

    private fun sideEffect(screenSideEffect: PostsFeedSideEffect) {
        when (screenSideEffect) {
            is PostsFeedSideEffect.ShowSportsPicker -> {
                // A picker effect that arrives while the sheet is showing closes it and returns
                // without reopening it, so the toolbar selector acts as a toggle.
                bottomSheetDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                        bottomSheetDialog = null
                        return
                    }
                }
                // The local value shadows the property and is stored in it after show(), so that
                // the next picker effect can find and dismiss it.
                val bottomSheetDialog = createSportBottomSheet(
                    sports = screenSideEffect.sports,
                    selectedSportId = screenSideEffect.selectedSport.id,
                    changeSelectedSport = ::onEvent
                )
                bottomSheetDialog.show()
                this.bottomSheetDialog = bottomSheetDialog
            }
            is PostsFeedSideEffect.ShowReportSuccessful ->
                showComplaintSnackbar(screenSideEffect.status)
            PostsFeedSideEffect.ScrollToTop -> {
                // Sent by the view model to return the list to its first item.
                viewBinding.recyclerView.scrollToPositionAndRetry(0)
            }
            PostsFeedSideEffect.ErrorEffect -> showSnackbar(getString(StringResourceIds.errorloading_text))
            is PostsFeedSideEffect.ShowUserIcon -> setToolbarIcon(screenSideEffect.icon)
            PostsFeedSideEffect.OpenFilter, PostsFeedSideEffect.Dismiss -> Unit
        }
    }

    override fun onSearchClicked() {
        viewModel.onSearchClick()
    }

    override fun onPremiumClicked() {
        viewModel.onTopBarPremiumClick()
    }

    override fun onProfileClicked() {
        viewModel.openProfile()
    }

    override fun onNotificationClicked() {
        // Unused
    }

    override fun onSportsSelectorClicked() {
        viewModel.openSportsSelector()
    }

    /**
     * The base handling runs first, then the data is reloaded without clearing the parent
     * fragment.
     */
    override fun onRefresh() {
        super.onRefresh()
        viewModel.reloadData()
    }

    override fun onEvent(sportModel: Category) {
        viewModel.sportSelected(sportModel)
    }

    /**
     * Injection runs before super.onAttach, so the lateinit fields are filled before any later
     * lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        val activity = activity
            ?: throw NullPointerException("Can not find live activity component dependencies for ${FeedPostDeps::class.java} $this")
        // The application context must be a DaggerComponentProvider whose map holds a Provider for
        // FeedPostDeps. Otherwise holder is null and the next step throws IllegalStateException.
        val holder = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(FeedPostDeps::class.java) as? Provider<ModuleInjector>
        val dependencies = holder?.get()
            ?: throw IllegalStateException("Can not find component dependencies for ${FeedPostDeps::class.java} $activity")
        // The holder is initialised on every attach and reset in onDestroy, so each fragment
        // instance gets a component for its own lifetime.
        FeedPostComponentHolder.init(dependencies as FeedPostDeps)
        FeedPostComponentHolder.getComponent.injectFeed(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Pairs with the init call in onAttach.
        FeedPostComponentHolder.reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including a return from another screen, not only on the first
        // display.
        viewModel.postsFeedScreenShown()
        // isInnerScreen is read here on the main thread before being passed to screenShown.
        val innerScreen = isInnerScreen
        lifecycleScope.launch { screensCounter.get().screenShown(innerScreen) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observation starts, because render reaches it through
        // rvScreenData.adapter.
        initRecycler()
        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // though the fragment itself may live on.
        viewModel.observe(viewLifecycleOwner, ::render, ::sideEffect)
        // Called only after observation has begun, so the states and effects it triggers reach
        // render and sideEffect.
        viewModel.onViewCreated()
    }

    /**
     * Enums are stored as an ordinal plus a class-name tag, so a reader can check the type before
     * indexing. A null filter or category writes neither key, null strings are stored as null
     * entries, and the two booleans are always written.
     */
    companion object PostsFeedArgsFactory {

        fun create(
            filter: PostsFeedFilter? = null,
            sportType: String? = null,
            postsTag: String? = null,
            category: TagCategory? = null,
            tagObjectName: String? = null,
            tagObjectLogo: String? = null,
            tagObjectId: String? = null,
            isWithSportsSelectorInToolbar: Boolean = true,
            isTagFeedTypeSwitcher: Boolean = false,
        ): Fragment = PostsFeedFragment().apply {
            arguments = Bundle().apply {
                filter?.let {
                    // getFilter turns this ordinal back into a filter only when the tag written on
                    // the next line matches.
                    putInt("arg_tag_object_posts_type", it.ordinal)
                    putString("arg_tag_object_posts_type_type", PostsFeedFilter::class.qualifiedName)
                }
                putString("arg_sport_type", sportType)
                putString("arg_posts_tag", postsTag)
                category?.let {
                    putInt("arg_news_tag_category", it.ordinal)
                    putString("arg_news_tag_category_type", TagCategory::class.qualifiedName)
                }
                putString("arg_tag_object_name", tagObjectName)
                putString("arg_tag_object_logo", tagObjectLogo)
                putString("arg_tag_object_id", tagObjectId)
                putBoolean("arg_with_sports_selector_in_toolbar", isWithSportsSelectorInToolbar)
                putBoolean("arg_tag_feed_type_switcher", isTagFeedTypeSwitcher)
            }
        }
    }
}
