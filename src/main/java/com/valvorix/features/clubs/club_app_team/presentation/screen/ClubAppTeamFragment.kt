/*
 * Shows a club team screen with two swipeable tabs, line-up and transfers, built from the tag and
 * stat-object ids stored in the fragment arguments. onAttach injects the view model factory from a
 * component found through the application context. onViewCreated then builds the pager, links it
 * to the tab strip, wires debounced buttons and starts rendering view model state. Tab choices go
 * to the view model through selectTab, and state comes back through renderState, which moves the
 * pager only when its position differs. The component holder is set up in onAttach and cleared in
 * onDestroy.
 */
package com.valvorix.features.clubs.club_app_team.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.setOnTabSelected
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.clubs.club_app_team.ClubAppTeamLayouts
import com.valvorix.features.clubs.club_app_team.databinding.ClubAppTeamFragmentBinding
import com.valvorix.features.clubs.club_app_team.di.ClubAppTeamComponent
import com.valvorix.features.clubs.club_app_team.di.ClubAppTeamComponentHolder
import com.valvorix.features.clubs.club_app_team.presentation.screen.view_model.ClubAppTeamViewModel
import com.valvorix.features.clubs.club_app_team.presentation.screen.view_model.ClubAppTeamViewModelFactory
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragment
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragment
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode
import org.orbitmvi.orbit.viewmodel.observe

