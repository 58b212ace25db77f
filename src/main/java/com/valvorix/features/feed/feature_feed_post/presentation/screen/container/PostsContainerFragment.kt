/*
 * Hosts a posts feed screen: a toolbar with sport title, profile, notification, search and premium
 * buttons sits above a three-tab pager of PostsFeedFragment pages. onAttach builds the module's
 * Dagger component and injects the screen counter and view model factory. onViewCreated then wires
 * the pager, tabs and clicks, observes the orbit view model and asks it to load sports. State goes
 * to render, which sets the sport title and premium visibility, while side effects toggle the
 * sport bottom sheet and update icons. A chosen sport is relayed to every listening child page and
 * back to the view model; views are released in onDestroyView and the component in onDestroy.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_models.domain.Clearable
import com.valvorix.common.common_models.domain.DomainEventListener
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.features.feed.feature_feed_core.presentation.createSportBottomSheet
import com.valvorix.features.feed.feature_feed_post.di.FeedPostComponentHolder
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDeps
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.view_model.PostsContainerViewModel
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.PostsFeedFragment
import com.valvorix.features.feed.feature_feed_posts.FeedPostsLayouts
import com.valvorix.features.feed.feature_feed_posts.databinding.FeedPostsBinding
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Implements DomainEventListener so sport changes reach it and are relayed to child pages,
 * BackPressHandler so it can consume every back press, and Clearable so a caller can drop the
 * avatar update subscription.
 */
class PostsContainerFragment : Fragment(FeedPostsLayouts.postsFeedLayout), DomainEventListener, BackPressHandler, Clearable {

