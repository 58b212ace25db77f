/*
 * Builds BracketMatchFragment.Away from a JSON object by reading __typename first, then rewinding
 * so that TeamInfoAdapter4 can parse the pair-team fragment from the same object. Writing follows
 * the same order, with the typename field and then the fragment's fields in one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter6 : Adapter<BracketMatchFragment.Away> {

    /**
     * The list has only one key, so any field other than __typename ends the first read loop.
     */
    private val RESPONSE_KEYS = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment.Away {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(
                    reader,customScalarAdapters
                )
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // The fragment is read from the start of the object, so it sees the same fields as the
        // first pass, including __typename.
        val pairTeamFragment = TeamInfoAdapter4.fromJson(reader,customScalarAdapters)
        // A missing __typename raises an error through missingField, even if the fragment was read
        // successfully.
        return BracketMatchFragment.Away(
            __typename = __typename ?: missingField(reader, "__typename"),
            pairTeamFragment = pairTeamFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketMatchFragment.Away) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written first, so the fragment's fields are added beside __typename.
        TeamInfoAdapter4.toJson(writer, customScalarAdapters, value.pairTeamFragment)
    }
}
