/*
 * Reads StatPenaltyShootoutStatus from a JSON string through safeValueOf and writes it back as
 * rawValue, keeping no state between calls.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus

object StatPenaltyShootoutStatusAdapter : Adapter<StatPenaltyShootoutStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPenaltyShootoutStatus {
        // The !! makes a null token fail with a NullPointerException, and every non-null string
        // goes to safeValueOf as read.
        return StatPenaltyShootoutStatus.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatPenaltyShootoutStatus) {
        writer.value(value.rawValue)
    }
}
