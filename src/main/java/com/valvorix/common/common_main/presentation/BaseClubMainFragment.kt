/*
 * Hosts the club app's bottom-navigation tabs as child fragments, one per menu item of the
 * activity's navigation bar, and switches between them by hiding all but one. On first creation it
 * adds every tab fragment in one transaction, applies an optional start tab and an optional
 * inner-tab selection passed in the arguments, and forwards the inner selection to the view model.
 * Later tab changes come from bar clicks, long-press context menus, app links and view-model side
 * effects, and all of them end in showTabFragment, which keeps currentTabId and the child
 * fragments' visibility in step. Dependencies must be injected in onAttach before the view model
 * or any injected field is touched.
 */
package com.valvorix.common.common_main.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_main.CommonLayoutIds
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponentHolder
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.navigation.app_links.ClubAppTeamAppLink
import com.valvorix.common.common_main.navigation.app_links.ClubMatchesAppLink
import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_main.navigation.app_links.DefaultNewsAction
import com.valvorix.common.common_main.navigation.app_links.DefaultPostsAction
import com.valvorix.common.common_main.navigation.app_links.MainTabAction
import com.valvorix.common.common_main.navigation.app_links.NewsTabAction
import com.valvorix.common.common_main.navigation.app_links.PostsTabAction
import com.valvorix.common.common_main.presentation.control.ContextMenuController
import com.valvorix.common.common_main.presentation.model.BottomNavContextMenuType
import com.valvorix.common.common_main.presentation.model.ContextMenuItem
import com.valvorix.common.common_main.presentation.screen.InterstitialAdPresenter
import com.valvorix.common.common_main.presentation.view_model.MainScreenEvent
import com.valvorix.common.common_main.presentation.view_model.BaseMainFragmentViewModel
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_resources.AttrIds
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.NavigationListener
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.MainInnerScreenMenuItem
import com.valvorix.common.common_ui.presentation.view.BottomNavigationLayout
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The navigation bar is owned by the host activity, not by this fragment's layout, so the fragment
 * reaches it through BottomNavigationControl and must detach its listeners when its view goes
 * away.
 */
