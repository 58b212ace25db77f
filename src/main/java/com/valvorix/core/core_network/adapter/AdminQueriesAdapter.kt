/*
 * Converts between a JSON object holding an "adminQueries" field and CommentsSuperTagsData, in
 * both directions. fromJson scans the names of the current object, hands the nested object to
 * ConfigQueriesDataAdapter through obj(), and requires that the field was seen. toJson writes the
 * same single field back through the same nested adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery

object AdminQueriesAdapter : Adapter<GetCommentsSuperTagsConfigQuery.CommentsSuperTagsData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsSuperTagsConfigQuery.CommentsSuperTagsData {
        var _adminQueries: GetCommentsSuperTagsConfigQuery.AdminQueries? = null
        while (true) {
            // Each selectName call moves to the next name, and index 0 means "adminQueries". Any
            // other result ends the loop, and if the key repeats, the last value read wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _adminQueries = ConfigQueriesDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "adminQueries" never appeared, missingField throws rather than a value being built
        // with null.
        return GetCommentsSuperTagsConfigQuery.CommentsSuperTagsData(
            adminQueries = _adminQueries ?: missingField(reader, "adminQueries"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsSuperTagsConfigQuery.CommentsSuperTagsData) {
        writer.name(RESPONSE_NAME_ADMINQUERIES)
        ConfigQueriesDataAdapter.obj().toJson(writer, customScalarAdapters, value.adminQueries)
    }

    private const val RESPONSE_NAME_ADMINQUERIES: String = "adminQueries"
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_ADMINQUERIES)
}
