/*
 * Carries one hru string; equals and copy come from data class.
 */
package com.valvorix.core.core_network.type

data class HruInput(
    val hru: String,
)
