/*
 * Decodes YellowRedCardFragment.Player as a __typename plus a nested player fragment that
 * UserFragmentAdapter parses from the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TagDataAdapter2 : Adapter<YellowRedCardFragment.Player> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YellowRedCardFragment.Player {
        var typename: String? = null

        // This first pass looks only for __typename, and the rewind below lets UserFragmentAdapter
        // start over at the object's first key.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's own fields
        reader.rewind()
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)

        // Without __typename the call throws through missingField. The player fragment is passed
        // on exactly as UserFragmentAdapter returned it.
        return YellowRedCardFragment.Player(
            typename ?: missingField(reader, "__typename"),
            statPlayerFragment
        )
    }

    /**
     * The fragment's fields follow __typename directly, with no separate key, so they end up in
     * one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: YellowRedCardFragment.Player) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }
}
