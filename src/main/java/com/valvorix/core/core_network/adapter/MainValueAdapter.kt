/*
 * Reads and writes a header Main value as a JSON object that holds a single required string field,
 * main.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object MainValueAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.Main> {

    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.Main {

        var main: String? = null
        // The loop ends when selectName finds no further name from the list; if main appears
        // twice, the later value wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the elvis only goes through when main was read; for the input {}
        // the call fails and names main.
        return GetTagTeamHeaderDataByIdQuery.Main(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.Main) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
