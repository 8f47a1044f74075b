/*
 * Wraps the access-token and user-id requests, both reporting through a NetworkResponseCallback.
 * Each method stores its callback in the shared public field, and the asynchronous replies read
 * that field when they arrive. A later call to either method therefore sends any pending reply to
 * the newer callback.
 */
package com.peltedex.scorpius.data.repositories;

import android.util.Log;

import com.peltedex.scorpius.common.retrofit.AstroApi;
import com.peltedex.scorpius.common.retrofit.RetrofitClient;
import com.peltedex.scorpius.common.retrofit.model.response.UserIdResponse;
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.common.utils.Utility;
import com.garnelix.lids.android.auth.model.AuthResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepository {

    public NetworkResponseCallback networkResponseCallback;
    public AstroApi astroApi;
    public Call<UserIdResponse> userIdResponseCall;

    public UserRepository() {
        this.astroApi = RetrofitClient.getRetrofitClientInstance().getAstroApi();
    }

    public void getUserId(NetworkResponseCallback networkResponseCallback, String accessToken){
        this.networkResponseCallback = networkResponseCallback;
        // The Call is kept in a public field, which each new request replaces.
        userIdResponseCall = astroApi.getUserId(accessToken);
        userIdResponseCall.enqueue(new Callback<UserIdResponse>() {
            @Override
            public void onResponse(Call<UserIdResponse> call, Response<UserIdResponse> response) {
                // Success needs both an HTTP success code and a body. A missing body or a
                // non-success code reports failure with a null Throwable.
                if (response.isSuccessful()) {
                    UserIdResponse userIdResponse = response.body();
                    if (userIdResponse != null)
                        UserRepository.this.networkResponseCallback.onNetworkSuccess(userIdResponse);
                    else
                        UserRepository.this.networkResponseCallback.onNetworkFailure(null);
                } else {
                    UserRepository.this.networkResponseCallback.onNetworkFailure(null);
                }

            }

            @Override
            public void onFailure(Call<UserIdResponse> call, Throwable t) {
                Log.d("RESPONSE", "");
                UserRepository.this.networkResponseCallback.onNetworkFailure(t);
            }
        });
    }

    public void getAccessToken(NetworkResponseCallback networkResponseCallback) {
        this.networkResponseCallback = networkResponseCallback;
        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T response) {
                AuthResult authResult = (AuthResult) response;
                // A null AuthResult is reported as failure with no Throwable.
                if (authResult != null)
                {
                    // Prefixes the token with "Bearer " so it can be sent as is in an
                    // authorization header; for example, token "abc" becomes "Bearer abc".
                    String accessToken = "Bearer "+authResult.getAccessToken();
                    UserRepository.this.networkResponseCallback.onNetworkSuccess(accessToken);
                }
                else
                    UserRepository.this.networkResponseCallback.onNetworkFailure(null);
            }

            @Override
            public void onNetworkFailure(Throwable throwable) {
                UserRepository.this.networkResponseCallback.onNetworkFailure(throwable);
            }
        });
    }
}
