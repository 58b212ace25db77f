/*
 * Parses and writes the top-level data object of the team transfers query, looping over its names
 * and building Data only once the object is exhausted.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

/**
 * Root data adapter for GetTagTeamTransfersQuery: the required "stat" object, read by
 * FootballAdapter30.
 */
internal object TeamTransfersStatAdapter : Adapter<GetTagTeamTransfersQuery.Data> {
    /**
     * With a single name, stat is always case 0 in fromJson.
     */
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.Data {
        var stat: GetTagTeamTransfersQuery.FootballData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A later stat key would overwrite the earlier value, since the case only assigns.
                0 -> stat = FootballAdapter30.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The null check runs after the loop, so a missing stat is reported only once the whole
        // object has been read.
        return GetTagTeamTransfersQuery.Data(stat = stat ?: missingField(reader, "stat"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.Data) {
        writer.name("stat")
        FootballAdapter30.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
