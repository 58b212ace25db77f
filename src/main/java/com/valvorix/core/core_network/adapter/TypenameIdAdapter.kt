/*
 * Maps a table tag from the FIFA table query. __typename and id are read by key, then the reader
 * is rewound so TagTeamInfoFragmentAdapter can parse the same object as a TagTeamInfoFragment.
 * Both keyed fields are required strings checked with missingField. write outputs __typename, then
 * id, then the fragment's fields, all inside one object opened by the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetFifaTableDataQuery
import com.valvorix.core.core_network.fragment.TagTeamInfoFragment
import com.valvorix.core.core_network.fragment.TagTeamInfoFragmentAdapter

object TypenameIdAdapter : Adapter<GetFifaTableDataQuery.Tag> {
    /**
     * The order fixes the indexes: "__typename" is 0 and "id" is 1, matching the when branches
     * below.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFifaTableDataQuery.Tag = with(reader) {

        var typename: String? = null
        var id: String? = null
        var tagTeamInfoFragment: TagTeamInfoFragment? = null

        while (true) {
            when (selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                // Both keys use the plain StringAdapter, with no nullable() wrapper.
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Rewinds so that TagTeamInfoFragmentAdapter reads the object from its first key.
        rewind()
        tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

        // Example: {"__typename":"Tag","id":"7"} gives typename "Tag" and id "7", and if "id" is
        // dropped the missingField call for "id" runs.
        GetFifaTableDataQuery.Tag(
            typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            tagTeamInfoFragment = tagTeamInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFifaTableDataQuery.Tag) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFifaTableDataQuery.Tag) = with(writer) {

        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.typename)

        name("id")
        StringAdapter.toJson(this, customScalarAdapters, value.id)

        // The fragment shares this object, so its keys follow id without any enclosing name.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
