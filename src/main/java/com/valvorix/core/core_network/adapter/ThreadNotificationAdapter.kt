/*
 * Maps the FetchUserDiscussionsByThreadID object of DiscussionMainInfoQuery to and from JSON.
 * fromJson collects three fields by their index in RESPONSE_NAMES and then builds the object. It
 * fails through missingField when threadNotificationType or threadInitialComment did not appear,
 * while parentObject may be null or absent. toJson writes all three keys in a fixed order, using
 * the same nested adapters as fromJson.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionMainInfoQuery
import com.valvorix.core.core_network.type.ThreadNotificationType
import com.valvorix.core.core_network.type.adapter.ThreadNotificationTypeAdapter

object ThreadNotificationAdapter : Adapter<DiscussionMainInfoQuery.FetchUserDiscussionsByThreadID> {
    /**
     * The indexes here match the when branches below: 0 is parentObject, 1 is
     * threadNotificationType and 2 is threadInitialComment. Reordering this list without also
     * changing the branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("parentObject", "threadNotificationType", "threadInitialComment")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionMainInfoQuery.FetchUserDiscussionsByThreadID {
        var parentObject: DiscussionMainInfoQuery.ParentObject? = null
        var threadNotificationType: ThreadNotificationType? = null
        var threadInitialComment: DiscussionMainInfoQuery.ThreadInitialComment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // parentObject is read through PostOrNewsAdapter with obj(true) and nullable(), so
                // a JSON null leaves it null.
                0 -> parentObject = PostOrNewsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // threadNotificationType is decoded by ThreadNotificationTypeAdapter into a
                // ThreadNotificationType.
                1 -> threadNotificationType = ThreadNotificationTypeAdapter.fromJson(reader, customScalarAdapters)
                // threadInitialComment has no nullable() wrapper, so it has to arrive as an
                // object.
                2 -> threadInitialComment = ObjectTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, a response with only parentObject and threadInitialComment fails on
        // threadNotificationType. A response missing only parentObject succeeds, with parentObject
        // null.
        return DiscussionMainInfoQuery.FetchUserDiscussionsByThreadID(
            parentObject = parentObject,
            threadNotificationType = threadNotificationType ?: missingField(reader, "threadNotificationType"),
            threadInitialComment = threadInitialComment ?: missingField(reader, "threadInitialComment")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionMainInfoQuery.FetchUserDiscussionsByThreadID) {
        writer.name("parentObject")
        PostOrNewsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentObject)
        writer.name("threadNotificationType")
        ThreadNotificationTypeAdapter.toJson(writer, customScalarAdapters, value.threadNotificationType)
        writer.name("threadInitialComment")
        ObjectTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.threadInitialComment)
    }
}
