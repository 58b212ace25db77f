/*
 * Maps the top-level Data of GetPlayerStatisticsBySeasonIdQuery. Its single required stat object
 * is handed to FootballWrapperAdapter6 wrapped with obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

object StatQueryWrapperAdapter : Adapter<GetPlayerStatisticsBySeasonIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.Data {
        var stat: GetPlayerStatisticsBySeasonIdQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This adapter is not wrapped in nullable(), so stat has to arrive as a JSON
                // object rather than null.
                0 -> stat = FootballWrapperAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If stat never appears, the variable stays null and missingField ends the parse with an
        // error naming stat.
        return GetPlayerStatisticsBySeasonIdQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.Data) {
        writer.name("stat")
        // stat is written without a null wrapper, matching the required field on the read side.
        FootballWrapperAdapter6.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
