/*
 * Reads and writes the StatPlayer object of GetPlayerTeaserMatchesQuery, whose only selected field
 * is currentClub. Both directions hand that field to TeaserAdapter3. The obj() wrapper handles the
 * nested JSON object, and the nullable() wrapper lets a JSON null become a null club.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery.CurrentClub
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery.StatPlayer

object CurrentClubAdapter3 : Adapter<StatPlayer> {
    /**
     * The position of each name is the index that selectName returns, which is the number matched
     * in the when of fromJson.
     */
    private val RESPONSE_NAMES = listOf("currentClub")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPlayer {
        var currentClub: CurrentClub? = null
        // The loop runs until selectName returns something other than 0. A repeated currentClub
        // key would overwrite the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentClub = TeaserAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, currentClub stays null and no error is raised.
        return StatPlayer(currentClub)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatPlayer) {
        writer.name("currentClub")
        TeaserAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.currentClub)
    }
}
