/*
 * Pairs a citizenship name with its Picture, both required and non-null.
 */
package com.valvorix.core.core_network.fragment

data class Citizenship(
    val name: String,
    val picture: Picture,
)
