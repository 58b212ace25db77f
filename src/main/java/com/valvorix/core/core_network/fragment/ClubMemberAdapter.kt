/*
 * Converts a club-member JSON object into FragmentData.ClubMemberData and back. fromJson stores
 * each field in a local variable as its name comes up, in any order, and builds the value once
 * reading stops. toJson writes the same two names in a fixed order; the object's braces come from
 * whatever wraps this adapter, such as obj().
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

object ClubMemberAdapter : Adapter<FragmentData.ClubMemberData> {
    /**
     * selectName returns an index into this list, so 0 means id and 1 means currentClub.
     * Reordering the list means reordering the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("id", "currentClub")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.ClubMemberData {
        var id: String? = null
        var currentClub: TagDataFragment.TagData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() brackets the nested object, and nullable() turns a JSON null into a null
                // currentClub instead of failing.
                1 -> currentClub = TagDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is required and missingField throws if it never arrived, while currentClub may stay
        // null.
        return FragmentData.ClubMemberData(
            id = id ?: missingField(reader, "id"),
            currentClub = currentClub
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.ClubMemberData) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("currentClub")
        TagDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentClub)
    }
}
