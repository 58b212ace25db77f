/*
 * Converts GetFifaTableDataQuery.Logo to and from an object whose only field is the required
 * string "main".
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetFifaTableDataQuery

internal object MainAdapter11 : Adapter<GetFifaTableDataQuery.Logo> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFifaTableDataQuery.Logo {
        // Holds the last "main" value read. A repeated key overwrites the earlier one.
        var main: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "main" is an error: missingField throws rather than building a Logo with a
        // null string.
        return GetFifaTableDataQuery.Logo(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFifaTableDataQuery.Logo
    ) {
        // Only this one pair is written. The writer must already be inside an object, because none
        // is opened here.
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val RESPONSE_NAMES = listOf("main")
}
