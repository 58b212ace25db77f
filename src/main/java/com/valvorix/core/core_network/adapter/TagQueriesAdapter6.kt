/*
 * Reads and writes GetTagTeamHeaderDataByIdQuery.Data, whose one required field "tagQueries" is an
 * object parsed and written by TeamDataAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

internal object TagQueriesAdapter6 : Adapter<GetTagTeamHeaderDataByIdQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTeamHeaderDataByIdQuery.Data {
        // Null until "tagQueries" is read. A duplicate key replaces the earlier value.
        var tagQueries: GetTagTeamHeaderDataByIdQuery.TeamData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tagQueries = TeamDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "tagQueries" never appeared, missingField throws naming it, and the whole Data parse
        // fails.
        return GetTagTeamHeaderDataByIdQuery.Data(
            tagQueries = tagQueries ?: missingField(reader, "tagQueries")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.Data
    ) {
        // None is opened here, so the writer must already be inside an object.
        writer.name("tagQueries")
        // obj() without nullable() writes value.tagQueries as a non-null object.
        TeamDataAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.tagQueries
        )
    }

    private val RESPONSE_NAMES = listOf("tagQueries")
}
