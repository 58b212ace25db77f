package com.valvorix.common.common_utils.extension

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.app.AppTypeGroup

/** The three Valvorix apps form the flagman group, the league app the football one, the rest are clubs. */
fun AppType.toAppTypeGroup(): AppTypeGroup =
    when (this) {
        AppType.VALVORIX_INT, AppType.VALVORIX_UA, AppType.VALVORIX_BY -> AppTypeGroup.FLAGMAN
        AppType.FOOTBALL_UA -> AppTypeGroup.FOOTBALL
        else -> AppTypeGroup.CLUB
    }

/** Only the international Valvorix app is the primary one. */
fun isNotPrimaryApp(appType: AppType): Boolean = appType != AppType.VALVORIX_INT

fun isShakhtarOrDynamo(appType: AppType): Boolean = appType == AppType.SHAKHTAR || appType == AppType.DYNAMO_KYIV

fun isShakhtarDynamoOrValvorixFootball(appType: AppType): Boolean =
    isShakhtarOrDynamo(appType) || appType == AppType.FOOTBALL_UA

fun isValvorixBy(appType: AppType): Boolean = appType == AppType.VALVORIX_BY

/** Monedata runs in the club apps only. */
fun AppType.supportsMonedata(): Boolean = toAppTypeGroup() == AppTypeGroup.CLUB
