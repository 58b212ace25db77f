/*
 * Describes a GraphQL query that fetches a team's seasons by team id, each season with its dates
 * and its tournaments, plus the team's home tournament through HomeTournamentAndSeasonFragment.
 * The four optional boolean variables are passed as filters to the aliased teamSeasonsRaw field.
 * The nested data classes follow the shape of the response: stat, football, statTeam, seasons,
 * tournaments, tournament, and tag. Writing the variables and reading the response are handed to
 * separate adapters, and document() supplies the text that is sent.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatWrapperXAdapter
import com.valvorix.core.core_network.adapter.TournamentFilterInputAdapter
import com.valvorix.core.core_network.fragment.HomeTournamentAndSeasonFragment

/**
 * The id is required, matching ID! in the document. Optional lets each filter be either left out
 * of the variables or sent with an explicit null value.
 */
data class GetTeamSeasonsQuery(
    val id: String,
    val onlyHomeTournament: Optional<Boolean?>,
    val onlyWithRoster: Optional<Boolean?>,
    val onlyWithPlayerSeasonStat: Optional<Boolean?>,
    val hasPlayed: Optional<Boolean?>,
) : Query<GetTeamSeasonsQuery.Data> {
    /**
     * Reading the JSON response into Data is done by StatWrapperXAdapter, which obj() wraps as an
     * object adapter.
     */
    override fun adapter(): Adapter<Data> = StatWrapperXAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The query itself is given to TournamentFilterInputAdapter to write its variables, and
        // withDefaults is passed on unchanged.
        TournamentFilterInputAdapter.toJson(writer, this, customScalarAdapters, withDefaults)
    }

    override fun document(): String = Document.document()

    override fun name(): String = "GetTeamSeasons"

    /**
     * The root field is named "data" and has type Query, so the parsed response starts from the
     * query's root object.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "c41e0076475a7210f96afb975f18d67988775b6cbe3b1ab53bc0783166ba47aa"

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val statTeam: StatTeam?,
    )

    data class StatTeam(
        val typename: String,
        val seasons: List<Season>,
        val homeTournamentAndSeasonFragment: HomeTournamentAndSeasonFragment,
    )

    /**
     * Filled from the aliased teamSeasonsRaw; its tournaments list comes from that field's aliased
     * seasons.
     */
    data class Season(
        val name: String,
        val startDate: String,
        val endDate: String,
        val tournaments: List<Tournament>,
    )

    data class Tournament(
        val id: String,
        val tournament: Tournament1,
    )

    data class Tournament1(
        val name: String,
        val id: String,
        val isFriendly: String,
        val tag: Tag?,
    )

    data class Tag(
        val title: Title,
        val extra: Extra,
    )

    data class Title(
        val defaultValue: String?,
    )

    data class Extra(
        val typename: String,
        val onTagTournamentExtra: OnTagTournamentExtra?,
    )

    data class OnTagTournamentExtra(
        val interfaceTitle: InterfaceTitle?,
    )

    data class InterfaceTitle(
        val defaultValue: String?,
    )

    companion object Document {
        /**
         * The operation text is followed by both fragment definitions it uses, including
         * SeasonTournamentFragment, which is referenced inside HomeTournamentAndSeasonFragment.
         */
        fun document(): String =
            """
            query GetTeamSeasons(${'$'}id: ID!, ${'$'}onlyHomeTournament: Boolean, ${'$'}onlyWithRoster: Boolean, ${'$'}onlyWithPlayerSeasonStat: Boolean, ${'$'}hasPlayed: Boolean) { stat { football { stat_team(id: ${'$'}id) { __typename ...HomeTournamentAndSeasonFragment seasons: teamSeasonsRaw(onlyHomeTournament: ${'$'}onlyHomeTournament, onlyWithRoster: ${'$'}onlyWithRoster, onlyWithPlayerSeasonStat: ${'$'}onlyWithPlayerSeasonStat, hasPlayed: ${'$'}hasPlayed) { name startDate endDate tournaments: seasons { id tournament { name id isFriendly tag { title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } } } } } } }  fragment SeasonTournamentFragment on statSeason { id endDate tournament { id name tag { id title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } }  fragment HomeTournamentAndSeasonFragment on statTeam { homeTournamentTeamSeasonRaw { name seasons { __typename ...SeasonTournamentFragment } } }
                """.trimIndent()
    }
}
