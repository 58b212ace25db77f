/*
 * Handles the top-level data of the add-reactions mutation. Its only field, reactionsMutations, is
 * a required object that is decoded and encoded through ReactAdapter wrapped in obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AddReactionsToContentMutation

object ReactionsMutationsWrapperAdapter : Adapter<AddReactionsToContentMutation.Data> {
    private val RESPONSE_NAMES: List<String> =
        listOf("reactionsMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddReactionsToContentMutation.Data {
        var reactionsMutations: AddReactionsToContentMutation.ReactionsMutations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This wrapper has no nullable() layer, so the value here is read as an object and
                // not as null.
                0 -> reactionsMutations = ReactAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, missingField throws instead of returning Data, so callers
        // never get a Data without its payload.
        return AddReactionsToContentMutation.Data(
            reactionsMutations = reactionsMutations ?: missingField(reader, "reactionsMutations")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddReactionsToContentMutation.Data) {
        writer.name("reactionsMutations")
        ReactAdapter.obj().toJson(writer, customScalarAdapters, value.reactionsMutations)
    }
}
