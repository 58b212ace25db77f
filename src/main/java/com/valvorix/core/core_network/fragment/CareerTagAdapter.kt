/*
 * Maps a Career.Tag to and from JSON, reading __typename and id directly. The team info comes from
 * TagTeamInfoFragmentAdapter, which reads the same object again after a rewind. Both direct keys
 * are required, and missingField throws when either is absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CareerTagAdapter : Adapter<Career.Tag> {
    private val TYPE_NAMES = listOf("__typename", "id")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Career.Tag {
        var typename: String? = null
        var id: String? = null
        var tagTeamInfoFragment: TagTeamInfoFragment? = null
        
        while(true) {
            when (reader.selectName(TYPE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind makes the fragment adapter start from the object's first key rather than
        // where the loop stopped.
        reader.rewind()
        tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        
        return Career.Tag(
            typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            tagTeamInfoFragment = tagTeamInfoFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Career.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // The fragment's fields follow id in the same object, with no key written for the fragment
        // itself.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
