/*
 * Converts DeleteUserOwnPostMutation.DeleteUserOwnPostData, the top-level result of the
 * delete-post mutation, to and from JSON. Its only field, postMutations, is optional, and its
 * contents are handled by DeleteMutationAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DeleteUserOwnPostMutation

object PostMutationsAdapter : Adapter<DeleteUserOwnPostMutation.DeleteUserOwnPostData> {
    private val RESPONSE_NAMES = listOf("postMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeleteUserOwnPostMutation.DeleteUserOwnPostData {
        var postMutations: DeleteUserOwnPostMutation.PostMutations? = null
        while (true) {
            // The loop ends at the first key other than postMutations, or once the object has no
            // more keys. Either way, only postMutations is ever assigned.
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null or an absent key both leave postMutations null. No missingField
                // check follows, so the result is built even when the mutation returned nothing.
                0 -> postMutations = DeleteMutationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeleteUserOwnPostMutation.DeleteUserOwnPostData(
            postMutations = postMutations,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteUserOwnPostMutation.DeleteUserOwnPostData,
    ) {
        writer.name("postMutations")
        // A null postMutations is written as JSON null, so the key always appears on
        // serialisation.
        DeleteMutationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.postMutations)
    }
}
