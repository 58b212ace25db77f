/*
 * Holds the child view resource IDs that the bind methods look up inside an inflated post layout;
 * when a required child is absent, its ID here is turned into a resource name for the error
 * message.
 */
package com.valvorix.features.content.feature_content_post;

public abstract class ViewIds {
    public static int headerContainer = R.id.header_container;
    public static int statsContainer = R.id.stats_container;
    public static int footerContainer = R.id.footer_container;
    public static int avatar = R.id.avatar;
    public static int firstIcon = R.id.first_icon;
    public static int secondIcon = R.id.second_icon;
    public static int title = R.id.title;
    public static int subtitle = R.id.subtitle;
    public static int dateText = R.id.date_text;
    public static int commentText = R.id.comment_text;
    public static int divider = R.id.divider;
}
