/*
 * Shows a tag screen made of a toolbar, an optional header fragment, a Compose tab row and a
 * ViewPager2 of child fragments, all driven by TagsMainViewModel. onAttach injects dependencies,
 * the nested ViewModelFactory builds the view model from the fragment arguments, and onViewCreated
 * subscribes render and sideEffect to it. Each loaded state rebuilds the tab list, where tabs
 * holds every tab-row entry (pages plus redirect items) and pages holds only the TagPageItem
 * entries shown by the pager, so indices must be translated between the two. Side effects that
 * jump to a tab record the previous tab in tabBackStack, which the toolbar back button and system
 * back consume before leaving the screen.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.NewLabelView
import com.valvorix.common.common_ui.presentation.compose.extensions.OnDispose
import com.valvorix.common.common_ui.presentation.compose.extensions.OnStart
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.getIntOrNull
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import org.orbitmvi.orbit.viewmodel.observe
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundVectorRes
import com.valvorix.common.common_ui.presentation.extensions.setDebouncedClickListener
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.tag.feature_tags_main.FeatureTagsMainIds
import com.valvorix.features.tag.feature_tags_main.R
import com.valvorix.features.tag.feature_tags_main.databinding.FragmentFeatureTagsMainBinding
import com.valvorix.features.tags.feature_tags_main.di.FeatureTagsMainDependencies
import com.valvorix.features.tags.feature_tags_main.di.TagsMainComponentHolder
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractor
import com.valvorix.features.tags.feature_tags_main.presentation.ext.writeTagIdModel
import com.valvorix.features.tags.feature_tags_main.presentation.ext.readTagIdModel
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TagTabMapper
import com.valvorix.features.tags.feature_tags_main.presentation.model.TabListItem
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagPageItem
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagPageUIModel
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagRedirectTabUIModel
import com.valvorix.features.tags.feature_tags_main.presentation.view_control.ToolbarFadeController
import com.valvorix.module_injector.BaseDependencies
import compose.AppColors
import compose.AppTextStyles
import dagger.Lazy
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TagsMainFragment :
    Fragment(R.layout.fragment_tags_main),
    BackPressHandler {

    /**
     * Binds the layout lazily from the fragment view; use it only between onViewCreated and
     * onDestroyView.
     */
    private val viewBinding: FragmentFeatureTagsMainBinding by viewBinding(FragmentFeatureTagsMainBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    /**
     * Null until the first error inflates the ViewStub, and reset to null in onDestroyView.
     */
    private var errorStubBinding: FabLinearBinding? = null

    @Inject
    lateinit var tagsMainPagesProvider: TagTabItemFactory

    @Inject
    lateinit var tagsHeaderScreenProvider: TagsFragmentFactory

    @Inject
    lateinit var appBarScrollViewController: Lazy<ToolbarFadeController>

    @Inject
    lateinit var screenWidgetsImageShareHandler: ScreenWidgetsImageShareHandler

    /**
     * The factory reads the fragment arguments through CreationExtras, so it must be injected
     * before the view model is first touched.
     */
    private val viewModel: TagsMainViewModel by viewModels { viewModelFactory }

    /**
     * Every entry of the tab row, redirect items included. Example: tabs [Main page, Shop
     * redirect, Squad page] gives pages [Main, Squad], so tab index 2 is page index 1.
     */
    private var _tabs: List<TabListItem> = emptyList()

    private val tabs: List<TabListItem>
        get() = _tabs

    private var _pages: List<TagPageItem> = emptyList()

    private val pages: List<TagPageItem>
        get() = _pages

    /**
     * TabScreen replaces this with its remembered state, so the writes from selectTab and the
     * pager callback reach the composition; the initial value only catches writes made before
     * composition.
     */
    private var selectedTabState: MutableState<Int> = mutableIntStateOf(0)

    /**
     * Null when there are no pages or the current page is not a TagPageUIModel.
     */
    private val currentTab: TagsTab?
        get() = pages.getOrNull(viewBinding.viewPager.currentItem)?.let { (it as? TagPageUIModel)?.tab }

    /**
     * Tabs left by side-effect jumps, consumed by popBackStackTab and cleared by
     * clearStackOnFirstPageChangeWithDelay.
     */
    private var tabBackStack: Deque<TagsTab> = LinkedList()

    /**
     * Returns -1 when the tab at tabIndex is not a page, and throws if tabIndex is outside tabs.
     */
    private fun getPageIndexForTab(tabIndex: Int): Int = pages.indexOf(tabs[tabIndex])

    /**
     * Returns -1 if the page is missing from tabs; throws if pageIndex is outside pages.
     */
    private fun getTabIndexForPage(pageIndex: Int): Int = tabs.indexOf(pages[pageIndex])

    /**
     * When arguments exist but lack the key, getBoolean yields false; the true default applies
     * only when there are no arguments at all.
     */
    private val isProfileShown: Boolean
        get() = arguments?.getBoolean("arg_show_profile") ?: true

    private val startConfigArg: Bundle?
        get() = arguments?.getBundle("arg_start_config")

    /**
     * An empty title also hides the title view in initToolbarVisibility.
     */
    private val toolbarTitleArg: String
        get() = arguments?.getString("arg_toolbar_title") ?: ""

    private val isInTabMode: Boolean
        get() = arguments?.getBoolean("arg_is_in_tab_mode") ?: false

    private fun shareTab() {
        // May pass null when no page is current.
        viewModel.onShareClick(currentTab)
    }

    /**
     * When the factory returns null, no header is added and the app bar is not restyled or bound
     * to the fade controller.
     */
    private fun showTagHeader(state: TagsMainScreenState) {
        tagsHeaderScreenProvider.createHeaderFragment(
            tagCategory = state.tagCategory,
            tagObjectName = state.tagObjectName,
            tagObjectLogo = state.tagObjectLogo,
            tagObjectId = state.tagObjectId,
            tagId = state.tagId,
        )?.let { fragment ->
            commitHeaderFragment(fragment)
        }
    }

    private fun commitHeaderFragment(fragment: Fragment) {
        val fragmentTag = "tags_header_tag"
        // The lookup by tag keeps repeated renders from stacking several header fragments; the app
        // bar work below still runs on each call.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            childFragmentManager.commit {
                add(FeatureTagsMainIds.fragmentContainer, fragment, fragmentTag)
            }
        }
        viewBinding.run {
            appBar.setBackgroundVectorRes(DrawableIds.appBarBackground)
            appBarScrollViewController.get().bindToAppBar(appBar, separatorOne)
        }
    }

    /**
     * The 300 ms wait lets the selection caused by the jump itself pass before the callback is
     * registered, so only the next page change empties the stack. Each jump registers its own
     * one-shot callback.
     */
    private fun clearStackOnFirstPageChangeWithDelay() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabBackStack.clear()
                    scheduleUnregisterOnPageChangeCallback(this)
                }
            })
        }
    }

    // Отписка выполняется отдельной задачей на главном потоке, а не прямо из колбэка.
    private fun scheduleUnregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        // ViewPager2 dispatches to its callbacks by iterating a list and rejects changes to that
        // list during dispatch, so the removal waits for a later main-thread task.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.viewPager.unregisterOnPageChangeCallback(callback)
        }
    }

    /**
     * Error wins over loading, and loading wins over content.
     */
    private fun render(state: TagsMainScreenState) = with(state) {
        when {
            error -> showError()
            loading -> showShimmer()
            else -> showContent(state)
        }
    }

    /**
     * Runs on every loaded render: it rebuilds both lists, replaces the adapter and the tab row
     * content, and reapplies startTab without animation.
     */
    private fun TagsMainScreenState.applyLoadedState() {
        setContentVisible(true)
        errorStubBinding?.root?.setVisibilityState(false)

        // The start config bundle from the arguments, if any, is handed to the factory together
        // with the state.
        _tabs = tagsMainPagesProvider.createTabItems(this, startConfigArg)
        // Order of pages follows the order of pager-capable items within _tabs.
        _pages = _tabs.filterIsInstance<TagPageItem>()

        initViewPager()
        initTabLayout()

        startTab?.let { selectTab(it, false) }
    }

    /**
     * A new adapter is set on every call, so the pager recreates its fragments from the freshly
     * built pages.
     */
    private fun initViewPager() {
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle,
        ) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int): Fragment {
                // Asks the page item for a new fragment each time the pager needs one at this
                // position.
                return pages[position].fragment()
            }
        }
        // Keeps every page alive off screen once it has been created.
        viewBinding.viewPager.offscreenPageLimit = pages.size
    }

    private fun initTabLayout() {
        // Mirrors pager swipes into the tab row by converting the page position into a tab index,
        // which differs when redirect tabs precede the page.
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedTabState.value = getTabIndexForPage(position)
            }
        }

        viewBinding.composeView.setContent {
            // Tying registration to the composition means a later setContent call removes the old
            // callback before the new one is added.
            OnStart { viewBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback) }
            OnDispose { viewBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback) }
            TabScreen(tabs = tabs)
        }
    }

    private fun setContentVisible(value: Boolean) = viewBinding.run {
        viewPager.setVisibilityState(value)
        separatorTwo.setVisibilityState(value)
        composeView.setVisibilityState(value)
    }

    @Composable
    fun TabScreen(tabs: List<TabListItem>) {
        // Starts from the tab that matches the pager's current page and is then published as
        // selectedTabState.
        val selectedTab = remember { mutableIntStateOf(getTabIndexForPage(viewBinding.viewPager.currentItem)) }
        selectedTabState = selectedTab
        var selectedTabIndex by selectedTab

        // Only page tabs ever become selected; a redirect tab is handed to the view model and
        // leaves the selection unchanged.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            containerColor = getColor(AppColors.background),
            contentColor = getColor(AppColors.background),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    color = getColor(AppColors.tabSelected),
                )
            },
            tabs = {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = {
                            when (tab) {
                                is TagPageItem -> {
                                    // Sets the tab index first, then converts it into a page index
                                    // for the pager.
                                    selectedTabIndex = index
                                    viewBinding.viewPager.currentItem = getPageIndexForTab(selectedTabIndex)
                                }

                                is TagRedirectTabUIModel -> viewModel.onRedirectClick(tab)
                            }
                        },
                        text = {
                            TabText(tab.title, selectedTabIndex == index, tab.showNewLabel)
                        },
                        selectedContentColor = getColor(AppColors.tabSelected),
                    )
                }
            },
        )
    }

    /**
     * Colours the title by selection and appends the new label when the tab reports a newer
     * version.
     */
    @Composable
    private fun TabText(title: String, selected: Boolean, newLabel: Boolean = false) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentWidth(),
                color = if (selected) {
                    getColor(AppColors.tabSelected)
                } else {
                    getColor(AppColors.tabUnselected)
                },
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTextStyles.tab,
            )
            // Placed after the title inside the same centred row.
            if (newLabel) {
                NewLabelView()
            }
        }
    }

    private fun selectTab(tab: TagsTab, withAnim: Boolean = true) {
        // Matches by TagsTab rather than by position, so a tab missing from pages is silently
        // ignored.
        val index = pages.indexOfFirst { (it as? TagPageUIModel)?.tab == tab }
        if (index != -1) {
            viewBinding.viewPager.setCurrentItem(index, withAnim)
            // Updates the tab row directly as well, so it is kept in step even without a pager
            // callback.
            selectedTabState.value = getTabIndexForPage(index)
        }
    }

    /**
     * Example: on MAIN, OpenSquad pushes MAIN and shows SQUAD; a back press then returns to MAIN.
     * Nothing is pushed when there is no current tab.
     */
    private fun selectTabWithBackStack(tab: TagsTab) {
        currentTab?.let {
            tabBackStack.addLast(it)
            clearStackOnFirstPageChangeWithDelay()
        }
        selectTab(tab)
    }

    /**
     * Если есть предыдущая вкладка в стеке — переключаемся на неё.
     * @return true, если переключились на предыдущую вкладку, false, если стек пуст.
     */
    private fun popBackStackTab(): Boolean {
        return if (tabBackStack.isNotEmpty()) {
            // Takes from the tail, where selectTabWithBackStack appends, so the most recent entry
            // comes back first.
            val previousTab = tabBackStack.removeLast()
            selectTab(previousTab)
            true
        } else {
            false
        }
    }

    /**
     * The toolbar back button follows the same rule as handleBackPress: return to a recorded tab
     * first, otherwise let the view model handle leaving.
     */
    private fun initToolbarClicks() {
        viewBinding.run {
            subtitleText.setDebouncedClickListener {
                if (!popBackStackTab()) {
                    viewModel.onBackClick()
                }
            }
            iconOne.setDebouncedClickListener { viewModel.openProfile() }
            iconTwo.setDebouncedClickListener { viewModel.onSearchClick() }
            iconThree.setDebouncedClickListener { shareTab() }
        }
    }

    private fun initToolbarVisibility() {
        viewBinding.run {
            // In tab mode the back button gives way to search.
            subtitleText.isVisible = !isInTabMode
            iconTwo.isVisible = isInTabMode
            iconOne.isVisible = isProfileShown
            titleText.text = toolbarTitleArg
            titleText.isVisible = toolbarTitleArg.isNotEmpty()
        }
    }

    private fun shareTabLink(link: String) {
        // Does nothing when no page is current.
        currentTab?.let { tab ->
            val category = viewModel.container.stateFlow.value.tagCategory
            // Picks the widget tags whose images are shared together with the link; any tab not
            // listed falls back to the header plus the main tab.
            val path = when (tab) {
                TagsTab.SQUAD -> listOf("tag_header", "tag_squad_tab")

                TagsTab.CAREER -> listOf("tag_header", "tag_career_tab")

                TagsTab.TRANSFERS -> listOf("tag_header", "tag_transfers_tab")

                TagsTab.TABLE -> listOf("tag_table_tab", "tag_table_playoffs_tab")

                TagsTab.CALENDAR -> listOf("tag_header", "tag_matches_tab")

                TagsTab.STATISTICS -> {
                    // Statistics uses its own widget only for football persons and tournaments,
                    // read from the view model's current state.
                    if (setOf(TagCategory.FOOTBALL_PERSON, TagCategory.FOOTBALL_TOURNAMENT).contains(category)) {
                        listOf("tag_header", "tag_statistic_tab")
                    } else {
                        listOf("tag_header", "tag_main_tab")
                    }
                }

                else -> listOf("tag_header", "tag_main_tab")
            }
            // Needs an attached fragment because of requireContext.
            screenWidgetsImageShareHandler.shareFiles(path, link, requireContext())
        }
    }

    /**
     * The single branch always runs, hiding the shimmer and showing the container before the tabs
     * and the header are rebuilt.
     */
    private fun showContent(state: TagsMainScreenState) = when {
        else -> {
            viewBinding.shimmerBinding.root.setVisibilityState(false)
            viewBinding.coordinator.setVisibilityState(true)
            state.applyLoadedState()
            showTagHeader(state)
        }
    }

    private fun showError() {
        viewBinding.shimmerBinding.root.setVisibilityState(false)
        // The ViewStub has a parent only until it is inflated, so the first error inflates it and
        // binds the retry button, and later errors just show the kept binding.
        if (viewBinding.viewStub.parent != null) {
            errorStubBinding = viewBinding.viewStub.inflate().let(FabLinearBinding::bind).also { stub ->
                stub.fab.setOnClickListener { viewModel.reloadData() }
            }
        } else {
            errorStubBinding?.root?.setVisibilityState(true)
        }
        // Hides the pager, divider and tab row after the error view is set up.
        setContentVisible(false)
    }

    /**
     * Hides both content and any error view so that only the shimmer remains.
     */
    private fun showShimmer() {
        viewBinding.shimmerBinding.root.setVisibilityState(true)
        viewBinding.coordinator.setVisibilityState(false)
        setContentVisible(false)
        errorStubBinding?.root?.setVisibilityState(false)
    }

    private fun sideEffect(sideEffect: TagsScreenEvent) {
        when (sideEffect) {
            // Navigation effects go through the tab back stack so that back returns to the tab
            // shown before the jump.
            TagsScreenEvent.OpenCalendar -> selectTabWithBackStack(TagsTab.CALENDAR)
            TagsScreenEvent.OpenCareer -> selectTabWithBackStack(TagsTab.CAREER)
            TagsScreenEvent.OpenSquad -> selectTabWithBackStack(TagsTab.SQUAD)
            TagsScreenEvent.OpenStatistics -> selectTabWithBackStack(TagsTab.STATISTICS)
            TagsScreenEvent.OpenTable -> selectTabWithBackStack(TagsTab.TABLE)
            TagsScreenEvent.OpenTransfers -> selectTabWithBackStack(TagsTab.TRANSFERS)
            is TagsScreenEvent.ShowUserIcon -> setToolbarIcon(sideEffect.icon)
            is TagsScreenEvent.ShareLink -> shareTabLink(sideEffect.link)
        }
    }

    /**
     * A blank icon shows the placeholder with no padding; a real icon gets 12 dp padding on every
     * side and is loaded with the same placeholder.
     */
    private fun setToolbarIcon(icon: String) = with(viewBinding.iconOne) {
        if (icon.isBlank()) {
            setPadding(0, 0, 0, 0)
            setVectorDrawable(DrawableIds.profilePlaceholder)
        } else {
            val padding = context.dpToPx(12)
            setPadding(padding, padding, padding, padding)
            loadImageSimple(
                url = icon,
                placeholder = DrawableIds.profilePlaceholder,
            )
        }
    }

    /**
     * Always reports the back press as handled, whether it popped a tab or was passed to the view
     * model.
     */
    override fun handleBackPress(): Boolean {
        if (!popBackStackTab()) {
            viewModel.onBackClick()
        }
        return true
    }

    /**
     * Resolves the feature dependencies from an application context implementing
     * DaggerComponentProvider, whose map yields a Provider for FeatureTagsMainDependencies, then
     * initialises the component holder and injects this fragment. This must finish before
     * onViewCreated touches the view model or injected fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val holder = TagsMainComponentHolder
        // Throws when no activity is attached.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${FeatureTagsMainDependencies::class.java} $this",
        )
        val dependenciesProvider =
            (activity.applicationContext as? DaggerComponentProvider)
                ?.dependencies
                ?.get(FeatureTagsMainDependencies::class.java) as? Provider<*>
        // A missing provider or a null result throws IllegalStateException; a result of the wrong
        // type throws at the cast below.
        val dependencies = dependenciesProvider?.get() as BaseDependencies?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${FeatureTagsMainDependencies::class.java} $activity",
            )
        holder.init(dependencies as FeatureTagsMainDependencies)
        holder.getComponent().inject(this)
    }

    override fun onDestroy() {
        // Resetting here means the next attach initialises the holder again from fresh
        // dependencies.
        TagsMainComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        errorStubBinding = null
        // Drops the adapter together with the view so the pager does not hold on to it after the
        // view is gone.
        viewBinding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Shows the shimmer before any state arrives, and subscribes to the view model before
        // notifying it that the view exists.
        super.onViewCreated(view, savedInstanceState)
        viewBinding.shimmerBinding.root.setVisibilityState(true)
        // Uses the fragment scope rather than the view scope.
        lifecycleScope.launch {
            screensCounter.get().screenShown()
        }
        initToolbarVisibility()
        initToolbarClicks()
        // Ties the share handler to the view lifecycle, not the fragment lifecycle.
        screenWidgetsImageShareHandler.bindLifecycle(viewLifecycleOwner)
        viewModel.observe(viewLifecycleOwner, ::render, ::sideEffect)
        viewModel.onViewCreated()
    }

    /**
     * Holds Providers, so each dependency is obtained only when create runs.
     */
    class ViewModelFactory @Inject constructor(
        private val tagsMainInteractor: Provider<TagsMainInteractor>,
        private val appNavigator: Provider<NavigationRouter>,
        private val eventMediator: Provider<EventMediator>,
        private val userDataLocalSource: Provider<UserDataLocalSource>,
        private val tabUIMapper: Provider<TagTabMapper>,
        private val getPageShareLinkInteractor: Provider<PageShareLinkInteractor>,
        private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T {
            // Any class other than TagsMainViewModel fails this check.
            require(modelClass == TagsMainViewModel::class.java)
            // DEFAULT_ARGS_KEY carries the fragment arguments; a missing bundle or tag id fails
            // here with the same message.
            val bundle = extras[DEFAULT_ARGS_KEY]
                ?: throw IllegalArgumentException("provide tag id to show tag screen")
            val tagId = bundle.readTagIdModel()
                ?: throw IllegalArgumentException("provide tag id to show tag screen")
            // valueOf throws IllegalArgumentException for a name that is not a TagsTab constant.
            val startTab = bundle.getString("arg_start_tab")?.let { TagsTab.valueOf(it) }
            // An empty sub tab is treated the same as an absent one.
            val pageSubTab = bundle.getString("arg_page_sub_tab")?.ifEmpty { null }
            val tournamentTour = bundle.getIntOrNull("arg_tag_tournament_tour")
            val elementAnchorId = bundle.getString("arg_element_anchor_id")
            // The mode is read only when the stored type name matches and the stored ordinal is at
            // least zero. Example: a mode with ordinal 1 written by newInstanceWithConfig comes
            // back as values()[1]; an ordinal past the end throws.
            val matchesTabModeId = if (bundle.getString("arg_matches_tab_mode_id_type") == TabMatchesTimeMode::class.simpleName) {
                bundle.getInt("arg_matches_tab_mode_id", -1).takeIf { it >= 0 }?.let {
                    TabMatchesTimeMode.values()[it]
                }
            } else {
                null
            }

            return TagsMainViewModel(
                tagIdModel = tagId,
                tab = startTab,
                tagSlug = pageSubTab,
                tagPosition = tournamentTour,
                tagTitle = elementAnchorId,
                matchesTimeMode = matchesTabModeId,
                tagsMainInteractor = tagsMainInteractor.get(),
                appNavigator = appNavigator.get(),
                eventMediator = eventMediator.get(),
                userDataLocalSource = userDataLocalSource.get(),
                getPageShareLinkInteractor = getPageShareLinkInteractor.get(),
                getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
                tabUIMapper = tabUIMapper.get(),
            ) as T
        }
    }

    companion object {
        /**
         * Writes the category as its ordinal plus its type name, along with the object name, logo
         * and id; neither a start tab nor the profile flag is written.
         */
        fun newInstance(
            tagId: TagIdModel,
            tagCategory: TagCategory,
            tagObjectName: String,
            tagObjectLogo: String,
            tagObjectId: String,
            toolbarTitle: String? = null,
        ) = TagsMainFragment().apply {
            arguments = Bundle().apply {
                putInt("arg_tag_category", tagCategory.ordinal)
                putString("arg_tag_category_type", tagCategory::class.simpleName)
                writeTagIdModel(tagId)
                putString("arg_tag_object_name", tagObjectName)
                putString("arg_tag_object_logo", tagObjectLogo)
                putString("arg_tag_object_id", tagObjectId)
                toolbarTitle?.let { putString("arg_toolbar_title", it) }
            }
        }

        /**
         * Each optional value is stored only when it is not null, so the factory reads null for
         * anything omitted.
         */
        fun newInstanceWithConfig(
            tagId: TagIdModel,
            startTab: String? = null,
            pageSubTab: String? = null,
            tournamentTour: Int? = null,
            elementAnchorId: String? = null,
            matchesTabMode: TabMatchesTimeMode? = null,
            startConfigBundle: Bundle? = null,
            toolbarTitle: String? = null,
        ) = TagsMainFragment().apply {
            val bundle = Bundle().apply {
                startConfigBundle?.let { putBundle("arg_start_config", it) }
                startTab?.let { putString("arg_start_tab", startTab) }
                pageSubTab?.let { putString("arg_page_sub_tab", pageSubTab) }
                writeTagIdModel(tagId)
                tournamentTour?.let { putInt("arg_tag_tournament_tour", it) }
                elementAnchorId?.let { putString("arg_element_anchor_id", elementAnchorId) }
                // The ordinal and the type name are written together because the factory reads the
                // ordinal only when the name matches.
                matchesTabMode?.let {
                    putInt("arg_matches_tab_mode_id", matchesTabMode.ordinal)
                    putString("arg_matches_tab_mode_id_type", matchesTabMode::class.simpleName)
                }
                toolbarTitle?.let { putString("arg_toolbar_title", it) }
            }

            arguments = bundle
        }

        /**
         * arePlusesShown is stored under the key that controls the profile button, and isInTabMode
         * switches the back button for search.
         */
        fun newInstanceInTabMode(
            tagId: TagIdModel,
            startTab: String? = null,
            pageSubTab: String? = null,
            isInTabMode: Boolean = false,
            arePlusesShown: Boolean = true,
            toolbarTitle: String? = null,
        ) = TagsMainFragment().apply {
            arguments = Bundle().apply {
                startTab?.let { putString("arg_start_tab", it) }
                pageSubTab?.let { putString("arg_page_sub_tab", it) }
                putBoolean("arg_is_in_tab_mode", isInTabMode)
                writeTagIdModel(tagId)
                putBoolean("arg_show_profile", arePlusesShown)
                toolbarTitle?.let { putString("arg_toolbar_title", it) }
            }
        }
    }
}
