/*
 * Maps the TeamPlayersAverageAge of the tournament cost-tab query to and from JSON. __typename is
 * read in a first pass, then the reader is rewound and PeriodValueAdapter parses the same object
 * into playerAverageAgeFragment. Serialization writes __typename and then the fragment's fields
 * straight into the same object, so both parts share one level of JSON.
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

object TypenameOptionAdapter : Adapter<GetTournamentCostTabDataQuery.TeamPlayersAverageAge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentCostTabDataQuery.TeamPlayersAverageAge {
        var typename: String? = null
        // The labeled loop keeps only index 0 (__typename) and exits on any other result, so the
        // fragment's keys are left for after the rewind.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The fragment adapter is called after the rewind and reads the object from its first key
        // without obj(), since it works inside the already open object.
        val playerAverageAgeFragment = PeriodValueAdapter.fromJson(reader, customScalarAdapters)
        // The typename check runs last, so a missing __typename throws even when the fragment was
        // read successfully.
        return GetTournamentCostTabDataQuery.TeamPlayersAverageAge(
            typename = typename ?: missingField(reader, "__typename"),
            playerAverageAgeFragment = playerAverageAgeFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentCostTabDataQuery.TeamPlayersAverageAge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Called without a name, so the fragment adds its fields to the current object instead of
        // opening a nested one.
        PeriodValueAdapter.toJson(writer, customScalarAdapters, value.playerAverageAgeFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
