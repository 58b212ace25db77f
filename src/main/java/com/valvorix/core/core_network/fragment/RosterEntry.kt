/*
 * Pairs a required role string with an optional career.
 */
package com.valvorix.core.core_network.fragment

data class RosterEntry(
    val role: String,
    val career: Career?,
)
