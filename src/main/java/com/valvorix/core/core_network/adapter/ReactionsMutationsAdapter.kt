/*
 * Maps the reactionsMutations key of an AddReactionMutation response to AddReactionMutationData
 * and back, passing the nested object to ReactHolderAdapter. The key is required. fromJson reads
 * keys until selectName reports none left, then throws via missingField if reactionsMutations
 * never appeared.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AddReactionMutation

internal object ReactionsMutationsAdapter : Adapter<AddReactionMutation.AddReactionMutationData> {

    private val RESPONSE_NAMES = listOf("reactionsMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddReactionMutation.AddReactionMutationData {
        // This is nullable only while parsing. The elvis turns a null into an exception, so the
        // built object always holds a value.
        var reactionsMutations: AddReactionMutation.AddReactionMutationReactionsMutations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> reactionsMutations = ReactHolderAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AddReactionMutation.AddReactionMutationData(
            reactionsMutations = reactionsMutations ?: missingField(reader, "reactionsMutations")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddReactionMutation.AddReactionMutationData
    ) {
        writer.name("reactionsMutations")
        // Written without a nullable() wrapper, matching the non-null field.
        ReactHolderAdapter.obj().toJson(writer, customScalarAdapters, value.reactionsMutations)
    }
}
