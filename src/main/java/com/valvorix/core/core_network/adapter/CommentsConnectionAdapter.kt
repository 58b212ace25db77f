/*
 * Reads and writes NewsByIdQuery.Get, which combines four selected fields with a fragment that
 * PostAdapter parses from the same JSON object. fromJson collects the listed keys in one pass,
 * then rewinds the reader so PostAdapter can walk the whole object again. toJson writes the keys
 * and then lets PostAdapter append its own output. __typename and topLevelComments are required,
 * while link and matches may be null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.NewsByIdQuery
import com.valvorix.core.core_network.fragment.PostAdapter

object CommentsConnectionAdapter : Adapter<NewsByIdQuery.Get> {

    /**
     * The index of a key here is the branch number in fromJson, so reordering this list means
     * renumbering the when.
     */
    private val RESPONSE_NAMES = listOf<String>("__typename", "link", "topLevelComments", "matches")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NewsByIdQuery.Get {
        var typename: String? = null
        var link: String? = null
        var topLevelComments: NewsByIdQuery.TopLevelComments? = null
        var matches: List<NewsByIdQuery.Match>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object, which lets its adapter rewind over it the
                // way this one does.
                2 -> topLevelComments = TypenameQ0FragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // list().nullable() means the whole array may be null, but every element is read
                // as a non-null object.
                3 -> matches = NewsMatchAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read from the same object, so start over
        reader.rewind()
        val fragment = PostAdapter.fromJson(reader, customScalarAdapters)
        // missingField returns Nothing, so past these checks the compiler treats both locals as
        // non-null in the constructor call. These checks run only after the fragment has been
        // parsed.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (topLevelComments == null) {
            missingField(reader, "topLevelComments")
        }
        return NewsByIdQuery.Get(typename, link, topLevelComments, matches, fragment)
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsByIdQuery.Get
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("topLevelComments")
        TypenameQ0FragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.topLevelComments)
        writer.name("matches")
        NewsMatchAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.matches)
        // No key is written before this call, so whatever PostAdapter writes lands in the same
        // object as the fields above.
        PostAdapter.toJson(writer, customScalarAdapters, value.newsContentFragment)
    }

}
