/*
 * Keeps equalizer profiles in a local database in step with a remote API. Reads hand back LiveData
 * straight from the DAOs, while each local write runs in its own AsyncTask so it leaves the
 * calling thread. Every network method first gets an auth token through Utility.fetchToken, sends
 * it as a Bearer header through the Retrofit AstroApi, then reports to the caller's
 * NetworkResponseCallback. The update, delete and checksum methods also write the change locally,
 * even when the server call fails. The static helpers read a static database field that the
 * constructor sets, so an instance must exist before they are called.
 */
package com.peltedex.scorpius.data.repositories;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.retrofit.AstroApi;
import com.peltedex.scorpius.retrofit.RetrofitClient;
import com.peltedex.scorpius.retrofit.model.request.DeleteEQProfileRequest;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.model.response.EQProfileResponse;
import com.peltedex.scorpius.retrofit.model.response.HeadsetProfileObjectResponse;
import com.peltedex.scorpius.retrofit.model.response.UpdateEQProfileResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.garnelix.lids.android.auth.model.AuthResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends HeadsetRepository so that inherited static helpers such as insertAllEQProfileData can be
 * called here. Its own static deleteAllEQProfileData hides the parent's identical one.
 */
public class EQProfileRepository extends HeadsetRepository {
    private static final String TAG = EQProfileRepository.class.getName();
    /**
     * Separate from HeadsetRepository's private field of the same name. Both are set from
     * AstroScorpiusDatabase.getInstance in their constructors, and this one is overwritten each
     * time an instance is built.
     */
    private static AstroScorpiusDatabase database;
    /**
     * Created here with no value and only exposed through getters, so observers receive nothing
     * until a caller sets them.
     */
    private MutableLiveData<List<HeadsetEQProfile>> baseEQProfileData, customEQProfileData;
    private LiveData<List<HeadsetEQProfile>> allEQProfileData;
    /**
     * DAO query obtained once in the constructor, so every caller of getMaxEQProfileID observes
     * the same LiveData object.
     */
    private LiveData<Integer> maxEQProfileID;
    private static EQProfileRepository instance;
    private AstroApi astroApi;
    private NetworkResponseCallback networkResponseCallback;

    /**
     * Lazy singleton. It is synchronized so that two threads cannot both see null and each build
     * an instance. Once the instance exists, the context passed on later calls is ignored.
     */
    public static synchronized EQProfileRepository getInstance(Context context) {
        if (instance == null)
            instance = new EQProfileRepository(context);
        return instance;
    }

    /**
     * The constructor is public, so callers can bypass getInstance. Each new instance resets the
     * static database field and queries the max ID again.
     */
    public EQProfileRepository(Context context) {
        super(context);
        database = AstroScorpiusDatabase.getInstance(context);
        maxEQProfileID = database.eqProfileDao().getMaxEQProfileID();
        baseEQProfileData = new MutableLiveData<>();
        customEQProfileData = new MutableLiveData<>();
        astroApi = RetrofitClient.getRetrofitClientInstance().getAstroApi();
        Log.d(TAG, "Initializing the view MixingSourceRepository:");
    }

    public MutableLiveData<List<HeadsetEQProfile>> getBaseEQProfileData() {
        return baseEQProfileData;
    }

    public MutableLiveData<List<HeadsetEQProfile>> getCustomEQProfileData() {
        return customEQProfileData;
    }

    /**
     * Queries the DAO on each call, so each caller gets a new LiveData rather than a shared field.
     */
    public LiveData<List<HeadsetEQProfile>> getAllEQProfileData() {
        return database.eqProfileDao().getAllEQProfileData();
    }

    public LiveData<HeadsetEQProfile> getEQProfileFromDatabase(int eqProfileId) {
        return database.eqProfileDao().getEQProfileFromDatabase(eqProfileId);
    }

    public LiveData<List<Integer>> getDefaultEQProfileIds(int customMode) {
        return database.eqProfileDao().getDefaultEQProfileIds(customMode);
    }

