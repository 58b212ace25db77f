/*
 * Converts the Football object of GetPlayerLastMatchStatInfoQuery, whose only field is an optional
 * stat_player object handed to LastMatchesAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery

internal object StatPlayerAdapter7 : Adapter<GetPlayerLastMatchStatInfoQuery.Football> {
    private val RESPONSE_NAMES: List<String> = listOf("stat_player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerLastMatchStatInfoQuery.Football {
        var statPlayer: GetPlayerLastMatchStatInfoQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole stat_player object before its adapter reads it, so
                // an adapter that rewinds can read the same fields twice; nullable() maps a JSON
                // null straight to null.
                0 -> statPlayer = LastMatchesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPlayerLastMatchStatInfoQuery.Football(
            statPlayer = statPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPlayerLastMatchStatInfoQuery.Football) {
        writer.name("stat_player")
        // The same obj(true).nullable() chain is used for writing, so a null statPlayer becomes an
        // explicit JSON null.
        LastMatchesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }
}
