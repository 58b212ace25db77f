/*
 * Converts between JSON and MatchTeamShortDataFragment.Tag. fromJson reads the object's __typename
 * and id, then rewinds so TagTeamInfoFragmentAdapter parses the same object into the embedded
 * fragment, and toJson mirrors this in one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object EntityIdFragmentAdapter : Adapter<MatchTeamShortDataFragment.Tag> {
    private val FIELD_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamShortDataFragment.Tag {
        var __typename: String? = null
        var id: String? = null
        while (true) {
            // selectName gives the index of the next name in FIELD_NAMES, and any other result
            // ends the loop; a repeated name overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding returns the reader to the start of this object so the fragment adapter sees
        // every field again; because the null checks come after it, a fragment parse error is
        // raised first.
        reader.rewind()
        val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        return MatchTeamShortDataFragment.Tag(
            __typename = __typename,
            id = id,
            tagTeamInfoFragment = tagTeamInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamShortDataFragment.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // No name() call precedes this, so the fragment's fields land flat beside __typename and
        // id rather than in a nested object.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
