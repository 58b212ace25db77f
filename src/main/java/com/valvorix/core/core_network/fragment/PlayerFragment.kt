/*
 * Describes a career player with id, first and last name, picture, optional tag and current club,
 * and optional annualGrossEUR and marketValueEUR as Int.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PlayerFragment : Fragment.Data {

    data class CareerPlayer(
        val id: String,
        val tag: CostPlayerCareerFragment.Tag?,
        val picture: Picture,
        val firstName: String,
        val lastName: String,
        val currentClub: CostPlayerCareerFragment.CurrentClub?,
        val annualGrossEUR: Int?,
        val marketValueEUR: Int?,
    )
}
