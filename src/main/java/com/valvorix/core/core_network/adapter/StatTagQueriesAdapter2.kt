/*
 * Converts GetPlayerInformationQuery.Data, which has two required objects, "stat" and
 * "tagQueries", each passed to its own nested adapter. fromJson fills them in any order and checks
 * both at the end. toJson writes stat, then tagQueries.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInformationQuery

object StatTagQueriesAdapter2 : Adapter<GetPlayerInformationQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInformationQuery.Data {
        var _stat: GetPlayerInformationQuery.Stat? = null
        var _tagQueries: GetPlayerInformationQuery.TagQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 hands the "stat" object to FootballAdapter19 and index 1 hands
                // "tagQueries" to RecommendationListAdapter4. Each is wrapped by obj(), so the
                // nested braces are consumed there.
                0 -> _stat = FootballAdapter19.obj().fromJson(reader, customScalarAdapters)
                1 -> _tagQueries = RecommendationListAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are mandatory: an absent one makes missingField throw, and stat is checked
        // first.
        return GetPlayerInformationQuery.Data(
            stat = _stat ?: missingField(reader, "stat"),
            tagQueries = _tagQueries ?: missingField(reader, "tagQueries"),
        )
    }

    /**
     * There is no null handling on this side, because neither obj() chain is wrapped by
     * nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInformationQuery.Data) {
        writer.name(RESPONSE_NAME_STAT)
        FootballAdapter19.obj().toJson(writer, customScalarAdapters, value.stat)

        writer.name(RESPONSE_NAME_TAGQUERIES)
        RecommendationListAdapter4.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }

    private const val RESPONSE_NAME_STAT: String = "stat"
    private const val RESPONSE_NAME_TAGQUERIES: String = "tagQueries"
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_STAT, RESPONSE_NAME_TAGQUERIES)
}
