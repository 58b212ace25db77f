/*
 * Reads and writes the "Picture" object of the matches-by-country query, which carries one
 * required string field, "main". Parsing collects the field in a loop and rejects the object if it
 * is absent. Writing emits the name and value with no enclosing braces, so a caller must open and
 * close the object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchesByCountryQuery

object MainAdapter3 : Adapter<GetMatchesByCountryQuery.Picture> {
    private val RESPONSE_NAMES =
        listOf(
            "main",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchesByCountryQuery.Picture {
        var main: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws instead of returning, which is what lets main be passed as a
        // non-null String below.
        if (main == null) missingField(reader, "main")
        return GetMatchesByCountryQuery.Picture(
            main = main,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchesByCountryQuery.Picture,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
