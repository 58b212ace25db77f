/*
 * Maps PostMainFeedFragment.DisplayAuthor to and from JSON as one flat object holding __typename
 * plus the fields that UserFragmentAdapter3 handles for the embedded author fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameWithFragmentAdapter2 : Adapter<PostMainFeedFragment.DisplayAuthor> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMainFeedFragment.DisplayAuthor {
        var __typename: String? = null
        // This pass only picks up __typename and stops once selectName returns anything other than
        // 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the embedded fragment
        reader.rewind()
        // Because of the rewind, UserFragmentAdapter3 reads the object again from its first field.
        val authorShortInfoFragment = UserFragmentAdapter3.fromJson(reader, customScalarAdapters)
        // A missing __typename throws through missingField only after the author fragment has been
        // read.
        return PostMainFeedFragment.DisplayAuthor(
            __typename = __typename ?: missingField(reader, "__typename"),
            authorShortInfoFragment = authorShortInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMainFeedFragment.DisplayAuthor) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Writing mirrors reading: __typename first, then the author fragment's fields in the same
        // object.
        UserFragmentAdapter3.toJson(writer, customScalarAdapters, value.authorShortInfoFragment)
    }
}
