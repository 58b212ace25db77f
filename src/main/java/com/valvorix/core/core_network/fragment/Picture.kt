/*
 * Holds one required main string for a picture.
 */
package com.valvorix.core.core_network.fragment

data class Picture(
    val main: String,
)
