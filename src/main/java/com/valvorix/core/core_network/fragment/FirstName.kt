/*
 * Holds one nullable defaultValue string, leaving absent text as null.
 */
package com.valvorix.core.core_network.fragment

data class FirstName(
    val defaultValue: String?,
)
