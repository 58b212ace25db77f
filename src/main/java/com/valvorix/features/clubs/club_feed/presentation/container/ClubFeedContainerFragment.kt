/*
 * Shows a club feed screen with three swipeable pages (main, posts and news), a tab strip, a
 * header child fragment and toolbar buttons, all driven by a view model. onAttach injects the
 * dependencies before anything touches the view model. onViewCreated then wires the pager, the
 * tabs, the click handlers and the header, and only after that subscribes render to the state.
 * User actions go to the view model, and the state it emits comes back through render, which
 * updates the notifications icon, the premium button and the selected page. The pager and the tab
 * strip read the same lazily built tabs list, so a position means the same page in both.
 */
package com.valvorix.features.clubs.club_feed.presentation.container

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.clubs.club_feed.ClubFeedResourceIds
import com.valvorix.features.clubs.club_feed.ClubFeedViewIds
import com.valvorix.features.clubs.club_feed.databinding.ClubFeedCoordinatorBinding
import com.valvorix.features.clubs.club_feed.di.ClubFeedComponentHolder
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedPageUIModel
import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs
import com.valvorix.features.clubs.club_feed.presentation.container.state.ClubFeedContainerScreenState
import com.valvorix.features.clubs.club_feed.presentation.container.view_model.ClubFeedContainerViewModel
import com.valvorix.features.clubs.club_feed.presentation.container.view_model.ClubFeedContainerViewModelFactory
import com.valvorix.features.clubs.club_feed.presentation.header.ClubFeedHeaderFragment
import com.valvorix.features.clubs.club_feed.presentation.main.ClubFeedMainFragment
import com.valvorix.features.clubs.club_feed.presentation.news.ClubFeedNewsFragment
import com.valvorix.features.clubs.club_feed.presentation.posts.ClubFeedPostsFragment
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Because the layout id is passed to the Fragment constructor, the base class inflates the view
 * and no onCreateView override is needed.
 */
class ClubFeedContainerFragment : Fragment(ClubFeedResourceIds.secondResourceId) {

    @Inject
    lateinit var lazyDependency: dagger.Lazy<*>

    @Inject
    lateinit var appTypeHolder: AppTypeHolder

    @Inject
    lateinit var viewModelFactory: ClubFeedContainerViewModelFactory

    /**
     * The factory is read lazily on first access. Every access comes from onResume or
     * onViewCreated, after onAttach has injected viewModelFactory.
     */
    private val viewModel by viewModels<ClubFeedContainerViewModel> {
        provideViewModelFactory()
    }

