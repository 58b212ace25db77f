/*
 * Reads and writes the PageInfo object of the paged matches-by-season query, which carries one
 * required hasNextPage flag. BooleanAdapter converts the value, the loop finds the key in the
 * object, and missingField rejects input without it. A successfully parsed PageInfo therefore
 * always holds a definite true or false.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery

object PageInfoAdapter2 : Adapter<GetMatchesBySeasonsIdPagedQuery.PageInfo> {

    private val FIELD_NAMES = listOf("hasNextPage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchesBySeasonsIdPagedQuery.PageInfo {
        // A boxed Boolean? so that a key that was never seen can be told apart from false.
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing hasNextPage throws through missingField instead of defaulting to false;
        // {"hasNextPage":false} yields false.
        return GetMatchesBySeasonsIdPagedQuery.PageInfo(
            hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchesBySeasonsIdPagedQuery.PageInfo
    ) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
