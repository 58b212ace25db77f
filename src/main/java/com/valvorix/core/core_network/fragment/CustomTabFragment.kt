/*
 * Apollo fragment data: three required strings plus an untyped, nullable redirect.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class CustomTabFragment(
    val id: String,
    val name: String,
    val hru: String,
    val redirect: Any?
): Fragment.Data
