/*
 * Pairs a nationality name with a PictureOwnerFragment picture.
 */
package com.valvorix.core.core_network.fragment

data class Nationality(
    val name: String,
    val picture: PictureOwnerFragment.Picture1,
)
