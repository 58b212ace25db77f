/*
 * Builds a GetUserCommentsQuery.CommentUser from one JSON object that carries __typename together
 * with the fields of a player-short fragment. fromJson reads the object twice: first for
 * __typename, then, after a rewind, through PlayerShortFragmentAdapter. toJson writes __typename
 * and then lets the fragment adapter add its fields to the same open object, with no nested
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.PlayerShortFragmentAdapter
import com.valvorix.core.core_network.GetUserCommentsQuery

object TypenameFragmentAdapter18 :
    Adapter<GetUserCommentsQuery.CommentUser> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserCommentsQuery.CommentUser {
        var typename: String? = null

        // The first pass looks only for "__typename", and any other selectName result ends it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment's fields live in the same object, so read it again from the start
        reader.rewind()
        // The fragment adapter reads the whole object again, so its fields need no key in
        // RESPONSE_NAMES. The rewind needs a reader that can replay the object, such as one
        // buffered by obj(true).
        val userShortDataFragment = PlayerShortFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked after the fragment has been read, so a missing __typename throws
        // here.
        return GetUserCommentsQuery.CommentUser(
            typename = typename ?: missingField(reader, "__typename"),
            userShortDataFragment = userShortDataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserCommentsQuery.CommentUser
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PlayerShortFragmentAdapter.toJson(writer, customScalarAdapters, value.userShortDataFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
