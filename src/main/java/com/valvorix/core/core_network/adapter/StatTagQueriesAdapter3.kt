/*
 * Converts the root data of the team information query, which holds two required objects. stat is
 * parsed by TeamInformationStatAdapter and tagQueries by RecommendationListAdapter6. Each nested
 * object is entered and left by its obj() wrapper, and the two keys may come in either order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamInformationQuery

object StatTagQueriesAdapter3 : Adapter<GetTeamInformationQuery.Data> {
    /**
     * Indexes 0 and 1 here select the stat and tagQueries branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("stat", "tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.Data {
        var _stat: GetTeamInformationQuery.Stat? = null
        var _tagQueries: GetTeamInformationQuery.TagQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _stat = TeamInformationStatAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> _tagQueries = RecommendationListAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // stat is checked before tagQueries, so a response lacking both reports stat as missing.
        // No Data is built unless both are present.
        return GetTeamInformationQuery.Data(
            stat = _stat ?: missingField(reader, "stat"),
            tagQueries = _tagQueries ?: missingField(reader, "tagQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.Data) {
        writer.name("stat")
        TeamInformationStatAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
        writer.name("tagQueries")
        RecommendationListAdapter6.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
}
