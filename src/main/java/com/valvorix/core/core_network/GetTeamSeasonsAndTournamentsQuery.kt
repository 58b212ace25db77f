/*
 * A GraphQL query, keyed by a team id, that fetches the team's seasons with their tournaments,
 * plus its home tournament and season. serializeVariables hands the id to IdInputAdapter5.
 * StatisticsPayloadAdapter, wrapped by obj(), reads the response down through Stat and Football to
 * the nullable Stat_team. Both season lists reuse SeasonTournamentFragment, so a change to that
 * fragment alters both nested shapes. As a data class, two queries with the same id are equal.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputAdapter5
import com.valvorix.core.core_network.adapter.StatisticsPayloadAdapter
import com.valvorix.core.core_network.fragment.HomeTournamentAndSeasonFragment
import com.valvorix.core.core_network.fragment.SeasonTournamentFragment

/**
 * The id is sent as $id, which the document declares as ID!, a non-null value.
 */
data class GetTeamSeasonsAndTournamentsQuery(val id: String) : Query<GetTeamSeasonsAndTournamentsQuery.Data> {

    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "dd676573fb1acbc43bae5725877617a378b0e37a554d6097398d3753f7a6c4c3"

    override fun name(): String = "GetTeamSeasonsAndTournaments"

    override fun adapter(): Adapter<Data> = StatisticsPayloadAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passing this lets the adapter read id from this instance when it writes the variables.
        IdInputAdapter5.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * The response may carry a null team.
     */
    data class Football(
        val stat_team: Stat_team?,
    )

    /**
     * typename holds the response __typename. homeTournamentAndSeasonFragment is read from the
     * same team object.
     */
    data class Stat_team(
        val typename: String,
        val seasons: List<Season>,
        val homeTournamentAndSeasonFragment: HomeTournamentAndSeasonFragment,
    )

    /**
     * In the document, "seasons" is an alias for teamSeasonsRaw, so each Season is one of those
     * raw entries.
     */
    data class Season(
        val name: String,
        val tournaments: List<Tournament>,
    )

    /**
     * "tournaments" is an alias for the server's seasons field. Each entry is therefore a
     * statSeason, whose fragment holds the season id, endDate and nested tournament.
     */
    data class Tournament(
        val __typename: String,
        val stageDateFragment: SeasonTournamentFragment,
    )

    companion object {

        /**
         * $ is escaped so Kotlin keeps it literal. The inline fragment on TagTournamentExtra fills
         * interfaceTitle only when the tag extra has that type.
         */
        val document: String
            get() = "query GetTeamSeasonsAndTournaments(\$id: ID!) { stat { football { stat_team(id: \$id) { __typename ...HomeTournamentAndSeasonFragment seasons: teamSeasonsRaw { name tournaments: seasons { __typename ...SeasonTournamentFragment } } } } } }  fragment SeasonTournamentFragment on statSeason { id endDate tournament { id name tag { id title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } }  fragment HomeTournamentAndSeasonFragment on statTeam { homeTournamentTeamSeasonRaw { name seasons { __typename ...SeasonTournamentFragment } } }"
    }
}
