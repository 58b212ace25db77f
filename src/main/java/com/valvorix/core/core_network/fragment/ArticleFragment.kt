/*
 * Fragment data holding one nested type with a nullable defaultValue string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class ArticleFragment : Fragment.Data {

    data class DefaultValue(
        val defaultValue: String?,
    )
}
