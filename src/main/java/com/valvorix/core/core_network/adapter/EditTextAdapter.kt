/*
 * Reads and writes the comments mutation result of an edit, whose only field editText is an
 * EditText2 object parsed by IdValueAdapter inside its own JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.EditCommentMutation.CommentsMutations
import com.valvorix.core.core_network.EditCommentMutation.EditText2

object EditTextAdapter : Adapter<CommentsMutations> {

    private val RESPONSE_NAMES = listOf("editText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsMutations {
        var editText: EditText2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> editText = IdValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // editText stays null when the key is missing or null, so callers get a null property, not
        // an exception.
        return CommentsMutations(
            editText = editText
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsMutations) {
        // toJson writes only the name and value, so the caller must already have opened the
        // enclosing JSON object; a null editText is written as JSON null.
        writer.name("editText")
        IdValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.editText)
    }
}
