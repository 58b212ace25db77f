/*
 * Writes the variables of the comment thread query as JSON name/value pairs. It writes objectClass
 * through ObjectClassAdapter, then objectId, cursor, childrensCount and parentId, and finally
 * superTag only when that value was supplied. There is no reading side.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.CommentListThreadQuery
import com.valvorix.core.core_network.type.adapter.ObjectClassAdapter

object ObjectNodeAdapter {
    /**
     * Emits names and values into an object the caller has already opened; it never begins or ends
     * an object itself.
     */
    fun writeNode(
        writer: JsonWriter,
        value: CommentListThreadQuery,
        customScalarAdapters: CustomScalarAdapters,
        toJson: Boolean,
    ) {
        writer.name("objectClass")
        ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
        writer.name("objectId")
        StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("childrensCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.childrensCount)
        writer.name("parentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.parentId)
        // superTag is optional and is only written when present
        if (value.superTag is Optional.Present) {
            writer.name("superTag")
            // present() unwraps the Optional, so Present(null) still writes "superTag": null,
            // while Absent leaves the key out altogether.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.superTag)
        }
    }
}
