/*
 * Reads and writes GetTeamIconData, a top-level result holding one required "stat" object whose
 * fields FootballAdapter21 handles inside an obj() wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamIconQuery.GetTeamIconData
import com.valvorix.core.core_network.GetTeamIconQuery.Stat

object StatAdapter11 : Adapter<GetTeamIconData> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamIconData {
        var _stat: Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper is applied, so the value must be a JSON object. An absent
                // key leaves _stat null, and missingField then throws below.
                0 -> _stat = FootballAdapter21.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamIconData(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamIconData) {
        writer.name("stat")
        // obj() writes the nested object inside its own braces under the "stat" key.
        FootballAdapter21.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
