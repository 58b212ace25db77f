/*
 * Decodes a RecommendationList of GetPersonCostTabDataQuery in two passes over the same object.
 * First only __typename is pulled out; then the reader is rewound and PlayersAdapter reads the
 * whole object again to fill the fragment. toJson writes __typename and then lets PlayersAdapter
 * add its own keys to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPersonCostTabDataQuery
import com.valvorix.core.core_network.fragment.PlayersAdapter

internal object TypenameFragmentAdapter12 : Adapter<GetPersonCostTabDataQuery.RecommendationList> {

    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonCostTabDataQuery.RecommendationList {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The name loop has already consumed fields, so returning to the start of the current
        // object is what lets PlayersAdapter read every field from the first key.
        reader.rewind()
        val recommendationListPlayersFragment = PlayersAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required, and missingField throws when it is absent, but only after the
        // fragment has already been read.
        return GetPersonCostTabDataQuery.RecommendationList(
          typename = __typename ?: missingField(reader, "__typename"),
          recommendationListPlayersFragment = recommendationListPlayersFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonCostTabDataQuery.RecommendationList) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // PlayersAdapter is called without obj(), so its fields go into the object already open,
        // right after __typename.
        PlayersAdapter.toJson(writer, customScalarAdapters, value.recommendationListPlayersFragment)
    }

}
