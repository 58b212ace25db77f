/*
 * Maps a person's position or discipline string, spanning many sports, to an enum constant, and
 * falls back to UNKNOWN__ when the server sends a value this list lacks.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagPersonAmpluaID(val rawValue: String) {
    /**
     * UNKNOWN is a value the schema itself defines and is matched like any other, so
     * fromRawValue("UNKNOWN") returns UNKNOWN, not UNKNOWN__; code that treats either as absent
     * must check both.
     */
    UNKNOWN("UNKNOWN"),
    GOALKEEPER("GOALKEEPER"),
    DEFENDER("DEFENDER"),
    FORWARD("FORWARD"),
    FIELDHOCKEYPLAYER("FIELDHOCKEYPLAYER"),
    MIDDLEFIELDER("MIDDLEFIELDER"),
    POINTGUARD("POINTGUARD"),
    SHOOTINGGUARD("SHOOTINGGUARD"),
    SMALLFORWARD("SMALLFORWARD"),
    POWERFORWARD("POWERFORWARD"),
    CENTER("CENTER"),
    BOXER("BOXER"),
    FIGHTER("FIGHTER"),
    SINGLE("SINGLE"),
    PAIR("PAIR"),
    ICEDANCE("ICEDANCE"),
    SYNCHRO("SYNCHRO"),
    SNOWBOARD("SNOWBOARD"),
    TRAMPOLINEJUMPER("TRAMPOLINEJUMPER"),
    SKIER("SKIER"),
    MOUNTSKIER("MOUNTSKIER"),
    SKIACROBAT("SKIACROBAT"),
    FREESTYLER("FREESTYLER"),
    SERVICEMAN("SERVICEMAN"),
    ORIENTEER("ORIENTEER"),
    ROLLERSKIER("ROLLERSKIER"),
    COMBINER("COMBINER"),
    FIRSTLINEFORWARD("FIRSTLINEFORWARD"),
    SECONDLINEFORWARD("SECONDLINEFORWARD"),
    HOOKER("HOOKER"),
    WING("WING"),
    NUMBER8("NUMBER8"),
    SCRUMHALF("SCRUMHALF"),
    FLYHALF("FLYHALF"),
    INSIDECENTER("INSIDECENTER"),
    OUTSIDECENTER("OUTSIDECENTER"),
    FULLBACK("FULLBACK"),
    CARRY("CARRY"),
    MID("MID"),
    SUPPORT("SUPPORT"),
    OFFLANE("OFFLANE"),
    AFCENTER("AFCENTER"),
    LINEATTACK("LINEATTACK"),
    QUARTERBACK("QUARTERBACK"),
    RUNNINGBACK("RUNNINGBACK"),
    RECEIVER("RECEIVER"),
    TIGHTEND("TIGHTEND"),
    LINEPROTECTION("LINEPROTECTION"),
    LINEBACKER("LINEBACKER"),
    CORNERBACK("CORNERBACK"),
    SAFETY("SAFETY"),
    KICKER("KICKER"),
    LONGSNAPPER("LONGSNAPPER"),
    PANTER("PANTER"),
    /**
     * UNKNOWN__ is missing from the schema list below; it is returned for strings such as "SKATER"
     * that match no rawValue.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Lists the 54 schema values in declaration order, without UNKNOWN__; adding an entry
         * above without adding its string here leaves this descriptor out of step with the enum.
         */
        val type: EnumType = EnumType("TagPersonAmpluaID", listOf("UNKNOWN", "GOALKEEPER", "DEFENDER", "FORWARD", "FIELDHOCKEYPLAYER", "MIDDLEFIELDER", "POINTGUARD", "SHOOTINGGUARD", "SMALLFORWARD", "POWERFORWARD", "CENTER", "BOXER", "FIGHTER", "SINGLE", "PAIR", "ICEDANCE", "SYNCHRO", "SNOWBOARD", "TRAMPOLINEJUMPER", "SKIER", "MOUNTSKIER", "SKIACROBAT", "FREESTYLER", "SERVICEMAN", "ORIENTEER", "ROLLERSKIER", "COMBINER", "FIRSTLINEFORWARD", "SECONDLINEFORWARD", "HOOKER", "WING", "NUMBER8", "SCRUMHALF", "FLYHALF", "INSIDECENTER", "OUTSIDECENTER", "FULLBACK", "CARRY", "MID", "SUPPORT", "OFFLANE", "AFCENTER", "LINEATTACK", "QUARTERBACK", "RUNNINGBACK", "RECEIVER", "TIGHTEND", "LINEPROTECTION", "LINEBACKER", "CORNERBACK", "SAFETY", "KICKER", "LONGSNAPPER", "PANTER"))

        /**
         * Scans up to 55 entries linearly with exact, case-sensitive equality: "KICKER" returns
         * KICKER after 52 comparisons, while "Kicker" checks all 55 and falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): TagPersonAmpluaID = TagPersonAmpluaID.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
