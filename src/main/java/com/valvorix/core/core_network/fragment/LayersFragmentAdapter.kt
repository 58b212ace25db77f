/*
 * Converts a BracketFragment whose only required field, layers, is a JSON array of objects, each
 * handled by RoundNodesAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object LayersFragmentAdapter : Adapter<BracketFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("layers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment {
        var layers: List<BracketFragment.Layer>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() adds the braces around each element and list() adds the array around them.
                // An empty array gives an empty list, which passes the check below because only
                // null fails it.
                0 -> layers = RoundNodesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BracketFragment(
            layers = layers ?: missingField(reader, "layers")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketFragment) {
        // This mirrors the read path: the same obj().list() chain writes every layer in order.
        writer.name("layers")
        RoundNodesAdapter.obj().list().toJson(writer, customScalarAdapters, value.layers)
    }
}
