/*
 * Reads a stat player object in two passes over the same JSON. The first pass reads only
 * __typename; then, after a rewind, PersonNameAdapter reads the fragment fields. Writing puts both
 * into one flat object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerMatchStatInfoQuery
import com.valvorix.core.core_network.fragment.PersonNameAdapter

/** stat_player of GetPlayerMatchStatInfoQuery: __typename plus the PlayerMatchStatInfoNameFragment fields of the same object. */
object TypedFragmentAdapter9 : Adapter<GetPlayerMatchStatInfoQuery.StatPlayer> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerMatchStatInfoQuery.StatPlayer {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The first loop has consumed the object, and rewind returns to its start; this needs a
        // reader that can rewind, such as one over an object buffered by obj(true).
        reader.rewind()
        val fragment = PersonNameAdapter.fromJson(reader, customScalarAdapters)
        // PersonNameAdapter has already run by this point, so a malformed fragment fails before a
        // missing __typename is reported.
        return GetPlayerMatchStatInfoQuery.StatPlayer(typename ?: missingField(reader, "__typename"), fragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerMatchStatInfoQuery.StatPlayer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No new object is opened: the fragment's fields follow __typename in the object the
        // caller began.
        PersonNameAdapter.toJson(writer, customScalarAdapters, value.playerMatchStatInfoNameFragment)
    }
}
