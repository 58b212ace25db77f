/*
 * Lists each app the code can be built as, each with an app name and three more string identifiers
 * that default to empty.
 */
package com.valvorix.common.common_models.domain.app

enum class AppType(
    val appName: String,
    val teamTagId: String = "",
    val statObjectId: String = "",
    val hru: String = "",
) {
    /**
     * These four entries and the last four set only appName, so their teamTagId, statObjectId and
     * hru are empty strings.
     */
    VALVORIX_INT("valvorix_int"),
    VALVORIX_UA("valvorix_ua"),
    VALVORIX_BY("valvorix_by"),
    FOOTBALL_UA("football_ua"),
    /**
     * In these entries appName and statObjectId can differ, for example psg and
     * paris_saint_germain, so the two are not interchangeable.
     */
    SHAKHTAR("fc_shakhtar_donetsk", "1047810", "fc_shakhtar_donetsk", "shakhtar"),
    DYNAMO_KYIV("fc_dynamo_kiev", "1047809", "fc_dynamo_kiev", "dynamo-kyiv"),
    AC_MILAN("acmilan", "1046353", "ac_milan", "milan"),
    ARSENAL("arsenal", "1685202", "arsenal", "arsenal"),
    CHELSEA("chelsea", "1046674", "chelsea", "chelsea"),
    FC_BARCELONA("fcbarcelona", "1363867", "barcelona", "barcelona"),
    FC_BAYERN("fcbayern", "1044515", "bayern_munich", "bayern-munchen"),
    INTER("inter", "1046351", "inter_milan", "inter"),
    JUVENTUS("juventus", "1048490", "juventus_turin", "juventus"),
    LIVERPOOL_FC("liverpoolfc", "1046732", "liverpool", "liverpool"),
    MAN_UTD("manutd", "1046599", "manchester_united", "manchester-united"),
    PSG("psg", "1044570", "paris_saint_germain", "psg"),
    REAL_MADRID("realmadrid", "1363868", "real_madrid", "real-madrid"),
    DORTMUND("dortmund", "1044519", "borussia_dortmund", "borussia-dortmund"),
    MAN_CITY("mancity"),
    MARSEILLE("marseille"),
    AS_ROMA("asroma"),
    NAPOLI("napoli"),
}
