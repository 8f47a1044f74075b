package com.peltedex.scorpius.common.retrofit.network;

public interface NetworkResponseCallback {
    /**
     * T is chosen by the caller, so implementations get no type guarantee.
     */
    <T> void onNetworkSuccess(T response);

    /**
     * Callers pass null when the server answered without a usable body, so the throwable may be
     * null.
     */
    void onNetworkFailure(Throwable throwable);
}
