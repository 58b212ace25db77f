/*
 * Holds one nullable defaultValue string for a title.
 */
package com.valvorix.core.core_network.fragment

data class InterfaceTitle(
    val defaultValue: String?,
)
