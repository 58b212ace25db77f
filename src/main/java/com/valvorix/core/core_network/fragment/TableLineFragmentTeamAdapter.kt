/*
 * Converts a TableLineFragment.Team to and from JSON. Reading fills four local slots from id,
 * name, picture and tag in any order, then checks that the three required ones arrived. Writing
 * emits all four names in a fixed order, and tag may be written as null.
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

object TableLineFragmentTeamAdapter : Adapter<TableLineFragment.Team> {
    private val RESPONSE_NAMES = listOf("id", "name", "picture", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TableLineFragment.Team {
        var _id: String? = null
        var _name: String? = null
        var _picture: Picture? = null
        var _tag: TableLineFragment.Tag? = null
        // A repeated name overwrites its slot, so the last value wins. Unknown names are skipped
        // inside selectName.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike tag, picture is wrapped with obj() only and not with nullable(), and it
                // is treated as required below.
                2 -> _picture = MainNameAdapter2.obj().fromJson(reader, customScalarAdapters)
                3 -> _tag = TableLineFragmentTagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when id, name or picture never appeared. For example,
        // {"id":"7","name":"A","picture":{...}} with no tag yields a Team whose tag is null.
        return TableLineFragment.Team(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            picture = _picture ?: missingField(reader, "picture"),
            tag = _tag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TableLineFragment.Team) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("picture")
        MainNameAdapter2.obj().toJson(writer, customScalarAdapters, value.picture)
        writer.name("tag")
        TableLineFragmentTagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
