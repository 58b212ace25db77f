/*
 * Describes a GraphQL mutation that turns notifications for one match on or off. The three
 * properties become the $id, $enabled and $language variables, written by UserSettingsAdapter in
 * serializeVariables. The server reply is decoded by NotificationsMutationsAdapter4 into Data →
 * NotificationsMutations → SubscribeToStat, which lists each affected match with its enabled
 * state.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.NotificationsMutationsAdapter4
import com.valvorix.core.core_network.adapter.UserSettingsAdapter
import com.valvorix.core.core_network.type.Language

/**
 * As a data class, two mutations are equal only when id, enabled and language all match.
 */
data class SubscribeMatchMutation(
    val id: String,
    val enabled: Boolean,
    val language: Language,
) : Mutation<SubscribeMatchMutation.Data> {
  override fun adapter(): Adapter<Data> {
    return NotificationsMutationsAdapter4.obj()
  }

  override fun name(): String {
    return "SubscribeMatchMutation"
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  /**
   * The root type is Mutation, not Query, which matches the operation keyword in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


  override fun id(): String {
    return OPERATION_ID
  }

  /**
   * This passes the query itself to UserSettingsAdapter, which turns its three properties into the
   * JSON variables object.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UserSettingsAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val notificationsMutations: NotificationsMutations,
  ) : Mutation.Data

  data class NotificationsMutations(
    val subscribeToStat: SubscribeToStat,
  )

  data class SubscribeToStat(
    val matches: List<Match>?,
  )

  data class Match(
    val matchID: String,
    val enabled: Boolean,
  )

  companion object {
    /**
     * $id is sent as matchID inside the input's matches object, so one call changes exactly one
     * match together with the chosen language.
     */
    const val OPERATION_DOCUMENT: String = "mutation SubscribeMatchMutation(\$id: ID!, \$enabled: Boolean!, \$language: Language!) { notificationsMutations { subscribeToStat(input: { matches: { enabled: \$enabled matchID: \$id }  language: \$language } ) { matches { matchID enabled } } } }"

    const val OPERATION_ID: String = "1a6bcd52cf29dda4a42acce799951fab8be453f4eacdee691d58d31c483319ef"
  }
}
