/*
 * Reads and writes a CareersGroup as JSON, its only field club being a nullable list of nullable
 * items converted by TransferFragmentAdapter. Writing emits just the name and value, and the
 * enclosing object braces come from the caller's wrapper.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ClubListAdapter : Adapter<DdbTagItemFragment.CareersGroup> {
    private val RESPONSE_NAMES = listOf("club")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DdbTagItemFragment.CareersGroup {
        var club: List<PlayerInformationFragment.Club?>? = null
        // selectName skips keys not in RESPONSE_NAMES and returns -1 at the end of the object,
        // which ends the loop; if club never appears it stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> club =
                    TransferFragmentAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DdbTagItemFragment.CareersGroup(
            club = club
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DdbTagItemFragment.CareersGroup,
    ) {
        writer.name("club")
        TransferFragmentAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.club)
    }
}
