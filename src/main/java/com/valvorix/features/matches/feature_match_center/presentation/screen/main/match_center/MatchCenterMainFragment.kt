/*
 * Hosts the match centre screen: a four-page ViewPager2 (all matches, live, tournaments,
 * countries) tied to a TabLayout, plus a top bar with profile, notification, search, premium and
 * back controls. The companion factory stores launch options in the arguments bundle, and lazy
 * properties read them back. onAttach injects the fragment from the feature component before
 * anything else runs. onViewCreated then subscribes to the view model's state and side effects and
 * builds the pager, tabs and top bar in a fixed order. User actions go to the view model, and its
 * state and side effects come back to update the live-tab icon, premium button, notification icon
 * and avatar.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center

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
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.extension.capitalizeFirst
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.features.feature_tournaments.presentation.screen.main.TournamentsMainFragment
import com.valvorix.features.matches.feature_match_center.MatchCenterLayoutIds
import com.valvorix.features.matches.feature_match_center.databinding.FragmentMatchCenterBinding
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterComponentHolder
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarDialog
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.MatchCenterCountriesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterMainState
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model.MatchCenterMainViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Also acts as MatchCenterListener, so child pages can switch tabs here. As BackPressHandler it
 * reports whether it handled a back press.
 */
class MatchCenterMainFragment : Fragment(MatchCenterLayoutIds.fragmentMatchCenterLayoutId), MatchCenterListener,
    BackPressHandler {
    private val viewBinding: FragmentMatchCenterBinding by viewBinding(FragmentMatchCenterBinding::bind)

    /**
     * viewModels is lazy, so the factory is only resolved on first access. That happens after
     * onAttach has injected viewModelFactory.
     */
    private val viewModel: MatchCenterMainViewModel by viewModels { viewModelFactory.get() }

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    private val canGoBack: Boolean by lazy {
        // If the arguments or the key are absent, this falls back to false. The same pattern gives
        // true for showTopBar, false for showSearch and an empty title. A null title passed to
        // create therefore ends up as "".
        arguments?.getBoolean(ARG_CAN_GO_BACK) ?: false
    }

    private val showTopBar: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOW_TOP_BAR) ?: true
    }

    private val showSearch: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOW_SEARCH) ?: false
    }

    private val title: String by lazy {
        arguments?.getString(ARG_TITLE_OVERRIDE) ?: ""
    }

    @Inject
    lateinit var calendarDialog: CalendarDialog

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    /**
     * The order of this list defines the tab positions. It must match createFragment, and index 1
     * (Live) is hard-coded in onRefresh, setLiveIndicator and setupTopBar. The live title is
     * lowercased with Locale.ROOT, then its first letter is capitalised, so a resource such as
     * "LIVE" becomes "Live".
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            getString(StringIds.allMatches),
            getString(StringIds.live).lowercase(Locale.ROOT).capitalizeFirst(),
            getString(StringIds.tournaments),
            getString(StringIds.countries)
        )
    }
    /**
     * Held so onDestroyView can detach it. It is null whenever no view exists.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Switches to the all-matches page (index 0) before passing the chosen time to the view model.
     */
    override fun onMatchSelected(time: Long) {
        viewBinding.viewPager.setCurrentItem(0)
        viewModel.selectDate(time)
    }

    override fun onRefresh() {
        viewBinding.viewPager.setCurrentItem(1)
    }

    /**
     * Returns true only when canGoBack is set, after forwarding the press to the view model.
     * Otherwise it returns false without touching the view model.
     */
    override fun handleBackPress(): Boolean {
        if (canGoBack) {
            viewModel.onBackPressed()
        }
        return canGoBack
    }

    private fun setupBackButton() {
        viewBinding.back.isVisible = canGoBack
        viewBinding.back.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    private fun setupViewPager() {
        // The adapter is bound to the fragment's lifecycle and child fragment manager, so pages
        // are child fragments of this screen. Any position outside 0..3 throws.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount() = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // The date comes from the arguments. create always stores it, falling back to
                    // the current time when no date is given.
                    0 -> AllMatchesFragment.newInstance(requireArguments().getLong(ARG_MATCHES_FOR_DATE))
                    1 -> LiveMatchesFragment.create()
                    2 -> TournamentsMainFragment.create()
                    3 -> MatchCenterCountriesFragment.newInstance()
                    else -> throw IllegalStateException("Unknown fragment for position $position")
                }
            }
        }
        // The limit equals the tab count (4), so every page stays alive once created rather than
        // being rebuilt when swiping.
        viewBinding.viewPager.offscreenPageLimit = tabTitles.size
    }

    private fun setupTabs() {
        // Tab labels come from tabTitles by position, so tab and page counts always agree.
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        tabLayoutMediator?.attach()
    }

    private fun renderState(state: MatchCenterMainState) {
        setLiveIndicator(state.showLiveIndicator)
        // The premium button shows only when the screen cannot go back and the state asks for it.
        // With canGoBack = true it stays hidden even if showPremiumButton is true.
        viewBinding.premiumContainer.isVisible = !canGoBack && state.showPremiumButton
    }

    private fun setupClickListeners() {
        with(viewBinding) {
            ivProfile.setOnClickListenerWithDebounce { viewModel.onProfileClick() }
            ivNotification.setOnClickListenerWithDebounce { viewModel.onNotificationClick() }
            search.setOnClickListenerWithDebounce { viewModel.onSearchClick() }
            toolbarContainer.content.setOnClickListenerWithDebounce {
                viewModel.onPremiumClick()
            }
        }
    }

    /**
     * A blank URL shows the vector placeholder with no padding. Any other value gets 12 dp padding
     * on every side and is loaded as an image, with the same placeholder passed in.
     */
    private fun setUserIcon(icon: String) {
        if (icon.isBlank()) {
            viewBinding.ivProfile.setPadding(0, 0, 0, 0)
            viewBinding.ivProfile.setVectorDrawable(DrawableIds.profilePlaceholder)
        } else {
            viewBinding.ivProfile.setPadding(
                viewBinding.ivProfile.context.dpToPx(12),
                viewBinding.ivProfile.context.dpToPx(12),
                viewBinding.ivProfile.context.dpToPx(12),
                viewBinding.ivProfile.context.dpToPx(12)
            )
            viewBinding.ivProfile.loadImageSimple(
                url = icon,
                placeholder = DrawableIds.profilePlaceholder
            )
        }
    }

    private fun setupTopBar() {
        viewBinding.topBar.isVisible = showTopBar
        if (title.isNotEmpty()) {
            viewBinding.titleText.text = title
        }
        viewBinding.search.isVisible = showSearch
        // This runs after setupViewPager has set the adapter, so selecting page 1 here opens the
        // live tab at start.
        if (requireArguments().getBoolean(ARG_LIVE_MATCHES)) {
            viewBinding.viewPager.setCurrentItem(1)
        }
    }

    private fun sideEffect(sideEffect: MatchCenterEvent) {
        when (sideEffect) {
            is MatchCenterEvent.UserDiscussions -> setNotificationIcon(sideEffect.unreadDiscussions)
            is MatchCenterEvent.ShowUserIcon -> setUserIcon(sideEffect.icon)
        }
    }

    private fun setLiveIndicator(visible: Boolean) {
        with(viewBinding) {
            if (visible) {
                // The safe call skips the update when no tab exists at index 1.
                tabLayout.getTabAt(1)?.setIcon(DrawableIds.liveIndicator)
            } else {
                tabLayout.getTabAt(1)?.icon = null
            }
        }
    }

    private fun setNotificationIcon(unreadDiscussions: Boolean) {
        when (unreadDiscussions) {
            true -> viewBinding.ivNotification.setVectorDrawable(DrawableIds.notificationUnread)
            false -> viewBinding.ivNotification.setVectorDrawable(DrawableIds.notification)
        }
    }

    override fun onAttach(context: Context) {
        // Dependencies are looked up through the application context. The context must implement
        // DaggerComponentProvider and map FeatureMatchCenterDependencies to a Provider. If any
        // link is missing, this throws IllegalStateException.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${FeatureMatchCenterDependencies::class.java} $this"
        )
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(FeatureMatchCenterDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${FeatureMatchCenterDependencies::class.java} $hostActivity"
            )
        FeatureMatchCenterComponentHolder.init(
            dependencies = dependencies as FeatureMatchCenterDependencies,
        )
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback or lazy viewModels access reads them.
        FeatureMatchCenterComponentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Clears the shared feature component that was initialised in onAttach.
        FeatureMatchCenterComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The mediator is detached and the adapter cleared so nothing keeps references to the old
        // views. The next onViewCreated builds a fresh adapter and mediator.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        viewBinding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        lifecycleScope.launch {
            screensCounter.get().screenShown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to viewLifecycleOwner, so renderState and sideEffect only touch
        // viewBinding while a view exists.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::renderState,
            sideEffect = ::sideEffect
        )
        // Order matters here. Tabs need the pager's adapter, and setupTopBar may select page 1,
        // which requires the adapter to be set.
        setupBackButton()
        setupViewPager()
        setupTabs()
        setupTopBar()
        setupClickListeners()
        viewModel.onScreenCreated()
    }

    companion object Factory {
        private const val ARG_MATCHES_FOR_DATE = "arg_matches_for_date"
        private const val ARG_LIVE_MATCHES = "arg_live_matches"
        private const val ARG_CAN_GO_BACK = "arg_can_go_back"
        private const val ARG_SHOW_TOP_BAR = "arg_show_top_bar"
        private const val ARG_SHOW_SEARCH = "arg_show_search"
        private const val ARG_TITLE_OVERRIDE = "arg_title_override"

        fun create(
            title: String? = null,
            liveMatches: Boolean = false,
            matchesForDate: Long? = null,
            canGoBack: Boolean = false,
            showTopBar: Boolean = true,
            showSearch: Boolean = false
        ) = MatchCenterMainFragment().apply {
            // The title is stored even when it is null. The matches date is stored as a concrete
            // epoch-millisecond value taken at creation time.
            arguments = bundleOf(
                ARG_LIVE_MATCHES to liveMatches,
                ARG_MATCHES_FOR_DATE to (matchesForDate ?: System.currentTimeMillis()),
                ARG_CAN_GO_BACK to canGoBack,
                ARG_SHOW_TOP_BAR to showTopBar,
                ARG_SHOW_SEARCH to showSearch,
                ARG_TITLE_OVERRIDE to title
            )
        }
    }
}

/**
 * The action runs first, then the view is disabled for 500 ms.
 */
private inline fun View.setOnClickListenerWithDebounce(crossinline action: () -> Unit) {
    setOnClickListener { view ->
        action()
        // Block repeated taps until the view is re-enabled after a short delay.
        view.isEnabled = false
        val enableView = Runnable { view.isEnabled = true }
        view.postDelayed(enableView, 500L)
        // Removing the pending re-enable on detach stops it from running against a view that has
        // left the window.
        view.doOnDetach {
            view.removeCallbacks(enableView)
            enableView.run()
        }
    }
}
