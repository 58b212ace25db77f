/*
 * Maps the top-level data of the player seasons-for-stat query to and from
 * GetPlayerSeasonsForStatQuery.Data; its one required field stat is delegated to
 * FootballWrapperAdapter2 as a nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

object StatPayloadAdapter : Adapter<GetPlayerSeasonsForStatQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerSeasonsForStatQuery.Data {
        var _stat: GetPlayerSeasonsForStatQuery.Stat? = null
        while (true) {
            // The loop exits on the first selectName result other than 0, so only the stat key
            // ever fills _stat.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _stat = FootballWrapperAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // _stat is non-null only if the stat key was read; otherwise missingField aborts the
        // parse.
        return GetPlayerSeasonsForStatQuery.Data(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerSeasonsForStatQuery.Data
    ) {
        writer.name("stat")
        FootballWrapperAdapter2.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_KEYS = listOf("stat")
}
