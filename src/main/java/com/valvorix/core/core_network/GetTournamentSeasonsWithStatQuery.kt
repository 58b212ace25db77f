/*
 * Describes the query that lists one tournament's current season and the seasons that have
 * statistics. Only the tournament id is sent, written by IdInputAdapter2. adapter() reads the
 * reply into Data, going through Stat, Football and StatTournament down to CurrentSeason and
 * SeasonsWithStat. The document uses no fragments, so these classes mirror its selections field
 * for field.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputAdapter2
import com.valvorix.core.core_network.adapter.StatValueAdapter

data class GetTournamentSeasonsWithStatQuery(
    val id: String,
) : Query<GetTournamentSeasonsWithStatQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        IdInputAdapter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = StatValueAdapter.obj()

    companion object {
        const val OPERATION_ID: String = "96cf02fd8a02efdea67436e381d7e09e21d4db1a6497394085a842c7c69bf879"
        const val OPERATION_NAME: String = "GetTournamentSeasonsWithStat"

        val OPERATION_DOCUMENT: String
            get() =
                "query GetTournamentSeasonsWithStat(${'$'}id: ID!) { stat { football { stat_tournament(id: ${'$'}id) { currentSeason { id shortName } seasonsWithStat { id shortName endDate } } } } }"
    }

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val statTournament: StatTournament?,
    )

    data class StatTournament(
        val currentSeason: CurrentSeason?,
        val seasonsWithStat: List<SeasonsWithStat>,
    )

    data class CurrentSeason(
        val id: String,
        val shortName: String,
    )

    data class SeasonsWithStat(
        val id: String,
        val shortName: String,
        val endDate: String,
    )
}
