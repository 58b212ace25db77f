/*
 * Converts GetPlayerLastMatchStatInfoQuery.StatPlayer between JSON and Kotlin. The loop collects
 * __typename and lastMatches, then the reader is rewound so PersonNameAdapter can read the name
 * fragment from the same object. Output writes the two named fields and then the fragment's
 * fields, all inside one object the caller has opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery
import com.valvorix.core.core_network.fragment.PersonNameAdapter

object LastMatchesAdapter : Adapter<GetPlayerLastMatchStatInfoQuery.StatPlayer> {
    /**
     * The positions in this list, 0 and 1, choose the branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("__typename", "lastMatches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerLastMatchStatInfoQuery.StatPlayer {
        var _typename: String? = null
        var _lastMatches: List<GetPlayerLastMatchStatInfoQuery.LastMatch?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename =StringAdapter.fromJson(reader, customScalarAdapters)
                // Read from the inside out: each element is a nullable MatchAdapter5 object, the
                // elements form a list, and the list itself may be null. For example,
                // "lastMatches": [null, {...}] gives a two-item list whose first item is null,
                // while "lastMatches": null gives null.
                1 -> _lastMatches =MatchAdapter5.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets the fragment adapter start over at the first field of this object, which
        // needs a rewindable reader.
        reader.rewind()
        val playerMatchStatInfoNameFragment = PersonNameAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required and missingField throws if it is absent, but a missing
        // lastMatches just leaves null.
        return GetPlayerLastMatchStatInfoQuery.StatPlayer(
            typename = _typename ?: missingField(reader, "__typename"),
            lastMatches = _lastMatches,
            playerMatchStatInfoNameFragment = playerMatchStatInfoNameFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerLastMatchStatInfoQuery.StatPlayer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("lastMatches")
        MatchAdapter5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastMatches)
        // The fragment's fields follow lastMatches without a key of their own.
        PersonNameAdapter.toJson(writer, customScalarAdapters, value.playerMatchStatInfoNameFragment)
    }
}
