package com.peltedex.scorpius.common.retrofit.network;

public interface OTANetworkResponseCallback extends NetworkResponseCallback {
    /**
     * Overload of onNetworkSuccess that also carries the device's ID, which the caller may have
     * passed as null.
     */
    <T> void onNetworkSuccess(T response, String deviceID);
}
