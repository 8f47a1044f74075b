package com.peltedex.scorpius.views.callback;

public interface OnProfileItemHeightListener
{
    /**
     * @param pProfileItemHeight height of individual item
     */
    void setProfileItemHeight(int pProfileItemHeight);
}
