/*
 * Reads and writes a BestPostsTagsFragment.Career, whose only field is an optional team object
 * handled by WrapperAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamFieldAdapter : Adapter<BestPostsTagsFragment.Career> {
    private val RESPONSE_NAMES = listOf("team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsTagsFragment.Career {
        var _team: BestPostsTagsFragment.Team? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the team object so WrapperAdapter may rewind inside it.
                // nullable() maps a JSON null to null, and an absent team also leaves the slot
                // null.
                0 -> _team = WrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BestPostsTagsFragment.Career(
            team = _team,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsTagsFragment.Career) {
        writer.name("team")
        // The same wrapped adapter is used on write, so a null team is written as a JSON null
        // under "team".
        WrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
    }
}
