/*
 * Reads a PlayersStatFragment PlayerTag by taking __typename and then rewinding, so
 * StatEntityAdapter can parse the same whole object into tagPersonInfoFragment. toJson writes
 * __typename and lets StatEntityAdapter add its fields alongside it in the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter10 : Adapter<PlayersStatFragment.PlayerTag> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersStatFragment.PlayerTag {
        var __typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The rewind happens every time, so this adapter needs a buffered reader, and the fragment
        // is parsed whatever the type name is.
        reader.rewind()
        val tagPersonInfoFragment = StatEntityAdapter.fromJson(reader, customScalarAdapters)
        // This check runs after the fragment is parsed, so an object without __typename still goes
        // through StatEntityAdapter before missingField throws.
        if (__typename == null) missingField(reader, "__typename")
        return PlayersStatFragment.PlayerTag(
            __typename = __typename,
            tagPersonInfoFragment = tagPersonInfoFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayersStatFragment.PlayerTag,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
    }
}
