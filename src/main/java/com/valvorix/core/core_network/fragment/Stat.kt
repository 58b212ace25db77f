/*
 * Holds four required integer counts: draws, losses, matches and wins.
 */
package com.valvorix.core.core_network.fragment

data class Stat(
    val draw: Int,
    val loss: Int,
    val matches: Int,
    val win: Int,
)
