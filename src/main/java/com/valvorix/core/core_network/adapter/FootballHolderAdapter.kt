/*
 * Converts the stat object of the player teaser matches response to and from its Stat model, and
 * passes the nested football object to StatPlayerAdapter8 in both directions. Neither method opens
 * or closes its own object. They expect an obj() wrapper around this adapter to do that, in the
 * same way StatPlayerAdapter8 is wrapped here.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery

/** The "stat" namespace of GetPlayerTeaserMatchesQuery: its one required field, football. */
object FootballHolderAdapter : Adapter<GetPlayerTeaserMatchesQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerTeaserMatchesQuery.Stat {
        var football: GetPlayerTeaserMatchesQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatPlayerAdapter8.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without football leaves the local null, so missingField stops parsing with an
        // error instead of building a Stat.
        return GetPlayerTeaserMatchesQuery.Stat(football = football ?: missingField(reader, "football"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerTeaserMatchesQuery.Stat) {
        writer.name("football")
        StatPlayerAdapter8.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
