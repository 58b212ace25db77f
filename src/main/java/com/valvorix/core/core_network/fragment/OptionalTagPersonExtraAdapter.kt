/*
 * Reads an object whose __typename decides whether a TagPersonExtra fragment is also parsed from
 * it. fromJson takes __typename first, then asks possibleTypes whether that type selects the
 * fragment under the current false variables and deferred fragment identifiers. Only when it does,
 * fromJson rewinds and runs TagPersonExtraAdapter over the same object. toJson mirrors this by
 * writing __typename and appending the fragment's fields only when onTagPersonExtra is set.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object OptionalTagPersonExtraAdapter : Adapter<OptionalTagPersonExtraData> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalTagPersonExtraData {
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Unlike missingField, a missing __typename here fails with an IllegalStateException that
        // carries this message.
        checkNotNull(typename) { "__typename was not found" }
        var onTagPersonExtra: PlayerMatchStatInfoNameFragment.Extra? = null
        // Only read the TagPersonExtra fragment when the object is of that type
        if (possibleTypes("TagPersonExtra").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onTagPersonExtra = TagPersonExtraAdapter.fromJson(reader, customScalarAdapters)
        }
        // For any other typename, onTagPersonExtra stays null; for example, typename "Other" gives
        // OptionalTagPersonExtraData("Other", null).
        return OptionalTagPersonExtraData(
            typename = typename,
            onTagPersonExtra = onTagPersonExtra
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalTagPersonExtraData) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.onTagPersonExtra?.let { data ->
            TagPersonExtraAdapter.toJson(writer, customScalarAdapters, data)
        }
    }
}
