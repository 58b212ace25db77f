/*
 * Reads and writes one tag object holding __typename, id and the fields of a nested fragment, all
 * in the same JSON object. fromJson first pulls the two keys, then rewinds and lets
 * TagTeamInfoFragmentAdapter parse that same object. toJson writes the two keys and then lets that
 * adapter add its own keys, so the output stays one flat object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdentifiedNodeAdapter : Adapter<TeamTagFragment.Tag> {
    private val FIELD_NAMES =
        listOf(
            "__typename",
            "id",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TeamTagFragment.Tag {
        var typename: String? = null
        var id: String? = null
        // selectName skips keys that are not in FIELD_NAMES and returns -1 once the object has no
        // keys left, which ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read again from the start of the object
        reader.rewind()
        val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) missingField(reader, "__typename")
        if (id == null) missingField(reader, "id")
        return TeamTagFragment.Tag(
            typename = typename,
            id = id,
            tagTeamInfoFragment = tagTeamInfoFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamTagFragment.Tag,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // No name is written before this call, so the fragment's keys land in the same object as
        // __typename and id.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
