/*
 * Holds a logo as a single required main string.
 */
package com.valvorix.core.core_network.fragment

data class Logo(
    val main: String,
)
