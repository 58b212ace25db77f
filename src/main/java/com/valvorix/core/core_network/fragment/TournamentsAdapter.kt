/*
 * Converts RecommendationListTournamentsFragment between JSON and Kotlin through its single
 * optional tournaments list, with each item handled by ChannelAdapter2.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TournamentsAdapter : Adapter<RecommendationListTournamentsFragment> {
    private val RESPONSE_NAMES = listOf(
        "tournaments",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationListTournamentsFragment {
        var tournaments: List<RecommendationListTournamentsFragment.Tournament>? = null
        // If the tournaments key never appears, the loop ends at once and the fragment is built
        // with tournaments set to null instead of failing.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // list().nullable() lets the list itself be null, but not its items.
            tournaments = ChannelAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
        }
        return RecommendationListTournamentsFragment(
            tournaments = tournaments,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecommendationListTournamentsFragment,
    ) {
        writer.name("tournaments")
        // The key is always written, as JSON null when the list is null.
        ChannelAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.tournaments)
    }
}
