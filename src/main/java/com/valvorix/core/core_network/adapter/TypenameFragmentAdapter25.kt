/*
 * Converts the average-age data of GetTournamentCostTabDataQuery. After reading "__typename", it
 * rewinds and hands the whole object to PeriodValueAdapter, which fills the fragment. Both values
 * go into TournamentPlayersAverageAge, and writing emits the typename followed by the fragment
 * fields in one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery
import com.valvorix.core.core_network.fragment.PeriodValueAdapter

internal object TypenameFragmentAdapter25 : Adapter<GetTournamentCostTabDataQuery.TournamentPlayersAverageAge> {
    private val RESPONSE_KEYS = listOf<String>(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentCostTabDataQuery.TournamentPlayersAverageAge {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the start of the same object
        reader.rewind()
        // This fragment is read for every typename, with no type condition checked.
        val playerAverageAgeFragment = PeriodValueAdapter.fromJson(reader, customScalarAdapters)
        // missingField is reached only after the fragment is read, so a missing "__typename" still
        // fails even when the fragment parsed.
        return GetTournamentCostTabDataQuery.TournamentPlayersAverageAge(
            typename ?: missingField(reader, "__typename"), playerAverageAgeFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentCostTabDataQuery.TournamentPlayersAverageAge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter writes its fields straight after "__typename", without a key of its
        // own.
        PeriodValueAdapter.toJson(writer, customScalarAdapters, value.playerAverageAgeFragment)
    }
}
