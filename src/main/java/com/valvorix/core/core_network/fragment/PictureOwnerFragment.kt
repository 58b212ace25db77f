/*
 * Nests Picture1, a picture with one required main string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PictureOwnerFragment : Fragment.Data {

    data class Picture1(
        val main: String,
    )
}
