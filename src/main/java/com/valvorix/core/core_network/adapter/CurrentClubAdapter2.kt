/*
 * Reads and writes a StatPlayer whose only field, "currentClub", is an optional nested object
 * delegated to HomeTournamentAdapter, so leaving it out is not an error.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery

object CurrentClubAdapter2 : Adapter<GetTeammatesQuery.StatPlayer> {

    private val RESPONSE_NAMES = listOf("currentClub")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeammatesQuery.StatPlayer {
        var currentClub: GetTeammatesQuery.CurrentClub? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() handles the braces around the object that HomeTournamentAdapter reads, and
            // nullable() maps a JSON null to a null club.
            0 -> currentClub = HomeTournamentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // If "currentClub" never appears, the variable stays null and the StatPlayer is built with
        // a null club instead of failing.
        return GetTeammatesQuery.StatPlayer(
            currentClub = currentClub
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeammatesQuery.StatPlayer
    ) {

        writer.name("currentClub")
        HomeTournamentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentClub)
    }
}
