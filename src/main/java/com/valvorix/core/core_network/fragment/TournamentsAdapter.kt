package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TournamentsAdapter : Adapter<RecommendationListTournamentsFragment> {
    private val RESPONSE_NAMES = listOf(
        "tournaments",
    )

    /**
     * There is no presence check, so an absent tournaments key leaves the list null. Any name
     * other than tournaments ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationListTournamentsFragment {
        var tournaments: List<RecommendationListTournamentsFragment.Tournament>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            tournaments = Adapters.b(Adapters.a(Adapters.obj(ChannelAdapter2))).fromJson(reader, customScalarAdapters)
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
        writer.j0("tournaments")
        // This uses the same adapter chain as fromJson; changing only one side breaks
        // round-tripping.
        Adapters.b(Adapters.a(Adapters.obj(ChannelAdapter2))).toJson(writer, customScalarAdapters, value.tournaments)
    }
}
