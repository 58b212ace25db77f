/*
 * Describes a tab by id, name and hru, with an untyped, nullable redirect value.
 */
package com.valvorix.core.core_network.fragment

data class CustomTabFragment2(
    val id: String,
    val name: String,
    val hru: String,
    val redirect: Any?,
)
