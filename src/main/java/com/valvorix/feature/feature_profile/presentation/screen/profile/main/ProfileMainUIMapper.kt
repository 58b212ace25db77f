/*
 * Builds and manages the profile pager. It holds the view binding, creates a PagerFragmentAdapter
 * with posts and comments fragments keyed by title, and links the ViewPager2 to the TabLayout
 * through a TabLayoutMediator. Page selections are forwarded to a callback. tabTitles is shared
 * state: it decides page order, tab labels and what removeTab shortens. Calls must run setBinding,
 * setupPages, attachTabs, then optionally removeTab, and finally release.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.main

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_ui.presentation.adapter.PagerFragment
import com.valvorix.common.common_ui.presentation.adapter.PagerFragmentAdapter
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature.feature_profile.databinding.ProfileTabsBinding
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.ProfileCommentsFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.ProfilePostsFragment
import javax.inject.Inject

class ProfileMainUIMapper
@Inject
constructor(
    private val resourceManager: ResourceManager
) {

    private var binding: ProfileTabsBinding? = null

    // Posts comes first, so it is page 0; the list is a var because removeTab replaces it.
    private var tabTitles =
        listOf(
            resourceManager.getString(com.valvorix.common.common_strings.R.string.common_string_posts),
            resourceManager.getString(com.valvorix.common.common_strings.R.string.common_string_comments)
        )
    private var tabLayoutMediator: TabLayoutMediator? = null

    fun setBinding(binding: ProfileTabsBinding) {
        this.binding = binding
    }

    fun setupPages(childFragmentManager: FragmentManager, lifecycle: Lifecycle, userId: String, onPageSelect: (position: Int) -> Unit) {
        binding?.apply {
            val pagerAdapter = PagerFragmentAdapter(childFragmentManager, lifecycle)
            pagerAdapter.addFragments(buildPages(userId))
            viewPager.adapter = pagerAdapter
            // With two titles the limit is 2, so both pages stay created while the user switches
            // tabs.
            viewPager.offscreenPageLimit = tabTitles.size
            viewPager.registerOnPageChangeCallback(PageChangeListener(onPageSelect))
        }
    }

    fun attachTabs() {
        val binding = binding ?: return
        // The label lambda reads tabTitles when tabs are built, so it always reflects the current
        // list.
        val mediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position -> tab.text = tabTitles[position] }
        mediator.attach()
        tabLayoutMediator = mediator
    }

    fun release() {
        // The mediator is detached before the adapter is cleared; nulling binding turns later
        // setupPages, attachTabs and removeTab calls into no-ops.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding?.viewPager?.adapter = null
        binding = null
    }

    fun removeTab(position: Int) {
        // The title comes from the fixed two-tab layout, not from the current list: removeTab(1)
        // drops comments and leaves tabTitles as [posts].
        val title = getTitle(position)
        val binding = binding ?: return
        (binding.viewPager.adapter as? PagerFragmentAdapter)?.removeFragment(title)
        tabTitles = tabTitles.mapNotNull { if (it == title) null else it }
        // The new mediator relabels tabs from the shortened list, so position 0 now shows the only
        // remaining title.
        tabLayoutMediator?.detach()
        val mediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, pos -> tab.text = tabTitles[pos] }
        mediator.attach()
        tabLayoutMediator = mediator
    }

    private fun buildPages(userId: String): MutableList<PagerFragment> {
        val listPagerScreen = mutableListOf<PagerFragment>()
        tabTitles.forEachIndexed { position, title ->
            listPagerScreen.add(
                PagerFragment(
                    id = position.toLong(),
                    title = title,
                    fragment =
                        when (title) {
                            // The page type is picked by matching the posts string; any other
                            // title gets a comments fragment.
                            resourceManager.getString(com.valvorix.common.common_strings.R.string.common_string_posts) -> ProfilePostsFragment.newInstance(userId)
                            else -> ProfileCommentsFragment.newInstance(userId)
                        }
                )
            )
        }
        return listPagerScreen
    }

    // Any position other than 0 maps to comments, including negative or out-of-range values.
    private fun getTitle(position: Int): String =
        when (position) {
            0 -> resourceManager.getString(com.valvorix.common.common_strings.R.string.common_string_posts)
            else -> resourceManager.getString(com.valvorix.common.common_strings.R.string.common_string_comments)
        }

    // Passes each settled page position to the callback given to setupPages.
    private class PageChangeListener(private val onPageSelect: (position: Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageSelect.invoke(position)
        }
    }
}
