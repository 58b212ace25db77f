/*
 * Holds a logo whose url is an untyped, non-null value.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class LogoInfoFragment : Fragment.Data {

    data class Logo(
        val url: Any,
    )
}
