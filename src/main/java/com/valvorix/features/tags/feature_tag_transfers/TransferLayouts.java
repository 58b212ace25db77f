/*
 * Layout resource ids that the inflate methods hand to LayoutInflater.inflate. Each binding with
 * an inflate method uses exactly one of them; for example, ResetItemBinding inflates headerLayout
 * and FilterItemBinding inflates radioItemLayout.
 */
package com.valvorix.features.tags.feature_tag_transfers;

public abstract class TransferLayouts {
    public static int tagTransfersLayout = 2131558506;
    public static int transferItemLayout = 2131558541;
    public static int recyclerLayout = 2131558542;
    public static int radioItemLayout = 2131558620;
    public static int headerLayout = 2131558621;
    public static int buttonLayout = 2131558622;
    public static int checkboxItemLayout = 2131558623;
    public static int transferCardLayout = 2131558718;
    public static int tournamentLayout = 2131558720;
    public static int buttonItemLayout = 2131558721;
    public static int unusedLayout = 2131558722;
    public static int emptyLayout = 2131558941;
}
