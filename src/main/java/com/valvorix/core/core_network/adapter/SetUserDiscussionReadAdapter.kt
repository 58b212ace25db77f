/*
 * Converts UserDiscussionsMutations, the object around the setUserDiscussionRead result, between
 * JSON and Kotlin, delegating the nested object to ThreadIdAdapter. The field is optional in both
 * directions. An absent or null value parses to null, and toJson then writes the key with a null
 * value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionReadCommentsMutation

internal object SetUserDiscussionReadAdapter : Adapter<DiscussionReadCommentsMutation.UserDiscussionsMutations> {

    private val RESPONSE_NAMES = listOf("setUserDiscussionRead")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DiscussionReadCommentsMutation.UserDiscussionsMutations {
        var setUserDiscussionRead: DiscussionReadCommentsMutation.SetUserDiscussionRead? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the key appears twice, the later value replaces the earlier one, because each
                // match just reassigns the local.
                0 -> setUserDiscussionRead = ThreadIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so an empty object {} gives
        // UserDiscussionsMutations(setUserDiscussionRead = null).
        return DiscussionReadCommentsMutation.UserDiscussionsMutations(
            setUserDiscussionRead = setUserDiscussionRead
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionReadCommentsMutation.UserDiscussionsMutations
    ) {
        writer.name("setUserDiscussionRead")
        ThreadIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.setUserDiscussionRead)
    }
}
