/*
 * Converts a MatchTeamLiteFragment to and from JSON. id and name are required strings, while logo
 * and tag are optional nested objects handled by MainAdapter2 and IdentifiedNodeAdapter. fromJson
 * fills the four fields, checks the required ones and builds the fragment. toJson writes all four
 * keys in the same order inside an object the caller opens.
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

public object TeamAdapter3 : Adapter<MatchTeamLiteFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo", "tag")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamLiteFragment {
        var id: String? = null
        var name: String? = null
        var logo: MatchTeamLiteFragment.Logo? = null
        var tag: TeamTagFragment.Tag? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> logo = MainAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object before IdentifiedNodeAdapter reads it, which
                // lets a nested adapter rewind within it; logo above uses the unbuffered obj().
                3 -> tag = IdentifiedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and name are checked. {"id": "7", "name": "A"} yields logo = null and tag =
        // null, while dropping name makes missingField throw.
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }

        return MatchTeamLiteFragment(
            id = id,
            name = name,
            logo = logo,
            tag = tag
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MatchTeamLiteFragment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        MainAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("tag")
        IdentifiedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
