/*
 * Reads and writes the StatPlayer object of GetPlayerInformationQuery, combining its __typename
 * with a PlayerFragmentAdapter7 fragment built from the same JSON object. fromJson first scans for
 * __typename, rewinds the reader, then hands the whole object to the fragment adapter; toJson
 * writes __typename and then lets the fragment adapter add its own fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerInformationQuery
import com.valvorix.core.core_network.fragment.PlayerFragmentAdapter7

object TypenameFragmentAdapter24 : Adapter<GetPlayerInformationQuery.StatPlayer> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInformationQuery.StatPlayer {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any other key ends this loop; the remaining fields are left to the fragment
                // adapter after the rewind.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        val playerInformationFragment = PlayerFragmentAdapter7.fromJson(reader, customScalarAdapters)
        // The check comes after the fragment is read, so a missing __typename is reported only
        // once PlayerFragmentAdapter7 has parsed the object.
        if (__typename == null) missingField(reader, "__typename")
        return GetPlayerInformationQuery.StatPlayer(
            __typename = __typename,
            playerInformationFragment = playerInformationFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInformationQuery.StatPlayer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written for the fragment; its fields go directly into the current object next
        // to __typename.
        PlayerFragmentAdapter7.toJson(writer, customScalarAdapters, value.playerInformationFragment)
    }
}
