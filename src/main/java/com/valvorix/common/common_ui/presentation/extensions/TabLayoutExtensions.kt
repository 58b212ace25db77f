package com.valvorix.common.common_ui.presentation.extensions

import com.google.android.material.tabs.TabLayout

/**
 * Passes g() of the tab given to a into selection. Null tabs are skipped; b and c do nothing.
 */
fun TabLayout.setOnTabSelected(selection: (Int) -> Unit) {
    this.h(
        object : TabLayout.d {
            override fun a(tab: TabLayout.g?) {
                tab?.apply {
                    selection.invoke(g())
                }
            }

            override fun b(tab: TabLayout.g?) {}

            override fun c(tab: TabLayout.g?) {}
        }
    )
}
