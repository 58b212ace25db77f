/*
 * Wraps one defaultValue string, which may be null.
 */
package com.valvorix.core.core_network.fragment

data class Name(
    val defaultValue: String?,
)
