/*
 * Describes a GraphQL mutation that marks a discussion thread as read up to a given time and reads
 * back the thread ID the server returns. serializeVariables hands this instance to
 * ThreadReadUntilVariablesAdapter to write threadId and setReadUntil. adapter() supplies the
 * reader that builds the nested Data classes. The query text sits in the companion, so document()
 * returns the same string for every instance.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ThreadReadUntilVariablesAdapter
import com.valvorix.core.core_network.adapter.UserDiscussionsMutationsAdapter

/**
 * setReadUntil is typed Any. It fills $setReadUntil, which the document declares as the non-null
 * TimeSecond scalar.
 */
public data class DiscussionReadCommentsMutation(
  public val threadId: String,
  public val setReadUntil: Any,
) : Mutation<DiscussionReadCommentsMutation.Data> {
  public override fun document(): String  = document

  public override fun name(): String  = "DiscussionReadComments"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


  public override fun id(): String  = "57db68f9d69285e192982a405c54bea6b8bafe16a543c82cfdf60f743239b442"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    ThreadReadUntilVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  public override fun adapter(): Adapter<Data>  = UserDiscussionsMutationsAdapter.obj()

  /**
   * userDiscussionsMutations and setUserDiscussionRead are both nullable, so a response that lacks
   * either one still decodes, with null in that place. The threadId inside is required.
   */
  public data class Data(
    public val userDiscussionsMutations: UserDiscussionsMutations?,
  ) : Mutation.Data

  public data class UserDiscussionsMutations(
    public val setUserDiscussionRead: SetUserDiscussionRead?,
  )

  public data class SetUserDiscussionRead(
    public val threadId: String,
  )

  public companion object {
    public val document: String = "mutation DiscussionReadComments(\$threadId: ID!, \$setReadUntil: TimeSecond!) { userDiscussionsMutations { setUserDiscussionRead(input: { setReadUntil: \$setReadUntil threadID: \$threadId } ) { threadID } } }"
  }
}
