/*
 * Holds a text block: its text, an integer level and a non-null list of elements.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TextBlockFragment : Fragment.Data {

    data class TextBlock(
        val text: String,
        val level: Int,
        val elements: List<BettingOddsOutcomeFragment.Item>,
    )
}
