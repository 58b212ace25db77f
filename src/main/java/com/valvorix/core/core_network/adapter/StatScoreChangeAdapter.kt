/*
 * Converts an event value of IdSourceData, a polymorphic object whose statScoreChange variant
 * carries extra fields. fromJson requires __typename, then reads the variant's fields with
 * TypenameFragmentScoreChangeAdapter only when the type test passes; for any other type,
 * onStatScoreChange stays null. toJson mirrors this by writing the variant's fields only when
 * onStatScoreChange is set.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.IdSourceData

internal object StatScoreChangeAdapter : Adapter<IdSourceData.EventValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.EventValue {
        var onStatScoreChange: IdSourceData.OnStatScoreChange? = null
        var `__typename`: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws at once rather than through missingField, because the type
        // test below cannot run without it.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The inline fragment is only read when the typename matches it.
        if (possibleTypes("statScoreChange").evaluate(
                        customScalarAdapters.falseVariables, __typename,
                        customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewinding is needed because the name scan has already consumed __typename and the
            // fragment adapter reads from the object's start. For example, __typename
            // "statScoreChange" leads here, while any other type name skips this block.
            reader.rewind()
            onStatScoreChange = TypenameFragmentScoreChangeAdapter.fromJson(reader, customScalarAdapters)
        }
        return IdSourceData.EventValue(
        __typename = __typename,
        onStatScoreChange = onStatScoreChange)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: IdSourceData.EventValue
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onStatScoreChange != null) {
            TypenameFragmentScoreChangeAdapter.toJson(writer, customScalarAdapters, value.onStatScoreChange)
        }
    }

    private val responseNames: List<String> = listOf(
        "__typename"
    )
}
