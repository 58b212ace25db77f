/*
 * Converts between JSON and `GetTeamRosterYearsQuery.RosterYear`, which has four required string
 * fields: `id`, `year`, `shortName` and `endDate`. Reading collects each value into a nullable
 * local as its name comes up, then builds the object, failing on the first field still unset.
 * Writing emits the same four keys in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamRosterYearsQuery

object SeasonAdapter: Adapter<GetTeamRosterYearsQuery.RosterYear> {
    /**
     * The index of each name picks the branch in `fromJson`, so "shortName" at index 2 fills
     * `_shortName`; the list and the branches must change together.
     */
    private val FIELD_NAMES = listOf("id", "year", "shortName", "endDate")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRosterYearsQuery.RosterYear {
        var _id: String? = null
        var _year: String? = null
        var _shortName: String? = null
        var _endDate: String? = null
        while(true) {
            // The order of names in the JSON does not matter, since each branch only assigns its
            // own local.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _year = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in constructor order, so a response missing both "year" and "endDate"
        // fails naming "year", the first field checked.
        return GetTeamRosterYearsQuery.RosterYear(
            _id ?: missingField(reader, "id"),
            _year ?: missingField(reader, "year"),
            _shortName ?: missingField(reader, "shortName"),
            _endDate ?: missingField(reader, "endDate")
        )
    }

    /**
     * `toJson` always writes all four keys because every field of `RosterYear` is required.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRosterYearsQuery.RosterYear) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("year")
        StringAdapter.toJson(writer, customScalarAdapters, value.year)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    }
}
