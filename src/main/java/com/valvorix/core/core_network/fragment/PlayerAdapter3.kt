/*
 * Maps LegionnairesFragment.Legionnaire to and from JSON. Its sole field, player, is an optional
 * nested object whose contents IdAdapter8 handles as a PlayerIdFragment.Player1. toJson casts its
 * argument and forwards it to writeValue, which writes the player key followed by the nested
 * object or null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerAdapter3 : Adapter<Any> {
    private val RESPONSE_NAMES: List<String> = listOf("player")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, customScalarAdapters, value as LegionnairesFragment.Legionnaire)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LegionnairesFragment.Legionnaire {
        var player: PlayerIdFragment.Player1? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes IdAdapter8 read inside the nested object and nullable() accepts a
                // JSON null. The cast restores the Player1 type on the adapter's result.
                0 -> player = IdAdapter8.obj().nullable()
                    .fromJson(reader, customScalarAdapters) as PlayerIdFragment.Player1?
                else -> break
            }
        }

        // player is not required, so a missing key yields a Legionnaire with a null player instead
        // of an error.
        return LegionnairesFragment.Legionnaire(
            player = player
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LegionnairesFragment.Legionnaire
    ) {
        writer.name("player")
        IdAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }
}
