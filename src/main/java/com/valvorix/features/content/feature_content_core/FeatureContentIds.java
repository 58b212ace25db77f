/*
 * View id constants that the binding classes pass to ViewBindings.findChildViewById; their
 * resource names appear in the missing-view exceptions. The fields are not final.
 */
package com.valvorix.features.content.feature_content_core;

public abstract class FeatureContentIds {
    public static int actionButton = 2131363317;
    /**
     * ContentListBinding binds this id to its emptyContainer field.
     */
    public static int adsFrame = 2131362812;
    /**
     * Root of an included ad layout, which ContentListBinding wraps as AdGuidelineBinding.
     */
    public static int adsInclude = 2131362222;
    public static int avatarImage = 2131363399;
    public static int badgeText = 2131363397;
    public static int bottomBar = 2131363322;
    public static int closeButton = 2131363512;
    public static int closeIcon = 2131363066;
    public static int contentFrame = 2131362494;
    public static int contentGroup = 2131362361;
    public static int dateText = 2131363403;
    /**
     * Read from R.id by name rather than written as a literal like the others.
     */
    public static int dividerId = R.id.content_match_divider;
    /**
     * PhotoViewerBinding binds this id to its photoOverlay field.
     */
    public static int dividerLine = 2131363438;
    public static int emptyImage = 2131363276;
    public static int emptyText = 2131363279;
    /**
     * ContentListBinding binds this id to its errorContainer field.
     */
    public static int errorFrame = 2131362813;
    public static int fab = 2131362241;
    public static int footerView = 2131363508;
    public static int headerImage = 2131363331;
    public static int imageView = 2131362510;
    public static int itemsList = 2131363344;
    public static int loaderInclude = 2131362431;
    public static int logoImage = 2131362487;
    public static int messageText = 2131363285;
    public static int overlayGroup = 2131362363;
    public static int photoOverlay = 2131362497;
    public static int photoView = 2131362427;
    public static int progressBar = 2131362565;
    /**
     * Shared by AvatarBinding, LogoBinding, WebViewBinding and WebViewWithLoaderBinding, each of
     * which wraps it as ControlsPanelBinding.
     */
    public static int progressOverlayInclude = 2131362952;
    public static int ratingBar = 2131363449;
    public static int ratingText = 2131363456;
    public static int recyclerView = 2131363007;
    public static int retryButton = 2131362515;
    /**
     * ContentListBinding looks this id up as a child FrameLayout for frameContainer, so it is not
     * the binding root.
     */
    public static int rootContainer = 2131361889;
    public static int scoreText = 2131363411;
    public static int sectionDivider = 2131363351;
    /**
     * AvatarBinding binds this id to its avatarImage field.
     */
    public static int shapeImage = 2131362486;
    public static int shareButton = 2131363332;
    public static int statusInclude = 2131362162;
    public static int subtitleText = 2131362242;
    public static int swipeRefresh = 2131363104;
    public static int tabLayout = 2131362495;
    public static int tabsPager = 2131363330;
    public static int teamLogo = 2131363444;
    public static int titleText = 2131362496;
    public static int toolbar = 2131362953;
    /**
     * Both web view bindings look up their progress bar under this one id.
     */
    public static int webProgress = 2131362934;
    public static int webView = 2131363506;
    /**
     * WebViewWithLoaderBinding uses this id in place of webView.
     */
    public static int webViewAlt = 2131363507;
}
