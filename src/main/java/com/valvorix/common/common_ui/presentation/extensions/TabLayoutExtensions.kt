package com.valvorix.common.common_ui.presentation.extensions

import com.google.android.material.tabs.TabLayout

/**
 * Passes the position of the selected tab into selection. Null tabs are skipped; unselect and
 * reselect do nothing.
 */
fun TabLayout.setOnTabSelected(selection: (Int) -> Unit) {
    this.addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    selection.invoke(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    )
}
