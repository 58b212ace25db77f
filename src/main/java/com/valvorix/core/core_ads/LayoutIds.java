/*
 * Holds the layout resource ids for the binding classes' inflate methods, which each read one
 * field here and pass it to LayoutInflater.inflate as the layout to build.
 */
package com.valvorix.core.core_ads;

public abstract class LayoutIds {

    public static int layoutAdContainer = 2131558568;

    public static int layoutAdContent = 2131558570;

    public static int layoutAdList = 2131558571;

    public static int layoutAdFrame = 2131558572;

    public static int layoutNativeAdContainer = 2131558573;

    public static int layoutNativeAd = 2131558574;

    public static int layoutAdText = 2131558576;

    public static int layoutAdImageText = 2131558577;

    public static int layoutAdLayout = 2131558578;

    public static int layoutAdSlot = 2131558579;

    public static int layoutAdWrapper = 2131558612;
}
