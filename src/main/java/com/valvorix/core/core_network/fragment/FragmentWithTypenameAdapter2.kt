/*
 * Parses and writes a response object that holds a __typename key plus the fields of an author
 * fragment, all in one JSON object. fromJson reads the type name first, then rewinds and hands the
 * same object to UserFragmentAdapter3. toJson writes the name and then lets that adapter append
 * the author's keys into the same object rather than under a nested key.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object FragmentWithTypenameAdapter2 : Adapter<FragmentWithId.TypenameFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentWithId.TypenameFragment {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without this rewind UserFragmentAdapter3 would resume after the keys already consumed
        // and miss them.
        reader.rewind()
        val fragmentAuthorShortInfo = UserFragmentAdapter3.fromJson(reader, customScalarAdapters)

        // A __typename that never appeared reaches missingField, which stops parsing with an error
        // naming it.
        return typename.let { typename ->
            FragmentWithId.TypenameFragment(
                typename = typename ?: missingField(reader, "__typename"),
                author = fragmentAuthorShortInfo,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FragmentWithId.TypenameFragment,
    ): Unit = value.run {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, typename)
        UserFragmentAdapter3.toJson(writer, customScalarAdapters, value.author)
    }

    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )
}
