/*
 * Converts the data of DiscussionReadCommentsMutation between JSON and its model through one
 * optional "userDiscussionsMutations" field. Its nested object is read and written by
 * SetUserDiscussionReadAdapter. nullable() lets that field be JSON null or absent without any
 * error.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionReadCommentsMutation

object UserDiscussionsMutationsAdapter : Adapter<DiscussionReadCommentsMutation.Data> {
    private val responseNames: List<String> = listOf("userDiscussionsMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionReadCommentsMutation.Data {
        var userDiscussionsMutations: DiscussionReadCommentsMutation.UserDiscussionsMutations? = null
        // Unknown keys are skipped, and the loop ends at the end of the object. When the key is
        // missing, userDiscussionsMutations stays null; when it repeats, the last value wins.
        while (reader.selectName(responseNames) == 0) {
            userDiscussionsMutations = SetUserDiscussionReadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        return DiscussionReadCommentsMutation.Data(
            userDiscussionsMutations
        )
    }

    /**
     * Only the field is emitted, not the enclosing braces. A null value is written as JSON null,
     * so the key always appears in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionReadCommentsMutation.Data) {
        writer.name("userDiscussionsMutations")
        SetUserDiscussionReadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userDiscussionsMutations)
    }
}
