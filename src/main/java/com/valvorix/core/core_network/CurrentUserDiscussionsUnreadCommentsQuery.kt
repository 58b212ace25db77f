package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.UserDiscussionsDataAdapter

/**
 * Reads only the current user's unread discussions count. The document declares no variables.
 */
class CurrentUserDiscussionsUnreadCommentsQuery : Query<CurrentUserDiscussionsUnreadCommentsQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = UserDiscussionsDataAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = Unit

    override fun equals(other: Any?): Boolean = other is CurrentUserDiscussionsUnreadCommentsQuery

    override fun hashCode(): Int = OPERATION_NAME.hashCode()

    data class Data(val userDiscussionsQueries: UserDiscussionsQueries?) : Query.Data

    data class UserDiscussionsQueries(val currentUserDiscussions: CurrentUserDiscussions?)

    data class CurrentUserDiscussions(val unreadDiscussionsCount: Int)

    companion object {
        const val OPERATION_ID: String = "2bd55059baae2b50979dbac6a682806c23569b6437f34053239b4999275a2f14"

        const val OPERATION_NAME: String = "CurrentUserDiscussionsUnreadComments"

        val OPERATION_DOCUMENT: String
            get() = "query CurrentUserDiscussionsUnreadComments { userDiscussionsQueries { currentUserDiscussions { unreadDiscussionsCount } } }"
    }
}
