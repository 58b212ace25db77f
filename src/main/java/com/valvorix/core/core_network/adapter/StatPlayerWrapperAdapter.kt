/*
 * Converts the Football object of GetPlayerInformationQuery, whose single stat_player field may be
 * null. The nested object is handed to TypenameFragmentAdapter24 through the obj(true) and
 * nullable() wrappers.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInformationQuery

object StatPlayerWrapperAdapter : Adapter<GetPlayerInformationQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_player")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInformationQuery.Football {
        var statPlayer: GetPlayerInformationQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() returns a JSON null as null without running the inner adapter.
                0 -> statPlayer = TypenameFragmentAdapter24.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here. An absent stat_player and an explicit null both
        // give a Football whose statPlayer is null.
        return GetPlayerInformationQuery.Football(statPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInformationQuery.Football) {
        writer.name("stat_player")
        // Writing uses the same wrapper chain, so a null statPlayer is written as a JSON null.
        TypenameFragmentAdapter24.obj(true).nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }
}
