/*
 * Defines an Apollo GraphQL query that loads player rankings for each season of a team's home
 * tournament. teamId picks the team through stat_team. stringTeamId, limit and attributes go into
 * the rankingPlayerStat input of every season. TeamIdInputAdapter2 writes these variables, and
 * StatBlockPayloadAdapter reads the response down through StatTeam, HomeTournamentTeamSeasonRaw
 * and Season. Each ranking entry keeps its fields as a PlayersStatFragment.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatRankingAttribute
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatBlockPayloadAdapter
import com.valvorix.core.core_network.adapter.TeamIdInputAdapter2
import com.valvorix.core.core_network.fragment.PlayersStatFragment

/**
 * teamId is sent as ID! and stringTeamId as String!, and stringTeamId becomes the only element of
 * the teams filter. limit and attributes are nullable Optionals, so Absent leaves them out of the
 * variables.
 */
data class GetTeamTopPlayersStatsQuery(
    val teamId: String,
    val stringTeamId: String,
    val limit: Optional<Int?>,
    val attributes: Optional<List<StatRankingAttribute>?>,
) : Query<GetTeamTopPlayersStatsQuery.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "534f66a0c9e20abed1fae996497dde77ca21c41b0c977b24299305b1c4052613"

    override fun name(): String = "GetTeamTopPlayersStats"

    override fun document(): String = QueryDocument.getQuery()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        TeamIdInputAdapter2.toJson(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = StatBlockPayloadAdapter.obj()

    companion object QueryDocument {
        // Both fragment definitions must stay here because PlayersStatFragment spreads
        // TagPersonInfoFragment. The $attributes list feeds the input field named attribute. The
        // picture arguments AVATAR and VALVORIX are fixed in the string rather than passed as
        // variables.
        fun getQuery(): String =
            "query GetTeamTopPlayersStats(\$teamId: ID!, \$stringTeamId: String!, \$limit: Int, \$attributes: [statRankingAttribute!]) { stat { football { stat_team(id: \$teamId) { type homeTournamentTeamSeasonRaw { seasons { id shortName tournament { id name } rankingPlayerStat(input: { limit: \$limit attribute: \$attributes teams: [\$stringTeamId] } ) { __typename ...PlayersStatFragment } } } } } } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment PlayersStatFragment on statRankingPlayerStat { attribute items { rank value player { id lastName tag { __typename ...TagPersonInfoFragment } } team { id tag { logo { url } } } } }"
    }

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val stat_team: StatTeam?,
    )

    data class StatTeam(
        val type: String,
        val homeTournamentTeamSeasonRaw: HomeTournamentTeamSeasonRaw?,
    )

    data class HomeTournamentTeamSeasonRaw(
        val seasons: List<Season>,
    )

    data class Season(
        val id: String,
        val shortName: String,
        val tournament: Tournament,
        val rankingPlayerStat: List<RankingPlayerStat>,
    )

    data class Tournament(
        val id: String,
        val name: String,
    )

    /**
     * __typename is requested beside the PlayersStatFragment spread. The ranking's attribute and
     * items are read from playersStatFragment.
     */
    data class RankingPlayerStat(
        val __typename: String,
        val playersStatFragment: PlayersStatFragment,
    )
}
