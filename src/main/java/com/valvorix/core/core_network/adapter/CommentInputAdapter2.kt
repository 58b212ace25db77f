/*
 * Writes the variables of a create-comment mutation into a JSON object the caller has already
 * opened, with the keys in fixed order: objectClass, objectId, then parentId only when it was
 * supplied, then text. objectClass goes through the enum adapter for that type, and the other
 * values go through string adapters.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.CreateCommentMutation
import com.valvorix.core.core_network.type.adapter.ObjectClassAdapter

object CommentInputAdapter2 {

    fun write(writer: JsonWriter, value: CreateCommentMutation, customScalarAdapters: CustomScalarAdapters, schemaFields: Boolean) {
        writer.name("objectClass")
        ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
        writer.name("objectId")
        StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
        // When parentId is absent, no key is written at all, which is different from a present
        // null. present() unwraps the Optional so that only Present values reach the nullable
        // string adapter.
        if (value.parentId is Optional.Present) {
            writer.name("parentId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.parentId)
        }
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
