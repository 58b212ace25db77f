/*
 * Nests Picture2, which holds one required main string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PictureHostFragment : Fragment.Data {

    data class Picture2(
        val main: String,
    )
}
