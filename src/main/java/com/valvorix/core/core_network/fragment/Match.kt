/*
 * Holds a match id and its scheduled time as an integer stamp.
 */
package com.valvorix.core.core_network.fragment

data class Match(
    val id: String,
    val scheduledAtStamp: Int,
)
