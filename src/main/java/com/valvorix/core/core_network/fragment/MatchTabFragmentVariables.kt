/*
 * Holds a single MatchPageType value named type.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.MatchPageType

data class MatchTabFragmentVariables(
    val type: MatchPageType,
)
