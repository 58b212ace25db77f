/*
 * Builds Reactions from a JSON object in two passes: the first reads __typename, then, after
 * rewinding, ReactionCountsAdapter reads the same object into reactionsFragment. Writing mirrors
 * this, putting __typename and then the fragment's own fields into one flat object that the caller
 * has opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlayerInfoAdapter :
    Adapter<Reactions> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Reactions {
        var _typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // This parse runs before the __typename check below, so errors from ReactionCountsAdapter
        // surface before a missing __typename is reported.
        val reactionsFragment = ReactionCountsAdapter.fromJson(reader, customScalarAdapters)

        return Reactions(
            typename = _typename ?: missingField(reader, "__typename"),
            reactionsFragment = reactionsFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Reactions) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        ReactionCountsAdapter.toJson(writer, customScalarAdapters, value.reactionsFragment)
    }
}
