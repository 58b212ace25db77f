package com.valvorix.common.common_resources;

/**
 * Drawable resource ids of the auth screens. Non-final like the other id holders.
 */
public abstract class Drawables {
    public static int bannerIcon = R.drawable.bannerIcon;
}
