/*
 * Converts the Data root of GetTeamMatchesTabFiltersDataQuery, which holds one required "stat"
 * object decoded by FootballAdapter22.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

internal object StatAdapter13 : Adapter<GetTeamMatchesTabFiltersDataQuery.Data> {
    private val RESPONSE_KEYS = listOf<String>(
        "stat"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesTabFiltersDataQuery.Data {
        var stat: GetTeamMatchesTabFiltersDataQuery.Stat? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj() makes FootballAdapter22 read inside the nested JSON object; with no
                // nullable() wrapper, stat is treated as a non-null object.
                0 -> stat = FootballAdapter22.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // When the key never appears, stat is still null at this point and missingField raises the
        // error.
        return GetTeamMatchesTabFiltersDataQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesTabFiltersDataQuery.Data) {
        writer.name("stat")
        // Writing uses the same wrapped adapter as reading, so the output has the same shape as
        // the input.
        FootballAdapter22.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
