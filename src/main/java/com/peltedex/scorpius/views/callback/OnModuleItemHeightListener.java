package com.peltedex.scorpius.views.callback;

/**
 * Counterpart of OnProfileItemHeightListener for module items instead of profile items.
 */
public interface OnModuleItemHeightListener
{
    /**
     * @param pModuleItemHeight height of individual item
     */
    void setModuleItemHeight(int pModuleItemHeight);
}
