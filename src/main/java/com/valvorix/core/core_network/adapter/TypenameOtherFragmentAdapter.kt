/*
 * Produces GetTeamCostQuery.RecommendationList from one JSON object by reading __typename first
 * and then reading the same object again with ClubsAdapter. The order is fixed: selectName pass,
 * then rewind, then fragment parse. Writing reverses this by emitting __typename and then letting
 * ClubsAdapter add its fields to the same open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamCostQuery
import com.valvorix.core.core_network.fragment.ClubsAdapter

object TypenameOtherFragmentAdapter : Adapter<GetTeamCostQuery.RecommendationList> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamCostQuery.RecommendationList {
        var __typename: String? = null
        while (true) {
            // The loop ends as soon as selectName returns anything but 0, and everything still
            // unread is handled by ClubsAdapter after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The fragment is read from the same object, so start over from its beginning
        return reader.run {
            // This must come before ClubsAdapter reads, and the reader must support going back to
            // the object's start. A reader that streams straight from the source would not let the
            // fragment see fields already passed.
            rewind()
            val recommendationListClubsFragment =
                ClubsAdapter.fromJson(this, customScalarAdapters)

            // If __typename was never found, missingField throws here, even though ClubsAdapter
            // has already parsed the object.
            GetTeamCostQuery.RecommendationList(
                typename = __typename ?: missingField(reader, "__typename"),
                recommendationListClubsFragment = recommendationListClubsFragment
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamCostQuery.RecommendationList
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The clubs fragment's fields are written flat beside __typename, so nothing nests them
        // under a separate key.
        ClubsAdapter.toJson(
            writer,
            customScalarAdapters,
            value.recommendationListClubsFragment
        )
    }
}
