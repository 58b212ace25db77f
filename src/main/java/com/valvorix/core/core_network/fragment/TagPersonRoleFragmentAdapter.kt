/*
 * Converts the role of BestPostsTagsFragment to and from JSON with a single "id" field. The role
 * value itself is read and written by TagPersonRoleIDAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.TagPersonRoleID
import com.valvorix.core.core_network.type.adapter.TagPersonRoleIDAdapter

object TagPersonRoleFragmentAdapter : Adapter<BestPostsTagsFragment.Role> {
    /**
     * Index 0 in this list is the "id" name that selectName matches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsTagsFragment.Role {
        var roleId: TagPersonRoleID? = null
        // The loop stops at the first name that is not "id". A repeated "id" overwrites the
        // earlier value, so the last one wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            roleId = TagPersonRoleIDAdapter.fromJson(reader, customScalarAdapters)
        }

        return BestPostsTagsFragment.Role(
            roleId = roleId ?: missingField(reader, "id")
        )
    }

    /**
     * Only the name and value are written; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsTagsFragment.Role) {
        writer.name("id")
        TagPersonRoleIDAdapter.toJson(writer, customScalarAdapters, value.roleId)
    }
}
