/*
 * Converts an object with one optional field, team, to and from TeamFieldData, reading and writing
 * team as a buffered nested object through WrapperAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerCostChartMapperFactory : Adapter<TeamFieldData> {
    private val RESPONSE_NAMES = listOf("team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFieldData {
        var team: BestPostsTagsFragment.Team? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null team instead of passing it to
                // WrapperAdapter.
                0 -> team = WrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // There is no missingField check, so an object without team also yields team = null.
        return TeamFieldData(
            team = team,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFieldData) {
        writer.name("team")
        WrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
    }
}
