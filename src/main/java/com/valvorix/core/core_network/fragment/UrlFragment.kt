/*
 * Holds an avatar whose url is untyped (Any?) and may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class UrlFragment : Fragment.Data {

    data class Avatar(
        val url: Any?,
    )
}
