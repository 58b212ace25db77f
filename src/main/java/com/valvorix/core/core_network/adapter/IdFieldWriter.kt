/*
 * Writes DeleteUserPostMutation variables into a JSON object the caller has already opened: the
 * single entry "id" carries userPostId, written as a plain string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DeleteUserPostMutation

internal object IdFieldWriter {

    fun write(
        writer: JsonWriter,
        value: DeleteUserPostMutation,
        customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.userPostId)
    }
}
