/*
 * Builds and writes one BracketFragment.Layer, pairing a round object with its list of nodes.
 * fromJson routes round to IdNameDatesAdapter and each node to ValueAdapter, then insists that
 * both are present. write mirrors that order, with round first and nodes second.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RoundNodesAdapter : Adapter<BracketFragment.Layer> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BracketFragment.Layer {
        var round: BracketFragment.Round? = null
        var nodes: List<BracketFragment.Node>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // round has no nullable() wrapper, so this field expects an object and does not
                // turn a JSON null into a Kotlin null.
                0 -> round = IdNameDatesAdapter
                    .obj()
                    .fromJson(reader, customScalarAdapters)
                // list() reads a JSON array element by element through ValueAdapter.obj(). An
                // empty array gives an empty list, which passes the check below, whereas a missing
                // nodes key does not.
                1 -> nodes = ValueAdapter
                    .obj()
                    .list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return com.valvorix.core.core_network.fragment.BracketFragment.Layer(
            round = round ?: missingField(reader, "round"),
            nodes = nodes ?: missingField(reader, "nodes")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BracketFragment.Layer
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BracketFragment.Layer
    ) {
        writer.name("round")
        IdNameDatesAdapter.obj().toJson(writer, customScalarAdapters, value.round)
        writer.name("nodes")
        ValueAdapter
            .obj()
            .list()
            .toJson(writer, customScalarAdapters, value.nodes)
    }

    private val RESPONSE_NAMES = listOf(
        "round",
        "nodes"
    )
}
