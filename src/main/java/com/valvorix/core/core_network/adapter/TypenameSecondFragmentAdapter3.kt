/*
 * Decodes GetTeamLineUpQuery.Tag2 by reading __typename, rewinding the same object and handing it
 * to StatEntityAdapter, whose result becomes tagPersonInfoFragment. Serialization writes
 * __typename and then the fragment's own fields into the open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpQuery
import com.valvorix.core.core_network.fragment.StatEntityAdapter

internal object TypenameSecondFragmentAdapter3 : Adapter<GetTeamLineUpQuery.Tag2> {

    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpQuery.Tag2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding is needed because the name loop has already moved past the fields
        // StatEntityAdapter must read.
        reader.rewind()
        val tagTeamInfoFragment = StatEntityAdapter.fromJson(reader, customScalarAdapters)
        // Only __typename is checked, and missingField throws when it was never found.
        return GetTeamLineUpQuery.Tag2(
          __typename = __typename ?: missingField(reader, "__typename"),
          tagPersonInfoFragment = tagTeamInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.Tag2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment is written with no object wrapper, so its keys join the current object.
        StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
    }

}
