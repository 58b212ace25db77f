package com.valvorix.core.core_network

import com.apollographql.apollo.api.E
import com.apollographql.apollo.api.I
import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p
import com.valvorix.core.core_network.adapter.IdVariablesAdapter
import com.valvorix.core.core_network.adapter.StatAdapter18

/**
 * The club id and the season name sit four levels deep under stat.
 */
data class GetCurrentClubSeasonsNameAndTeamIdQuery(
    val id: String
) : I<GetCurrentClubSeasonsNameAndTeamIdQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "7ed5ac423d3f48069e4a621e2c85368b6c58c3575f73f2c64dc38c3f078d3510"
        val OPERATION_DOCUMENT: String
            get() = "query GetCurrentClubSeasonsNameAndTeamId(\$id: ID!) { stat { football { stat_player(id: \$id) { currentClub { id homeTournamentTeamSeasonRaw { name } } } } } }"
        const val OPERATION_NAME: String = "GetCurrentClubSeasonsNameAndTeamId"
    }

    override fun id(): String = OPERATION_ID

    override fun c(): String = OPERATION_DOCUMENT

    override fun b(): String = OPERATION_NAME

    override fun a(writer: f, customScalarAdapters: p, withDefaultValues: Boolean) {
        IdVariablesAdapter.writeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    override fun adapter(): a<Data> = StatAdapter18.d()

    data class Data(
        val stat: Stat
    ) : E.a

    data class Stat(
        val football: Football
    )

    data class Football(
        val stat_player: Stat_player?
    )

    /**
     * stat_player, currentClub and homeTournamentTeamSeasonRaw are each nullable. A season name is
     * available only when all three are present, while the club id needs only the first two.
     */
    data class Stat_player(
        val currentClub: CurrentClub?
    )

    data class CurrentClub(
        val id: String,
        val homeTournamentTeamSeasonRaw: HomeTournamentTeamSeasonRaw?
    )

    data class HomeTournamentTeamSeasonRaw(
        val name: String
    )
}
