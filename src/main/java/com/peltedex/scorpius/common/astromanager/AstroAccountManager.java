/*
 * Wraps the sign-in library and the Retrofit service so screens can sign in, look up the user,
 * download headset assets and move equalizer, mixer and headset profiles between the server and
 * the local repository. Each public method starts one asynchronous request and reports back
 * through a NetworkListener, passing a payload or null plus an integer code that names the
 * operation or outcome. The Rx-based calls subscribe on the io scheduler and deliver on the
 * Android main thread, while the Retrofit calls use enqueue and Retrofit's callback executor. The
 * only mutable instance state is the prefixed access token that setAuthToken writes.
 */
package com.peltedex.scorpius.common.astromanager;

import android.content.Context;
import android.util.Log;

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.data.repositories.HeadsetRepository;
import com.peltedex.scorpius.common.listener.NetworkListener;
import com.peltedex.scorpius.common.model.ImageInfoModel;
import com.peltedex.scorpius.common.retrofit.AstroApi;
import com.peltedex.scorpius.common.retrofit.RetrofitClient;
import com.peltedex.scorpius.common.retrofit.model.request.AccountInfoModel;
import com.peltedex.scorpius.common.retrofit.model.request.DeviceBaseResponse;
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileRequestModel;
import com.peltedex.scorpius.common.retrofit.model.response.AccountInfoResponse;
import com.peltedex.scorpius.common.retrofit.model.response.DownloadedFilesResponse;
import com.peltedex.scorpius.common.retrofit.model.response.EQProfileResponse;
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetMixerResponse;
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetMixerSourceTypeResponse;
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileArrayResponse;
import com.peltedex.scorpius.common.retrofit.model.response.UserIdResponse;
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.common.utils.Utility;
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity;
import com.garnelix.lids.android.auth.LIDSAuthManager;
import com.garnelix.lids.android.auth.model.AuthError;
import com.garnelix.lids.android.auth.model.AuthResult;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Handles LIDS authentication and the account, asset and profile requests to the server.
 */
public class AstroAccountManager {

  private final HeadsetRepository headsetRepository;
  /**
   * Taken from the RetrofitClient singleton, so every manager instance shares the same API
   * service.
   */
  private final AstroApi astroApi;
  private static final String TAG = AstroAccountManager.class.getSimpleName();
  /**
   * setAuthToken puts this value in front of the token, e.g. "LIDS" + "abc".
   */
  public static final String ACCESS_TOKEN_SUFFIX = "LIDS";
  /**
   * Holds the prefixed token from setAuthToken; authorizeUser saves this value to preferences
   * right after setting it.
   */
  private String authenticationToken;

  /**
   * Each manager builds its own repository from the given context, while the API service comes
   * from the shared client.
   */
  public AstroAccountManager(Context context) {
    headsetRepository = new HeadsetRepository(context);
    astroApi = RetrofitClient.getRetrofitClientInstance().getAstroApi();
  }

  /**
   * Makes sure the stored token begins with ACCESS_TOKEN_SUFFIX without doubling it: "abc" becomes
   * "LIDSabc", while "LIDSabc" is kept as is. A null token throws from startsWith.
   */
  public void setAuthToken(String token) {
    if (token.startsWith(ACCESS_TOKEN_SUFFIX)) {
      authenticationToken = token;
    } else {
      authenticationToken = ACCESS_TOKEN_SUFFIX + token;
    }
  }

