/*
 * Reads and writes the top-level Data of GetTeamTransferWindowsQuery. Data holds a single required
 * "stat" object, which FootballTypeAdapter converts.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTransferWindowsQuery

object StatHolderAdapter : Adapter<GetTeamTransferWindowsQuery.Data> {
    /**
     * The loop runs while selectName matches "stat", and any other result ends it. An absent field
     * leaves stat null, and missingField then throws instead of returning Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTransferWindowsQuery.Data {
        var stat: GetTeamTransferWindowsQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This obj() is unbuffered, so the nested object streams directly into
                // FootballTypeAdapter.
                0 -> stat = FootballTypeAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamTransferWindowsQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    /**
     * Only the name and value are written, without braces, so an object must already be open on
     * the writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTransferWindowsQuery.Data) {
        writer.name("stat")
        FootballTypeAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_NAMES = listOf("stat")
}
