/*
 * Defines a GraphQL mutation that sends push notification settings for a token with content
 * preferences only; its input has no stat section. serializeVariables passes the instance to the
 * variable writer, the runtime sends the document, and adapter() decodes the reply into NewsData,
 * NewsNotificationsMutations, NewsSetSettings and NewsContent, each wrapping one required field.
 * The reply carries only the flagman flag. Unlike the match variant it takes no
 * matchesNotifications, and the platform is again fixed in the document.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.SportID
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.NotificationsMutationsAdapter2
import com.valvorix.core.core_network.adapter.SettingsInputAdapter

/**
 * language is typed as Optional<*>, so equality and hashing treat it as any Optional; the document
 * declares $language as a nullable Language. The other four values map onto token and the content
 * block.
 */
@Suppress("SpellCheckingInspection")
class SendPushSettingsNewsMutation(
    val language: Optional<*>,
    val token: String,
    val flagman: Boolean,
    val sports: List<SportID>,
    val tags: List<kotlin.String>
) : Mutation<SendPushSettingsNewsMutation.NewsData> {
    // Writes this operation's variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean
    ) {
        // The variable writer reads each value from this instance.
        SettingsInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Decodes the reply into NewsData.
     */
    override fun adapter(): Adapter<NewsData> = NotificationsMutationsAdapter2.obj()

    // Operation name.
    override fun name(): kotlin.String = "SendPushSettingsNews"

    // Operation document.
    override fun document(): kotlin.String = NewsMutationDocument.document

    /**
     * A field named data typed as Mutation marks the response root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Fixed for this operation and the same for every set of variables.
     */
    override fun id(): String = "e84919f4ca683b56d4bb3b3285b98464713295f90ba5e9b19aa72d07d682b306"

    /**
     * Two mutations are equal only when all five variables match, including whether language is
     * present.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is SendPushSettingsNewsMutation) return false

        if (this.language != other.language) return false
        if (this.token != other.token) return false
        if (this.flagman != other.flagman) return false
        if (this.sports != other.sports) return false
        if (this.tags != other.tags) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Starts from language's hash, then for each later field multiplies by 31 and adds; with
        // every hash equal to 1 the result is 31^4 + 31^3 + 31^2 + 31 + 1 = 954305.
        var __result = language.hashCode()
        __result = 31 * __result + token.hashCode()
        __result = 31 * __result + flagman.hashCode()
        __result = 31 * __result + sports.hashCode()
        __result = 31 * __result + tags.hashCode()
        return __result
    }

    override fun toString(): String = "SendPushSettingsNewsMutation(" +
        "language=$language, " +
        "token=$token, " +
        "flagman=$flagman, " +
        "sports=$sports, " +
        "tags=$tags" +
        ")"

    class NewsData(val notificationsMutations: NewsNotificationsMutations) : Mutation.Data {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is NewsData) return false

            if (this.notificationsMutations != other.notificationsMutations) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = notificationsMutations.hashCode()
            return __result
        }

        override fun toString(): String = "Data(" +
            "notificationsMutations=$notificationsMutations" +
            ")"
    }

    class NewsNotificationsMutations(val setSettings: NewsSetSettings) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is NewsNotificationsMutations) return false

            if (this.setSettings != other.setSettings) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = setSettings.hashCode()
            return __result
        }

        override fun toString(): String = "NotificationsMutations(" +
            "setSettings=$setSettings" +
            ")"
    }

    class NewsSetSettings(val content: NewsContent) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is NewsSetSettings) return false

            if (this.content != other.content) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = content.hashCode()
            return __result
        }

        override fun toString(): String = "SetSettings(" +
            "content=$content" +
            ")"
    }

    /**
     * Holds the flagman value the server returns after setSettings, separate from the
     * constructor's flagman.
     */
    class NewsContent(val flagman: kotlin.Boolean) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is NewsContent) return false

            if (this.flagman != other.flagman) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = flagman.hashCode()
            return __result
        }

        override fun toString(): String = "Content(" +
            "flagman=$flagman" +
            ")"
    }

    companion object NewsMutationDocument {
        /**
         * Builds the same input as the match mutation minus the stat block: token, language and a
         * content object holding flagman, sports and tags, with platform fixed to ANDROID. The \$
         * escapes keep Kotlin from expanding the variable names. Only content { flagman } is
         * requested, matching the single field in NewsContent.
         */
        val document: kotlin.String
            get() = "mutation SendPushSettingsNews" +
                "(" +
                "\$language: Language, " +
                "\$token: String!, " +
                "\$flagman: Boolean!, " +
                "\$sports: [SportID!]!, " +
                "\$tags: [ID!]!" +
                ")" +
                " { " +
                "notificationsMutations " +
                "{ " +
                "setSettings(input: " +
                "{ " +
                "token: " +
                "\$token " +
                "platform: ANDROID " +
                "language: " +
                "\$language " +
                "content: " +
                "{ " +
                "flagman: " +
                "\$flagman " +
                "sports: " +
                "\$sports " +
                "tags: " +
                "\$tags " +
                "} " +
                " } " +
                ") " +
                "{ " +
                "content { flagman } " +
                "} " +
                "} }"
    }
}
