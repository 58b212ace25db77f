/*
 * Groups a Country model that holds only a PictureFragment main-field picture.
 */
package com.valvorix.core.core_network.fragment

class OptionalTagPersonExtraModels {

    data class Country(
        val picture: PictureFragment.MainField,
    )
}
