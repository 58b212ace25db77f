/*
 * Nests a Tag with typename, id and TagTeamInfoFragment fields, the same fields as
 * DetailFragment.Tag.
 */
package com.valvorix.core.core_network.fragment

class MainFragment2 {

    data class Tag(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )
}
