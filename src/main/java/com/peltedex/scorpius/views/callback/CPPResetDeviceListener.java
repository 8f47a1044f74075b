/*
 * Declares callbacks for a device reset finishing or failing, and for a serial number.
 */
package com.peltedex.scorpius.views.callback;

public interface CPPResetDeviceListener
{
    void onCommandFailed();

    void onResetDeviceFinish();

    void onGetSerialNumber(String pSerialNumber);
}
