/*
 * Reads and writes GetUserCommentsQuery.User by splitting one JSON object into a __typename string
 * and a userShortDataFragment parsed by PlayerShortFragmentAdapter. The read scans for __typename,
 * rewinds, then lets the fragment adapter parse the whole object again. The write emits __typename
 * before the fragment's fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetUserCommentsQuery
import com.valvorix.core.core_network.fragment.PlayerShortFragmentAdapter

internal object FragmentTypenameUserAdapter : Adapter<GetUserCommentsQuery.User> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserCommentsQuery.User {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the rewind, the fragment adapter would resume after the last key and find
        // nothing left to read.
        reader.rewind()
        val recommendationseasonsFragment =
            PlayerShortFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes missingField throw, which fails the read.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return GetUserCommentsQuery.User(
            typename = typename,
            userShortDataFragment = recommendationseasonsFragment
        )
    }

    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserCommentsQuery.User
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        val fragment = value.userShortDataFragment
        // The fragment's fields go to the same writer right after __typename.
        PlayerShortFragmentAdapter.writeValue(writer, customScalarAdapters, fragment)
    }
}
