package com.peltedex.scorpius.listener;

/**
 * Listener to hook up network calls with different ui components where the listener is
 * initialised
 *
 */

public interface NetworkListener {

    /**
     * Called when network call is success
     *
     * @param data network result
     * @param code request code for network result
     */
    <T> void onNetworkSuccess(T data, int code);

    /**
     * Called when network call failed
     *
     * @param throwable error throwable
     * @param code      request code for network result
     */
    void onNetworkFailure(Throwable throwable, int code);
}
