/*
 * Reads the data object of GetTeamMatchesBySeasonsIdQuery and writes it back the same way. Its one
 * required field, stat, goes to FootballAdapter14 inside obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery

object StatWrapperAdapter2 : Adapter<GetTeamMatchesBySeasonsIdQuery.Data> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamMatchesBySeasonsIdQuery.Data {
        var stat: GetTeamMatchesBySeasonsIdQuery.Stat? = null

        // Only "stat" matches, at index 0, and any other result from selectName ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter14.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A data object without stat throws through missingField and does not return a Data with
        // nothing in it.
        return GetTeamMatchesBySeasonsIdQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamMatchesBySeasonsIdQuery.Data
    ) {
        writer.name("stat")
        FootballAdapter14.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_NAMES: List<String> = listOf("stat")
}
