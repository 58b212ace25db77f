/*
 * Handles the data root of the team popular lineup query. Its single required "stat" object goes
 * through FootballAdapter29 wrapped in obj(), which brackets the nested fields with the start and
 * end of an object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamPopularLineupQuery

object StatAdapter20 : Adapter<GetTeamPopularLineupQuery.Data> {
    private val RESPONSE_NAMES: List<String> =
        listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPopularLineupQuery.Data {
        var stat: GetTeamPopularLineupQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter29.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "stat" makes missingField throw, rather than producing a Data whose
        // stat is null.
        return GetTeamPopularLineupQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    /**
     * Only the stat key is written here, and the enclosing object is opened by whoever calls this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamPopularLineupQuery.Data) {
        writer.name("stat")
        FootballAdapter29.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