  @Nullable
  public void authorizeUser(Context context, NetworkListener responseCallback,
                            LIDSAuthManager.RequestParams params) {

    // Authorization runs on the io scheduler and results are observed on the main thread, so the
    // context cast and the listener calls below run on the UI thread.
    LIDSAuthManager.Companion.authorize(params)
            .doOnSubscribe(disposable -> {
            })
            .doFinally(() ->
            {
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(authResult -> {
              // The raw access token is prefixed first, and the prefixed form in
              // authenticationToken is what gets saved; context must be a ToolBarBaseActivity or
              // the cast throws ClassCastException.
              setAuthToken(authResult.getAccessToken());
              ((ToolBarBaseActivity) context).getPreferenceProvider().setToken(authenticationToken);
              Log.d(TAG, "Authentication Passes");
              // The success code depends on whether a headset is already active: 502 when
              // Utility.activeDevice is set, 503 when it is null, with no payload either way.
              if (Utility.activeDevice != null) {
                responseCallback.onNetworkSuccess(null, 502);
              } else {
                responseCallback.onNetworkSuccess(null, 503);
              }
            }, throwable -> {
              Log.d(TAG, "Authentication Failed");
              // Every authorization error, whatever its type, is passed on with code 513 and the
              // original throwable.
              responseCallback.onNetworkFailure(throwable, 513);
            });
  }

  /**
   * Get LIDS token async.
   */
  public void fetchTokenAsynchronous(Context context, NetworkListener responseCallback) {
    // On success the listener receives "Bearer " plus the raw access token with code 506, not the
    // LIDS-prefixed form. A null result produces no callback. Failures are logged and reported
    // through onNetworkFailure with code 506.
    NetworkResponseCallback networkResponseCallback = new NetworkResponseCallback() {
      @Override
      public <T> void onNetworkSuccess(T o) {
        AuthResult result = (AuthResult) o;
        if (result != null) {
          String accessToken = result.getAccessToken();
          Log.i(TAG, "access token received");
          accessToken = "Bearer " + accessToken;
          responseCallback.onNetworkSuccess(accessToken, 506);
        }
      }

      @Override
      public void onNetworkFailure(Throwable throwable) {
        if (throwable instanceof AuthError) {
          AuthError authError = (AuthError) throwable;
          authError.getErrorCode();
        } else {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            cause.getMessage();
          }
        }
        Log.i(TAG, "failed to get token, show Login/Setup screen");
        responseCallback.onNetworkFailure(throwable, 506);
      }
    };

    // The token request itself is made by Utility.fetchToken; this method only adapts that
    // callback to the listener.
    Utility.fetchToken(networkResponseCallback);
  }

  public void getUserID(String token, NetworkListener responseCallback) {
    // A successful response reaches the listener (code 507), and its body may be null. Error
    // responses and transport failures are logged and reported through onNetworkFailure (code 507).
    astroApi.getUserId(token).enqueue(new Callback<UserIdResponse>() {
      @Override
      public void onResponse(Call<UserIdResponse> call, Response<UserIdResponse> response) {
        if (response.isSuccessful()) {
          UserIdResponse userIdResponse = response.body();
          responseCallback.onNetworkSuccess(userIdResponse, 507);
        } else {
          Log.i(TAG, "get user id failed " + response.message());
          responseCallback.onNetworkFailure(null, 507);
        }
      }

      @Override
      public void onFailure(Call<UserIdResponse> call, Throwable t) {
        Log.i(TAG, "get user id error " + t.getMessage());
        responseCallback.onNetworkFailure(t, 507);
      }
    });
  }

  /**
   * Sends account information request to server.
   */
  public void sendAccountInfo(Context context, String token, NetworkListener responseCallback) {
    // The user id is read from the activity's stored preferences rather than passed in, so
    // whatever id is stored at call time is sent; the cast requires a ToolBarBaseActivity.
    final String id = ((ToolBarBaseActivity) context).getPreferenceProvider().getUserId();
    AccountInfoModel accountInfoModel = new AccountInfoModel(id);
    astroApi.sendAccountInfo(token, accountInfoModel).enqueue(new Callback<AccountInfoResponse>() {
      @Override
      public void onResponse(Call<AccountInfoResponse> call,
                             Response<AccountInfoResponse> response) {
        // The listener hears only about a successful response with a body, with code 508; an error
        // status, a null body or a transport failure is only logged and produces no callback.
        if (response.isSuccessful()) {
          AccountInfoResponse accountInfoResponse = response.body();
          if (accountInfoResponse != null) {
            Log.i(TAG, "send account info " + accountInfoResponse.getMessage());
            responseCallback.onNetworkSuccess(accountInfoResponse, 508);
          }
        } else {
          Log.i(TAG, "send account info failed " + response.message());
        }
      }

      @Override
      public void onFailure(Call<AccountInfoResponse> call, Throwable t) {
        Log.i(TAG, "send account info error " + t.getMessage());
      }
    });
  }

  /**
   * This method gets the assets from {@link AstroApi}. If there is any update, the images of
   * the update are passed to the listener.
   */
  public void getBasicInfo(NetworkListener listener, String id, String type, String fileFormat, String typeName, String deviceDensity, PreferenceProvider preferenceProvider) {
    Timber.d("+++++++++++++++++++++++++++++Assets Image Request Parameter++++++++++++++++++++++++++++");
    Timber.d("deviceId => " + id + " deviceType => " + type + " assetVersion => "
            + Utility.INSTANCE.getHeadsetAssetVersion(preferenceProvider) + " fileFormat => " + fileFormat + " typeName => " + typeName + " deviceDensity => " + deviceDensity);
    // The stored asset version is computed by Utility from the preference provider and sent as a
    // decimal string, e.g. version 3 travels as "3".
    astroApi.getBasicInfo(id, type, String.valueOf(Utility.INSTANCE.getHeadsetAssetVersion(preferenceProvider)), fileFormat, typeName, deviceDensity).enqueue(new Callback<DeviceBaseResponse>() {
      @Override
      public void onResponse(final Call<DeviceBaseResponse> call, Response<DeviceBaseResponse> response) {
        final DeviceBaseResponse deviceBaseResponse = response.body();
        Log.i(TAG, "asset response");
        // Images are handed over only when every level of the response is present and the asset
        // reports an update; a Retrofit error response has a null body, so it also falls to the
        // 503 branch below rather than to onNetworkFailure.
        if (deviceBaseResponse != null && deviceBaseResponse.getDevice() != null
                && deviceBaseResponse.getDevice().getAsset() != null
                && deviceBaseResponse.getDevice().getAsset().isUpdateAvailable()
                && deviceBaseResponse.getDevice().getAsset().getAsset() != null) {

          if (deviceBaseResponse.getDevice().getColorCode() != null) {
            // Storing Asset Version
            int colorCode = Integer.parseInt(deviceBaseResponse.getDevice().getColorCode());
            int assetVersion = deviceBaseResponse.getDevice().getAsset().getAsset().getVersion();

            // Color code 0 updates the white headset's version and 1 the blue headset's; any other
            // value stores nothing, but the images are still delivered.
            if (colorCode == 0) {
              preferenceProvider.setCurrentAssetsVersionForWhiteHeadset(assetVersion);
            } else if (colorCode == 1) {
              preferenceProvider.setCurrentAssetsVersionForBlueHeadset(assetVersion);
            }
          }

          if (deviceBaseResponse.getDevice().getAsset().getAsset().getImages() != null) {

            Timber.d("Assets file Setting ready to save");
            Log.i(TAG, "Downloading images");
            // Code 504 carries the asset's image list; an update without images is reported as 503
            // with null, the same as no update.
            listener.onNetworkSuccess(deviceBaseResponse.getDevice().getAsset().getAsset().getImages(), 504);

          } else {
            listener.onNetworkSuccess(null, 503);
          }
        } else {
          listener.onNetworkSuccess(null, 503);
        }
      }

      @Override
      public void onFailure(Call<DeviceBaseResponse> call, Throwable t) {
        // Transport failures use the same 503 code but arrive through onNetworkFailure with the
        // throwable.
        listener.onNetworkFailure(t, 503);
        Timber.d("Assets request failed......" + t.getMessage());
      }
    });
  }

  /**
   * This method tries to download the images from the server received
   * from {@link AstroApi#getBasicInfo(String, String, String, String, String, String)}.
   */
  public void downloadFiles(NetworkListener responseCallback, List<ImageInfoModel> imageList, int colorCode) {
    // One download Observable is built per image, in imageList order; nothing is fetched until the
    // zip below is subscribed.
    List<Observable<ResponseBody>> list = new ArrayList<>();

    for (ImageInfoModel imageInfo : imageList) {
      list.add(astroApi.downloadImageFile(imageInfo.getImageURL()));
    }

    // zip waits for every download and combines the bodies by index, so responseBodies.get(i)
    // belongs to imageList.get(i). The first failed download ends the whole batch and goes to the
    // error handler; an empty imageList completes without emitting, so neither callback runs.
    Observable.zip(list, args -> {
      List<ResponseBody> responseList = new ArrayList<>();
      for (Object arg : args) {
        responseList.add((ResponseBody) arg);
      }
      return responseList;
    }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseBodies -> {
              // Bundles the image records, their bodies in the same order and the color code
              // passed in; code 505 marks a completed batch.
              DownloadedFilesResponse downloadedFilesResponse = new DownloadedFilesResponse(imageList, responseBodies, colorCode);
              responseCallback.onNetworkSuccess(downloadedFilesResponse, 505);
              Timber.d("AstroAccountManager......" + downloadedFilesResponse);
            }, throwable -> {
              // Any download error is reported with code 503, the same code getBasicInfo uses.
              responseCallback.onNetworkFailure(throwable, 503);
            });
  }

  /**
   * This method will fetch the equalizer profiles from the server based on userID and pass them
   * to the callback.
   *
   * @param userID        , the user id.
   * @param authToken     , the used token
   * @param responseCallback callback that will maintained by the gui.
   */
  public void fetchEqualizerProfileInfoFromWeb(String userID, String authToken,
                                               NetworkListener responseCallback) {

    // The third query argument is passed as null. Only a successful response with a body reaches
    // the listener, with code 509 and the profile list; error responses and transport failures
    // produce no callback.
    astroApi.getEqualizerProfileInfo(authToken, userID, null).enqueue(new Callback<EQProfileResponse>() {
      @Override
      public void onResponse(Call<EQProfileResponse> call, Response<EQProfileResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
          EQProfileResponse eqProfileResponse = response.body();
          List<HeadsetEQProfile> eqProfileDetails = eqProfileResponse.getEqProfileDetailsArray();
          responseCallback.onNetworkSuccess(eqProfileDetails, 509);
        }
      }

      @Override
      public void onFailure(Call<EQProfileResponse> call, Throwable t) {
      }
    });
  }

