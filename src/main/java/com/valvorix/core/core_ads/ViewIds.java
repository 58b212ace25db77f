/*
 * Holds the view ids that the binding classes' bind methods look up with
 * ViewBindings.findChildViewById; each value is copied from the R.id constant of the same name.
 */
package com.valvorix.core.core_ads;

public abstract class ViewIds {

    /**
     * AdImageTextBinding stores the views found under adImage and adText in its adIcon and adTitle
     * fields.
     */
    public static int adImage = R.id.adImage;
    public static int adText = R.id.adText;

    public static int adFrame = R.id.adFrame;
    public static int adIcon = R.id.adIcon;
    public static int adTitle = R.id.adTitle;

    public static int adCallToAction = R.id.adCallToAction;

    /**
     * AdGuidelineBinding looks up its close button under this id.
     */
    public static int adBadge = R.id.adBadge;

    // NativeAdTop
    public static int nativeAdTop = R.id.nativeAdTop;

    // NativeAdBottom
    public static int nativeAdBottom = R.id.nativeAdBottom;

    public static int adAvatar = R.id.adAvatar;
    public static int adMedia = R.id.adMedia;

    // AdList
    public static int adList = R.id.adList;

    // AdGuideline
    public static int adGuideline = R.id.adGuideline;

    public static int adHeadline = R.id.adHeadline;
    public static int adBody = R.id.adBody;
    public static int adAdvertiser = R.id.adAdvertiser;

    // AdGuideline
    public static int adBannerContainer = R.id.adBannerContainer;
}
