/*
 * Converts a comment's parent comment between JSON and its model, handling three required fields:
 * text, the isDeleted flag and a user object. fromJson collects them in whatever order the server
 * sends and then throws through missingField for whichever is absent. toJson always writes them in
 * the fixed order text, isDeleted, user.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetUserCommentsQuery

object MessageAdapter2 : Adapter<GetUserCommentsQuery.ParentComment> {
    private val RESPONSE_NAMES = listOf("text", "isDeleted", "user")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCommentsQuery.ParentComment {
        var text: String? = null
        var isDeleted: Boolean? = null
        var user: GetUserCommentsQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isDeleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the user object before FragmentTypenameUserAdapter reads it,
                // so that adapter may rewind over the same object.
                2 -> user = FragmentTypenameUserAdapter.obj(true).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // With several keys missing, the first check in this order (text, isDeleted, user) is the
        // one that throws and gets reported.
        return GetUserCommentsQuery.ParentComment(
            text = (text ?: missingField(reader, "text")),
            isDeleted = (isDeleted ?: missingField(reader, "isDeleted")),
            user = (user ?: missingField(reader, "user"))
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCommentsQuery.ParentComment) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("isDeleted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
        writer.name("user")
        FragmentTypenameUserAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
    }

}
