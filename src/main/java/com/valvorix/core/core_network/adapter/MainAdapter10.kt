/*
 * Maps the MainValue object of the team-transfers query, a single required string field named
 * main, to and from JSON. Reading collects the string with StringAdapter and requires that it is
 * present. Writing emits the key and then the string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object MainAdapter10 : Adapter<GetTagTeamTransfersQuery.MainValue> {

    private val FIELD_NAMES = listOf("main")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTeamTransfersQuery.MainValue {
        // Null here only until a main key is read; StringAdapter itself expects a non-null string.
        var main: kotlin.String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When main never appeared, missingField throws, so MainValue is only built with a real
        // string; for example, {"main":"x"} gives main = "x".
        return GetTagTeamTransfersQuery.MainValue(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamTransfersQuery.MainValue
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
