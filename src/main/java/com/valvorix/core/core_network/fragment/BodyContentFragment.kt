/*
 * Fragment data whose BodyList needs a type, a style and items, each item being an ElementsData
 * from BettingOddsOutcomeFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.BodyListStyle
import com.valvorix.core.core_network.type.BodyListType

class BodyContentFragment : Fragment.Data {

    data class BodyList(
        val type: BodyListType,
        val style: BodyListStyle,
        val items: List<BettingOddsOutcomeFragment.ElementsData>,
    )
}
