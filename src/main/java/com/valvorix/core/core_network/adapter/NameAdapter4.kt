/*
 * Converts the Area of GetTagTournamentHeaderDataByIdQuery between JSON and its model; its only
 * field, name, is a required string read and written through StringAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object NameAdapter4 : Adapter<GetTagTournamentHeaderDataByIdQuery.Area> {
    /**
     * Index 0 from selectName stands for name; with a one-entry list, any other result ends the
     * read loop.
     */
    private val FIELD_NAMES = listOf("name")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Area) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentHeaderDataByIdQuery.Area {
        var name: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without name, such as {}, ends here with missingField, which does not return,
        // so Area never gets a null name.
        if (name == null) {
            missingField(reader, "name")
        }
        return GetTagTournamentHeaderDataByIdQuery.Area(
            name = name
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Area) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
