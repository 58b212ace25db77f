/*
 * Holds two integer style ids, one for ads and one for native ads.
 */
package com.valvorix.core.core_ads;

public abstract class StyleIds {

    public static int themeAds = 2131951660;

    public static int themeNativeAds = 2131951663;
}
