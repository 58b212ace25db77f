package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class LocalizedSbFragment(
    val defaultValue: List<LocalizedSbFragment.DefaultValue>?,
) : Fragment.Data {

    data class DefaultValue(
        val typename: String,
        val structuredBodyFragment: Any,
    )
}
