/*
 * Reads and writes the Data root of CancelReactionMutation, whose single field reactionsMutations
 * is required. Parsing hands the nested object to RemoveAdapter through obj() and then fails if
 * the key never appeared. Writing emits the same key and nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CancelReactionMutation

object ReactionsMutationsAdapter2 : Adapter<CancelReactionMutation.Data> {
    private val RESPONSE_NAMES = listOf("reactionsMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReactionMutation.Data {
        var reactionsMutations: CancelReactionMutation.ReactionsMutations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object around RemoveAdapter, so that
                // adapter sees only the fields inside it.
                0 -> reactionsMutations = RemoveAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a response without reactionsMutations never yields a Data. A
        // JSON null at this key is not accepted by obj() either.
        if (reactionsMutations == null) missingField(reader, "reactionsMutations")
        return CancelReactionMutation.Data(reactionsMutations)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReactionMutation.Data) {
        writer.name("reactionsMutations")
        RemoveAdapter.obj().toJson(writer, customScalarAdapters, value.reactionsMutations)
    }
}
