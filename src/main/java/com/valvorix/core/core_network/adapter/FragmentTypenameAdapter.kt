/*
 * Builds GetTournamentCostTabDataQuery.RecommendationList from one JSON object that is read twice.
 * The first pass reads __typename; after a rewind, TournamentsAdapter reads the fragment's own
 * fields. Writing mirrors this: it emits __typename, then hands the same writer to
 * TournamentsAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery
import com.valvorix.core.core_network.fragment.TournamentsAdapter

internal object FragmentTypenameAdapter :
    Adapter<GetTournamentCostTabDataQuery.RecommendationList> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentCostTabDataQuery.RecommendationList {
        var typename: String? = null

        // This pass pulls out only __typename, and selectName skips every other key until the
        // object ends.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rewind returns the reader to the start of the current object. Without it,
        // TournamentsAdapter would start at the object's end and see no fields. This needs a
        // reader that can rewind, such as one over a buffered object.
        reader.rewind()
        val recommendationListTournamentsFragment =
            TournamentsAdapter.fromJson(reader, customScalarAdapters)

        // The check comes after the fragment read, so a fragment parsing error surfaces before a
        // missing __typename. missingField throws.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return GetTournamentCostTabDataQuery.RecommendationList(
            typename = typename,
            recommendationListTournamentsFragment = recommendationListTournamentsFragment
        )
    }

    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.RecommendationList
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        val recommendationListTournamentsFragment = value.recommendationListTournamentsFragment
        TournamentsAdapter.toJson(
            writer,
            customScalarAdapters,
            recommendationListTournamentsFragment
        )
    }
}
