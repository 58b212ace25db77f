/*
 * Parses and writes the Season object of GetTournamentSeasonsQuery, which has three required
 * strings: id, shortName and endDate. fromJson collects the keys in whatever order they arrive and
 * then checks each one, while toJson writes them in the fixed order id, shortName, endDate.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentSeasonsQuery

internal object ShortNameEndDateAdapter : Adapter<GetTournamentSeasonsQuery.Season> {
    /**
     * selectName returns positions in this list, and the when branches below match on them, so
     * reordering the list means reordering the branches.
     */
    private val RESPONSE_NAMES = listOf("id", "shortName", "endDate")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTournamentSeasonsQuery.Season {
        var id: String? = null
        var shortName: String? = null
        var endDate: String? = null
        while (true) {
            // Keys may come in any order; for example endDate, id, shortName yields indexes 2, 0,
            // 1 and fills all three variables, while any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in field order and missingField throws, so when several keys are missing
        // the error names id first.
        if (id == null) {
            missingField(reader, "id")
        }
        if (shortName == null) {
            missingField(reader, "shortName")
        }
        if (endDate == null) {
            missingField(reader, "endDate")
        }
        return GetTournamentSeasonsQuery.Season(
            id = id,
            shortName = shortName,
            endDate = endDate
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentSeasonsQuery.Season,
    ) {
        writer.name("id")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )

        writer.name("shortName")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.shortName
        )

        writer.name("endDate")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.endDate
        )

    }

}
