/*
 * Defines an Apollo GraphQL query that takes one tournament ID and fetches that football
 * tournament's transfer windows, together with the typed result it is parsed into. The query
 * object supplies the document text, a fixed operation ID, a variable writer and a response
 * adapter, which the Apollo runtime calls to send the request and decode the reply. The reply is
 * decoded into the chain Data → Stat → Football → StatTournament → list of TransferWindow. Every
 * class compares by value. Football.statTournament is the only nullable link in the chain.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputAdapter7
import com.valvorix.core.core_network.adapter.StatAdapter10
import com.valvorix.core.core_network.fragment.TransferWindowFragmentVariables

class GeTournamentTransferWindowsQuery(val tournamentId: String) : Query<GeTournamentTransferWindowsQuery.Data> {
    // Writes the query variables through the generated input adapter
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this query as the value to write; its only property, tournamentId, corresponds to
        // the single $id variable that the document declares as ID!.
        IdInputAdapter7.write(writer, this, customScalarAdapters, withDefaultValues)
    }
    /**
     * obj() wraps the data adapter so that it reads the JSON object enclosing the data field.
     */
    override fun adapter(): Adapter<Data> = StatAdapter10.obj()
    override fun name(): String = "GeTournamentTransferWindows"
    override fun document(): String = DOCUMENT
    /**
     * The root is the data field typed as Query, matching the query operation in DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Returns a constant that does not depend on tournamentId, so queries for different
     * tournaments differ only in their variables.
     */
    override fun id(): String = OPERATION_ID
    /**
     * Equality and hashCode use tournamentId alone, so two queries for the same tournament count
     * as equal when used as map or set keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeTournamentTransferWindowsQuery) return false
        if (tournamentId != other.tournamentId) return false

        return true
    }
    override fun hashCode(): Int = tournamentId.hashCode()
    override fun toString(): String = "GeTournamentTransferWindowsQuery(tournamentId=" + tournamentId + ")"
    class Data(val stat: Stat) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (stat != other.stat) return false

            return true
        }
        override fun hashCode(): Int = stat.hashCode()
        override fun toString(): String = "Data(stat=" + stat + ")"
    }
    class Stat(val football: Football) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stat) return false
            if (football != other.football) return false

            return true
        }
        override fun hashCode(): Int = football.hashCode()
        override fun toString(): String = "Stat(football=" + football + ")"
    }
    /**
     * statTournament is null when the reply has no stat_tournament object, and hashCode maps that
     * case to 0.
     */
    class Football(val statTournament: StatTournament?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Football) return false
            if (statTournament != other.statTournament) return false

            return true
        }
        override fun hashCode(): Int = statTournament?.hashCode() ?: 0
        override fun toString(): String = "Football(stat_tournament=" + statTournament + ")"
    }
    /**
     * transferWindows is non-null but may be empty; list equality compares the elements in order.
     */
    class StatTournament(val transferWindows: List<TransferWindow>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatTournament) return false
            if (transferWindows != other.transferWindows) return false

            return true
        }
        override fun hashCode(): Int = transferWindows.hashCode()
        override fun toString(): String = "Stat_tournament(transferWindows=" + transferWindows + ")"
    }
    /**
     * typename holds the __typename that the document requests beside the fragment; the window and
     * year fields are in TransferWindowFragmentVariables.
     */
    class TransferWindow(val typename: String, val transferWindowFragment: TransferWindowFragmentVariables) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransferWindow) return false
            if (typename != other.typename) return false
            if (transferWindowFragment != other.transferWindowFragment) return false

            return true
        }
        /**
         * Folds the two fields as 31 * typename hash + fragment hash, which stays consistent with
         * equals, since equals checks both fields.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + transferWindowFragment.hashCode()
            return result
        }
        override fun toString(): String = "TransferWindow(__typename=" + typename + ", transferWindowFragment=" + transferWindowFragment + ")"
    }
    companion object {
        /**
         * Fixed identifier returned by id(); it is stored beside DOCUMENT and is the same for
         * every instance.
         */
        val OPERATION_ID: String = "bdc9aaee9cec36728287bb12582f82d81bf9be59ebf926c6de9c4464a471c930"
        // GraphQL document of this query
        val DOCUMENT: String
            get() = "query GeTournamentTransferWindows(\$id: ID!) { stat { football { stat_tournament(id: \$id) { transferWindows { __typename ...TransferWindowFragment } } } } }  fragment TransferWindowFragment on TransferWindow { window year }"
    }
}
