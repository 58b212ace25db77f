/*
 * Holds an integer height and an integer width.
 */
package com.valvorix.core.core_network.fragment

data class Meta(
    val height: Int,
    val width: Int,
)
