/*
 * Reads and writes the top-level Data of a GetMatchShortInfoQuery response, whose only field is
 * the required stat object. The nested object is handled by FootballSportAdapter2 in both
 * directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchShortInfoQuery

object StatAdapter15 : Adapter<GetMatchShortInfoQuery.Data> {

    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchShortInfoQuery.Data {
        var stat: GetMatchShortInfoQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballSportAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no "stat" key was read, missingField throws, so a returned Data always carries a
        // stat.
        return GetMatchShortInfoQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchShortInfoQuery.Data) {
        // Writing mirrors reading: the name comes first, then the nested object under it.
        writer.name("stat")
        FootballSportAdapter2.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
