/*
 * Exposes two drawable resource IDs as static ints, read through the class name.
 */
package com.valvorix.common.common_main;

public abstract class CommonDrawableIds {
    public static int placeholderImage = 2131231431;

    public static int errorImage = 2131231432;
}
