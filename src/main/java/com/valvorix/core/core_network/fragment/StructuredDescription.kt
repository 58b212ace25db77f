/*
 * Pairs a required type name with a LocalizedSBFragment value.
 */
package com.valvorix.core.core_network.fragment

data class StructuredDescription(
    val typename: String,
    val localizedSBFragment: LocalizedSBFragment,
)