class ClubAppTeamFragment :
    Fragment(ClubAppTeamLayouts.clubAppTeamLayoutId) {

    private val viewBinding: ClubAppTeamFragmentBinding by viewBinding(ClubAppTeamFragmentBinding::bind)

    @Inject
    lateinit var viewModelFactory: ClubAppTeamViewModelFactory

    private val viewModel: ClubAppTeamViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Missing arguments give an empty string, which is passed unchanged to both child page
     * factories.
     */
    private val statObjectId: String
        get() = arguments?.getString(ARG_STAT_OBJECT_ID).orEmpty()

    private val tagId: String
        get() = arguments?.getString(ARG_TAG_ID).orEmpty()

    /**
     * Built on first use in setupViewPager, after attach, because createTabs calls getString and
     * needs a context; the NONE mode assumes main-thread access only.
     */
    private val tabs: List<ScreenPageUIModel> by lazy(LazyThreadSafetyMode.NONE) {
        createTabs()
    }

    /**
     * Kept so onDestroyView can detach the mediator; the adapter is also held here across the
     * view's life.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pagerAdapter: FragmentStateAdapter? = null


    /**
     * The index is the adapter position, so labels follow the order in createTabs.
     */
    private val configureTab: (TabLayout.Tab, Int) -> Unit = { tab, position ->
        tab.text = tabs[position].title
    }

    /**
     * Maps a position to its type, for example position 1 becomes TRANSFERS.
     */
    private val selectTab: (Int) -> Unit = { position ->
        viewModel.onTabSelected(tabs[position].type)
    }

    private fun renderState(state: ClubAppTeamScreenState) {
        updateNotificationIcon(unreadDiscussions = state.unreadDiscussions)
        syncSelectedTab(state.selectedTab)
        viewBinding.teamHeader.root.isVisible = state.showPremiumButton
    }

    /**
     * indexOfFirst gives -1 for a type not in tabs; it is turned into null, and the method returns
     * without moving the pager.
     */
    private fun syncSelectedTab(selectedTab: ClubAppTeamTabType) {
        val selectedPosition = tabs.indexOfFirst {
            it.type == selectedTab
        }.takeIf {
            it != -1
        } ?: return

        // The check skips redundant moves caused by state that echoes a tab the user just chose;
        // false jumps straight to the page without animation.
        if (viewBinding.viewPager.currentItem != selectedPosition) {
            viewBinding.viewPager.setCurrentItem(selectedPosition, false)
        }
    }

    private fun setupClickListeners() {
        viewBinding.avatarImage.setDebounceOnClickListener(debounceTime = INTERACTION_DEBOUNCE_MS) {
            viewModel.onNotificationsClick()
        }
        viewBinding.closeButton.setDebounceOnClickListener(debounceTime = INTERACTION_DEBOUNCE_MS) {
            viewModel.onSearchClick()
        }
        viewBinding.teamHeader.root.setDebounceOnClickListener(debounceTime = INTERACTION_DEBOUNCE_MS) {
            viewModel.onPremiumBtnClick()
        }
    }

    // Runs the action, then keeps the view disabled for debounceTime; the pending re-enable is dropped on detach.
    private fun View.setDebounceOnClickListener(debounceTime: Long, onClick: () -> Unit) {
        setOnClickListener { view ->
            onClick()
            // The view is disabled only after onClick runs, so the first tap always acts and taps
            // inside the window are ignored.
            view.isEnabled = false
            val enableView = Runnable { view.isEnabled = true }
            view.postDelayed(enableView, debounceTime)
            if (!view.isAttachedToWindow) {
                view.removeCallbacks(enableView)
                view.isEnabled = true
            } else {
                // Each click adds its own listener; on the first detach it removes itself and
                // cancels that click's pending re-enable, enabling the view at once.
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(attachedView: View) = Unit

                    override fun onViewDetachedFromWindow(detachedView: View) {
                        view.removeOnAttachStateChangeListener(this)
                        view.removeCallbacks(enableView)
                        view.isEnabled = true
                    }
                })
            }
        }
    }

    /**
     * For example, unreadDiscussions = true shows icNotificationsUnread, and false shows
     * icNotifications.
     */
    private fun updateNotificationIcon(unreadDiscussions: Boolean) {
        val iconRes = if (unreadDiscussions) {
            DrawableIds.icNotificationsUnread
        } else {
            DrawableIds.icNotifications
        }
        viewBinding.avatarImage.setVectorDrawable(iconRes)
    }

    /**
     * List order fixes tab positions, with 0 for line-up and 1 for transfers; each lambda builds a
     * new page fragment only when the adapter asks for it.
     */
    private fun createTabs(): List<ScreenPageUIModel> = listOf(
        ScreenPageUIModel(
            title = getString(StringResourceIds.lineUp),
            type = ClubAppTeamTabType.LINE_UP,
        ) { createLineUpFragment() },
        ScreenPageUIModel(
            title = getString(StringResourceIds.transfers),
            type = ClubAppTeamTabType.TRANSFERS,
        ) { createTransfersFragment() },
    )

    private fun createLineUpFragment(): Fragment = SquadFragment.create(
        tagId = tagId,
        tagObjectId = statObjectId,
        tagCategory = TagCategory.FOOTBALL_TEAM,
        showHeaderBanner = false,
    )

    private fun createTransfersFragment(): Fragment =
        TagTeamTransfersFragment.newInstance(
            tagId = tagId,
            statObjectId = statObjectId,
            showHeaderBanner = false,
        )

    private fun setupViewPager() {
        // Using childFragmentManager and this fragment's lifecycle ties the page fragments to this
        // screen.
        pagerAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = tabs[position].fragment()
        }
        viewBinding.viewPager.adapter = pagerAdapter
        // A limit equal to the tab count, here 2, keeps every page alive instead of recreating it
        // on swipe.
        viewBinding.viewPager.offscreenPageLimit = tabs.size
    }

    private fun setupTabLayout() {
        // attach fills the tab strip right away through configureTab.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, configureTab).also {
            it.attach()
        }.also {
            tabLayoutMediator = it
        }
        viewBinding.tabLayout.setOnTabSelected(selectTab)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no host activity there is nowhere to look up dependencies, so attach fails at once.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${ClubAppTeamComponent::class.java} $this",
        )
        // Any missing link in this chain leads to the error at the end of the method.
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ClubAppTeamComponent::class.java) as? Provider<*>
        if (provider != null) {
            val dependencies = provider.get() as ModuleInjector?
            if (dependencies != null) {
                // Injection must finish here, before viewModel is first used, because the lazy
                // viewModels delegate reads viewModelFactory.
                ClubAppTeamComponentHolder.init(dependencies as ClubAppTeamComponent)
                ClubAppTeamComponentHolder.get().inject(this)
                return
            }
        }
        error("Can not find component dependencies for ${ClubAppTeamComponent::class.java} $activity")
    }

    override fun onDestroy() {
        // Pairs with init in onAttach, so the next attach builds a new component.
        ClubAppTeamComponentHolder.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching when the view is destroyed stops the mediator from holding on to the old tab
        // strip and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        viewBinding.viewPager.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including a return from another screen, not only the first time
        // the screen is shown.
        viewModel.screenShown()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupTabLayout()
        setupClickListeners()
        // Bound to viewLifecycleOwner, so renderState never touches a binding whose view is
        // destroyed.
        viewModel.observe(viewLifecycleOwner, state = ::renderState)
    }

    companion object Factory {
        private const val ARG_TAG_ID = "arg_tag_id"
        private const val ARG_STAT_OBJECT_ID = "arg_stat_object_id"
        /**
         * Window, in milliseconds, during which a tapped button stays disabled.
         */
        private const val INTERACTION_DEBOUNCE_MS = 500L

        /**
         * The ids go into arguments so they are still there when the system recreates the
         * fragment.
         */
        fun newInstance(
            tagId: String,
            statObjectId: String,
        ): ClubAppTeamFragment = ClubAppTeamFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAG_ID, tagId)
                putString(ARG_STAT_OBJECT_ID, statObjectId)
            }
        }
    }
}
