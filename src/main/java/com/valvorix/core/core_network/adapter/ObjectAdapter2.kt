/*
 * Parses and writes the react payload of AddReactionMutation, whose single required field is named
 * object. The nested object is handled by LikeCountAdapter wrapped in obj(), and a response
 * lacking the key fails through missingField.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AddReactionMutation

object ObjectAdapter2 : Adapter<AddReactionMutation.AddReactionMutationReact> {
    private val RESPONSE_NAMES =
        listOf(
            "object",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AddReactionMutation.AddReactionMutationReact {
        // Backticks are needed because object is a Kotlin keyword. The JSON key itself is the
        // plain string "object".
        var `object`: AddReactionMutation.AddReactionMutationObject? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `object` = LikeCountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so reaching the constructor means the object value was read.
        if (`object` == null) {
            missingField(reader, "object")
        }
        return AddReactionMutation.AddReactionMutationReact(
            `object` = `object`,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddReactionMutation.AddReactionMutationReact,
    ) {
        writer.name("object")
        // Mirrors the read path, with LikeCountAdapter wrapped in obj() writing the nested object.
        LikeCountAdapter.obj().toJson(writer, customScalarAdapters, value.`object`)
    }
}
