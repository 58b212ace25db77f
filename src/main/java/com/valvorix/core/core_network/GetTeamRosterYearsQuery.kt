/*
 * Describes a GraphQL query that, given a team id, lists that team's rosterYears entries, each
 * with an id, year, short name and end date kept as plain strings. serializeVariables passes the
 * id to IdWriter, and adapter() wraps TeamRosterYearsAdapter to decode the response into
 * TeamRosterYearsData. The path stat → football → stat_team → rosterYears in these classes mirrors
 * the selection in DOCUMENT_DEFINITION.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdWriter
import com.valvorix.core.core_network.adapter.TeamRosterYearsAdapter

data class GetTeamRosterYearsQuery(
    val id: String
) : Query<GetTeamRosterYearsQuery.TeamRosterYearsData> {
    data class TeamRosterYearsFootball(
        val statTeam: StatTeam?
    ) {
        // Printed under the GraphQL selection names
        override fun toString(): String = "Football(stat_team=$statTeam)"
    }

    /**
     * A null stat_team gives a null statTeam one level up. Once statTeam is present, rosterYears
     * is a non-null list that may still be empty.
     */
    data class StatTeam(
        val rosterYears: List<RosterYear>
    ) {
        override fun toString(): String = "Stat_team(rosterYears=$rosterYears)"
    }

    /**
     * endDate and year are kept as Strings and are never parsed here, so any date or ordering
     * logic is left to callers.
     */
    data class RosterYear(
        val id: String,
        val year: String,
        val shortName: String,
        val endDate: String
    )

    data class TeamRosterYearsStat(
        val football: TeamRosterYearsFootball
    ) {
        override fun toString(): String = "Stat(football=$football)"
    }

    data class TeamRosterYearsData(
        val stat: TeamRosterYearsStat
    ) : Query.Data {
        override fun toString(): String = "Data(stat=$stat)"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "f96162b059971abd5c17e795d876d6fb08b95f0ac38efd9e4d8b6860f3014eb3"

    override fun name(): String = "GetTeamRosterYears"

    override fun document(): String = DOCUMENT_DEFINITION

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The query's only variable, id, is written entirely by IdWriter, and it maps to the $id:
        // ID! argument in the document.
        IdWriter.writeId(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<TeamRosterYearsData> =
        TeamRosterYearsAdapter.obj()

    companion object {
        val DOCUMENT_DEFINITION: String
            get() =
                "query GetTeamRosterYears(\$id: ID!) { stat { football { stat_team(id: \$id) { rosterYears { id year shortName endDate } } } } }"
    }
}
