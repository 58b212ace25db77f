/*
 * Holds a picture with one main string; MainField and Picture share that shape, while Picture1
 * allows main to be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class PictureFragment(
    val picture: Picture,
) : Fragment.Data {

    data class MainField(
        val main: String,
    )

    data class Picture(
        val main: String,
    )

    data class Picture1(
        val main: String?,
    )
}