    /**
     * Fire-and-forget: it returns at once and gives no signal when the insert ends. The delete,
     * update and remove helpers below follow the same pattern.
     */
    public static void insertEQProfileData(final HeadsetEQProfile headsetEqProfile) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database.eqProfileDao().insertEQProfileData(headsetEqProfile);
                return null;
            }
        }.execute();
    }

    public static void deleteAllEQProfileData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database.eqProfileDao().deleteAll();
                return null;
            }
        }.execute();
    }

    public static void deleteEQProfileData(int eqProfileId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database.eqProfileDao().deleteEQProfile(eqProfileId);
                return null;
            }
        }.execute();
    }

    public static void updateEQProfileData(final HeadsetEQProfile headsetEqProfile) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database.eqProfileDao().updateEQProfile(headsetEqProfile);
                return null;
            }
        }.execute();
    }

    public LiveData<HeadsetEQProfile> getEQProfileForModeFromDatabase(int eqModeVal) {
        return database.eqProfileDao().getEQProfileForModeFromDatabase(eqModeVal);
    }

    public static void deleteHeadSetEQProfiles(List<Integer> idsList) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database.eqProfileDao().deleteHeadSetEQProfiles(idsList);
                return null;
            }
        }.execute();
    }

    /**
     * Replaces the local profile table with the server's list. The given callback receives the
     * response body on success, or a failure carrying the throwable or null.
     */
    public void getEqualizerProfileInfo(String userId, final NetworkResponseCallback networkResponseCallback, Integer headSetId) {
        // Stored on the instance, but the callbacks below use the parameter captured from this
        // call.
        this.networkResponseCallback = networkResponseCallback;
        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T response) {
                AuthResult authResult = (AuthResult) response;
                // A null AuthResult is reported as a failure with a null throwable, and no request
                // is sent.
                if (authResult != null) {
                    String token = "Bearer " + authResult.getAccessToken();
                    astroApi.getEqualizerProfileInfo(token,userId,headSetId).enqueue(new Callback<EQProfileResponse>() {
                        @Override
                        public void onResponse(Call<EQProfileResponse> call, Response<EQProfileResponse> response) {

                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    List<HeadsetEQProfile> headsetEqProfileList = response.body().getEqProfileDetailsArray();
                                    // An empty server list leaves the local table untouched but
                                    // still reports success. A non-empty list clears the table and
                                    // inserts each profile with its own task. execute() runs these
                                    // tasks on AsyncTask's default serial executor, so the delete
                                    // finishes before the inserts begin.
                                    if(headsetEqProfileList.size() > 0) {
                                        deleteAllEQProfileData();
                                        for (HeadsetEQProfile headsetEqProfile : headsetEqProfileList) {
                                            insertEQProfileData(headsetEqProfile);
                                        }
                                    }
                                    // Passes the whole EQProfileResponse body, not the list. The
                                    // local inserts may still be queued when this fires.
                                    networkResponseCallback.onNetworkSuccess(response.body());
                                } else
                                    networkResponseCallback.onNetworkFailure(null);

                            } else
                                networkResponseCallback.onNetworkFailure(null);
                        }

                        @Override
                        public void onFailure(Call<EQProfileResponse> call, Throwable t) {
                            networkResponseCallback.onNetworkFailure(t);
                        }
                    });
                } else
                    networkResponseCallback.onNetworkFailure(null);
            }

            @Override
            public void onNetworkFailure(Throwable throwable) {
                networkResponseCallback.onNetworkFailure(throwable);
            }
        });

    }

    /**
     * Deletes profiles on the server and locally. Every ID in the request list is removed from the
     * local database, each with its own task.
     */
    public void deleteEQProfileData(final NetworkResponseCallback networkResponseCallback, final DeleteEQProfileRequest deleteEQProfileRequest) {
        this.networkResponseCallback = networkResponseCallback;
        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T response) {
                AuthResult authResult = (AuthResult) response;
                // A null AuthResult ends the call with no callback and no local delete.
                if (authResult != null) {
                    String token = "Bearer " + authResult.getAccessToken();
                    // Only the first ID in the list is sent to the server, so the list needs at
                    // least one entry or get(0) throws inside this callback.
                    astroApi.deleteEQProfileData(token,deleteEQProfileRequest.getEqProfileIdList().get(0),deleteEQProfileRequest.getUserId()).enqueue(new Callback<UpdateEQProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateEQProfileResponse> call, Response<UpdateEQProfileResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // A successful reply whose message is not SUCCESS (case
                                    // ignored) is still passed to onNetworkSuccess, but the local
                                    // rows stay in place. getMessage must return non-null here.
                                    if(response.body().getMessage().equalsIgnoreCase("SUCCESS")) {
                                        for(Integer id : deleteEQProfileRequest.getEqProfileIdList()) {
                                            deleteEQProfileData(id);
                                        }
                                    }
                                    networkResponseCallback.onNetworkSuccess(response.body());
                                } else {
                                    // With no body, on an HTTP error, on transport failure and on
                                    // token failure, the local rows are deleted anyway. The device
                                    // therefore drops them whatever the server did.
                                    for(Integer id : deleteEQProfileRequest.getEqProfileIdList()) {
                                        deleteEQProfileData(id);
                                    }
                                    networkResponseCallback.onNetworkFailure(null);
                                }
                            } else {
                                for(Integer id : deleteEQProfileRequest.getEqProfileIdList()) {
                                    deleteEQProfileData(id);
                                }
                                networkResponseCallback.onNetworkFailure(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateEQProfileResponse> call, Throwable t) {
                            // In this branch the caller is notified before the local deletes are
                            // queued; in the other branches the deletes come first.
                            networkResponseCallback.onNetworkFailure(t);

                            for(Integer id : deleteEQProfileRequest.getEqProfileIdList()) {
                                deleteEQProfileData(id);
                            }

                        }
                    });
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable) {
                for(Integer id : deleteEQProfileRequest.getEqProfileIdList()) {
                    deleteEQProfileData(id);
                }

                networkResponseCallback.onNetworkFailure(throwable);

            }
        });

    }

    /**
     * Once a token result arrives, the local row is updated on every outcome: success, HTTP error,
     * empty body, transport failure or token failure. A null AuthResult triggers neither the
     * update nor any callback.
     */
    public void updateEQProfileData(final NetworkResponseCallback networkResponseCallback, final HeadsetEQProfile headsetEqProfile) {
        this.networkResponseCallback = networkResponseCallback;
        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T response) {
                AuthResult authResult = (AuthResult) response;
                if (authResult != null) {
                    String token = "Bearer " + authResult.getAccessToken();
                    astroApi.updateEqProfileData(token,headsetEqProfile).enqueue(new Callback<EQProfileResponse>() {
                        @Override
                        public void onResponse(Call<EQProfileResponse> call, Response<EQProfileResponse> response) {

                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // The one-argument call resolves to the static overload, not
                                    // to this method, so it queues a local database update rather
                                    // than recursing.
                                    updateEQProfileData(headsetEqProfile);
                                    networkResponseCallback.onNetworkSuccess(response.body());
                                } else {
                                    updateEQProfileData(headsetEqProfile);
                                    networkResponseCallback.onNetworkFailure(null);
                                }

                            } else {
                                updateEQProfileData(headsetEqProfile);
                                networkResponseCallback.onNetworkFailure(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<EQProfileResponse> call, Throwable t) {
                            updateEQProfileData(headsetEqProfile);
                            networkResponseCallback.onNetworkFailure(t);
                        }
                    });
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable) {
                updateEQProfileData(headsetEqProfile);
                networkResponseCallback.onNetworkFailure(throwable);
            }
        });
    }

    /**
     * Posts one profile wrapped in a single-item list and writes nothing locally.
     */
    public void syncEqProfileDataToServer(final NetworkResponseCallback networkResponseCallback, final HeadsetEQProfile headsetEqProfile) {
        this.networkResponseCallback = networkResponseCallback;
        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T response) {
                AuthResult authResult = (AuthResult) response;
                if (authResult != null) {
                    String token = "Bearer " + authResult.getAccessToken();
                    List<HeadsetEQProfile> dataList = new ArrayList<>();
                    dataList.add(headsetEqProfile);
                    astroApi.postEqualizerProfileInfo(token,dataList).enqueue(new Callback<EQProfileResponse>() {
                        @Override
                        public void onResponse(Call<EQProfileResponse> call, Response<EQProfileResponse> response) {
                            // Any HTTP reply, error statuses included, goes to onNetworkSuccess as
                            // the raw Retrofit Response, not its body.
                            networkResponseCallback.onNetworkSuccess(response);
                        }

                        @Override
                        public void onFailure(Call<EQProfileResponse> call, Throwable t) {
                            networkResponseCallback.onNetworkFailure(t);

                        }
                    });
                }else {
                    // A null AuthResult is reported through onNetworkSuccess with null rather than
                    // as a failure.
                    networkResponseCallback.onNetworkSuccess(null);
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable) {
                networkResponseCallback.onNetworkFailure(throwable);

            }
        });
    }

    public LiveData<Integer> getMaxEQProfileID() {
        return maxEQProfileID;
    }

    /**
     * Posts a batch of profiles. On a successful reply with a body, it inserts the profiles the
     * server sent back (not the list that was posted) through the parent's insertAllEQProfileData.
     */
    public void syncNewProfileEqProfileDataToServer(final NetworkResponseCallback networkResponseCallback, final List<HeadsetEQProfile> headsetEqProfileList) {
        this.networkResponseCallback = networkResponseCallback;
        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T response) {
                AuthResult authResult = (AuthResult) response;
                if (authResult != null) {
                    String token = "Bearer " + authResult.getAccessToken();
                    astroApi.postEqualizerProfileInfo(token,headsetEqProfileList).enqueue(new Callback<EQProfileResponse>() {
                        @Override
                        public void onResponse(Call<EQProfileResponse> call, Response<EQProfileResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // If the reply is successful but has a null body, this branch
                                    // is skipped and neither callback is invoked.
                                    insertAllEQProfileData(response.body().getEqProfileDetailsArray());
                                    networkResponseCallback.onNetworkSuccess(response);
                                }

                            } else {
                                // On an HTTP error the caller still gets onNetworkSuccess, but
                                // with a String: the body's message if there is a body, otherwise
                                // the HTTP status message. Callers therefore receive a Response, a
                                // String or null through the same method.
                                String respMsg = null;
                                if (response.body() != null) {
                                    respMsg = response.body().getMessage();
                                }
                                else if (response != null) {
                                    respMsg = response.message();
                                }

                                networkResponseCallback.onNetworkSuccess(respMsg);
                            }
                        }

                        @Override
                        public void onFailure(Call<EQProfileResponse> call, Throwable t) {
                            networkResponseCallback.onNetworkFailure(t);
                        }
                    });
                }else {
                    // As in syncEqProfileDataToServer, a null AuthResult reaches the caller as
                    // onNetworkSuccess(null).
                    networkResponseCallback.onNetworkSuccess(null);
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable) {
                networkResponseCallback.onNetworkFailure(throwable);

            }
        });
    }

    /**
     * Blocks the calling thread through get() until the background DAO query returns. If the task
     * is interrupted or the query throws, the stack trace is printed and null is returned.
     */
    public HeadsetEQProfile getEQProfile(int eqModeValue) {
        try {
            return new GetEQProfileAsyncTask().execute(eqModeValue).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Non-static inner class that takes the mode value as its only argument and reads the outer
     * class's static database.
     */
    private class GetEQProfileAsyncTask extends AsyncTask<Integer, Void, HeadsetEQProfile> {

        @Override
        protected HeadsetEQProfile doInBackground(Integer... integers) {
            return database.eqProfileDao().getEQProfile(integers[0]);
        }
    }

    /**
     * Once a token result arrives, the request's checksum is written to the local headset profile
     * row on success, HTTP error, transport failure and token failure; a null AuthResult skips it.
     * Each time, the local write is queued before the caller is notified.
     */
    public void updateHeadsetProfileChecksumDataOnServer(final NetworkResponseCallback networkResponseCallback, final HeadsetProfileChecksumRequestModel headsetProfileChecksumRequestModel) {
        this.networkResponseCallback = networkResponseCallback;
        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T response) {
                AuthResult authResult = (AuthResult) response;
                if (authResult != null) {
                    String token = "Bearer " + authResult.getAccessToken();
                    astroApi.updateHeadsetProfileChecksumInfo(token,headsetProfileChecksumRequestModel).enqueue(new Callback<HeadsetProfileObjectResponse>() {
                        @Override
                        public void onResponse(Call<HeadsetProfileObjectResponse> call, Response<HeadsetProfileObjectResponse> response) {
                            // Runs before the status check, so the local checksum is written
                            // whether or not the server accepted it.
                            updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.getChecksum(),headsetProfileChecksumRequestModel.getProfileId());
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    networkResponseCallback.onNetworkSuccess(response.body());
                                } else {
                                    networkResponseCallback.onNetworkFailure(null);
                                }

                            } else {
                                networkResponseCallback.onNetworkFailure(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<HeadsetProfileObjectResponse> call, Throwable t) {
                            updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.getChecksum(),headsetProfileChecksumRequestModel.getProfileId());
                            networkResponseCallback.onNetworkFailure(t);
                        }
                    });
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable) {
                updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.getChecksum(),headsetProfileChecksumRequestModel.getProfileId());
                networkResponseCallback.onNetworkFailure(throwable);
            }
        });
    }

    /**
     * Writes through headsetProfileDao rather than eqProfileDao. Like the other static writes, it
     * needs an instance to have set the database field first.
     */
    public static void updateHeadSetProfileCheckSum(final long checkSum, final int profileId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                database.headsetProfileDao().updateHeadSetProfileCheckSum(checkSum,profileId);
                return null;
            }
        }.execute();
    }
}
