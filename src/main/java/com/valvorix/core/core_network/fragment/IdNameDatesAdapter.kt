/*
 * Maps a bracket round object of four required strings (id, name, startDate and endDate) to and
 * from BracketFragment.Round. The dates are kept as raw strings and are not parsed or checked for
 * order. fromJson accepts the keys in any order and stops at the first index it does not map.
 * toJson emits them in list order inside an object the caller has opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdNameDatesAdapter : Adapter<BracketFragment.Round> {
    /**
     * Positions here are the numbers matched in the when of fromJson, so reordering one means
     * changing both together.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "name", "startDate", "endDate")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BracketFragment.Round {
        var id: String? = null
        var name: String? = null
        var startDate: String? = null
        var endDate: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required, and missingField throws for the first absent one in this
        // order; for example, a round lacking both dates fails on startDate.
        if (id == null) missingField(reader, "id")
        if (name == null) missingField(reader, "name")
        if (startDate == null) missingField(reader, "startDate")
        if (endDate == null) missingField(reader, "endDate")
        return BracketFragment.Round(
            id = id,
            name = name,
            startDate = startDate,
            endDate = endDate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BracketFragment.Round,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    }
}
