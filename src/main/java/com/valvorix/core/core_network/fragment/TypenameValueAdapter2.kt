/*
 * Builds CareerTransfer.TeamTag from one JSON object that is read twice: first for its
 * "__typename", then, after rewinding, in full by TagTeamInfoFragmentAdapter. Writing mirrors this
 * by putting "__typename" and the fragment's own fields into the same object, with no nested key
 * for the fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameValueAdapter2 : Adapter<CareerTransfer.TeamTag> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.TeamTag {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again, starting over
        reader.rewind()
        // The fragment is read before the typename check, so its adapter consumes the object even
        // when "__typename" turns out to be absent.
        val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            missingField(reader, "__typename")
        }

        return CareerTransfer.TeamTag(
            typename = typename,
            tagTeamInfoFragment = tagTeamInfoFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.TeamTag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written first, so TagTeamInfoFragmentAdapter adds its fields beside
        // "__typename".
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
