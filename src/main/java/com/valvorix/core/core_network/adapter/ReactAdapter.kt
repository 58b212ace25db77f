/*
 * Reads and writes the reactionsMutations object returned by the add-reactions mutation, whose
 * required react object is handled by ObjectIdAdapter2. A response without react fails in fromJson
 * instead of producing an object with a null field. toJson writes react back with no null branch,
 * matching the non-null field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AddReactionsToContentMutation

internal object ReactAdapter : Adapter<AddReactionsToContentMutation.ReactionsMutations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddReactionsToContentMutation.ReactionsMutations {
        var react: AddReactionsToContentMutation.React? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj() opens and closes the nested JSON object around ObjectIdAdapter2's own
                // field reading. Leaving out nullable() means a JSON null here is not accepted as
                // a value.
                0 -> react = ObjectIdAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddReactionsToContentMutation.ReactionsMutations(
        react = react ?: missingField(reader, "react"))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddReactionsToContentMutation.ReactionsMutations
    ) {
        writer.name("react")
        ObjectIdAdapter2.obj().toJson(writer, customScalarAdapters, value.react)
    }

    private val responseNames: List<String> = listOf(
        "react"
    )
}
