/*
 * Decodes and encodes the matches object of the teammates query, which holds an optional home
 * lineup and an optional away lineup. fromJson walks the object's fields and hands "home" to
 * TeamLineupAdapter2 and "away" to TeamLineupAdapter, each wrapped to accept either a JSON object
 * or null. toJson writes both keys back in that same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery

object HomeAwayScoreAdapter : Adapter<GetTeammatesQuery.Matches> {
    private val RESPONSE_NAMES: List<String> =
        listOf("home", "away")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeammatesQuery.Matches {
        // Both sides stay null if their key never appears, and no missingField check follows, so
        // an absent side becomes null instead of an error.
        var home: GetTeammatesQuery.Home? = null
        var away: GetTeammatesQuery.Away? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> home = TeamLineupAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> away = TeamLineupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeammatesQuery.Matches(
            home = home,
            away = away
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeammatesQuery.Matches) {
        writer.name("home")
        TeamLineupAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        TeamLineupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.away)
    }
}
