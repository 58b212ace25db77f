package com.valvorix.core.core_network.fragment

class MainFragment2 {

    data class Tag(
        val typename: Any,
        val id: Any,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )
}
