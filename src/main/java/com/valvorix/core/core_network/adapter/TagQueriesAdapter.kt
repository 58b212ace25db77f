/*
 * Converts the data object of the tag tournament header query, which holds one required tagQueries
 * object read by TournamentDataFieldAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object TagQueriesAdapter:Adapter<GetTagTournamentHeaderDataByIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("tagQueries")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentHeaderDataByIdQuery.Data {
        var _tagQueries: GetTagTournamentHeaderDataByIdQuery.TagQueries? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() wrapper here, so the value goes straight to obj() and
                // this path expects a JSON object rather than null.
                0 -> _tagQueries = TournamentDataFieldAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the key never appeared, missingField throws with the reader's current path instead of
        // returning a partial object.
        return GetTagTournamentHeaderDataByIdQuery.Data(
            tagQueries = _tagQueries ?: missingField(reader, "tagQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Data) {
        writer.name("tagQueries")
        TournamentDataFieldAdapter.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
}
