/*
 * Converts the tag tournament info of the player statistics by season query, which is a required
 * __typename plus a tournament fragment read from the same object. fromJson first scans for
 * __typename, then rewinds and hands the whole object to TournamentFragmentAdapter, so that
 * adapter also sees __typename and every other key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery
import com.valvorix.core.core_network.fragment.TournamentFragmentAdapter

object TypenameWithOtherFragmentAdapter : Adapter<GetPlayerStatisticsBySeasonIdQuery.TagTournamentInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.TagTournamentInfo {
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The fragment is parsed before the typename check, so a fragment error surfaces first
        // even when __typename is also missing.
        val tagTournamentInfoFragment = TournamentFragmentAdapter.fromJson(reader, customScalarAdapters)

        return GetPlayerStatisticsBySeasonIdQuery.TagTournamentInfo(
            typename = typename ?: missingField(reader, "__typename"), tagTournamentInfoFragment = tagTournamentInfoFragment
        )
    }

    /**
     * Output order is __typename followed by the fragment's keys, all inside one object opened by
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.TagTournamentInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TournamentFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTournamentInfoFragment)
    }
}
