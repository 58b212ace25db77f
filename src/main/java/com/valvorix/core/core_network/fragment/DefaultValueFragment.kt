/*
 * Declares two shapes, DefaultValue and DefaultValueItem, that each hold only a nullable
 * defaultValue string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class DefaultValueFragment : Fragment.Data {

    data class DefaultValue(
        val defaultValue: String?,
    )

    data class DefaultValueItem(
        val defaultValue: String?,
    )
}
