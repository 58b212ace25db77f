/*
 * Holds one title whose default value may be null.
 */
package com.valvorix.core.core_network.fragment

data class Title(
    val defaultValue: String?,
)
