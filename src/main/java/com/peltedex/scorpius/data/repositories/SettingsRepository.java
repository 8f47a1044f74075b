/*
 * Runs the same sign-in and first-sync chain used while pairing, plus logout and a firmware update
 * check. Network steps go through AstroAccountManager callbacks and end in one success or a 503
 * failure for the caller. The carbonite path is the exception: its EQ and headset profile syncs
 * each report separately. Synced lists replace local rows when the server has entries, and
 * otherwise defaults are uploaded, with default headset profile names taken from string resources
 * through the stored Context. The update check calls the Retrofit API directly and reports through
 * a NetworkResponseCallback.
 */
package com.peltedex.scorpius.data.repositories;

import android.content.Context;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.astromanager.AstroAccountManager;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.common.listener.NetworkListener;
import com.peltedex.scorpius.common.model.ImageInfoModel;
import com.peltedex.scorpius.common.retrofit.AstroApi;
import com.peltedex.scorpius.common.retrofit.RetrofitClient;
import com.peltedex.scorpius.common.retrofit.model.response.AccountInfoResponse;
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse;
import com.peltedex.scorpius.common.retrofit.model.response.UserIdResponse;
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.common.utils.UUIDGenerator;
import com.peltedex.scorpius.common.utils.Utility;
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SettingsRepository extends HeadsetRepository {
    private final HeadsetRepository headsetRepository;
    private AstroAccountManager astroAccountManager;
    private AstroApi astroApi;
    /**
     * Kept only to look up the localized default profile names in prepareHeadsetProfileForServer.
     */
    private Context context;
    public SettingsRepository(Context context) {
        super(context);
        this.context =context;
        headsetRepository = new HeadsetRepository(context);
        astroAccountManager = new AstroAccountManager(context);
        // Retrofit API taken from the shared RetrofitClient instance and used only by the update
        // check.
        astroApi = RetrofitClient.getRetrofitClientInstance().getAstroApi();
    }

    public void goToLogin(Context context, NetworkListener networkListener) {
        astroAccountManager.authorizeUser(context, networkListener, null);
    }

    public void getBasicInfo(PreferenceProvider preferenceProvider, NetworkListener networkListener) {
        // Reads the address of Utility.activeDevice, so a device must be set before this is
        // called. The other arguments are fixed strings plus the density stored in preferences.
        astroAccountManager.getBasicInfo(networkListener, Utility.activeDevice.getAddress(), "mobile", ".webp",
                "Carbonite", preferenceProvider.getDeviceDensity(), preferenceProvider);
    }

    public void downloadFiles(NetworkListener networkListener, List<ImageInfoModel> imageInfoModelList, int deviceID) {
        astroAccountManager.downloadFiles(networkListener, imageInfoModelList, deviceID);
        Timber.d("Download Files Get called Setting Repository");
    }

    /**
     * Starts the sign-in chain: token, then user id, then account info, then sync. The Context
     * must be a ToolBarBaseActivity because later steps cast it to reach preferences. The caller
     * is called only once the chain ends or a step fails.
     */
    public void fetchTokenAsynchronous(Context context, NetworkListener networkListener) {
        astroAccountManager.fetchTokenAsynchronous(context, new NetworkListener() {
            @Override
            public <T> void onNetworkSuccess(T response, int requestCode) {
                String accessToken = (String) response;
                Timber.d("fetchTokenAsynchronous");
                // The token response is taken as a String and reused as is by the user-id and
                // account-info steps.
                getUserID(context, accessToken, networkListener);
            }

            @Override
            public void onNetworkFailure(Throwable throwable, int requestCode) {
                // Only 503 reaches the caller; the cause and the original request code are
                // dropped.
                networkListener.onNetworkFailure(null, 503);
            }
        });
    }

    private void getUserID(Context context, String accessToken, NetworkListener networkListener) {
        astroAccountManager.getUserID(accessToken, new NetworkListener() {
            @Override
            public <T> void onNetworkSuccess(T response, int requestCode) {
                UserIdResponse userIdResponse = (UserIdResponse) response;
                ((ToolBarBaseActivity) context).getPreferenceProvider().setUserId(userIdResponse.getUserId());
                ((ToolBarBaseActivity) context).getPreferenceProvider().setIsUserLoggedIn(true);
                Timber.d("getUserID " + userIdResponse.getUserId());
                // Preferences already hold the user id and the logged-in flag at this point, so a
                // failure in a later step leaves them set.
                sendAccountInfo(accessToken, context, networkListener);
            }
            @Override
            public void onNetworkFailure(Throwable throwable, int requestCode) {
                networkListener.onNetworkFailure(null, 503);
            }
        });
    }

    private void sendAccountInfo(String accessToken, Context context, NetworkListener networkListener) {
        astroAccountManager.sendAccountInfo(context, accessToken, new NetworkListener() {
            @Override
            public <T> void onNetworkSuccess(T response, int requestCode) {
                AccountInfoResponse accountInfoResponse = (AccountInfoResponse) response;
                // Only "carbonite" goes on to sync. "carina" and "boontaeve" have nothing to sync,
                // so their sign-in ends here and networkListener gets the 508 success.
                switch (((ToolBarBaseActivity) context).getPreferenceProvider().getProductType()) {
                    // Both syncs start without waiting for each other, and each calls
                    // networkListener on its own. This gives up to two success calls (512 for EQ,
                    // 511 for headset profiles when the server had data), or a 503 from each one
                    // that fails. The user id comes back from the preferences saved in getUserID.
                    case "carbonite":
                        Timber.d("sendAccountInfo success");
                        fetchEqualizerProfileInfoFromWeb(((ToolBarBaseActivity) context).getPreferenceProvider().getUserId(), accessToken, networkListener);
                        syncHeadsetProfileDataFromServer(((ToolBarBaseActivity) context).getPreferenceProvider().getUserId(), accessToken, networkListener);
                        break;

                    case "carina":
                        // Passes the account-info response and this call's request code to the
                        // caller unchanged.
                        networkListener.onNetworkSuccess(accountInfoResponse, requestCode);
                        break;

                    case "boontaeve":
                        networkListener.onNetworkSuccess(accountInfoResponse, requestCode);
                        break;
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable, int requestCode) {
                networkListener.onNetworkFailure(null, 503);
            }
        });
    }

    // region EQUALIZER PROFILE INFO SYNC
    private void fetchEqualizerProfileInfoFromWeb(String userId, String accessToken, NetworkListener networkListener) {
        astroAccountManager.fetchEqualizerProfileInfoFromWeb(userId, accessToken, new NetworkListener() {
            @Override
            public <T> void onNetworkSuccess(T response, int requestCode) {
                List<HeadsetEQProfile> eqProfileList = (List<HeadsetEQProfile>) response;
                // Server data wins when present. Every local EQ row is deleted before the list is
                // inserted, so the local set becomes exactly the server's.
                if (eqProfileList.size() > 0) {
                    headsetRepository.deleteAllEQProfileData();
                    headsetRepository.insertAllEQProfileData(eqProfileList);
                    Timber.d("fetchEqualizerProfileInfoFromWeb success");
                    networkListener.onNetworkSuccess(null, 512);
                } else {
                    // With no EQ profiles on the server, two defaults are uploaded and the
                    // caller's listener goes with them. What the caller hears is decided by that
                    // upload.
                    astroAccountManager.syncEqualizerProfileInfoToWeb(accessToken, prepareEQProfileForServer(userId), networkListener);
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable, int requestCode) {
                networkListener.onNetworkFailure(null, 503);
            }
        });
    }

    /**
     * Logout is handed entirely to the account manager, and its result arrives through
     * networkListener.
     */
    public void logout(NetworkListener networkListener) {
        astroAccountManager.logout(networkListener);
    }

    /**
     * Two default EQ profiles, ids 1 and 2, each with five zero frequency values. The preset is
     * saved as a HeadsetEQSetting ordinal, so changing that enum's order changes what is uploaded.
     */
    public List<HeadsetEQProfile> prepareEQProfileForServer(String userId) {
        List<HeadsetEQProfile> headsetEQProfileList = new ArrayList<>();
        HeadsetEQProfile headsetEQProfile = new HeadsetEQProfile(1, "Astro Immersive", false, new HeadsetEQProfileFrequency(0, 0, 0, 0, 0), userId, HeadsetEQSetting.ASTRO_IMMERSIVE.ordinal());
        headsetEQProfileList.add(headsetEQProfile);
        headsetEQProfile = new HeadsetEQProfile(2, "Astro Footsteps", false, new HeadsetEQProfileFrequency(0, 0, 0, 0, 0), userId, HeadsetEQSetting.ASTRO_FOOTSTEP.ordinal());
        headsetEQProfileList.add(headsetEQProfile);
        return headsetEQProfileList;
    }
    // endregion

    public void syncSourceTypeDataToServer(List<HeadsetMixerSourceType> headsetMixerSourceTypeList) {
        astroAccountManager.syncSourceTypeDataToServer(headsetMixerSourceTypeList);
    }

    public List<HeadsetProfile> prepareHeadsetProfileForServer(String userId) {
        List<HeadsetProfile> headsetProfiles = new ArrayList<>();
        // Names come from the stored Context's string resources, so the uploaded defaults follow
        // its locale.
        String game = context.getResources().getString(R.string.game);
        String media = context.getResources().getString(R.string.media);
        // Profile 1 has flag true and no UUID; profile 2 has flag false and a UUID newly made on
        // every call. The remaining numbers are equal except the last before userId, 50 versus 43.
        HeadsetProfile headsetProfile = new HeadsetProfile(1,game, true, 0L, null, 1, 0, 50,
                0, 50, 50, userId);
        headsetProfiles.add(headsetProfile);
        headsetProfile = new HeadsetProfile(2, media, false, 0L, UUIDGenerator.getUUID(), 1, 0, 50,
                0, 50, 43, userId);
        headsetProfiles.add(headsetProfile);
        return headsetProfiles;
    }

    private void syncHeadsetProfileDataFromServer(String userId, String accessToken, NetworkListener networkListener) {
        astroAccountManager.syncHeadsetProfileDataFromServer(userId, accessToken, new NetworkListener() {
            @Override
            public <T> void onNetworkSuccess(T response, int requestCode) {
                List<HeadsetProfile> headsetProfileList = (List<HeadsetProfile>) response;
                // A non-empty server list replaces all local headset profiles and reports 511. An
                // empty one uploads the two defaults with the caller's listener.
                if (headsetProfileList.size() > 0) {
                    headsetRepository.deleteAllHeadsetProfileData();
                    headsetRepository.insertAllHeadsetProfileData(headsetProfileList);
                    Timber.d("syncHeadsetProfileDataFromServer success");
                    networkListener.onNetworkSuccess(null, 511);
                } else {
                    astroAccountManager.syncHeadsetProfileDataToServer(accessToken, prepareHeadsetProfileForServer(userId), networkListener);
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable, int requestCode) {
                networkListener.onNetworkFailure(null, 503);
            }
        });
    }

    /**
     * Requests firmware update details for the given device and app description. The call is
     * asynchronous and reports later through networkResponseCallback.
     */
    public void getDeviceOTAUpdateDetails(NetworkResponseCallback networkResponseCallback,
                                          String serviceId,
                                          String model,
                                          String hwVersion,
                                          String fwVersion,
                                          String colorCode,
                                          String appName,
                                          String appBuildNumber,
                                          String clientOs,
                                          String osVersion,
                                          String clientLang) {

        Call<OTAUpdateResponse> otaUpdateResponse = astroApi.fetchDeviceOTAUpdate(
                serviceId,
                model,
                hwVersion,
                fwVersion,
                colorCode,
                appName,
                appBuildNumber,
                clientOs,
                osVersion,
                clientLang
        );
        otaUpdateResponse.enqueue(new Callback<OTAUpdateResponse>() {
            @Override
            public void onResponse(Call<OTAUpdateResponse> call, Response<OTAUpdateResponse> response) {
                // Success is reported only for an HTTP success code that comes with a body. A
                // non-success code or an empty body calls neither callback method.
                if (response.isSuccessful()){
                    OTAUpdateResponse headsetResponses = response.body();
                    if (headsetResponses != null)
                        networkResponseCallback.onNetworkSuccess(headsetResponses);
                }
            }

            @Override
            public void onFailure(Call<OTAUpdateResponse> call, Throwable t) {
                // A cancelled call reports nothing; any other failure passes its Throwable on.
                if(!call.isCanceled())
                    networkResponseCallback.onNetworkFailure(t);
            }
        });
    }

}
