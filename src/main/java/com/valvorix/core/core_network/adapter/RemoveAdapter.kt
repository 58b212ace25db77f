package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CancelReactionMutation

/**
 * Wraps the "remove" result, which must be present.
 */
object RemoveAdapter : Adapter<CancelReactionMutation.ReactionsMutations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReactionMutation.ReactionsMutations {
        var remove: CancelReactionMutation.Remove? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is "remove" in RESPONSE_NAMES, so the list order and the when branches
                // must stay aligned.
                0 -> remove = CancelReactionRemoveAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "remove" fails here through missingField instead of producing an
        // object with a null field.
        return CancelReactionMutation.ReactionsMutations(
            remove = remove ?: missingField(reader, "remove")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReactionMutation.ReactionsMutations) {
        writer.name("remove")
        CancelReactionRemoveAdapter.obj().toJson(writer, customScalarAdapters, value.remove)
    }

    private val RESPONSE_NAMES: List<String> = listOf("remove")
}
