/*
 * Turns a person's role string, from athlete and coach to media roles, into an enum constant, with
 * UNKNOWN__ as the catch-all for unmatched input.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagPersonRoleID(val rawValue: String) {
    /**
     * A declared schema value kept separate from UNKNOWN__: "UNKNOWN" decodes here, and only
     * strings matching no rawValue decode to UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),
    ATHLETE("ATHLETE"),
    MANAGER("MANAGER"),
    COACH("COACH"),
    REFEREE("REFEREE"),
    PROMOTER("PROMOTER"),
    PILOT("PILOT"),
    TESTPILOT("TESTPILOT"),
    SUPERVISOR("SUPERVISOR"),
    TECHNICALDIRECTOR("TECHNICALDIRECTOR"),
    CHIEFDESIGNER("CHIEFDESIGNER"),
    CHIEFAERODYNAMICSPECIALIST("CHIEFAERODYNAMICSPECIALIST"),
    STREAMER("STREAMER"),
    JOURNALIST("JOURNALIST"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("TagPersonRoleID", listOf("UNKNOWN", "ATHLETE", "MANAGER", "COACH", "REFEREE", "PROMOTER", "PILOT", "TESTPILOT", "SUPERVISOR", "TECHNICALDIRECTOR", "CHIEFDESIGNER", "CHIEFAERODYNAMICSPECIALIST", "STREAMER", "JOURNALIST"))

        fun fromRawValue(rawValue: String): TagPersonRoleID = TagPersonRoleID.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
