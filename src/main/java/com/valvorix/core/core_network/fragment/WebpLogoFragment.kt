/*
 * Holds a logo that carries a single required webp image string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class WebpLogoFragment : Fragment.Data {

    data class Logo(
        val webp: String,
    )
}
