/*
 * Reads and writes the Data of LastFiveItemAdapter, whose only field arrives under the JSON key
 * "sectionQueries" but is stored as sports.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.LastFiveItemAdapter

internal object SectionQueriesAdapter : Adapter<LastFiveItemAdapter.Data> {
    private val RESPONSE_KEYS = listOf<String>(
        "sectionQueries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastFiveItemAdapter.Data {
        var sports: LastFiveItemAdapter.SportsConnection? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj(true) buffers the nested object before TypenameWithTypedFragmentAdapter
                // reads it, so that adapter can rewind to read its fragments.
                0 -> sports = TypenameWithTypedFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing key fails through missingField and is reported under the JSON name
        // "sectionQueries".
        return LastFiveItemAdapter.Data(
                sports = sports ?: missingField(reader, "sectionQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastFiveItemAdapter.Data) {
        writer.name("sectionQueries")
        TypenameWithTypedFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.sports)
    }
}
