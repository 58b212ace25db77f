/*
 * Reads and writes the player part of GetPlayerSeasonsForStatQuery, made of two optional current
 * teams and a required list of seasons. fromJson collects the three fields in any order, each
 * through its own nested adapter, then builds StatPlayer, while toJson writes them back in a fixed
 * order. The two team objects go through obj(true), which buffers each one so their adapters can
 * rewind over it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

object CurrentSeasonsAdapter : Adapter<GetPlayerSeasonsForStatQuery.StatPlayer> {

    private val CURRENT_SEASONS_NAMES = listOf("currentClub", "currentNational", "seasons")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerSeasonsForStatQuery.StatPlayer {
        var currentClub: GetPlayerSeasonsForStatQuery.CurrentClub? = null
        var currentNational: GetPlayerSeasonsForStatQuery.CurrentNational? = null
        var seasons: List<GetPlayerSeasonsForStatQuery.Season>? = null
        // selectName yields the index of the next listed key, and any other result ends the loop.
        // For example, {"seasons":[]} leaves currentClub and currentNational null and sets seasons
        // to an empty list.
        while (true) {
            when (reader.selectName(CURRENT_SEASONS_NAMES)) {
                0 -> currentClub = WrapperFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> currentNational = TypenameCardFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> seasons = SeasonAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent team key and an explicit null both leave that field null; only a missing
        // seasons key fails, through missingField.
        return GetPlayerSeasonsForStatQuery.StatPlayer(
          currentClub = currentClub,
          currentNational = currentNational,
          seasons = seasons ?: missingField(reader, "seasons")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerSeasonsForStatQuery.StatPlayer
    ) {
        writer.name("currentClub")
        WrapperFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentClub)
        writer.name("currentNational")
        TypenameCardFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentNational)
        writer.name("seasons")
        SeasonAdapter2.obj().list().toJson(writer, customScalarAdapters, value.seasons)
    }
}
