/*
 * Builds Play Store addresses from the running package name and opens each with a view intent;
 * rateApp and openStore open the same listing, while manageSubscriptions only ever opens the web
 * address.
 */
package com.valvorix.common.common_utils.intent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's Play Store pages: the market app when there is one, else the web page.
 */
object StoreNavigator {
    private const val MARKET_DETAILS = "market://details?id="
    private const val WEB_DETAILS = "https://play.google.com/store/apps/details?id="
    private const val SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions?package="

    fun rateApp(context: Context) = openMarketPage(context)

    fun openStore(context: Context) = openMarketPage(context)

    fun openMarketPage(context: Context) {
        val packageName = context.packageName
        try {
            // When no app handles market: links, startActivity throws ActivityNotFoundException
            // and the web listing is tried instead; an exception there propagates to the caller.
            open(context, MARKET_DETAILS + packageName)
        } catch (e: ActivityNotFoundException) {
            open(context, WEB_DETAILS + packageName)
        }
    }

    fun manageSubscriptions(context: Context) = open(context, SUBSCRIPTIONS + context.packageName)

    private fun open(context: Context, uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
