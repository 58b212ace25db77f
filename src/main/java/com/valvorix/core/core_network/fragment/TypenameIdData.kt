/*
 * Bundles a typename and an id with the TagPersonInfoFragment read alongside them.
 */
package com.valvorix.core.core_network.fragment

data class TypenameIdData(
    val typename: String,
    val id: String,
    val tagPersonInfoFragment: TagPersonInfoFragment,
)
