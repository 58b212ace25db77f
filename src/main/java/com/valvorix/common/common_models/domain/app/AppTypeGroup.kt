/*
 * Three categories that app types fall into; this file maps no entries to them.
 */
package com.valvorix.common.common_models.domain.app

enum class AppTypeGroup {
    FLAGMAN, FOOTBALL, CLUB
}
