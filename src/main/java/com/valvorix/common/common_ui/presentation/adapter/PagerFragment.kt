/*
 * Pairs a fragment with a stable id and a tab title for paging.
 */
package com.valvorix.common.common_ui.presentation.adapter

import androidx.fragment.app.Fragment

data class PagerFragment(
    val id: Long,
    val title: String,
    val fragment: Fragment,
)
