/*
 * Defines a GraphQL mutation that sends push notification settings for a token, covering content
 * and match preferences in one setSettings call. The constructor takes the variables,
 * serializeVariables hands them to the variable writer, the runtime sends the document, and
 * adapter() decodes the reply into MatchData, then MatchNotificationsMutations, MatchSetSettings
 * and MatchContent. Only the flagman flag comes back in the reply, so the other settings are not
 * echoed. The platform value is fixed inside the document rather than passed as a variable.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.Language
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.NotificationsMutationsAdapter
import com.valvorix.core.core_network.adapter.UserInputAdapter

/**
 * language is wrapped in Optional so it can be left out of the variables, and the document
 * declares it without !, so null is accepted too. matchesNotifications feeds stat.matches in the
 * input, while flagman, sports and tags go under content.
 */
@Suppress("SpellCheckingInspection")
class SendPushSettingsMatchMutation(
    val language: Optional<Language?>,
    val token: String,
    val flagman: Boolean,
    val sports: List<SportID>,
    val tags: List<kotlin.String>,
    val matchesNotifications: Boolean
) : Mutation<SendPushSettingsMatchMutation.MatchData> {
    // Writes this operation's variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean
    ) {
        // Gives the variable writer the whole mutation so it can read each constructor value.
        UserInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Decodes the reply into MatchData.
     */
    override fun adapter(): Adapter<MatchData> = NotificationsMutationsAdapter.obj()

    // Operation name.
    override fun name(): kotlin.String = "SendPushSettingsMatch"

    // Operation document.
    override fun document(): kotlin.String = MutationDocument.document

    /**
     * The root is a field named data of the Mutation type, unlike the Query root used by the query
     * classes.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Fixed for this operation; no variable changes it.
     */
    override fun id(): String = "e5b906ef157b1837b6fdf056cf84cc291041fc5708f4d2d8f970a530cb378a08"

    /**
     * Every variable takes part, language included, so two mutations that differ only in whether
     * language is present are not equal.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is SendPushSettingsMatchMutation) return false

        if (this.language != other.language) return false
        if (this.token != other.token) return false
        if (this.flagman != other.flagman) return false
        if (this.sports != other.sports) return false
        if (this.tags != other.tags) return false
        if (this.matchesNotifications != other.matchesNotifications) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Folds the six hashes in constructor order, multiplying by 31 before each addition and
        // wrapping on Int overflow. Boolean hashes are 1231 for true and 1237 for false, so
        // flipping flagman alone shifts the result by 6 * 31^3 = 178746, because three more fields
        // follow it.
        var __result = language.hashCode()
        __result = 31 * __result + token.hashCode()
        __result = 31 * __result + flagman.hashCode()
        __result = 31 * __result + sports.hashCode()
        __result = 31 * __result + tags.hashCode()
        __result = 31 * __result + matchesNotifications.hashCode()
        return __result
    }

    override fun toString(): String {
        return "SendPushSettingsMatchMutation(" +
            "language=$language, " +
            "token=$token, " +
            "flagman=$flagman, " +
            "sports=$sports, " +
            "tags=$tags, " +
            "matchesNotifications=$matchesNotifications" +
            ")"
    }

    /**
     * Top of the decoded reply; each nested class wraps one required field, so no level below it
     * can be null.
     */
    class MatchData(val notificationsMutations: MatchNotificationsMutations) : Mutation.Data {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is MatchData) return false
            if (notificationsMutations != other.notificationsMutations) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = notificationsMutations.hashCode()
            return __result
        }

        override fun toString(): String {
            return "Data(" +
                "notificationsMutations=$notificationsMutations" +
                ")"
        }
    }

    class MatchNotificationsMutations(val setSettings: MatchSetSettings) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is MatchNotificationsMutations) return false
            if (setSettings != other.setSettings) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = setSettings.hashCode()
            return __result
        }

        override fun toString(): String {
            return "NotificationsMutations(" +
                "setSettings=$setSettings" +
                ")"
        }
    }

    class MatchSetSettings(val content: MatchContent) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is MatchSetSettings) return false
            if (content != other.content) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = content.hashCode()
            return __result
        }

        override fun toString(): String {
            return "SetSettings(" +
                "content=$content" +
                ")"
        }
    }

    /**
     * Holds the flagman value the server returns after the update, separate from the flagman
     * passed to the constructor.
     */
    class MatchContent(val flagman: kotlin.Boolean) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is MatchContent) return false
            if (flagman != other.flagman) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = flagman.hashCode()
            return __result
        }

        override fun toString(): String {
            return "Content(" +
                "flagman=$flagman" +
                ")"
        }
    }

    companion object MutationDocument {
        /**
         * The \$ escapes keep Kotlin from treating $token and the others as templates. The input
         * object fixes platform to ANDROID, nests flagman, sports and tags under content and
         * matchesNotifications under stat.matches. The selection asks only for content { flagman
         * }, which is the one field MatchContent holds.
         */
        val document: kotlin.String
            get() = "mutation SendPushSettingsMatch" +
                "(" +
                "\$language: Language, " +
                "\$token: String!, " +
                "\$flagman: Boolean!, " +
                "\$sports: [SportID!]!, " +
                "\$tags: [ID!]!, " +
                "\$matchesNotifications: Boolean!" +
                ")" +
                " { " +
                "notificationsMutations " +
                "{ " +
                "setSettings(input: " +
                "{ " +
                "token: \$token " +
                "platform: ANDROID " +
                "language: \$language " +
                "content: " +
                "{ " +
                "flagman: \$flagman " +
                "sports: \$sports " +
                "tags: \$tags " +
                "} " +
                " " +
                "stat: " +
                "{ " +
                "matches: \$matchesNotifications " +
                "} " +
                " } " +
                ") " +
                "{ content { flagman } } " +
                "} }"
    }
}
