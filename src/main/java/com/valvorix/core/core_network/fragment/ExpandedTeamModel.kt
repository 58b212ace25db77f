/*
 * Describes a team by id, name and main picture, plus an optional DetailFragment tag.
 */
package com.valvorix.core.core_network.fragment

class ExpandedTeamModel {

    data class TeamInfo(
        val id: String,
        val name: String,
        val picture: MainFieldData,
        val tag: DetailFragment.Tag?,
    )
}
