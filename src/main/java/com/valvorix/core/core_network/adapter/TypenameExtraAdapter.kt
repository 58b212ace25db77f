/*
 * Reads and writes CardExtra, whose __typename decides whether the fields handled by
 * PlayerInfoAdapter are present. fromJson first collects __typename, then tests it against the
 * possible type "TagPersonExtra". Only on a match does it rewind the reader and let
 * PlayerInfoAdapter read the same object. toJson writes __typename and then, if present,
 * PlayerInfoAdapter's fields into that same object without a separate key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery.CardExtra

object TypenameExtraAdapter : Adapter<CardExtra> {

    private val FIELD_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardExtra {
        var typename: String? = null

        // The loop continues only while the next matched key is __typename. Any other result stops
        // it, leaving the reader partway through the object.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Throws IllegalStateException when the object carried no __typename, because the type
        // test below cannot run without it.
        checkNotNull(typename) { "__typename was not found" }

        // evaluate is true when typename is a possible type for "TagPersonExtra", taking
        // falseVariables and deferredFragmentIdentifiers into account. Otherwise playerInfo is
        // null.
        return CardExtra(
            __typename = typename,
            playerInfo = if (possibleTypes("TagPersonExtra").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The fragment fields are read again from the start of the object
                reader.rewind()
                // Rewinding is needed because PlayerInfoAdapter must see the whole object,
                // including any fields the __typename loop already passed.
                PlayerInfoAdapter.fromJson(reader, customScalarAdapters)
            } else null
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardExtra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // playerInfo's fields are written into the current object alongside __typename, not nested
        // under a key of their own.
        if (value.playerInfo != null)
            PlayerInfoAdapter.toJson(writer, customScalarAdapters, value.playerInfo)
    }
}
