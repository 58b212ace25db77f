/*
 * Holds a single nullable defaultValue string, so absent text stays null.
 */
package com.valvorix.core.core_network.fragment

data class DefaultValue(
    val defaultValue: String?,
)
