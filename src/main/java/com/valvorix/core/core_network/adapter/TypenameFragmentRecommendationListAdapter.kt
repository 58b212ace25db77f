/*
 * Reads the RecommendationList of GetPlayerInformationQuery from a single JSON object that carries
 * both __typename and the fields of a player fragment. The key loop extracts only __typename. The
 * reader is then reset to the start of the object so that PlayersAdapter can parse the same keys
 * into recommendationListPlayersFragment. For output, toJson writes __typename and delegates to
 * PlayersAdapter, whose fields land flat beside it in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerInformationQuery
import com.valvorix.core.core_network.fragment.PlayersAdapter

internal object TypenameFragmentRecommendationListAdapter : Adapter<GetPlayerInformationQuery.RecommendationList> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInformationQuery.RecommendationList {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again
        reader.rewind()
        // PlayersAdapter reads from the object's first key again; without the preceding rewind it
        // would begin past the last key and find nothing.
        val recommendationListPlayersFragment = PlayersAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is only noticed after PlayersAdapter has run, so any failure inside
        // the fragment parse surfaces first. missingField throws, so typename is non-null in the
        // constructor.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return GetPlayerInformationQuery.RecommendationList(
          __typename = typename,
          recommendationListPlayersFragment = recommendationListPlayersFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInformationQuery.RecommendationList) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PlayersAdapter.toJson(writer, customScalarAdapters, value.recommendationListPlayersFragment)
    }
}
