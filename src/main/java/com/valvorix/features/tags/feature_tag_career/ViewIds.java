/*
 * Holds the view ids that the bind methods search for beneath an inflated root, one static int per
 * view. Several bindings share a field. containerLayout is looked up as a ConstraintLayout, a
 * FlexboxLayout and a FrameLayout. textTitle, textMeta and textStamp are each used by three
 * bindings. Changing one value therefore moves the lookup in every binding that reads it.
 */
package com.valvorix.features.tags.feature_tag_career;

/**
 * The value in a field is also what getResourceName receives when a bind method reports a missing
 * view, so the exception message names that field's resource.
 */
public abstract class ViewIds {
  public static int textValueFour = 2131363230;

  public static int labelBottom = 2131363250;

  public static int labelCenter = 2131363254;

  public static int labelDetail = 2131363269;

  public static int textCaptionMeta = 2131363430;

  public static int textTitle = 2131363461;

  public static int textMeta = 2131363462;

  public static int textStamp = 2131363463;

  public static int iconStart = 2131361972;

  public static int overlayView = 2131362023;

  public static int containerLayout = 2131362154;

  public static int captionText = 2131362183;

  public static int imageAvatar = 2131362307;

  public static int fieldView = 2131362314;

  public static int textPrimary = 2131362439;

  public static int textSecondary = 2131362440;

  public static int textTertiary = 2131362441;

  public static int textQuaternary = 2131362442;

  public static int textStatus = 2131362457;

  public static int textScore = 2131362458;

  public static int textValue = 2131362459;

  public static int layoutStats = 2131362530;

  public static int imageBadge = 2131362571;

  public static int textBadge = 2131362853;

  public static int layoutRow = 2131362943;

  public static int composeView = 2131362946;

  public static int textHint = 2131362961;

  public static int layoutDetails = 2131362991;

  public static int textDetail = 2131363049;

  public static int iconCenter = 2131363050;

  public static int textWide = 2131363051;

  public static int iconEnd = 2131363192;

  public static int textSubtitle = 2131363193;

  public static int textFooter = 2131363204;
}
