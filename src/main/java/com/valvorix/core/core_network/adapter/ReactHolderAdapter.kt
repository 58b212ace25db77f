/*
 * Reads and writes the reactions-mutation object of the add reaction mutation, which holds one
 * required nested react object. fromJson scans the object's fields, reads react through
 * ObjectAdapter2 wrapped by obj(), and skips any other names. toJson writes react back the same
 * way.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AddReactionMutation

object ReactHolderAdapter :
    Adapter<AddReactionMutation.AddReactionMutationReactionsMutations> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddReactionMutation.AddReactionMutationReactionsMutations {
        var react: AddReactionMutation.AddReactionMutationReact? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> react = ObjectAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When react never appeared, the elvis calls missingField, which throws. The result
        // therefore never carries a null react.
        return AddReactionMutation.AddReactionMutationReactionsMutations(
            react = react ?: missingField(reader, "react"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddReactionMutation.AddReactionMutationReactionsMutations,
    ) {
        writer.name("react")
        ObjectAdapter2.obj().toJson(writer, customScalarAdapters, value.react)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "react",
    )
}
