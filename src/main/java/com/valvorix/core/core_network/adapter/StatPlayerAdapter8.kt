/*
 * Reads and writes GetPlayerTeaserMatchesQuery.Football, which has one optional nested object,
 * stat_player, handled by CurrentClubAdapter3. fromJson reads the key if it is present, and write
 * always emits it, producing JSON null when statPlayer is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery

object StatPlayerAdapter8 : Adapter<GetPlayerTeaserMatchesQuery.Football> {

    private val RESPONSE_NAMES = listOf("stat_player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerTeaserMatchesQuery.Football {
        var statPlayer: GetPlayerTeaserMatchesQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            // obj() here is not buffered, so the inner adapter cannot rewind within the object.
            // nullable() maps a JSON null to a null statPlayer.
            0 -> statPlayer = CurrentClubAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        // A missing stat_player key also yields null, since nothing checks for it.
        return GetPlayerTeaserMatchesQuery.Football(
            statPlayer = statPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerTeaserMatchesQuery.Football) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerTeaserMatchesQuery.Football) {
        writer.name("stat_player")
        CurrentClubAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }
}
