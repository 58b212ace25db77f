package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TeamFullInfoFragment(
  val id: String,
  val name: String,
  val type: String,
  val tag: Tag?,
  val homeTournament: com.valvorix.core.core_network.fragment.HomeTournament?,
) : Fragment.Data {
  data class Tag(
    val typename: String,
    val tagTeamInfoFragment: TagTeamInfoFragment,
)

  data class HomeTournament(
    val name: String,
    val tag: Tag1?,
  )

  /**
   * This is named Tag1 because Tag is already taken here. It wraps TagTournamentInfoFragment, not
   * TagTeamInfoFragment.
   */
  data class Tag1(
    val __typename: String,
    val tagTournamentInfoFragment: TagTournamentInfoFragment,
  )

    data class TagTournament(
        val typename: String,
        val tagTournamentInfoFragment: TagTournamentInfoFragment,
    )
}