abstract class BaseClubMainFragment :
    Fragment(CommonLayoutIds.layoutMain),
    NavigationListener,
    BackPressHandler {

    /**
     * Read once per instance and cached; because of that cache, the reset at applyStartPosition
     * does not change this value, and startTabApplied is what stops a second application.
     */
    private val startPositionId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("start_position_id", -1)
    }

    /**
     * Set only in bindNavigationLayout; getMenuItems and every tab lookup read it, so they must
     * run after onViewCreated has bound it.
     */
    private lateinit var bnvNavigation: BottomNavigationLayout
    /**
     * Guards selectTabById so the start tab from the arguments is selected at most once per
     * fragment instance.
     */
    private var startTabApplied = false
    /**
     * Each field keeps the exact function-reference object that was registered, because a new
     * ::method reference would be a different object and could not be removed. The names are
     * crossed: this one holds the reselect callback and the next one holds the select callback,
     * and unbindListeners pairs them the same way.
     */
    private var onItemSelectedListener: ((item: MainInnerScreenMenuItem) -> Unit)? = null
    private var onItemReselectedListener: ((item: MainInnerScreenMenuItem) -> Unit)? = null
    private var onItemClickWithViewListener: ((item: MainInnerScreenMenuItem, view: View) -> Unit)? =
        null

    /**
     * Type id (not menu item id) of the visible tab, also used as the child fragment's tag; -1
     * means no tab is known yet.
     */
    private var currentTabId: Int = -1

    @Inject
    lateinit var clubMainFragmentDependency: BottomNavTabsProvider

    @Inject
    lateinit var clubMainFragmentsCreator: Lazy<ClubAppTabFragmentFactory>

    @Inject
    lateinit var bottomNavigationContextMenuController: ContextMenuController

    @Inject
    lateinit var interstitialAdManager: Lazy<InterstitialAdPresenter>

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>
    /**
     * The factory is read only when the view model is first used, which must be after
     * injectDependencies has filled viewModelFactory.
     */
    private val viewModel by viewModels<BaseMainFragmentViewModel> { viewModelFactory.get() }

    /**
     * Looks up the dependencies for CommonMainDependencies in the application's
     * DaggerComponentProvider map, initialises the component holder with them and injects this
     * fragment. It throws NullPointerException when there is no attached activity and
     * IllegalStateException when the application provides no such entry.
     */
    private fun injectDependencies() {
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${CommonMainDependencies::class.java} $this"
        )
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(CommonMainDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${CommonMainDependencies::class.java} $activity"
            )
        CommonMainComponentHolder.init(dependencies as CommonMainDependencies)
        CommonMainComponentHolder.requireInstance().injectClubMainFragment(this)
    }

    /**
     * Runs only when arg_inner_tab holds an index other than -1. getEnumArgument returns null
     * unless the stored type name matches, so at most one of the three selections below fires. The
     * index is then set back to -1 so the same selection is not applied again while these
     * arguments are reused.
     */
    private fun handleInnerTabArgument() {
        //inner tab get select mode for arguments
        arguments?.takeIf { it.getInt("arg_inner_tab", -1) != -1 }?.let {
            // select inner club matches mode by arguments
            it.getEnumArgument<ClubMatchesMode>("arg_inner_tab", ClubMatchesMode.RESULTS)?.let { mode ->
                viewModel.selectClubMatchesMode(
                    tab = mode,
                    modeDelayMs = OPEN_INNER_CHILD_DELAY
                )
            }

            // sub_tab is present only when createArguments received a team deep link with an
            // extraId, so playerTab may be null.
            it.getEnumArgument<ClubAppTeamTabType>("arg_inner_tab", ClubAppTeamTabType.LINE_UP)?.let { tabType ->
                viewModel.selectTeamTab(
                    tab = tabType,
                    subTab = it.getString("sub_tab"),
                    delayMs = OPEN_INNER_CHILD_DELAY
                )
            }

            it.getEnumArgument<ClubFeedTabs>("arg_inner_tab", ClubFeedTabs.MAIN)?.let { tabType ->
                viewModel.selectClubFeedMode(
                    type = tabType,
                    delayMs = OPEN_INNER_CHILD_DELAY
                )
            }
            // reset inner tab for arguments
            arguments?.putInt("arg_inner_tab", -1)
        }
    }

    /**
     * The tag of each fragment is its tab type id as a string, which showTabFragment later matches
     * against. Only the tab equal to currentTabId may reach RESUMED; the rest are hidden and
     * capped at STARTED, so findResumedFragment sees at most that one tab.
     */
    private fun addTabFragments() {
        childFragmentManager.beginTransaction().also { transaction ->
            getMenuItems().forEach { item ->
                val fragment = clubMainFragmentsCreator.get().createTabFragment(item.type)
                transaction.add(
                    CommonViewIds.headerContainer,
                    fragment,
                    item.type.id.toString()
                )
                if (item.type.id == currentTabId) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                } else {
                    transaction.hide(fragment)
                        .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }
        }.commit()
    }

    /**
     * The view model is always notified, but only the five listed tabs switch the visible
     * fragment, and not when the menu entry is of type SETTINGS.
     */
    private fun handleContextMenuItem(item: ContextMenuItem) {
        viewModel.onBottomNavItemSelected(item)
        when (item.tabType) {
            BottomTabs.MAIN,
            BottomTabs.CLUB_MATCHES,
            BottomTabs.TEAM,
            BottomTabs.PROFILE,
            BottomTabs.CHATS, -> {
                if (item.menuType != BottomNavContextMenuType.SETTINGS) {
                    selectBottomNavItem(item.tabType)
                    showTabFragment(item.tabType)
                }
            }

            else -> Unit
        }
    }

    /**
     * ShowMatchCenter reuses dismiss, which switches to the club matches tab.
     */
    private fun onSideEffect(effect: MainScreenEvent) {
        when (effect) {
            is MainScreenEvent.ShowMatchCenter -> dismiss()
        }
    }

    /**
     * Example: start_position_id 3 selects the bar item whose type id is 3 and then stores -1, so
     * a recreated fragment reading these arguments does not jump back to tab 3. A value of -1 or
     * null is skipped.
     */
    private fun applyStartPosition() {
        startPositionId?.takeIf { it >= 0 }?.let {
            selectTabById(it)
            arguments?.putInt("start_position_id", -1)
        }
    }

    /**
     * Maps a tab to its menu item and selects it by the menu item id, which is a different id from
     * the tab type id; nothing happens if the bar has no item of that type.
     */
    private fun selectBottomNavItem(tab: BottomTabs) {
        getMenuItems().find { it.type == tab }?.let {
            bnvNavigation.setItemSelected(it.id)
        }
    }

    /**
     * Uses the activity's bar directly instead of bnvNavigation because it runs from
     * applyStartPosition, before bindNavigationLayout.
     */
    private fun selectTabById(tabId: Int) {
        if (startTabApplied) return
        findBottomNavigationLayout()?.setItemSelectedByTypeId(tabId)
        startTabApplied = true
    }

    /**
     * First brings the bar's selection in line with currentTabId when nothing is selected or a
     * different tab is selected. The listeners are added only afterwards, so this sync never
     * reaches this fragment's callbacks.
     */
    private fun setupBottomNavListeners() {
        val selectedType = bnvNavigation.selectedItem?.type
        if (bnvNavigation.selectedItem == null || selectedType == null || currentTabId != selectedType.id) {
            val tabId = getMenuItems().find { it.type.id == currentTabId }
            tabId?.let { item -> bnvNavigation.setItemSelected(item.id) }
        }

        bnvNavigation.addOnReselectedListener(::onTabReselected.also { onItemSelectedListener = it })
        bnvNavigation.addOnSelectedListener(::onTabSelected.also { onItemReselectedListener = it })
        bnvNavigation.addOnLongClickListener(::showContextMenu.also { onItemClickWithViewListener = it })
    }

    /**
     * Ignored unless the fragment is resumed; item ids not in the menu resolve to null and are
     * dropped.
     */
    private fun onTabReselected(menuItem: MainInnerScreenMenuItem) {
        if (!isResumed) return
        val type = resolveTabs(menuItem) ?: return
        viewModel.onBottomTabReselected(type)
    }

    /**
     * Tracks the tab at once, but the fragment switch runs only inside the callback passed to the
     * interstitial presenter, that is, after it has handled the ad step.
     */
    private fun onTabSelected(menuItem: MainInnerScreenMenuItem) {
        val type = resolveTabs(menuItem) ?: return
        viewModel.trackBottomTab(type)
        interstitialAdManager.get().showAdThen(requireActivity()) {
            showTabFragment(type)
        }
    }

    /**
     * The long-pressed view is used as the anchor of the context menu; a choice there comes back
     * through onContextMenuSelected.
     */
    private fun showContextMenu(clickedItem: MainInnerScreenMenuItem, view: View) {
        getMenuItems().find { it.id == clickedItem.id }?.let { item ->
            bottomNavigationContextMenuController.setupBottomTabs(
                view,
                item.type,
                ::onContextMenuSelected
            )
        }
    }

    private fun onContextMenuSelected(menuItem: ContextMenuItem) {
        handleContextMenuItem(menuItem)
    }

    /**
     * selectedSport is not used here; subclasses may override to make use of it.
     */
    open fun showMainTab(selectedSport: Category?) {
        selectBottomNavItem(BottomTabs.MAIN)
        showTabFragment(BottomTabs.MAIN)
    }
    open fun showPostsTab(selectedSport: Category?) {
        selectBottomNavItem(BottomTabs.POSTS)
        showTabFragment(BottomTabs.POSTS)
    }
    /**
     * Shows the team tab first and then tells the view model which inner tab and player tab to
     * open, with no extra delay, unlike the argument path.
     */
    private fun openClubTeamTab(clubAppTeamTab: ClubAppTeamAppLink) {
        selectBottomNavItem(BottomTabs.TEAM)
        showTabFragment(BottomTabs.TEAM)
        viewModel.selectTeamTab(
            tab = clubAppTeamTab.clubAppTeamTabType,
            subTab = clubAppTeamTab.tabName
        )
    }

    private fun openClubMatchesTab(clubAppMatchesTab: ClubMatchesAppLink) {
        selectBottomNavItem(BottomTabs.CLUB_MATCHES)
        showTabFragment(BottomTabs.CLUB_MATCHES)
        viewModel.selectClubMatchesMode(clubAppMatchesTab.clubMatchesMode)
    }

    /**
     * Every child fragment whose tag equals the new tab's id is shown and allowed to resume; all
     * others are hidden and capped at STARTED. If no fragment carries that tag, all of them end up
     * hidden.
     */
    private fun showTabFragment(newTab: BottomTabs) {
        currentTabId = newTab.id
        childFragmentManager.beginTransaction().also { transaction ->
            transaction.setCustomAnimations(AttrIds.enterAnim, AttrIds.exitAnim)
            val fragments = childFragmentManager.fragments
            fragments.forEach {
                if (it.tag == newTab.id.toString()) {
                    transaction.show(it).setMaxLifecycle(it, Lifecycle.State.RESUMED)
                } else {
                    transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }
        }.commit()
    }

    /**
     * News and posts live as modes inside the MAIN tab's feed, so both switch to MAIN and then set
     * the feed mode.
     */
    private fun openNewsTab() {
        selectBottomNavItem(BottomTabs.MAIN)
        showTabFragment(BottomTabs.MAIN)
        viewModel.selectClubFeedMode(ClubFeedTabs.NEWS)
    }

    private fun openPostsTab() {
        selectBottomNavItem(BottomTabs.MAIN)
        showTabFragment(BottomTabs.MAIN)
        viewModel.selectClubFeedMode(ClubFeedTabs.POSTS)
    }

    /**
     * Opens the NEWS tab regardless of selectedSport; NewsTabAction app links are routed here too.
     */
    override fun handleDeepLink(selectedSport: Category?) {
        selectBottomNavItem(BottomTabs.NEWS)
        showTabFragment(BottomTabs.NEWS)
    }

    /**
     * Returns true only when the resumed child tab implements BackPressHandler and reports the
     * press as handled; otherwise the caller keeps handling it.
     */
    override fun handleBackPress(): Boolean {
        val fragment = findResumedFragment()
        return fragment is BackPressHandler && fragment.handleBackPress()
    }

    /**
     * Every listed app link both selects the matching bar item and swaps the visible fragment;
     * team and matches links also set an inner tab through the view model.
     */
    override fun handleAppLink(mainScreenTab: AppLinkModel) {
        when (mainScreenTab) {
            is MainTabAction -> {
                showMainTab(selectedSport = null)
            }

            is NewsTabAction -> {
                handleDeepLink(selectedSport = null)
            }

            is PostsTabAction -> {
                showPostsTab(selectedSport = null)
            }

            is ClubMatchesAppLink -> {
                openClubMatchesTab(mainScreenTab)
            }

            is ClubAppTeamAppLink -> {
                openClubTeamTab(mainScreenTab)
            }

            is DefaultNewsAction -> openNewsTab()
            is DefaultPostsAction -> openPostsTab()
        }
    }

    /**
     * Switches to the club matches tab; also reached from the ShowMatchCenter side effect.
     */
    override fun dismiss() {
        selectBottomNavItem(BottomTabs.CLUB_MATCHES)
        showTabFragment(BottomTabs.CLUB_MATCHES)
    }

    // The visible tab's pages (the profile tab's sign-in) read the results of what they started.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.findFragmentByTag(currentTabId.toString())?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Injection comes first so injected fields and the view model factory are ready before any
     * lifecycle callback uses them.
     */
    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    /**
     * The activity's bar outlives this view and its listeners refer to this fragment, so they are
     * removed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbindListeners()
    }

    /**
     * Order matters: the start tab is selected before currentTabId is read from the bar, so the
     * initial tab reflects start_position_id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStartPosition()
        bindNavigationLayout()
        currentTabId = bnvNavigation.selectedItem?.type?.id ?: -1
        // Child fragments are added only on a fresh start with none present; after recreation the
        // restored fragments are kept and only the visible one is chosen again.
        if (savedInstanceState == null && childFragmentManager.fragments.isEmpty()) {
            addTabFragments()
            handleInnerTabArgument()
        } else {
            // If the bar has no selection, currentTabId is -1, findTabById returns null and no
            // fragment is shown or hidden here.
            findTabById(currentTabId)?.let { showTabFragment(it) }
        }
        // Side effects are collected with the view's lifecycle, so none are delivered while the
        // view does not exist.
        setupBottomNavListeners()
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            sideEffect = ::onSideEffect
        )
    }

    /**
     * Leaves bnvNavigation unset if the activity does not implement BottomNavigationControl or has
     * no bar.
     */
    private fun bindNavigationLayout() {
        findBottomNavigationLayout()?.let { bnvNavigation = it }
    }

    private fun unbindListeners() {
        onItemReselectedListener?.let { bnvNavigation.removeOnSelectedListener(it) }
        onItemSelectedListener?.let { bnvNavigation.removeOnReselectedListener(it) }
        onItemClickWithViewListener?.let { bnvNavigation.removeOnLongClickListener(it) }
    }

    private fun findBottomNavigationLayout(): BottomNavigationLayout? {
        return (activity as? BottomNavigationControl)?.bottomNavigation
    }

    /**
     * Looks up by menu item id, as delivered by the bar's click callbacks.
     */
    private fun resolveTabs(menuItem: MainInnerScreenMenuItem): BottomTabs? {
        return getMenuItems().find { it.id == menuItem.id }?.type
    }

    /**
     * Looks up by tab type id, the id kept in currentTabId and in fragment tags.
     */
    private fun findTabById(tabId: Int): BottomTabs? {
        return getMenuItems().find { it.type.id == tabId }?.type
    }

    /**
     * Relies on the lifecycle caps in addTabFragments and showTabFragment leaving at most one
     * resumed child.
     */
    private fun findResumedFragment(): Fragment? {
        return childFragmentManager.fragments.find { it.isResumed }
    }

    private fun getMenuItems(): List<MainInnerScreenMenuItem> {
        return bnvNavigation.getItems()
    }

    companion object {
        /**
         * Milliseconds passed as selectDelay only for inner tabs that come from arguments, right
         * after the tab fragments are added.
         */
        private const val OPEN_INNER_CHILD_DELAY = 500L

        /**
         * Encodes an inner tab as its ordinal under arg_inner_tab plus its class simple name under
         * arg_inner_tab_type, which getEnumArgument checks before decoding. A tabArg of any other
         * type adds no inner-tab keys. A null startPositionId is stored as -1, which
         * applyStartPosition ignores.
         */
        fun createArguments(startPositionId: Int?, tabArg: Any?): Bundle {
            return Bundle().apply {
                when (tabArg) {
                    is DeepLink.ClubAppTeamDeepLink -> {
                        // A team deep link is stored like a ClubAppTeamTabType argument, with its
                        // extraId additionally kept under sub_tab when present.
                        tabArg.clubAppTeamTabType.let { tabType ->
                            putInt("arg_inner_tab", tabType.ordinal)
                            putString(
                                "arg_inner_tab_type",
                                tabType::class.simpleName,
                            )
                        }
                        if (tabArg.extraId != null) {
                            putString(
                                "sub_tab",
                                tabArg.extraId
                            )
                        }
                    }

                    is ClubAppTeamTabType,
                    is ClubMatchesMode,
                    is ClubFeedTabs, -> {
                        // The three enum types share one branch, so the cast is needed to reach
                        // ordinal.
                        tabArg as Enum<*>
                        putInt(
                            "arg_inner_tab",
                            tabArg.ordinal
                        )
                        putString(
                            "arg_inner_tab_type",
                            tabArg::class.simpleName,
                        )
                    }
                }
                putInt("start_position_id", startPositionId ?: -1)
            }
        }
    }
}

// Reads an enum stored by createArguments: null when another enum type was stored,
// the default when the stored index is negative.
private inline fun <reified T : Enum<T>> Bundle.getEnumArgument(key: String, default: T): T? {
    // With key arg_inner_tab this reads arg_inner_tab_type, the name written by createArguments.
    if (getString("${key}_type") != T::class.simpleName) return null
    // Example: a ClubMatchesMode argument stored as index 1 with type name ClubMatchesMode returns
    // enumValues<ClubMatchesMode>()[1] here, while the same bundle read as ClubFeedTabs stops at
    // the type check and returns null.
    val index = getInt(key, -1).takeIf { it >= 0 } ?: return default
    return enumValues<T>()[index]
}
