/*
 * Wraps a single optional stat_player object into GetPlayerKeyStatisticsBySeasonQuery.Football.
 * The nested object is decoded by TypenameFragmentAdapter38 through a buffered, nullable object
 * adapter, and write emits it back with the same chain.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerKeyStatisticsBySeasonQuery

object StatPlayerAdapter6 : Adapter<GetPlayerKeyStatisticsBySeasonQuery.Football> {
    /**
     * The JSON key is stat_player, while the Kotlin property is statPlayer, so the mapping depends
     * on this exact spelling.
     */
    private val RESPONSE_FIELDS = listOf("stat_player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerKeyStatisticsBySeasonQuery.Football {
        var statPlayer: GetPlayerKeyStatisticsBySeasonQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj(true) buffers the nested object before TypenameFragmentAdapter38 reads it,
                // which lets that adapter rewind within the object. nullable() maps a JSON null to
                // a null statPlayer.
                0 -> statPlayer =
                    TypenameFragmentAdapter38.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayerKeyStatisticsBySeasonQuery.Football(
            statPlayer = statPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerKeyStatisticsBySeasonQuery.Football) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerKeyStatisticsBySeasonQuery.Football) {
        writer.name("stat_player")
        // Uses the same obj(true).nullable() chain as fromJson, so a written Football reads back
        // with the same structure.
        TypenameFragmentAdapter38.obj(true).nullable().toJson(writer, customScalarAdapters, value.statPlayer)

    }
}
