/*
 * Backs a ViewPager2 with an in-memory list of PagerFragment entries. It hands out each entry's
 * preset fragment and uses the entry's id as the stable item id. Entries are appended in bulk and
 * removed by title, and a removal notifies the pager of the position it came from.
 */
package com.valvorix.common.common_ui.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter(childFragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(childFragmentManager, lifecycle) {

    private val fragments = mutableListOf<PagerFragment>()

    /**
     * Lets FragmentStateAdapter decide, by id, whether a saved fragment still belongs to a current
     * item.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.id == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position].fragment
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].id
    }

    fun removeFragment(tabTitle: String) {
        val fragmentToRemove = fragments.find { it.title == tabTitle }
        if (fragmentToRemove != null) {
            val position = fragments.indexOf(fragmentToRemove)
            fragments.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun addFragments(pagerFragments: List<PagerFragment>) {
        fragments.addAll(pagerFragments)
    }
}
