/*
 * Holds one career entry parsed from a GraphQL response: the player, role, optional start date and
 * a transfer's value, type and currency, with nested classes describing the shape of a player
 * record.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.TransferType

data class CostPlayerCareerFragment(
    val player: PlayerFragment.CareerPlayer?,
    val role: String,
    val startDate: String?,
    val transferValue: String,
    val transferType: TransferType,
    val transferCurrency: String,
) : Fragment.Data {

    data class Player(
        val id: String,
        val tag: Tag?,
        val picture: Picture,
        val firstName: String,
        val lastName: String,
        val currentClub: CurrentClub?,
        val annualGrossEUR: Int?,
        val marketValueEUR: Int?,
    )

    data class Tag(
        val id: String,
    )

    data class Picture(
        val main: String,
    )

    data class CurrentClub(
        val id: String,
        val name: String,
        val picture: CostPlayerCareerFragment.MainPicture,
    )

    data class Picture1(
        val main: String,
    )


    data class MainPicture(
        val main: String,
    )
}
