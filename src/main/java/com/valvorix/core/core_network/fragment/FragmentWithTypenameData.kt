/*
 * Pairs a GraphQL typename with the fields of a LocalizedSBFragment.
 */
package com.valvorix.core.core_network.fragment

data class FragmentWithTypenameData(
    val typename: String,
    val localizedSBFragment: LocalizedSBFragment,
)