    private val viewBinding by viewBinding(FeedPostsBinding::bind)
    /**
     * Arguments are read lazily on first access; requireArguments throws if the fragment has no
     * bundle, and an absent or null key yields null.
     */
    private val resolvedSportId: String? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(ARG_SPORT_ID) }
    private val postsTagId: String? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(ARG_POSTS_TAG_ID) }
    private val tagObjectId: String? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(ARG_TAG_OBJECT_ID) }
    /**
     * Defaults to true when the key is absent; it picks the sport selector or the back button and
     * also gates the premium container.
     */
    private val canSwitchSport: Boolean by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getBoolean(ARG_CAN_SWITCH_SPORT, true) }
    /**
     * The order fixes tab positions: indexes 0, 1 and 2 map to POPULAR, NEW and EDITORIAL in the
     * adapter. The list size sets both the page count and the offscreen limit.
     */
    private val tabTitles: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            getString(StringResourceIds.postsTabPopular),
            getString(StringResourceIds.postsTabNew),
            getString(StringResourceIds.postsTabEditorial),
        )
    }

    /**
     * The factory is resolved only on first access to the view model, which must come after
     * onAttach has injected viewModelFactory.
     */
    private val viewModel: PostsContainerViewModel by viewModels { viewModelFactory.get() }

    /**
     * Both fields are filled by the component in onAttach; the Lazy wrappers defer creating the
     * instances until get is called.
     */
    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * Held while the sport sheet exists, so a later SportsLoaded event or a back press closes it
     * instead of stacking a second one.
     */
    private var sideEffectDialog: BottomSheetDialog? = null
    /**
     * Kept so onDestroyView can detach it from the tabs and pager.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var snackbar: Snackbar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${FeedPostDeps::class.java} $this",
            )
        // Module dependencies are provided by the application through a class-keyed map
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeedPostDeps::class.java) as? Provider<*>
        // If the application is not a DaggerComponentProvider or has no entry for FeedPostDeps,
        // the chain is null and the IllegalStateException is thrown. A value of another type fails
        // the cast instead.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for " +
                    "${FeedPostDeps::class.java} $hostActivity",
            )
        // The holder must be initialised before inject, because the component is read from it;
        // onDestroy undoes this with reset.
        FeedPostComponentHolder.init(dependencies as FeedPostDeps)
        FeedPostComponentHolder.getComponent.injectContainer(this)
    }

    override fun onDestroy() {
        FeedPostComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the mediator is detached and the adapter cleared
        // to drop the pager's links to this view. Open dialogs are dismissed so they do not
        // outlive it either.
        tabMediator?.detach()
        tabMediator = null
        viewBinding.pager.adapter = null
        sideEffectDialog?.dismiss()
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        // Counts a screen view on every resume, including returns from other screens.
        lifecycleScope.launchWhenResumed {
            screensCounter.get().screenShown()
        }
        // Paired with clear, which drops this subscription; each resume subscribes again.
        viewModel.subscribeToAvatarUpdateEvent()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ColorIds.screenBackground)

        // Order matters: TabLayoutMediator.attach throws if the pager has no adapter yet, so the
        // pager must be set up before the tabs.
        setupViewPager()
        setupTabLayout()
        setupClickListeners()

        // Tied to viewLifecycleOwner, so render and sideEffect only run while this view exists.
        viewModel.observe(
            viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect,
        )
        viewModel.loadSports()
    }

    private fun setupViewPager() {
        viewBinding.pager.run {
            // Pages live in childFragmentManager, which is how onEvent later finds them through
            // childFragmentManager.fragments.
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount() = tabTitles.size

                override fun createFragment(position: Int) =
                    PostsFeedFragment.create(
                        filter = when (position) {
                            // A position outside 0..2 gives a null filter; getItemCount keeps
                            // positions below tabTitles.size, so that branch is not reached with
                            // three titles.
                            0 -> PostsFeedFilter.POPULAR
                            1 -> PostsFeedFilter.NEW
                            2 -> PostsFeedFilter.EDITORIAL
                            else -> null
                        },
                        sportType = resolvedSportId,
                        postsTag = postsTagId,
                        tagObjectId = tagObjectId,
                    )
            }

            // With a limit equal to the page count, all three pages are created and kept, so each
            // one receives relayed sport events.
            offscreenPageLimit = tabTitles.size
        }
    }

    private fun setupTabLayout() {
        tabMediator = TabLayoutMediator(viewBinding.tabs, viewBinding.pager, ::bindTab).also { it.attach() }
    }

    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    private fun setupClickListeners() {
        viewBinding.titleText.run {
            // The sport selector and back button are mutually exclusive, driven by the same flag.
            isVisible = canSwitchSport
            onThrottleClick { viewModel.openSportSelection() }
        }

        viewBinding.filterButton.run {
            isVisible = !canSwitchSport
            onThrottleClick { viewModel.navigateBack() }
        }

        viewBinding.avatarImage.onThrottleClick { viewModel.openProfile() }
        viewBinding.settingsButton.onThrottleClick { viewModel.openNotification() }
        viewBinding.searchButton.onThrottleClick { viewModel.openSearch() }
        viewBinding.toolbarBinding.content.onThrottleClick { viewModel.openPremium() }
    }

    /**
     * After a tap the view is disabled for CLICK_THROTTLE_DELAY_MS. For example, taps at 0 ms and
     * 300 ms run the action once, and a tap at 600 ms runs it again.
     */
    private fun View.onThrottleClick(action: () -> Unit) {
        setOnClickListener { view ->
            action()
            // Ignore repeated taps until the delay has passed or the view is detached
            view.isEnabled = false
            val enableView = Runnable { view.isEnabled = true }
            view.postDelayed(enableView, CLICK_THROTTLE_DELAY_MS)
            // Removing the pending callback on detach keeps the runnable from touching a view that
            // has left the window.
            view.doOnDetach {
                view.removeCallbacks(enableView)
                enableView.run()
            }
        }
    }

    private fun render(containerScreenState: PostsContainerScreenState) {
        // While loading or after an error, the title is empty. Once loaded, an empty sport name
        // shows the default title; otherwise the name is shown.
        viewBinding.titleText.text =
            resolveTitle(
                name = containerScreenState.selectedSport?.name.orEmpty(),
                hideName = containerScreenState.loading || containerScreenState.hasError,
            )

        // Shown only on the switchable variant of the screen, whatever the state says.
        viewBinding.toolbarBinding.root.isVisible = canSwitchSport && containerScreenState.showPremiumButton
    }

    private fun resolveTitle(name: String, hideName: Boolean): String {
        return when {
            hideName -> ""
            name.isEmpty() -> getString(StringResourceIds.defaultSportTitle)
            else -> name
        }
    }

    private fun setProfileIcon(icon: String) {
        viewBinding.avatarImage.run {
            // A blank value, empty or whitespace, shows the vector placeholder with no padding. A
            // non-blank value is loaded as an image with 12 dp padding on each side and the
            // placeholder as fallback.
            if (icon.isBlank()) {
                setPadding(0, 0, 0, 0)
                setVectorDrawable(DrawableIds.placeholderAvatar)
            } else {
                val padding = context.dpToPx(12)
                setPadding(padding, padding, padding, padding)
                loadImageSimple(icon, DrawableIds.placeholderAvatar)
            }
        }
    }

    private fun sideEffect(screenSideEffect: PostsContainerEvent) {
        when (screenSideEffect) {
            is PostsContainerEvent.SportsLoaded -> {
                // SportsLoaded acts as a toggle: an open sheet is closed and forgotten. Otherwise
                // a new sheet lists the sports with the current one selected, and a pick calls
                // sportSelected on the view model.
                if (sideEffectDialog?.isShowing == true) {
                    sideEffectDialog?.dismiss()
                    sideEffectDialog = null
                } else {
                    sideEffectDialog = createSportBottomSheet(
                        sports = screenSideEffect.sports,
                        selectedSportId = screenSideEffect.selectedSport.id,
                        changeSelectedSport = viewModel::sportSelected,
                    ).apply { show() }
                }
            }

            is PostsContainerEvent.SportSelected -> onEvent(sportModel = screenSideEffect.selectedSport)
            is PostsContainerEvent.ShowPremiumButton -> setNotificationBadge(screenSideEffect.visible)
            is PostsContainerEvent.ShowUserIcon -> setProfileIcon(screenSideEffect.icon)
        }
    }

    /**
     * Chooses between the unread and plain notification drawables.
     */
    private fun setNotificationBadge(unreadDiscussions: Boolean) {
        viewBinding.settingsButton.setVectorDrawable(
            if (unreadDiscussions) DrawableIds.unreadNotificationIcon else DrawableIds.notificationIcon,
        )
    }

    override fun onEvent(sportModel: Category) {
        // Children that implement DomainEventListener are notified first. The view model then
        // records the new sport id, so this fragment's state follows the change.
        childFragmentManager.fragments.filterIsInstance<DomainEventListener>().forEach { it.onEvent(sportModel) }
        viewModel.updateSelectedSport(sportModel.id)
    }

    /**
     * Always returns true, so the host never handles back itself: an open sport sheet is closed
     * first, otherwise the view model navigates back.
     */
    override fun handleBackPress(): Boolean {
        if (sideEffectDialog?.isShowing == true) {
            dismissSideEffectDialog()
        } else {
            viewModel.navigateBack()
        }
        return true
    }

    private fun dismissSideEffectDialog() {
        sideEffectDialog?.dismiss()
        sideEffectDialog = null
    }

    /**
     * Drops the subscription that onResume creates; a later resume creates it again.
     */
    override fun clear() {
        viewModel.clearAvatarUpdateSubscription()
    }

    companion object {
        private const val ARG_SPORT_ID = "arg_sport_id"
        private const val ARG_POSTS_TAG_ID = "arg_posts_tag_id"
        private const val ARG_TAG_OBJECT_ID = "arg_tag_object_id"
        private const val ARG_CAN_SWITCH_SPORT = "arg_can_switch_sport"
        private const val CLICK_THROTTLE_DELAY_MS = 500L

        /**
         * Every argument is optional. With the defaults, the bundle holds null ids and
         * canSwitchSport true, so the pages get null sport and tag ids, and the sport selector and
         * premium button are allowed.
         */
        fun newInstance(
            postsTagId: String? = null,
            tagObjectId: String? = null,
            sportId: String? = null,
            canSwitchSport: Boolean = true,
        ): PostsContainerFragment = PostsContainerFragment().apply {
            arguments = bundleOf(
                ARG_SPORT_ID to sportId,
                ARG_CAN_SWITCH_SPORT to canSwitchSport,
                ARG_TAG_OBJECT_ID to tagObjectId,
                ARG_POSTS_TAG_ID to postsTagId,
            )
        }
    }
}
