/*
 * Callback for a network call: a body of any type on success, a Throwable on failure.
 */
package com.peltedex.scorpius.retrofit.network;

public interface NetworkResponseCallback {

    <T> void onNetworkSuccess(T responseBody);

    void onNetworkFailure(Throwable error);
}
