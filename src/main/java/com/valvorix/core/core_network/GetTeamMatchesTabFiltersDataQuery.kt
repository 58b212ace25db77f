/*
 * Describes a GraphQL query that takes one team id and fetches two things: the short name of the
 * nearest season of the team's home tournament, and the team's fixtures grouped by name, each with
 * its seasons and their tournaments. The nested data classes mirror the selection set level by
 * level, from Data through Stat and Football to StatTeam, which splits into the HomeTournament
 * branch and the TeamSeasonsFixture list. Variable writing is handed to IdInputAdapter10 and
 * response parsing to StatAdapter13, and equality rests only on queryId.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputAdapter10
import com.valvorix.core.core_network.adapter.StatAdapter13

/**
 * queryId fills the required $id variable of the document.
 */
class GetTeamMatchesTabFiltersDataQuery(
    val queryId: String,
) : Query<GetTeamMatchesTabFiltersDataQuery.Data> {

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val statTeam: StatTeam?,
    )

    /**
     * statTeam may be null in Football, and homeTournament and nearestSeason may also be null,
     * while teamSeasonsFixtures and each seasons list are non-null but may be empty.
     */
    data class StatTeam(
        val homeTournament: HomeTournament?,
        val teamSeasonsFixtures: List<TeamSeasonsFixture>,
    )

    data class HomeTournament(
        val nearestSeason: NearestSeason?,
    )

    data class NearestSeason(
        val shortName: String,
    )

    data class TeamSeasonsFixture(
        val name: String,
        val seasons: List<Season>,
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
        val tag: Tag?,
    )

    data class Tag(
        val id: String,
        val title: Title,
    )

    data class Title(
        val defaultValue: String?,
    )

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Fixed string returned as-is; it is not derived from OPERATION_DOCUMENT here, so editing the
     * document does not change it.
     */
    override fun id(): String = "892ba921134b8cf368ff46ab15057dec219566bf85865e5df217cc090c37af8d"

    override fun document(): String = OPERATION_DOCUMENT

    companion object {
        // Full GraphQL document sent for this query
        val OPERATION_DOCUMENT: String
            get() = "query GetTeamMatchesTabFiltersData(\$id: ID!) { stat { football { stat_team(id: \$id) { homeTournament { nearestSeason { shortName } } teamSeasonsFixtures { name seasons { id shortName year startDate endDate tournament { id name tag { id title { defaultValue } } } } } } } } }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = IdInputAdapter10.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> = StatAdapter13.obj()

    override fun name(): String = "GetTeamMatchesTabFiltersData"

    /**
     * Written by hand because the class is not a data class: two queries with the same queryId are
     * equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTeamMatchesTabFiltersDataQuery) return false
        if (queryId != other.queryId) return false
        return true
    }

    override fun hashCode(): Int = queryId.hashCode()

    override fun toString(): String = StringBuilder("GetTeamMatchesTabFiltersDataQuery(")
        .append("queryId=").append(queryId)
        .append(")").toString()
}
