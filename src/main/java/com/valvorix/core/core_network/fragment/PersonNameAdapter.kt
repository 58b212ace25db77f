/*
 * Maps a JSON object with a required lastName string and an optional tag object to
 * PlayerMatchStatInfoNameFragment and back. The tag's inner fields are handled by
 * ExtraFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PersonNameAdapter : Adapter<PlayerMatchStatInfoNameFragment> {
    private val RESPONSE_NAMES = listOf("lastName", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMatchStatInfoNameFragment {
        var lastName: String? = null
        var tag: PlayerMatchStatInfoNameFragment.Tag? = null
        // Reads fields in any order until selectName reports a name outside RESPONSE_NAMES or the
        // end of the object. If a name repeats, the later value overwrites the earlier one.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tag = ExtraFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only lastName is enforced, so an absent tag stays null.
        if (lastName == null) {
            missingField(reader, "lastName")
        }
        return PlayerMatchStatInfoNameFragment(
            lastName = lastName,
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMatchStatInfoNameFragment) {
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("tag")
        // A null tag is written as a JSON null rather than left out.
        ExtraFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
