/*
 * Holds the layout resource ids that the binding classes pass to LayoutInflater.inflate, one
 * static int per layout, so each binding's inflate method names its layout through a field here
 * rather than through a literal.
 */
package com.valvorix.features.tags.feature_tag_career;

/**
 * The fields are static but not final, so every inflate call reads whatever value its field holds
 * at the moment of the call.
 */
public abstract class LayoutIds {
  public static int layoutTagHeader = 2131558588;

  public static int layoutTagCompose = 2131558589;

  public static int layoutTagFlexible = 2131558593;

  public static int layoutTagImageText = 2131558667;

  public static int layoutTagTexts = 2131558668;

  public static int layoutTagFlexRow = 2131558669;

  public static int layoutTagRowDetail = 2131558670;

  public static int layoutTagExpanded = 2131558671;

  public static int layoutTagDetailRow = 2131558672;

  public static int layoutTagTextOnly = 2131558673;

  public static int layoutTagField = 2131558674;

  public static int layoutTagSimpleText = 2131558675;

  public static int layoutTagTwo = 2131558747;

  public static int layoutTagConstraint = 2131558748;

  public static int layoutTagMeta = 2131558751;

  public static int layoutTagMetaTwo = 2131558752;

  public static int layoutTagCount = 2131558753;

  public static int layoutTagTitle = 2131558754;

  public static int layoutTagBadge = 2131558755;
}
