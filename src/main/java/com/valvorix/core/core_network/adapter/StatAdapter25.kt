/*
 * Reads and writes GetPlayerMatchStatInfoQuery.Data, which holds one required "stat" object
 * handled by FootballAdapter37.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerMatchStatInfoQuery

internal object StatAdapter25 : Adapter<GetPlayerMatchStatInfoQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerMatchStatInfoQuery.Data {
        // Null until the "stat" key is read. A repeated key keeps the later value.
        var stat: GetPlayerMatchStatInfoQuery.Stat? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested object goes through obj() with no nullable(), which matches the
                // non-null Stat type.
                0 -> stat = FootballAdapter37.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "stat" makes missingField throw, so callers never receive Data with a null
        // stat.
        return GetPlayerMatchStatInfoQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerMatchStatInfoQuery.Data
    ) {
        // Writes a bare name/value pair, so the writer must already be inside an object.
        writer.name("stat")
        FootballAdapter37.obj().toJson(
            writer,
            customScalarAdapters,
            value.stat
        )
    }

    private val RESPONSE_NAMES = listOf("stat")
}
