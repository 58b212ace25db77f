/*
 * Reads and writes a CurrentClub as its __typename plus a BetsPostsTagTeamFragment built from the
 * same JSON object by EntityAdapter. Reading scans for __typename, rewinds to the object's start,
 * and hands the reader to EntityAdapter, which relies on a reader that can rewind, such as the
 * buffered one obj(true) provides. Writing puts __typename first, then the fragment's fields, in
 * one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter19 : Adapter<CurrentClubFragment.CurrentClub> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CurrentClubFragment.CurrentClub {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // match0 holds the fragment and is read for any typename; a missing __typename is reported
        // only after this read.
        val match0: BetsPostsTagTeamFragment = EntityAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) missingField(reader, "__typename")
        return CurrentClubFragment.CurrentClub(
            typename = typename!!,
            betsPostsTagTeamFragment = match0,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentClubFragment.CurrentClub,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        EntityAdapter.toJson(writer, customScalarAdapters, value.betsPostsTagTeamFragment)
    }
}
