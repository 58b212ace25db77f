/*
 * Defines a GraphQL query that lists, for one football team id, the team's seasons grouped by name
 * and year, each with its tournament and that tournament's tag. Variables are written by
 * IdInputAdapter13, and the response is parsed by StatHolderAdapter4 into the nested classes
 * below. Those classes follow the document's selection set level by level, with stat_team mapped
 * to statTeam.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.adapter.IdInputAdapter13
import com.valvorix.core.core_network.adapter.StatHolderAdapter4

data class GetTournamentsTeamParticipatedQuery(
    val id: String,
) : Query<GetTournamentsTeamParticipatedQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_QUERY

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        IdInputAdapter13.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = StatHolderAdapter4.obj()

    companion object {
        val OPERATION_ID: String =
            "16da3c0b74a49a021d09e347fa8367dfeb8f4ebb1d3be9e1c5a0dfb6f624399e"

        val OPERATION_QUERY: String =
            "query GetTournamentsTeamParticipated(${"$"}id: ID!) { stat { football { stat_team(id: ${"$"}id) { teamSeasons { name year seasons { id shortName year startDate endDate tournament { id name competitionFormat tag { id title { defaultValue } } } } } } } } }"

        val OPERATION_NAME: String = "GetTournamentsTeamParticipated"
    }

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
        val teamSeasons: List<TeamSeason?>?,
    )

    data class TeamSeason(
        val name: String,
        val year: String,
        val seasons: List<Season?>?,
    )

    data class Season(
        val id: String,
        val shortName: String,
        val year: String,
        val startDate: String,
        val endDate: String,
        val tournament: Tournament,
    )

    data class Tournament(
        val id: String,
        val name: String,
        val competitionFormat: String,
        val tag: Tag?,
    )

    data class Tag(
        val id: String,
        val title: Title,
    )

    data class Title(
        val defaultValue: String?,
    )
}
