/*
 * Holds one MatchPageType as fragment data, and its toString prints it as
 * MatchTabFragment(type=...).
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchPageType

data class MatchPageTypeHolder(
    val type: MatchPageType,
) : Fragment.Data {
    override fun toString(): String = "MatchTabFragment(type=$type)"
}
