/*
 * Converts GetMatchesBySeasonsIdPagedQuery.Data. Its one required "stat" object goes to
 * FootballAdapter28 wrapped by obj(), which adds that object's braces when reading and when
 * writing.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery

internal object ProfileStatAdapter : Adapter<GetMatchesBySeasonsIdPagedQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesBySeasonsIdPagedQuery.Data {
        var stat: GetMatchesBySeasonsIdPagedQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only "stat" matches index 0; any other result from selectName ends the loop.
                0 -> stat = FootballAdapter28.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing stat makes missingField throw, so a parsed Data never has a null stat.
        return GetMatchesBySeasonsIdPagedQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesBySeasonsIdPagedQuery.Data) {
        // Only the name and the value are written here; the enclosing object must already be open.
        writer.name("stat")
        FootballAdapter28.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
