/*
 * Holds one required main string, the same shape as the top-level Logo.
 */
package com.valvorix.core.core_network.fragment

data class MainFieldData(
    val main: String,
)
