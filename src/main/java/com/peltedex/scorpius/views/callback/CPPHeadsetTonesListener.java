/*
 * Declares callbacks for a tone enable state being set, read as an int, or failing.
 */
package com.peltedex.scorpius.views.callback;

public interface CPPHeadsetTonesListener
{
    public void onSetHeadsetToneEnabledState();

    public void onGetHeadsetToneEnabledState(int pEnableState);

    public void onCommandFailed(int pErrorCode);
}
