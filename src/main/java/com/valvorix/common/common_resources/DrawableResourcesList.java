package com.valvorix.common.common_resources;

/**
 * Drawable ids of the squad table's four status marks (first to fourth, in the order a row draws
 * them). Non-final like the other id holders.
 */
public abstract class DrawableResourcesList {
    public static int ic_status_first = R.drawable.ic_status_first;
    public static int ic_status_second = R.drawable.ic_status_second;
    public static int ic_status_third = R.drawable.ic_status_third;
    public static int ic_status_fourth = R.drawable.ic_status_fourth;
}
