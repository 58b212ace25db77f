/*
 * Describes the SendPushSettingsSocial GraphQL mutation, which saves push notification settings
 * for a device token and returns the stored content and social flags. The constructor's fields
 * become the operation's variables, which UserSettingsInputAdapter writes, and the document builds
 * the setSettings input from them. NotificationsMutationsAdapter3 parses the response into
 * SendPushSettingsSocialData, whose nested classes mirror the selected fields.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.NotificationsMutationsAdapter3
import com.valvorix.core.core_network.adapter.UserSettingsInputAdapter
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.SportID

data class SendPushSettingsSocialMutation(
  val language: Optional<Language?>,
  val token: String,
  val flagman: Boolean,
  val sports: List<SportID>,
  val tags: List<String>,
  val socialNotifications: Boolean
) : Mutation<SendPushSettingsSocialMutation.SendPushSettingsSocialData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun id(): String = "d9a8fa70bcc9c3558f245726e4396b2d647286868665755985ca4cbf983991c5"

  override fun document(): String = getQuery()

  override fun name(): String = "SendPushSettingsSocial"

  override fun adapter(): Adapter<SendPushSettingsSocialData> =
      NotificationsMutationsAdapter3.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withKeys: Boolean,
  ) {
    UserSettingsInputAdapter.write(writer, this, customScalarAdapters, withKeys)
  }

  companion object {
    /**
     * The platform is written into the text as ANDROID rather than passed as a variable, and tags
     * go out as a list of non-null IDs although they are held here as strings.
     */
    fun getQuery() =
        "mutation SendPushSettingsSocial(${'$'}language: Language, ${'$'}token: String!, ${'$'}flagman: Boolean!, ${'$'}sports: [SportID!]!, ${'$'}tags: [ID!]!, ${'$'}socialNotifications: Boolean!) { notificationsMutations { setSettings(input: { token: ${'$'}token platform: ANDROID language: ${'$'}language social: { commentReply: ${'$'}socialNotifications chatReply: ${'$'}socialNotifications }  content: { flagman: ${'$'}flagman sports: ${'$'}sports tags: ${'$'}tags }  } ) { content { flagman } social { commentReply chatReply } } } }"
  }

  data class SendPushSettingsSocialData(
    val notificationsMutations: NotificationsMutations
  ) : Mutation.Data

  data class NotificationsMutations(
    val setSettings: SetSettings
  )

  data class SetSettings(
    val content: SendPushSettingsSocialContent,
    val social: Social
  )

  data class SendPushSettingsSocialContent(
    val flagman: Boolean
  )

  data class Social(
    val commentReply: Boolean,
    val chatReply: Boolean
  )
}
