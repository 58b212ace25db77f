/*
 * Holds an alias title with a nullable default value.
 */
package com.valvorix.core.core_network.fragment

data class TitleAlias(
    val defaultValue: String?,
)
