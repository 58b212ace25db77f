/*
 * Holds nothing but a required string id.
 */
package com.valvorix.core.core_network.fragment

data class IdOnlyData(
    val id: String,
)
