/*
 * Reads a match holder object in two passes. The first pass reads its __typename and season
 * fields; after a rewind, the second reads the whole object again as a match fragment. Writing
 * puts __typename, season and the fragment's fields back into one JSON object. The reader passed
 * in must support rewind().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery.MatchHolder
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery.Season
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object SeasonWithTypenameAdapter : Adapter<MatchHolder> {
    private val RESPONSE_NAMES = listOf("__typename", "season")
    /**
     * Field order in the JSON does not matter. Each known key is stored by its index in
     * RESPONSE_NAMES, and the loop ends at the first result that is not a listed index.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHolder {
        var __typename: String? = null
        var _season: Season? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _season =
                    TournamentRefAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the same object, so start it over
        reader.rewind()
        // The fragment adapter reads the object from its first field again, so it also sees keys
        // this loop did not keep.
        val match = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The required checks run after the fragment read, so a missing __typename or season still
        // throws through missingField even when the fragment parsed.
        return MatchHolder(
            __typename = __typename ?: missingField(reader, "__typename"),
            season = _season ?: missingField(reader, "season"),
            matchShortDataFragment = match
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHolder) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("season")
        TournamentRefAdapter.obj().toJson(writer, customScalarAdapters, value.season)
        // The fragment's fields are written into the same object right after season, with no name
        // of their own, which flattens the holder back to one object.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
