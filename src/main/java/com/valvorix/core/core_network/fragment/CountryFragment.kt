/*
 * Holds a country's code, name and picture as an Apollo fragment data model returned in query
 * results.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

public data class CountryFragment(
    val code: String,
    val name: String,
    val picture: com.valvorix.core.core_network.fragment.Picture,
) : Fragment.Data {

    public data class Picture(
        val main: String,
    )
}
