/*
 * Maps the "football" object of a Stat in FootballTeamTagPostsFeedQuery, passing the nested
 * contents to LastFiveAdapter3 in both directions. The field is required, so reading fails if it
 * is absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery

object FootballAdapter16 : Adapter<FootballTeamTagPostsFeedQuery.Stat> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballTeamTagPostsFeedQuery.Stat {
        var _football: FootballTeamTagPostsFeedQuery.Football? = null
        // The loop stays inside the current object: the caller's obj() wrapper opens and closes
        // it, so this adapter only handles field names and values.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _football = LastFiveAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when "football" never appeared, so every Stat built here carries a
        // Football.
        return FootballTeamTagPostsFeedQuery.Stat(
            football = _football ?: missingField(reader, "football"),
        )
    }

    /**
     * Only the name and the nested value are written; the enclosing braces come from whatever
     * wraps this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballTeamTagPostsFeedQuery.Stat) {
        writer.name(RESPONSE_NAME_FOOTBALL)
        LastFiveAdapter3.obj().toJson(writer, customScalarAdapters, value.football)
    }

    private const val RESPONSE_NAME_FOOTBALL: String = "football"
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_FOOTBALL)
}
