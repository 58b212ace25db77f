/*
 * Converts the RecommendationList object of the tags recommendations response, which holds three
 * optional lists: clubs, players and tournaments. Each list element is a nested object handled by
 * its own TypenameFragmentAdapter, wrapped as obj(true).list().nullable(). The same wrapping is
 * used for reading and for writing. None of the fields is required, so parsing never calls
 * missingField.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.TypenameFragmentAdapter56
import com.valvorix.core.core_network.adapter.TypenameFragmentAdapter57
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagsRecommendationsQuery
import com.valvorix.core.core_network.GetTagsRecommendationsQuery.RecommendationList

internal object SearchResultsAdapter : Adapter<RecommendationList> {
    private val RESPONSE_NAMES = listOf("clubs", "players", "tournaments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationList {
        var clubs: List<GetTagsRecommendationsQuery.Club>? = null
        var players: List<GetTagsRecommendationsQuery.OnPlayer>? = null
        var tournaments: List<GetTagsRecommendationsQuery.Tournament>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each element object before the inner adapter reads it, so that
                // adapter does not depend on the order of keys inside the element.
                0 -> clubs = TypenameFragmentAdapter52.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                1 -> players = TypenameFragmentAdapter56.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                2 -> tournaments = TypenameFragmentAdapter57.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A key that is missing and a key that is null both leave the list null. For example, a
        // response containing only "players" yields null clubs and null tournaments.
        return RecommendationList(
            clubs = clubs,
            players = players,
            tournaments = tournaments,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecommendationList,
    ) {
        // All three keys are written even when a list is null, which produces explicit JSON nulls
        // rather than omitted keys.
        writer.name("clubs")
        TypenameFragmentAdapter52.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.clubs)
        writer.name("players")
        TypenameFragmentAdapter56.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.players)
        writer.name("tournaments")
        TypenameFragmentAdapter57.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.tournaments)
    }
}
