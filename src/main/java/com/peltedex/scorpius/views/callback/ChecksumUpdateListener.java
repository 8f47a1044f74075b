/*
 * Declares a single callback that delivers a headset profiles bit flag as a long.
 */
package com.peltedex.scorpius.views.callback;

public interface ChecksumUpdateListener
{
    void onGetHeadsetProfilesInfo(long pBitFlag);
}
