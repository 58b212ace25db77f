/*
 * Turns a standing line's home entry into TeamStandingFragment.Home. It reads __typename, rewinds,
 * and hands the whole object to LastHomeMatchesAdapter for the standing-line fields. No type
 * condition guards the fragment, so every object is read twice. On output, __typename comes first
 * and LastHomeMatchesAdapter writes its fields into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter : Adapter<TeamStandingFragment.Home> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamStandingFragment.Home {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // Without the rewind above, this read would start where the first pass stopped instead of
        // at the object's first field.
        val result = LastHomeMatchesAdapter.fromJson(reader, customScalarAdapters)
        // Construction waits for both values, and an absent __typename makes missingField throw
        // here.
        return TeamStandingFragment.Home(
            __typename = __typename ?: missingField(reader, "__typename"),
            standingLineWithHomeFragment = result
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamStandingFragment.Home) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        LastHomeMatchesAdapter.toJson(writer, customScalarAdapters, value.standingLineWithHomeFragment)
    }
}
