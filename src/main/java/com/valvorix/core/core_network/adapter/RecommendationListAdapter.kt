/*
 * Holds two adapters. RecommendationListAdapter reads a GetTeamCostQuery.TagQueries whose only
 * field, recommendationList, may be null, and passes the nested object to
 * TypenameOtherFragmentAdapter through a buffered obj(true) wrapper.
 * RecommendationListFragmentAdapter reads a GetTeamInformationQuery.RecommendationList from one
 * object in two passes: it first picks out __typename, then rewinds and lets ClubsAdapter read the
 * fragment's fields from the same object. Writing follows the same order, with __typename first
 * and then the fragment's fields in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamInformationQuery.RecommendationList
import com.valvorix.core.core_network.fragment.ClubsAdapter
import com.valvorix.core.core_network.fragment.RecommendationListClubsFragment

object RecommendationListAdapter : Adapter<GetTeamCostQuery.TagQueries> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamCostQuery.TagQueries {
        var recommendationList: GetTeamCostQuery.RecommendationList? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so that the adapter inside can rewind and
                // read it again. nullable() turns a JSON null into a null recommendationList.
                0 -> recommendationList = TypenameOtherFragmentAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return GetTeamCostQuery.TagQueries(
            recommendationList = recommendationList
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamCostQuery.TagQueries
    ) {
        writer.name("recommendationList")
        TypenameOtherFragmentAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.recommendationList)
    }

    private val RESPONSE_NAMES: List<String> = listOf("recommendationList")
}

object RecommendationListFragmentAdapter : Adapter<RecommendationList> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    /**
     * The rewind in this method needs a reader that can replay the current object, such as the
     * buffered one that obj(true) builds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationList {
        var __typename: String? = null
        var recommendationListClubsFragment: RecommendationListClubsFragment? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment's fields live in the same object, so read it again from the start.
        reader.rewind()
        // ClubsAdapter receives the whole object again, including __typename, and builds the
        // fragment from it.
        recommendationListClubsFragment = ClubsAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked only after the fragment has been read, so a missing __typename key
        // throws here through missingField.
        return RecommendationList(
          __typename = __typename ?: missingField(reader, "__typename"),
          recommendationListClubsFragment = recommendationListClubsFragment
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecommendationList
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ClubsAdapter.toJson(writer, customScalarAdapters, value.recommendationListClubsFragment)
      }
}
