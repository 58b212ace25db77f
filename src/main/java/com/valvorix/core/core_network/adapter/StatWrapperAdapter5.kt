/*
 * Reads and writes the response root of GetMatchesByCountryQuery, whose one required field "stat"
 * is passed to FootballAdapter23 wrapped in obj() for the nested braces. The root object itself is
 * opened and closed by the caller, not here.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesByCountryQuery

object StatWrapperAdapter5 : Adapter<GetMatchesByCountryQuery.Data> {

    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesByCountryQuery.Data {
        var stat: GetMatchesByCountryQuery.Stat? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter23.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without a "stat" key missingField throws, so callers never see Data with a null stat; a
        // JSON null is not accepted either, since there is no nullable() wrapper.
        return GetMatchesByCountryQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesByCountryQuery.Data) {
        writer.name("stat")
        FootballAdapter23.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
