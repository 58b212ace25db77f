/*
 * View ids that both header bindings look up when they bind a layout; a failed lookup reports the
 * id's resource name. The fields are static and not final, so reassigning one changes what every
 * later bind call searches for.
 */
package com.valvorix.features.tags.feature_tags_header;

public abstract class TagsHeaderIds {
    public static int arrowId = 2131363398;
    public static int avatarId = 2131363458;
    public static int badgeId = 2131362038;
    public static int buttonId = 2131362379;
    public static int chipId = 2131362472;
    /**
     * TagsHeaderBinding finds its constraint layout and included row under constraintLayoutId and
     * includedId, while TagsHeaderAlternateBinding uses secondaryConstraintId and containerId for
     * the same roles.
     */
    public static int constraintLayoutId = 2131363172;
    public static int containerId = 2131363179;
    public static int counterId = 2131362473;
    public static int dividerId = 2131362524;
    public static int flexboxId = 2131363187;
    public static int footerId = 2131363235;
    public static int frameId = 2131362343;
    public static int groupId = 2131363174;
    public static int iconId = 2131362571;
    public static int imageId = 2131362980;
    public static int includedId = 2131363173;
    public static int joinedIconsId = 2131361980;
    public static int labelId = 2131363161;
    public static int linearId = 2131362527;
    public static int moreButtonId = 2131363162;
    public static int moreLabelId = 2131363163;
    public static int progressId = 2131363181;
    public static int secondaryConstraintId = 2131363178;
    public static int shadowId = 2131363182;
    public static int spacerId = 2131363293;
    public static int subtitleId = 2131363230;
    public static int titleBackgroundId = 2131363308;
    public static int titleTextId = 2131363131;
}