  /**
   * This method will fetch the Headset mixer from the server based on userID and pass it
   * to the callback.
   */
  public void fetchHeadsetMixerInfoFromWeb(String userID, String authToken,
                                           NetworkListener responseCallback) {

    astroApi.getMixerInfo(authToken, userID, null).enqueue(new Callback<HeadsetMixerResponse>() {
      @Override
      public void onResponse(Call<HeadsetMixerResponse> call, Response<HeadsetMixerResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
          HeadsetMixerResponse headsetMixerResponse = response.body();
          List<HeadsetMixer> headsetMixerDetails = headsetMixerResponse.getMixerDetailsArray();
          // Mixer details also use code 509, the same code as the equalizer and headset profile
          // fetches, so a listener shared by these calls has to tell them apart by payload type.
          responseCallback.onNetworkSuccess(headsetMixerDetails, 509);
        }
      }

      @Override
      public void onFailure(Call<HeadsetMixerResponse> call, Throwable t) {
        // Transport failures here report code 0 with the throwable, unlike the equalizer fetch,
        // which reports nothing.
        responseCallback.onNetworkFailure(t, 0);
      }
    });
  }

  /**
   * This method will be used to sync local equalizer profiles to web.
   *
   * @param token,                  The authentication.
   * @param headsetEqProfileList,   The equalizer list.
   * @param responseCallback,       The callback to know whether the sync is successful or not.
   */
  public void syncEqualizerProfileInfoToWeb(String token,
                                            List<HeadsetEQProfile> headsetEqProfileList, NetworkListener responseCallback) {

    // The list is posted as is; the server's reply, not the local list, becomes the new local
    // data.
    astroApi.postEqualizerProfileInfo(token, headsetEqProfileList).enqueue(new Callback<EQProfileResponse>() {
      @Override
      public void onResponse(Call<EQProfileResponse> call, Response<EQProfileResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
          EQProfileResponse eqProfileResponse = response.body();
          List<HeadsetEQProfile> eqProfileDetails = eqProfileResponse.getEqProfileDetailsArray();
          // Local equalizer profiles are replaced only when the server returns at least one:
          // delete everything, insert the returned list, then report 512. An empty reply leaves
          // local data untouched and sends no callback.
          if (eqProfileDetails.size() > 0) {
            HeadsetRepository.deleteAllEQProfileData();
            HeadsetRepository.insertAllEQProfileData(eqProfileDetails);
            Timber.d("syncEqualizerProfileInfoToWeb success");
            responseCallback.onNetworkSuccess(null, 512);
          }
        }
      }

      @Override
      public void onFailure(Call<EQProfileResponse> call, Throwable t) {
        // Transport failures report code 503 with a null throwable, so the cause is only available
        // in t here.
        responseCallback.onNetworkFailure(null, 503);
      }
    });
  }

  /**
   * This method will be used to logout fo the application.
   *
   * @param responseCallback , The call back to notify to caller.
   */
  public void logout(NetworkListener responseCallback) {
    // Logout runs on the io scheduler and reports on the main thread: completion gives 510 through
    // onNetworkSuccess, and any error gives 510 through onNetworkFailure with a null throwable.
    LIDSAuthManager.Companion.logout(null)
            .doOnSubscribe(disposable -> {
            })
            .doFinally(() -> {
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new CompletableObserver() {
                      @Override
                      public void onSubscribe(Disposable d) {
                      }

                      @Override
                      public void onComplete() {
                        responseCallback.onNetworkSuccess(null, 510);
                      }

                      @Override
                      public void onError(Throwable e) {
                        responseCallback.onNetworkFailure(null, 510);
                      }
                    }
            );
  }

  /**
   * This method will sync the data to web server.
   *
   * @param headsetMixerSourceTypeList - List<HeadsetMixerSourceType>.
   */
  public void syncSourceTypeDataToServer(List<HeadsetMixerSourceType> headsetMixerSourceTypeList) {
    // Posts without a token or a listener; the outcome is only logged under the SourceType tag, so
    // callers cannot learn whether the sync succeeded.
    astroApi.postSourceTypeInfo(headsetMixerSourceTypeList).enqueue(new Callback<HeadsetMixerSourceTypeResponse>() {
      @Override
      public void onResponse(Call<HeadsetMixerSourceTypeResponse> call, Response<HeadsetMixerSourceTypeResponse> response) {
        if (response.isSuccessful()) {
          Log.i("SourceType", "Data post to server successfully");
        } else {
          Log.i("SourceType", "Failed to post data to server in onResponse");
        }
      }

      @Override
      public void onFailure(Call<HeadsetMixerSourceTypeResponse> call, Throwable t) {
        Log.i("SourceType", "Failed to post data to server");
      }
    });
  }

  /**
   * This mehtod will be used to sync local data to web.
   *
   * @param token,                      The authentication Token.
   * @param headsetProfilesRequestList, The headset Profiles.
   * @param responseCallback,           The callback to notify success & failure.
   */
  public void syncHeadsetProfileDataToServer(String token,
                                             List<HeadsetProfile> headsetProfilesRequestList, NetworkListener responseCallback) {
    // The profile list is wrapped in a request model before posting, unlike the equalizer sync,
    // which posts the bare list.
    HeadsetProfileRequestModel headsetProfileRequestModel = new HeadsetProfileRequestModel();
    headsetProfileRequestModel.setHeadsetProfileList(headsetProfilesRequestList);

    astroApi.postHeadsetProfileInfo(token, headsetProfileRequestModel).enqueue(new Callback<HeadsetProfileArrayResponse>() {
      @Override
      public void onResponse(Call<HeadsetProfileArrayResponse> call, Response<HeadsetProfileArrayResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
          HeadsetProfileArrayResponse headsetProfilesResponse = response.body();
          List<HeadsetProfile> headsetProfiles = headsetProfilesResponse.getHeadsetProfileList();
          // Same replace rule as the equalizer sync: a non-empty server reply clears the local
          // headset profiles, inserts the returned ones and reports 511; an empty reply changes
          // nothing and sends no callback.
          if (headsetProfiles.size() > 0) {
            HeadsetRepository.deleteAllHeadsetProfileData();
            HeadsetRepository.insertAllHeadsetProfileData(headsetProfiles);
            Timber.d("syncHeadsetProfileDataToServer success");
            responseCallback.onNetworkSuccess(null, 511);
          }
        }
      }

      @Override
      public void onFailure(Call<HeadsetProfileArrayResponse> call, Throwable t) {
        // Failure reports 503 with a null throwable.
        responseCallback.onNetworkFailure(null, 503);
      }
    });
  }

  /**
   * This method will be used to fetch the Headset profiles from web.
   *
   * @param userID,           The userId.
   * @param authToken,        The authentication Token.
   * @param responseCallback, The callback to know the success,Failure
   */
  public void syncHeadsetProfileDataFromServer(String userID, String authToken,
                                               NetworkListener responseCallback) {
    // Nothing is written locally here: the fetched list goes to the listener with code 509, and
    // the caller decides what to store.
    astroApi.getHeadsetProfileInfo(authToken, userID, null).enqueue(new Callback<HeadsetProfileArrayResponse>() {
      @Override
      public void onResponse(Call<HeadsetProfileArrayResponse> call, Response<HeadsetProfileArrayResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
          HeadsetProfileArrayResponse headsetProfilesResponse = response.body();
          List<HeadsetProfile> headsetProfiles = headsetProfilesResponse.getHeadsetProfileList();
          responseCallback.onNetworkSuccess(headsetProfiles, 509);
        }
      }

      @Override
      public void onFailure(Call<HeadsetProfileArrayResponse> call, Throwable t) {
        // Transport failures report code 0 with the throwable, as the mixer fetch does.
        responseCallback.onNetworkFailure(t, 0);
      }
    });
  }
}
