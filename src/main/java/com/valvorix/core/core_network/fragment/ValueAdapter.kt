/*
 * Reads and writes BracketFragment.Node, whose only field, value, is a stats union that
 * StatsUnionAdapter handles.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object ValueAdapter : Adapter<BracketFragment.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BracketFragment.Node {
        var value: BracketFragment.Value? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) makes the union adapter consume the nested JSON object, and the true
                // flag turns on buffering.
                0 -> value = StatsUnionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without value reaches missingField rather than producing a Node with a null
        // value.
        return BracketFragment.Node(
            value = value ?: missingField(reader, "value"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BracketFragment.Node,
    ) {
        writer.name("value")
        // Using the same obj(true) wrapping as fromJson keeps writing consistent with reading.
        StatsUnionAdapter.obj(true).toJson(writer, customScalarAdapters, value.value)
    }
}
