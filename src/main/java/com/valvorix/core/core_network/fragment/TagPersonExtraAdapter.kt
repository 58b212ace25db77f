/*
 * Reads and writes PlayerMatchStatInfoNameFragment.Extra, a polymorphic object told apart by
 * __typename. fromJson reads the type name first; when it matches TagPersonExtra, it rewinds and
 * lets LastNameAdapter read the same object into the inline fragment. toJson writes the type name
 * and then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TagPersonExtraAdapter : Adapter<PlayerMatchStatInfoNameFragment.Extra> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMatchStatInfoNameFragment.Extra {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing __typename throws IllegalStateException directly rather than going through
        // missingField.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        var onTagPersonExtra: TagPersonExtraFragment.OnTagPersonExtra? = null
        // The inline fragment is only read when the concrete type is TagPersonExtra
        if (possibleTypes("TagPersonExtra").evaluate(
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind moves back to the start of the current object so LastNameAdapter sees every
            // field, including any read before __typename; this needs a reader that supports
            // rewinding, such as the buffered one obj(true) supplies.
            reader.rewind()
            onTagPersonExtra =
                LastNameAdapter.fromJson(reader, customScalarAdapters)
        }
        return PlayerMatchStatInfoNameFragment.Extra(
            typename = typename,
            onTagPersonExtra = onTagPersonExtra
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMatchStatInfoNameFragment.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        val fragment = value.onTagPersonExtra
        // With no fragment, only __typename is written; otherwise LastNameAdapter adds its fields
        // to this same object, not to a nested one.
        if (fragment != null) {
            LastNameAdapter.toJson(writer,
                    customScalarAdapters, fragment)
        }
    }
}
