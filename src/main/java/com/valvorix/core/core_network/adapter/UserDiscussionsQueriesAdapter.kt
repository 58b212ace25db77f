/*
 * Converts DiscussionMainInfoData, which holds only the optional "userDiscussionsQueries" object,
 * read and written by FetchUserDiscussionsDataAdapter. The field may be absent or null, and either
 * case yields a null property. Writing a null property emits the name followed by JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionMainInfoQuery

object UserDiscussionsQueriesAdapter : Adapter<DiscussionMainInfoQuery.DiscussionMainInfoData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionMainInfoQuery.DiscussionMainInfoData {
        var _userDiscussionsQueries: DiscussionMainInfoQuery.UserDiscussionsQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() wraps the object adapter, so a JSON null is returned as null instead
                // of being parsed as an object.
                0 -> _userDiscussionsQueries = FetchUserDiscussionsDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so this value is built even when the key never appeared.
        return DiscussionMainInfoQuery.DiscussionMainInfoData(
            userDiscussionsQueries = _userDiscussionsQueries,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionMainInfoQuery.DiscussionMainInfoData) {
        writer.name(RESPONSE_NAME_USERDISCUSSIONSQUERIES)
        // This uses the same adapter chain as fromJson, keeping reading and writing symmetric.
        FetchUserDiscussionsDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userDiscussionsQueries)
    }

    private const val RESPONSE_NAME_USERDISCUSSIONSQUERIES: String = "userDiscussionsQueries"
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_USERDISCUSSIONSQUERIES)
}
