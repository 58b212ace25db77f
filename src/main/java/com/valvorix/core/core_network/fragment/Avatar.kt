/*
 * Plain value with a single required string field, main.
 */
package com.valvorix.core.core_network.fragment

data class Avatar(
    val main: String,
)
