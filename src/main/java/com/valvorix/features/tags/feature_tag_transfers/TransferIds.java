package com.valvorix.features.tags.feature_tag_transfers;

public abstract class TransferIds {
    /**
     * Holds int view ids that the binding classes pass to ViewBindings.findChildViewById, and on
     * failure to getResourceName, to build the error text. The fields are public static but not
     * final, so each bind reads whatever value they hold when it runs. Several ids are shared:
     * recyclerView is looked up by three bindings, and captionText by both TransferIconItemBinding
     * and TransferCardBinding.
     */
    public static int iconsView = 2131361980;
    public static int icon = 2131362121;
    public static int layout = 2131362154;
    public static int title = 2131362183;
    public static int placeholder = 2131362319;
    public static int headerContainer = 2131362342;
    public static int itemContainer = 2131362368;
    public static int recyclerView = 2131362545;
    public static int button = 2131362563;
    public static int subtitle = 2131362961;
    public static int radioButton = 2131362974;
    public static int titleText = 2131363057;
    public static int actionButton = 2131363075;
    public static int labelAlt = 2131363085;
    public static int valueText = 2131363131;
    public static int checkBox = 2131363201;
    public static int tagsFlexbox = 2131363202;
    public static int captionText = 2131363230;
    public static int infoLayout = 2131363235;
    public static int footerText = 2131363429;
    public static int secondaryText = 2131363435;
    public static int extraView = 2131363496;
}
