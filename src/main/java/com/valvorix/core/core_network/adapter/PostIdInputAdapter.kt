/*
 * Writes the only variable of a DeleteUserOwnPostMutation, postId, as a required string field. The
 * write does not open or close an object, so the caller must do that around it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DeleteUserOwnPostMutation

public object PostIdInputAdapter {
    public fun write(
        writer: JsonWriter,
        value: DeleteUserOwnPostMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("postId")
        StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    }
}
