/*
 * Shows one match as a header child fragment above a tab strip and a ViewPager2 of pages, with a
 * collapsing app bar, loading and error states, sharing and a chat badge. onAttach builds the
 * feature's Dagger component and injects the fields, and onViewCreated wires the app bar and
 * clicks and then subscribes renderState and sideEffect to the view model. renderState builds the
 * pages once, when tabs first arrive, and selects the start tab stored in the arguments. Side
 * effects can switch tabs, and each switch pushes the previous tab onto tabHistory, which a
 * delayed page callback later clears.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.isEmpty
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.features.match.feature_match_header.presentation.screen.MatchHeaderFragment
import com.valvorix.features.match.feature_match_main.MatchMainIds
import com.valvorix.features.match.feature_match_main.MatchMainLayouts
import com.valvorix.features.match.feature_match_main.databinding.FragmentMatchMainBinding
import com.valvorix.features.match.feature_match_main.di.MatchMainComponentDependencies
import com.valvorix.features.match.feature_match_main.di.MatchMainComponentManager
import com.valvorix.features.match.feature_match_main.presentation.screen.model.MatchPageUiModel
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainScreenState
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainAction
import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModel
import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Provider

class MatchMainFragment : Fragment(MatchMainLayouts.layoutMatchMain), BackPressHandler {

    companion object Factory {
        /**
         * The start tab is stored by enum name, and startTab reads it back with valueOf, so both
         * ends must use the same MatchTab constant names.
         */
        fun newFragment(matchId: String, startTab: MatchTab): MatchMainFragment =
            MatchMainFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_match_id", matchId)
                    putString("arg_start_tab", startTab.name)
                }
            }
    }

    private val viewBinding: FragmentMatchMainBinding by viewBinding(FragmentMatchMainBinding::bind)

    /**
     * The factory lambda reads viewModelFactory only on first access to viewModel, so injection in
     * onAttach must finish before onViewCreated or onResume touches viewModel.
     */
    private val viewModel: MatchMainViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var viewModelFactory: MatchMainViewModelFactory

    @Inject
    lateinit var matchMainPagesProvider: MatchMainPresenter

    @Inject
    lateinit var screenWidgetsImageShareHandler: ScreenWidgetsImageShareHandler

    private var tabMediator: TabLayoutMediator? = null
    /**
     * An empty list means the pager has not been built for the current view; onDestroyView resets
     * it so the next view builds it again.
     */
    private var tabItems = emptyList<MatchPageUiModel>()
    /**
     * Gets the tab that was showing before each switchTab call, and scheduleStackClear's callback
     * clears it.
     */
    private val tabHistory: Deque<MatchTab> = LinkedList()

    private fun currentTab(): MatchTab? {
        // Returns null while no pages exist or if the pager index falls outside tabItems.
        return tabItems.getOrNull(viewBinding.viewPager.currentItem)?.tab
    }

    private fun startTab(): MatchTab {
        // Falls back to MAIN when no argument was given; valueOf throws IllegalArgumentException
        // for a name that is not a MatchTab constant.
        return arguments?.getString("arg_start_tab")
            ?.let { MatchTab.valueOf(it) }
            ?: MatchTab.MAIN
    }

    private fun setupAppBar() = with(viewBinding) {
        // Last vertical offset reported by the app bar, reused after layout changes
        var appBarOffset = 0
        // Bottom padding equals the part of the app bar still on screen: with totalScrollRange
        // 200, fully expanded (offset 0) gives 200 and fully collapsed (offset -200) gives 0.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarOffset = verticalOffset
            with(bottomContainerWrapper) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    appBarLayout.totalScrollRange + verticalOffset
                )
            }
        })
        appBar.setExpanded(true)
        // Reapplies the same padding with the last stored offset after the container is laid out
        // again. The post defers the work, and the view check skips it if the view was destroyed
        // in the meantime.
        fragmentContainerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            fragmentContainerView.post {
                if (view == null) return@post
                with(bottomContainerWrapper) {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        appBar.totalScrollRange + appBarOffset
                    )
                }
                bottomContainerWrapper.requestLayout()
            }
        }
    }

    private fun setupPager() {
        with(viewBinding.viewPager) {
            adapter = object : FragmentStateAdapter(
                childFragmentManager,
                lifecycle,
            ) {
                override fun createFragment(position: Int): Fragment {
                    return tabItems[position].fragment()
                }

                override fun getItemCount(): Int {
                    return tabItems.size
                }
            }
            // Runs only after tabItems has been filled, so the limit is at least 1 and every page
            // stays alive off screen.
            offscreenPageLimit = tabItems.size
        }
    }

    private fun renderTabs(state: MatchMainScreenState) {
        // Pages are built once per view, so later changes to state.tabs are ignored until
        // onDestroyView empties tabItems.
        if (tabItems.isEmpty() && state.tabs.isNotEmpty()) {
            tabItems = matchMainPagesProvider.createPages(
                matchId = state.matchId,
                tabs = state.tabs
            )
            setupPager()
            setupTabMediator()
            // The start tab is applied only while viewDestroyed is false, and onDestroyView is the
            // only place that changes that flag.
            if (!viewDestroyed) selectTab(startTab())
        }
    }

    private fun setupTabMediator() {
        tabMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager
        ) { tab, position -> configureTab(tab, position) }
        tabMediator?.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabItems[position].title
    }

    private fun switchTab(tab: MatchTab) {
        // The current tab is pushed before selecting the new one, so the history holds the tab
        // being left.
        if (currentTab() != null) {
            tabHistory.addLast(currentTab()!!)
            scheduleStackClear()
        }
        selectTab(tab)
    }

    private fun renderState(state: MatchMainScreenState) {
        setupHeaderFragment(state)
        renderTabs(state)
        // The progress shows only for LOADING and the error view only for ERROR, so any other
        // state hides both.
        viewBinding.centralProgress.isVisible = state.loadingState == LoadUIStateType.LOADING
        showError(state.loadingState == LoadUIStateType.ERROR)
        setHeaderIcon(state.userImage)
        updateChatBadge(state.hasUnreadMessagesInChat)
    }

    private fun scheduleUnregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        // Launching on Dispatchers.Main postpones the removal until after the current
        // onPageSelected dispatch returns, instead of changing the callback list while it is being
        // iterated.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.viewPager.unregisterOnPageChangeCallback(callback)
        }
    }

    private fun selectTab(tab: MatchTab) {
        // Does nothing when the tab is not among the pages, for example before the pages are
        // built.
        val index = tabItems.indexOfFirst { it.tab == tab }
        if (index != -1) {
            viewBinding.viewPager.currentItem = index
        }
    }


    private fun setupClickListeners() {
        with(viewBinding) {
            // The title text sends onClose, the share button sends onSettings and the notification
            // icon sends onNotifications.
            titleText.setOnClickListener(::onCloseClick)
            shareButton.setOnClickListener(::onSettingsClick)
            ivNotification.setOnClickListener(::onNotificationsClick)
        }
    }

    private fun onCloseClick(view: View) {
        viewModel.onClose()
    }

    private fun onSettingsClick(view: View) {
        viewModel.onSettings()
    }

    private fun onNotificationsClick(view: View) {
        viewModel.onNotifications()
    }

    private fun setHeaderIcon(url: String) {
        with(viewBinding.shareButton) {
            // A blank URL shows the placeholder vector with no padding. Any other URL is loaded
            // with 12 dp padding on every side and the same placeholder.
            if (url.isBlank()) {
                setPadding(0, 0, 0, 0)
                setVectorDrawable(DrawableIds.headerIconPlaceholder)
            } else {
                val padding = context.dpToPx(12)
                setPadding(padding, padding, padding, padding)
                loadImageSimple(
                    url = url,
                    placeholder = DrawableIds.headerIconPlaceholder
                )
            }
        }
    }

    private fun shareMatch(link: String) {
        val tab = currentTab() ?: return
        // Chooses the widget keys to capture for the current tab: SQUAD and TABLE each share one
        // widget, and every other tab shares the header plus the home tab. With no current tab the
        // method returns before sharing anything.
        val matchWidgets = when (tab) {
            MatchTab.SQUAD -> listOf("match_squad_tab")
            MatchTab.TABLE -> listOf("match_table_tab")
            else -> listOf("match_header", "match_home_tab")
        }
        screenWidgetsImageShareHandler.shareFiles(matchWidgets, link, requireActivity())
    }

    private fun showError(visible: Boolean) = with(viewBinding) {
        // Inflates the retry button only into an empty container, so repeated ERROR states do not
        // stack buttons, and any non-error state clears the container.
        if (errorContainer.isEmpty() && visible) {
            FabLinearBinding.inflate(
                LayoutInflater.from(errorContainer.context), errorContainer, true
            ).fab.setOnClickListener(::onRetryClick)
        } else if (!visible) {
            viewBinding.errorContainer.removeAllViews()
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.onRetry()
    }

    private fun updateChatBadge(hasUnread: Boolean) {
        // Returns early when the pages include no CHAT tab.
        val chatPosition = tabItems.indexOfFirst { it.tab == MatchTab.CHAT }
        if (chatPosition == -1) return
        val tab = viewBinding.tabLayout.getTabAt(chatPosition)
        val tabView = tab?.view
        if (tabView != null) {
            // Removes the earlier badge first so that repeated renders replace it instead of
            // adding more.
            tabView.children.firstOrNull { it is ComposeView }?.also { tabView.removeView(it) }
        }

        if (hasUnread && tabView != null) {
            val composeView = createFragmentComposeView(ComposableSingletons.lambda1)
            tabView.addView(composeView)
        }
    }

    private fun sideEffect(sideEffect: MatchMainAction) {
        // OpenChat only updates the notification icon, and the tab actions go through switchTab so
        // that the history is recorded.
        when (sideEffect) {
            is MatchMainAction.OpenChat -> setNotificationIcon(sideEffect.hasUnreadMessages)
            MatchMainAction.OpenStatisticsTab -> switchTab(MatchTab.STATISTICS)
            MatchMainAction.OpenTableTab -> switchTab(MatchTab.TABLE)
            MatchMainAction.OpenBroadcastTab -> switchTab(MatchTab.BROADCAST)
            is MatchMainAction.Share -> shareMatch(sideEffect.link)
        }
    }

    private fun setNotificationIcon(hasUnread: Boolean) {
        with(viewBinding.ivNotification) {
            val drawableId = if (hasUnread) {
                DrawableIds.notificationsUnread
            } else {
                DrawableIds.notifications
            }
            setVectorDrawable(drawableId)
        }
    }

    private var viewDestroyed = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the pages so that renderTabs builds a new adapter and mediator for the next view
        // from the next state.
        tabItems = emptyList()
        viewDestroyed = true
    }

    override fun onResume() {
        viewModel.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupClickListeners()
        // The share handler is bound to the view lifecycle before the subscription, so a Share
        // side effect finds it ready.
        screenWidgetsImageShareHandler.bindLifecycle(viewLifecycleOwner)
        // Orbit's observe collects state into renderState and side effects into sideEffect for the
        // duration of the view lifecycle.
        viewModel.observe(
            viewLifecycleOwner,
            ::renderState,
            ::sideEffect
        )
        // Called only after the subscription exists, so state produced in response is delivered to
        // renderState.
        viewModel.onViewReady()
    }

    private fun setupHeaderFragment(state: MatchMainScreenState) {
        // The tag lookup keeps the header from being added twice, since the child fragment manager
        // may already hold it. Nothing is added until the state carries a non-empty matchId.
        val fragment = childFragmentManager.findFragmentByTag("match_header_tag")
        if (fragment == null && state.matchId.isNotEmpty()) {
            childFragmentManager
                .beginTransaction()
                .add(
                    MatchMainIds.fragmentContainerId,
                    MatchHeaderFragment.newInstance(state.matchId),
                    "match_header_tag"
                )
                .commit()
        }
    }

    // Clears the tab history on the first page change after a short delay
    private fun scheduleStackClear() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The callback is registered only after 300 ms, so page selections inside that window
            // leave the history alone, and the first selection after it clears the history and
            // removes this callback. Each switchTab call schedules its own callback.
            delay(300L)
            viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabHistory.clear()
                    scheduleUnregisterOnPageChangeCallback(this)
                }

            })
        }
    }

    override fun onDestroy() {
        // Resets the shared component when the fragment is destroyed, and onAttach initialises it
        // again for the next instance.
        MatchMainComponentManager.reset()
        super.onDestroy()
    }

    /**
     * Back presses are always consumed and turned into onClose.
     */
    override fun handleBackPress(): Boolean {
        viewModel.onClose()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up this feature's dependencies through an application context that implements
        // DaggerComponentProvider. A missing activity or a missing provider entry throws before
        // injection.
        val liveActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchMainComponentDependencies::class.java} $this"
        )
        val provider = (liveActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(MatchMainComponentDependencies::class.java) as? Provider<*>
        // If the provider returns an object that is not a ModuleInjector, the cast throws
        // ClassCastException and not the IllegalStateException below.
        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchMainComponentDependencies::class.java} $liveActivity"
            )
        MatchMainComponentManager.init(dependencies as MatchMainComponentDependencies)
        MatchMainComponentManager.getComponent().inject(this)
    }

}
