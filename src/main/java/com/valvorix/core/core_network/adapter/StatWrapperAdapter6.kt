/*
 * Converts the object with a single required "stat" field to StatWrapper, passing the nested
 * object to FootballAdapter33 for both reading and writing. Parsing fails when the key is absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery.Stat
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery.StatWrapper

public object StatWrapperAdapter6 : Adapter<StatWrapper> {
    private val RESPONSE_KEYS: List<String> = listOf("stat")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatWrapper {
        var stat: Stat? = null
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                // There is no nullable() wrapper, so the adapter expects an object here and does
                // not let JSON null through as a null stat.
                0 -> stat = FootballAdapter33.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField never returns, which is what allows stat to be passed to StatWrapper as
        // non-null.
        if (stat == null) {
            missingField(reader, "stat")
        }
        return StatWrapper(stat = stat)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StatWrapper
    ) {
        writer.name("stat")
        FootballAdapter33.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
