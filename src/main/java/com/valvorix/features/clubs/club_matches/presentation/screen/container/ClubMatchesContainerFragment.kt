/*
 * Hosts two tabs, club matches and the match center, in one child container, and swaps the child
 * fragment when a tab button is tapped or the view model sends a tab side effect. Dependencies are
 * injected in onAttach from the application's component provider, before the view model is first
 * read, and the component holder is reset in onDestroy. The chosen tab is kept in selectedTab and
 * written back into the arguments when the view is destroyed, so a rebuilt view can open the same
 * tab. The arguments written by newInstance are read only when the club matches child is built.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.container

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.AttrIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.clubs.club_matches.ClubMatchesIds
import com.valvorix.features.clubs.club_matches.ClubMatchesLayouts
import com.valvorix.features.clubs.club_matches.databinding.FragmentClubMatchesContainerBinding
import com.valvorix.features.clubs.club_matches.di.ClubMatchesComponentHolder
import com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.container.state.ContainerState
import com.valvorix.features.clubs.club_matches.presentation.screen.container.view_model.ClubMatchesContainerViewModel
import com.valvorix.features.clubs.club_matches.presentation.screen.container.view_model.ClubMatchesContainerViewModelFactory
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class ClubMatchesContainerFragment : Fragment(ClubMatchesLayouts.layoutClubMatches) {

    /**
     * Set by inject in onAttach, and it must be set before viewModel is first read, which happens
     * in onViewCreated through observe.
     */
    @Inject
    lateinit var viewModelFactory: ClubMatchesContainerViewModelFactory

    private val viewBinding: FragmentClubMatchesContainerBinding by viewBinding(FragmentClubMatchesContainerBinding::bind)
    /**
     * 0 means no tab chosen yet, while 1 and 2 are the tab constants; the value outlives view
     * recreation within the same fragment instance.
     */
    private var selectedTab = 0

    /**
     * The factory lambda runs on first access, so reading viewModel before injection would hit an
     * uninitialized lateinit.
     */
    private val viewModel: ClubMatchesContainerViewModel by viewModels { viewModelFactory }

    private fun renderState(
        state: ContainerState,
    ) = with(viewBinding) {
        // An empty logo leaves the button's current image in place.
        if (state.clubLogo.isNotEmpty()) clubButton.loadImage(state.clubLogo, DrawableIds.placeholder)
        premiumContainer.isVisible = state.showPremium
    }

    /**
     * Side effects go through selectTab, so asking for the tab already shown only refreshes the
     * button selection.
     */
    private fun handleEffect(effect: ClubMatchesContainerAction) {
        when (effect) {
            is ClubMatchesContainerAction.ShowClubMatchesTab -> selectTab(TAB_CLUB_MATCHES)
            is ClubMatchesContainerAction.ShowMatchCenterTab -> selectTab(TAB_MATCH_CENTER)
        }
    }

    private fun setupClickListeners() = with(viewBinding) {
        clubButton.setOnClickListener {
            selectTab(TAB_CLUB_MATCHES)
            it.enableViewWithDelay()
        }
        matchCenterButton.setOnClickListener {
            selectTab(TAB_MATCH_CENTER)
            it.enableViewWithDelay()
        }
        notifications.setOnClickListener {
            viewModel.onNotificationsClick()
            it.enableViewWithDelay()
        }
        search.setOnClickListener {
            viewModel.onSearchClick()
            it.enableViewWithDelay()
        }
        premiumLayout.premiumBtn.setOnClickListener {
            viewModel.onPremiumClick()
            it.enableViewWithDelay()
        }
    }

    // Blocks repeated clicks: the view is disabled and enabled again after a short delay
    private fun View.enableViewWithDelay() {
        isEnabled = false
        // If the view detaches before the 500 ms pass, the pending callback is removed and run at
        // once, so the view is not left disabled.
        val enableView = Runnable { isEnabled = true }
        postDelayed(enableView, 500L)
        doOnDetach {
            removeCallbacks(enableView)
            enableView.run()
        }
    }

    private fun selectTab(tab: Int): Unit = with(viewBinding) {
        // Selection flags are set before the early return, so the highlight stays in sync even
        // when the tab is unchanged.
        clubButton.isSelected = (tab == TAB_CLUB_MATCHES)
        matchCenterButton.isSelected = (tab == TAB_MATCH_CENTER)
        if (selectedTab == tab) return
        // Must be assigned before getTabFragment, which reads it; for example, going from 1 to 2
        // sets 2 first and so builds the match center child.
        selectedTab = tab
        childFragmentManager.beginTransaction()
            .setCustomAnimations(AttrIds.enterAnim, AttrIds.exitAnim)
            .replace(ClubMatchesIds.fragmentContainer, getTabFragment())
            .commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentHolder = ClubMatchesComponentHolder
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${ClubMatchesDependencies::class.java} $this",
        )
        // Looks up a Provider keyed by the dependencies class in the application's component map;
        // a null at any step leads to the IllegalStateException below.
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ClubMatchesDependencies::class.java) as? Provider<*>
        // The provided object is cast to ModuleInjector here and to ClubMatchesDependencies before
        // init.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            componentHolder.init(dependencies as ClubMatchesDependencies)
            componentHolder.get().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${ClubMatchesDependencies::class.java} $hostActivity",
        )
    }

    override fun onDestroy() {
        ClubMatchesComponentHolder.reset()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, so 0 means "not saved" and falls back to club
        // matches.
        // A child restored by the system keeps its tab, so it is not replaced on recreation.
        val restoredChild = childFragmentManager.findFragmentById(ClubMatchesIds.fragmentContainer)
        if (selectedTab == 0 && restoredChild != null) {
            selectedTab = if (restoredChild is ClubMatchesFragment) TAB_CLUB_MATCHES else TAB_MATCH_CENTER
        }
        // Priority is the in-memory tab, then the tab saved in arguments, then club matches; a
        // fresh fragment has 0 and no saved tab, so it gets TAB_CLUB_MATCHES, and since 0 differs
        // from 1 the club matches child is added.
        selectTab(
            selectedTab.takeIf { it != 0 }
                ?: arguments?.getInt(ARG_SELECTED_TAB_ID)?.takeIf { it != 0 }
                ?: TAB_CLUB_MATCHES,
        )
        setupClickListeners()
        // Bound to the view lifecycle, so rendering and effect handling stop with the view.
        viewModel.observe(viewLifecycleOwner, state = ::renderState, sideEffect = ::handleEffect)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets a later onViewCreated read the tab back once selectedTab has started again at 0.
        arguments?.putInt(ARG_SELECTED_TAB_ID, selectedTab)
    }

    /**
     * Any value other than TAB_CLUB_MATCHES gives the match center.
     */
    private fun getTabFragment() = when (selectedTab) {
        TAB_CLUB_MATCHES -> createClubMatchesFragment()
        else -> createMatchCenterFragment()
    }

    private fun createClubMatchesFragment(): ClubMatchesFragment {
        // Missing strings become empty rather than null.
        val tagId = arguments?.getString(ARG_TAG_ID).orEmpty()
        val tagObjectId = arguments?.getString(ARG_TAG_OBJECT_ID).orEmpty()
        // The stored ordinal is used only when it was saved for the same enum type
        val screenMode = arguments?.let { args ->
            if (args.getString("${ARG_SCREEN_MODE}_type") == ClubMatchesFragment.ScreenMode::class.qualifiedName) {
                // A missing ordinal reads as -1 and falls back to RESULTS; a stored 0 maps to the
                // first ScreenMode constant.
                args.getInt(ARG_SCREEN_MODE, -1).takeIf { it >= 0 }
                    ?.let { ClubMatchesFragment.ScreenMode.values()[it] }
                    ?: ClubMatchesFragment.ScreenMode.RESULTS
            } else {
                // A type name that does not match gives null, which the outer elvis turns into
                // RESULTS, as do absent arguments.
                null
            }
        } ?: ClubMatchesFragment.ScreenMode.RESULTS
        return ClubMatchesFragment.newInstance(
            tagId,
            tagObjectId,
            screenMode,
        )
    }

    /**
     * Built with its top bar hidden.
     */
    private fun createMatchCenterFragment() = MatchCenterMainFragment.create(showTopBar = false)

    companion object {
        // Both are nonzero, so 0 can mean that no tab is chosen.
        private const val TAB_CLUB_MATCHES = 1
        private const val TAB_MATCH_CENTER = 2

        private const val ARG_TAG_ID = "arg_tag_id"
        private const val ARG_TAG_OBJECT_ID = "arg_tag_object_id"
        private const val ARG_SCREEN_MODE = "screen_mode"
        private const val ARG_SELECTED_TAB_ID = "selected_tab_id"

        // Defaults to CALENDAR, while createClubMatchesFragment falls back to RESULTS when the
        // stored mode can't be used.
        fun newInstance(
            tagId: String,
            tagObjectId: String,
            screenMode: ClubMatchesFragment.ScreenMode = ClubMatchesFragment.ScreenMode.CALENDAR,
        ) = ClubMatchesContainerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAG_ID, tagId)
                putString(ARG_TAG_OBJECT_ID, tagObjectId)
                // The ordinal is stored together with the enum's class name under the "_type" key,
                // and createClubMatchesFragment checks that name before using it.
                putInt(ARG_SCREEN_MODE, screenMode.ordinal)
                putString("${ARG_SCREEN_MODE}_type", screenMode::class.qualifiedName)
            }
        }
    }
}
