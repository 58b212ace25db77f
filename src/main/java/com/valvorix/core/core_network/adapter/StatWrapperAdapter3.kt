/*
 * Converts GetMatchSeasonData, the top-level data of GetMatchSeasonQuery. Its required stat field
 * is handed to FootballRootAdapter through obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSeasonQuery

object StatWrapperAdapter3 : Adapter<GetMatchSeasonQuery.GetMatchSeasonData> {
    private val RESPONSE_NAMES = listOf("stat")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonQuery.GetMatchSeasonData {
        var stat: GetMatchSeasonQuery.GetMatchSeasonStat? = null
        // The loop ends once selectName stops returning 0, meaning no further stat key is waiting
        // to be read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballRootAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing stat leads to missingField rather than a null field, so fromJson returns
        // either a complete GetMatchSeasonData or an error.
        return GetMatchSeasonQuery.GetMatchSeasonData(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonQuery.GetMatchSeasonData) {
        writer.name("stat")
        FootballRootAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
