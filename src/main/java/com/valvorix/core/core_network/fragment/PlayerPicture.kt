/*
 * Holds one required main string for a player picture.
 */
package com.valvorix.core.core_network.fragment

data class PlayerPicture(
    val main: String,
)
