/*
 * Defines a GraphQL query that reads a football tournament's current season and its season list by
 * tournament id. IdJsonWriter.writeId writes the id variable. StatAdapter26 parses the reply into
 * Data, Stat, Football, StatTournament. The nested classes follow the selections in document().
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdJsonWriter
import com.valvorix.core.core_network.adapter.StatAdapter26

data class GetTournamentSeasonsQuery(val id: String) : Query<GetTournamentSeasonsQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String {
        return "8f38f58f7c8d50b047da0dadd8eb52c617cbb040996969bd63afdb837bf8fb62"
    }

    override fun name(): String {
        return "GetTournamentSeasons"
    }

    override fun document(): String = QueryDocument.document()

    override fun adapter(): Adapter<Data> = StatAdapter26.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = IdJsonWriter.writeId(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    data class Football(
        val statTournament: StatTournament?
    )

    /**
     * Both fields are nullable, and seasons may also hold null entries, so callers must handle a
     * missing list and null items separately.
     */
    data class StatTournament(
        val currentSeason: CurrentSeason?,
        val seasons: List<Season?>?
    )

    /**
     * Selects no endDate, unlike Season, so a CurrentSeason cannot stand in for a Season.
     */
    data class CurrentSeason(
        val id: String,
        val shortName: String
    )

    data class Season(
        val id: String,
        val shortName: String,
        val endDate: String
    )

    companion object QueryDocument {
        /**
         * stat_tournament in the text must be mapped onto the statTournament property by the
         * response adapter.
         */
        fun document(): String = "query GetTournamentSeasons(${'$'}id: ID!) { stat { football { stat_tournament(id: ${'$'}id) { currentSeason { id shortName } seasons { id shortName endDate } } } } }"
    }
}
