/*
 * Reads and writes the top-level Data of a GetPlayerInjuriesQuery response. Its single required
 * field, stat, is a nested object delegated to FootballWrapperAdapter5.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInjuriesQuery

object StatHolderAdapter3 : Adapter<GetPlayerInjuriesQuery.Data> {

    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInjuriesQuery.Data {
        var stat: GetPlayerInjuriesQuery.Stat? = null
        // The loop consumes the whole object: selectName skips unknown keys, and the -1 it returns
        // at the end ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballWrapperAdapter5.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a stat key, missingField throws rather than returning Data with a null stat.
        return GetPlayerInjuriesQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInjuriesQuery.Data) {
        writer.name("stat")
        FootballWrapperAdapter5.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
