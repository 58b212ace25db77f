/*
 * Enumerates the page kinds that AdManagerRequestModel can take as pageTypeValue.
 */
package com.valvorix.common.common_models.domain.ads

enum class AdPageType {
    NEWS,
    POST,
    MATCH_CENTER,
    ONLINE,
    PROFILE
}