    private val viewBinding: ClubFeedCoordinatorBinding by viewBinding(ClubFeedCoordinatorBinding::bind)
    private var bindingHolder: FabLinearBinding? = null
    private var pagerAdapter: FragmentStateAdapter? = null
    /**
     * The mediator is kept in a field so onDestroyView can detach it; a new one is created on each
     * onViewCreated.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * The list is built once per fragment instance and reused when the view is recreated. It calls
     * getString, so it needs an attached context. The unsynchronized mode relies on every access
     * happening on the main thread.
     */
    private val tabs by lazy(LazyThreadSafetyMode.NONE) { createTabs() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with NullPointerException when the fragment has no activity. It fails with
        // IllegalStateException when the application is not a DaggerComponentProvider or has no
        // provider registered for ClubFeedDependencies.
        val activity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${ClubFeedDependencies::class.java} $this"
            )
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ClubFeedDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ClubFeedDependencies::class.java} $activity"
            )
        // init must run before get(), because inject fills the @Inject fields from the component
        // that init sets up.
        ClubFeedComponentHolder.init(dependencies as ClubFeedDependencies)
        ClubFeedComponentHolder.clubFeedComponent.inject(this)
    }

    override fun onDestroy() {
        // The component is released only when the fragment is destroyed, not when its view is, so
        // it survives view recreation.
        ClubFeedComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching removes the mediator's listeners on the pager and tab views that are going
        // away, and the next onViewCreated attaches a fresh mediator.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        bindingHolder = null
        super.onDestroyView()
    }

    override fun onResume() {
        // This runs on every resume, including returns from other screens, not only on the first
        // display.
        viewModel.screenShown()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager must have its adapter before setupTabLayout, because TabLayoutMediator.attach
        // requires an adapter on the pager. Observing comes last so render finds the pager and
        // tabs ready.
        setupViewPager()
        setupTabLayout()
        setupClickListeners()
        setupHeaderFragment()
        viewModel.observe(viewLifecycleOwner, ::render)
    }

    private fun setupViewPager() {
        // The adapter uses this fragment's child fragment manager and lifecycle. Each page is
        // created on demand by calling the factory stored in its tab model.
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment {
                return tabs[position].fragment.invoke()
            }
        }
        viewBinding.viewPager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // This fires for swipes and for programmatic changes alike, including those made
                // by selectTab and onTabItemClick, so the view model hears every page change.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.onTabChanged(tabs[position].tab)
                }
            })
            // With the limit equal to the page count (3), all pages stay alive and switching tabs
            // never recreates them.
            offscreenPageLimit = tabs.size
        }
    }

    private fun setupTabLayout() {
        tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager,
            ::configureTab
        ).apply { attach() }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].title
        // The extra handler reports the click to the view model and scrolls the pager to that
        // position with animation.
        tab.view.setOnClickListener { onTabItemClick(position) }
    }

    private fun onTabItemClick(position: Int) {
        viewModel.onTabClick(tabs[position].tab)
        viewBinding.viewPager.setCurrentItem(position, true)
    }

    private fun createTabs(): List<ClubFeedPageUIModel> {
        // The order of this list fixes the positions: 0 is main, 1 is posts and 2 is news.
        return listOf(
            ClubFeedPageUIModel(getString(StringResourceIds.clubFeedMainTab), ::createMainFragment, ClubFeedTabs.MAIN),
            ClubFeedPageUIModel(getString(StringResourceIds.clubFeedPostsTab), ::createPostsFragment, ClubFeedTabs.POSTS),
            ClubFeedPageUIModel(getString(StringResourceIds.clubFeedNewsTab), ::createNewsFragment, ClubFeedTabs.NEWS)
        )
    }

    private fun createMainFragment(): Fragment {
        // A missing ARG_TAG_ID argument becomes an empty string.
        return ClubFeedMainFragment.newInstance(arguments?.getString(ARG_TAG_ID) ?: "")
    }

    private fun createPostsFragment(): Fragment {
        return ClubFeedPostsFragment.newInstance(arguments?.getString(ARG_TAG_ID) ?: "")
    }

    private fun createNewsFragment(): Fragment {
        return ClubFeedNewsFragment.create()
    }

    private fun render(state: ClubFeedContainerScreenState) {
        updateNotificationsIcon(state.unreadDiscussions)
        selectTab(state.selectedTab)
        viewBinding.headerBinding.root.isVisible = state.showPremiumButton
    }

    private fun selectTab(selectedTab: ClubFeedTabs) {
        val tabIndex = tabs.indexOfFirst { it.tab == selectedTab }
        // indexOfFirst returns -1 for a tab that is not in the list, and such a tab is ignored.
        // For example, NEWS gives index 2, and the pager moves only if it is not already on page
        // 2. This avoids a redundant page-change callback and a repeated onTabChanged.
        if (tabIndex != -1 && viewBinding.viewPager.currentItem != tabIndex) {
            viewBinding.viewPager.currentItem = tabIndex
        }
    }

    private fun setupClickListeners() {
        with(viewBinding) {
            logoImage.setOnClickListener { onNotificationsClick(it) }
            actionImage.setOnClickListener { onActionClick(it) }
            headerBinding.root.setOnClickListener { view ->
                viewModel.onPremiumButtonClick()
                // Blocks repeated clicks for half a second
                view.isEnabled = false
                // The action is kept in a value so the exact same instance can be removed. If the
                // view detaches before 500 ms have passed, the pending re-enable is cancelled.
                val enableView = Runnable { view.isEnabled = true }
                view.postDelayed(enableView, 500L)
                view.doOnDetach {
                    view.removeCallbacks(enableView)
                    enableView.run()
                }
            }
        }
    }

    private fun onNotificationsClick(view: View) {
        viewModel.onNotificationsClick()
    }

    private fun onActionClick(view: View) {
        viewModel.onSearchClick()
    }

    private fun updateNotificationsIcon(unreadDiscussions: Boolean) {
        viewBinding.logoImage.setVectorDrawable(
            if (unreadDiscussions) DrawableIds.icNotificationsUnread else DrawableIds.icNotifications
        )
    }

    /**
     * The viewModels delegate calls this, so it returns the injected factory.
     */
    private fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    private fun setupHeaderFragment() {
        // The child fragment manager restores its fragments after view recreation or process
        // restore. The tag check stops a second header from being added on top of the restored
        // one.
        if (childFragmentManager.findFragmentByTag("club_feed_header_tag") == null) {
            childFragmentManager.beginTransaction()
                .add(
                    ClubFeedViewIds.fragmentContainerId,
                    ClubFeedHeaderFragment.newInstance(
                        arguments?.getString(ARG_TAG_OBJECT_ID) ?: "",
                        arguments?.getString(ARG_TAG_ID) ?: ""
                    ),
                    "club_feed_header_tag"
                )
                .commit()
        }
    }

    /**
     * Both ids live in the arguments bundle, so they survive fragment recreation.
     */
    companion object {
        private const val ARG_TAG_ID = "arg_tag_id"
        private const val ARG_TAG_OBJECT_ID = "arg_tag_object_id"

        fun newInstance(
            tagId: String,
            tagObjectId: String
        ): ClubFeedContainerFragment {
            return ClubFeedContainerFragment().apply {
                // tagId goes to the main and posts pages, and both go to the header fragment
                // (tagObjectId for its teasers, tagId for its "all matches").
                arguments = android.os.Bundle().apply {
                    putString(ARG_TAG_ID, tagId)
                    putString(ARG_TAG_OBJECT_ID, tagObjectId)
                }
            }
        }
    }
}
