/*
 * Reads a polymorphic stat object whose shape depends on its `__typename`. `fromJson` first scans
 * for the typename. Only when the typename matches `statPlayer` does it rewind the reader and hand
 * the same object to `IdNameAdapter2` for the inline fragment. `write` mirrors this: it always
 * writes the typename and appends the fragment's fields only when they are present.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object StatPlayerTypeAdapter : Adapter<RecommendationPlayers.StatObject> {
    private val FIELD_NAMES = listOf(
        "__typename",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationPlayers.StatObject) = write(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationPlayers.StatObject {
        var onStatPlayer: RecommendationPlayers.OnStatPlayer? = null
        var __typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a typename the type condition below cannot be evaluated, so this fails
        // immediately with `IllegalStateException` rather than through `missingField`.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The statPlayer fields are read only when the typename matches
        if (possibleTypes("statPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind() // read the same object again for the inline fragment
            // Because of the rewind, `IdNameAdapter2` starts again at the beginning of the
            // object's fields. For typename `statPlayer` it fills `onStatPlayer`; for any other
            // typename the branch is skipped and the value stays null.
            onStatPlayer = IdNameAdapter2.fromJson(reader, customScalarAdapters)
        }

        return RecommendationPlayers.StatObject(
            __typename = __typename,
            onStatPlayer = onStatPlayer,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationPlayers.StatObject) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // A null `onStatPlayer` yields output containing only `__typename`; otherwise the
        // fragment's fields are appended inside the same JSON object.
        if (value.onStatPlayer != null) {
            IdNameAdapter2.toJson(writer, customScalarAdapters, value.onStatPlayer)
        }
    }
}
