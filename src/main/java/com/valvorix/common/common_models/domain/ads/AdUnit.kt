/*
 * Holds one ad unit id, and because this is a plain class, two instances with the same id are not
 * equal.
 */
package com.valvorix.common.common_models.domain.ads

class AdUnit(val adUnitId: String)
