/*
 * Keeps locally stored headset profiles in step with a remote service. The constructor opens the
 * shared database and takes long-lived LiveData queries from the profile DAO. Companion and
 * instance helpers run single DAO writes on AsyncTask background threads. Server methods fetch an
 * access token, send one request through the Retrofit API and then update the local table. The
 * database handle is a companion property shared by every instance, so a repository must be
 * constructed before any companion helper is called. Each update-on-server method writes its local
 * change whatever the server answers, and none of the write helpers signals completion, so a
 * caller's callback can fire before the local write has been applied.
 */
package com.peltedex.scorpius.data.repositories

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.common.retrofit.AstroApi
import com.peltedex.scorpius.common.retrofit.RetrofitClient
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileEQProfileRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileMicrophoneRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileNameRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileUUIDRequestModel
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileArrayResponse
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileObjectResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.garnelix.lids.android.auth.model.AuthResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Context is declared nullable but is dereferenced with !! in init, so passing null throws a
 * NullPointerException during construction, before any field is set.
 */
class HeadsetProfileRepository (context: Context?) {

    /**
     * Together with the five LiveData fields below, this is taken from the DAO once, in init. The
     * getters at the end hand out these same instances, so every observer of one repository shares
     * one object per query.
     */
    private val allHeadsetProfileData : LiveData<List<HeadsetProfile>>
    private val allInactiveHeadsetProfileData : LiveData<List<HeadsetProfile>>
    private val activeHeadsetProfileData : LiveData<HeadsetProfile>
    private val activeEQProfileIdOfProfile : LiveData<Int>
    private val headsetMixValueOfProfile : LiveData<Int>
    private val maxHeadsetProfileId : LiveData<Int>
    /**
     * Holds the callback of the most recent server call. Every server method but
     * syncHeadsetProfileDataFromServer assigns it, and all but the two sync methods read it back
     * when their response arrives.
     */
    internal var networkResponseCallback: NetworkResponseCallback? = null
    /**
     * Retrofit service taken from the shared RetrofitClient in init. Every server method builds
     * its single request from it.
     */
    private val astroApi: AstroApi

    companion object {
        /**
         * Set only by the constructor. Calling any companion helper before a repository has been
         * built throws UninitializedPropertyAccessException. Because the property lives in the
         * companion, the most recently constructed instance decides which database every helper
         * writes to.
         */
        internal lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        fun deleteHeadSetProfile(profile_id: Int) {
            // Each helper follows this pattern: an anonymous AsyncTask runs one DAO call in
            // doInBackground, and execute() returns at once with no result or completion signal.
            // On the default serial executor, tasks run one after another in the order they were
            // queued.
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    // headsetProfileDao()!! throws on a null DAO inside the worker thread. By then
                    // execute() has already returned, so the exception does not reach the caller
                    // of the helper.
                    database.headsetProfileDao()!!.deleteHeadSetProfile(profile_id)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAllHeadSetProfile(headsetProfileList: List<HeadsetProfile>?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!.updateALLHeadSetProfile(headsetProfileList)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetProfileName(name : String?, profile_id : Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!.updateHeadSetProfileName(name, profile_id)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetProfileCheckSum(checksum : Long, profileId : Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!.updateHeadSetProfileCheckSum(checksum, profileId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun deleteHeadSetProfiles(ids : List<Int>?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!.deleteHeadSetProfiles(ids)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetProfileStaus(active : Boolean, profile_id : Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!.updateHeadSetProfileStatus(active, profile_id)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun insertHeadsetProfileData(headsetProfile: HeadsetProfile?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!.insertProfilesData(headsetProfile)
                    return null
                }
            }.execute()
        }

        fun insertAllHeadsetProfileData(headsetProfileList: List<HeadsetProfile>?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!.insertAllProfilesData(headsetProfileList)
                    return null
                }
            }.execute()
        }

        fun deleteAllHeadsetProfileData() {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!.deleteAllHeadsetProfileData()
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateEQProfileIDOnActiveHeadsetProfile(eqProfileId: Int, profileId: Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!
                        .updateEQProfileIDOnActiveHeadsetProfile(eqProfileId, profileId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadsetProfileUUIDToDatabase(profileId: Int, uuid: String?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg params: Void): Void? {
                    database.headsetProfileDao()!!
                        .updateHeadsetProfileUUIDToDatabase(profileId, uuid)
                    return null
                }
            }.execute()
        }
    }

    init {
        // Each construction reassigns the companion database. Each DAO query below is fetched once
        // and kept for the life of this repository.
        database = AstroScorpiusDatabase.getInstance(context!!)
        allHeadsetProfileData = database.headsetProfileDao()!!.getAllHeadSetProfile()
        activeHeadsetProfileData = database.headsetProfileDao()!!.getActiveHeadSetProfile(true)
        activeEQProfileIdOfProfile = database.headsetProfileDao()!!.getEQProfileIDOfActiveHeadsetProfile()
        headsetMixValueOfProfile = database.headsetProfileDao()!!.getMixValueOfActiveHeadsetProfile()
        astroApi = RetrofitClient.retrofitClientInstance.astroApi
        maxHeadsetProfileId = database.headsetProfileDao()!!.getMaxHeadsetProfileID()
        allInactiveHeadsetProfileData = database.headsetProfileDao()!!.getAllInactiveHeadSetProfile()
    }

    /**
     * This is an instance method, unlike the companion helpers, yet it writes through the shared
     * companion database. updateHeadsetProfileMicrophoneDataOnServer calls it with the request
     * model's five values in every outcome.
     */
    fun updateHeadSetProfileMicrophoneDetails(
        profileId: Int,
        internalNoiseGate: Int,
        internalSideTone: Int,
        boomNoiseGate: Int,
        boomSideTone: Int
    ) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void): Void? {
                database.headsetProfileDao()!!
                    .updateHeadSetProfileMicrophoneDetails(profileId, internalNoiseGate, internalSideTone,boomNoiseGate,boomSideTone)
                return null
            }
        }.execute()
    }

    /**
     * Uploads one profile and stores whatever profiles the server returns. Inside the nested
     * objects, the non-null parameter shadows the property, so replies are read from this call's
     * own callback. A later call that overwrites the field therefore does not redirect this
     * result.
     */
    fun syncHeadsetProfileDataToServer(
        networkResponseCallback: NetworkResponseCallback,
        headsetProfile: HeadsetProfile
    ) {
        this.networkResponseCallback = networkResponseCallback
        // Every server method starts this way: fetchToken's success value is cast to AuthResult,
        // and its accessToken is sent as "Bearer <token>" in the first API argument. If the token
        // fetch fails, no request is sent.
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                // The cast throws ClassCastException if fetchToken reports success with anything
                // other than an AuthResult.
                val token = (response as AuthResult).accessToken
                val bearerToken: String = "Bearer $token"
                val headsetProfileList: MutableList<HeadsetProfile> = ArrayList()
                // The request always carries a single-element list holding only the given profile.
                headsetProfileList.add(headsetProfile)
                val headsetProfileRequestModel = HeadsetProfileRequestModel()
                headsetProfileRequestModel.headsetProfileList = headsetProfileList
                val call = astroApi.postHeadsetProfileInfo(bearerToken, headsetProfileRequestModel)
                call.enqueue(object : Callback<HeadsetProfileArrayResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileArrayResponse>,
                        response: Response<HeadsetProfileArrayResponse>
                    ) {
                        // isSuccessful is true only for 2xx status codes.
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                val headsetProfileResponseModel: HeadsetProfileArrayResponse? =
                                    response.body()
                                val returnedProfileList =
                                    headsetProfileResponseModel!!.headsetProfileList!!
                                if (returnedProfileList.size > 0) {
                                    insertAllHeadsetProfileData(returnedProfileList)
                                }
                            }
                            // The success callback receives the Retrofit Response itself, not its
                            // body, unlike the other server methods, which pass body().
                            networkResponseCallback.onNetworkSuccess(response)
                        } else {
                            // A non-2xx status is also reported through onNetworkSuccess, here
                            // with a String message. That message comes from the body when one is
                            // present and otherwise from the HTTP status message. Callers can tell
                            // the two outcomes apart only by the argument's type.
                            val failureMessage: String?
                            if (response.body() != null) {
                                val headsetProfileResponseModel: HeadsetProfileArrayResponse? =
                                    response.body()
                                failureMessage = headsetProfileResponseModel!!.message
                            } else {
                                failureMessage = response.message()
                            }
                            networkResponseCallback.onNetworkSuccess(failureMessage)
                        }
                    }

                    // Transport failures, such as no connection or an unreadable response, reach
                    // onNetworkFailure with the Throwable, and nothing is written locally.
                    override fun onFailure(call: Call<HeadsetProfileArrayResponse>, t: Throwable) {
                        networkResponseCallback.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                networkResponseCallback.onNetworkFailure(throwable)
            }
        })
    }

    fun syncHeadsetProfileDataFromServer(
        userId: String?,
        responseCallback: NetworkResponseCallback?,
        headsetProfileId: Int?
    ) {
        // The nested callbacks capture this call's callback now rather than reading the field when
        // the response arrives. A later call on this repository that sets another callback before
        // this one finishes therefore does not receive this result.
        val networkResponseCallback = responseCallback
        Utility.fetchToken(object  : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                val token = (response as AuthResult).accessToken
                val bearerToken: String = "Bearer $token"
                // headsetProfileId is nullable and is passed through unchanged. How a null is sent
                // is decided by the AstroApi declaration.
                val call = astroApi.getHeadsetProfileInfo(bearerToken, userId, headsetProfileId)
                call.enqueue(object : Callback<HeadsetProfileArrayResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileArrayResponse>,
                        response: Response<HeadsetProfileArrayResponse>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                val headsetProfileResponseModel = response.body();
                                val headsetProfileList =
                                    headsetProfileResponseModel!!.headsetProfileList!!
                                // A non-empty result replaces the whole local table, because
                                // deleteAll is queued before insertAll on the serial executor. For
                                // example, 5 local rows and 3 returned profiles end as just those
                                // 3. An empty list keeps the local rows.
                                if (headsetProfileList.size > 0) {
                                    deleteAllHeadsetProfileData();
                                    insertAllHeadsetProfileData(headsetProfileList);
                                }
                                // The callback runs right after the two tasks are queued, usually
                                // before they finish, so an immediate local read can still see the
                                // old rows. The body also reaches the caller when the list was
                                // empty.
                                networkResponseCallback!!.onNetworkSuccess(response.body());
                            } else {
                                // A 2xx with no body and a non-2xx status both reach
                                // onNetworkFailure with null. Callers can tell them apart only
                                // from a transport failure, which carries a Throwable.
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }
                    override fun onFailure(call: Call<HeadsetProfileArrayResponse>, t: Throwable) {
                        networkResponseCallback!!.onNetworkFailure(t);
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    /**
     * Asks the server to delete one profile and removes the local row in nearly every outcome. The
     * only case that keeps the row is a 2xx body whose message is not "SUCCESS", ignoring case;
     * that body still goes to onNetworkSuccess.
     */
    fun deleteHeadsetProfileFromServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileId: Int,
        userId: String?
    ) {
        // Stored in the shared field and read back with !! when the response arrives, so a null
        // callback throws at that point. If another server method on this repository stores a new
        // callback first, this result goes to that one. The same holds for every method below that
        // assigns the field.
        networkResponseCallback = responseCallback;
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                val token = (response as AuthResult).accessToken
                val bearerToken: String = "Bearer $token"
                val call = astroApi.deleteHeadsetProfile(bearerToken, headsetProfileId, userId)
                call.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileObjectResponse>,
                        response: Response<HeadsetProfileObjectResponse>
                    ) {
                            if (response.isSuccessful) {
                                if (response.body() != null) {
                                    val headsetProfileResponseModel: HeadsetProfileObjectResponse? =
                                        response.body()
                                    // The comparison ignores case, so "success" or "Success" also
                                    // deletes the local row. Any other message leaves the row in
                                    // place, but the caller is still told of success.
                                    if(headsetProfileResponseModel!!.message.equals("SUCCESS",ignoreCase = true)) {
                                        deleteHeadSetProfile(headsetProfileId);
                                    }
                                    networkResponseCallback!!.onNetworkSuccess(response.body());
                                } else {
                                    // A 2xx with no body, a non-2xx status, a transport failure
                                    // and a token failure all delete locally and report
                                    // onNetworkFailure. The first two report it with null.
                                    deleteHeadSetProfile(headsetProfileId);
                                    networkResponseCallback!!.onNetworkFailure(null)
                                }
                            } else {
                                deleteHeadSetProfile(headsetProfileId);
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                    }
                    override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                        // Here the callback is notified before the local delete is queued, the
                        // reverse of the other branches. The delete is asynchronous either way, so
                        // it may not have run when the callback returns.
                        networkResponseCallback!!.onNetworkFailure(t);
                        deleteHeadSetProfile(headsetProfileId);
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                deleteHeadSetProfile(headsetProfileId);
                networkResponseCallback!!.onNetworkFailure(throwable);
            }
        })
    }

    /**
     * Sends only headsetProfile to the server, but writes the whole headsetProfileList locally in
     * every outcome. The local table takes the list's values even when the request is rejected or
     * never sent.
     */
    fun updateHeadsetProfileStatusDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfile: HeadsetProfile?,
        headsetProfileList: List<HeadsetProfile>?
    ) {
        networkResponseCallback = responseCallback;

        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                val token = (response as AuthResult).accessToken
                val bearerToken: String = "Bearer $token"
                val call =
                    astroApi.updateHeadsetProfileInfo(bearerToken, headsetProfile)
                call.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileObjectResponse>,
                        response: Response<HeadsetProfileObjectResponse>
                    ) {
                        // This write is queued before the status is checked, so a rejected request
                        // still changes the local rows.
                        updateAllHeadSetProfile(headsetProfileList);
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                // Only a 2xx with a body counts as success. Its body goes to the
                                // caller, and every other outcome reports failure, with null or
                                // the Throwable.
                                networkResponseCallback!!.onNetworkSuccess(response.body());
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                        updateAllHeadSetProfile(headsetProfileList)
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                updateAllHeadSetProfile(headsetProfileList)
                // Even when no token could be fetched, the list is written locally before the
                // caller hears of the failure.
                networkResponseCallback!!.onNetworkFailure(throwable);
            }

        })
    }

    /**
     * Follows the same shape as the other update methods. The request model's profile id and four
     * microphone values are written locally on a response of any status, on a transport failure
     * and on a token failure. Only after that is the callback told the outcome.
     */
    fun updateHeadsetProfileMicrophoneDataOnServer(responseCallback: NetworkResponseCallback?,headsetProfileMicrophoneRequestModel: HeadsetProfileMicrophoneRequestModel){
        networkResponseCallback = responseCallback;
        Utility.fetchToken(object : NetworkResponseCallback{
            override fun <T : Any?> onNetworkSuccess(response: T) {
                val token = (response as AuthResult).accessToken
                val bearerToken:String="Bearer $token";
                val call = astroApi.updateHeadsetProfileMicrophoneInfo(bearerToken,headsetProfileMicrophoneRequestModel)
                call.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileObjectResponse>,
                        response: Response<HeadsetProfileObjectResponse>
                    ) {
                        // The local write goes through the instance method
                        // updateHeadSetProfileMicrophoneDetails. It is the only one of these
                        // per-field writes that is not a companion helper.
                        updateHeadSetProfileMicrophoneDetails(
                            headsetProfileMicrophoneRequestModel.profileId,
                            headsetProfileMicrophoneRequestModel.internalNoisegate,
                            headsetProfileMicrophoneRequestModel.internalSideTone,
                            headsetProfileMicrophoneRequestModel.boomNoisegate,
                            headsetProfileMicrophoneRequestModel.boomSideTone
                        )
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                networkResponseCallback!!.onNetworkSuccess(response.body());
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }
                    override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                        updateHeadSetProfileMicrophoneDetails(
                            headsetProfileMicrophoneRequestModel.profileId,
                            headsetProfileMicrophoneRequestModel.internalNoisegate,
                            headsetProfileMicrophoneRequestModel.internalSideTone,
                            headsetProfileMicrophoneRequestModel.boomNoisegate,
                            headsetProfileMicrophoneRequestModel.boomSideTone
                        );
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }
            override fun onNetworkFailure(throwable: Throwable?) {
                updateHeadSetProfileMicrophoneDetails(
                    headsetProfileMicrophoneRequestModel.profileId,
                    headsetProfileMicrophoneRequestModel.internalNoisegate,
                    headsetProfileMicrophoneRequestModel.internalSideTone,
                    headsetProfileMicrophoneRequestModel.boomNoisegate,
                    headsetProfileMicrophoneRequestModel.boomSideTone
                );
                networkResponseCallback!!.onNetworkFailure(throwable);
            }
        })
    }

    /**
     * activeEQProfileId is written to profileId's row in every outcome. A 2xx with a body is the
     * only case reported through onNetworkSuccess.
     */
    fun updateHeadsetProfileEQProfileDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileEQProfileRequestModel: HeadsetProfileEQProfileRequestModel
    ) {
        networkResponseCallback = responseCallback;
        Utility.fetchToken(object : NetworkResponseCallback{
            override fun <T : Any?> onNetworkSuccess(response: T) {
                val token = (response as AuthResult).accessToken
                val bearerToken:String="Bearer $token";
                val call = astroApi.updateHeadsetProfileEQProfileInfo(bearerToken,headsetProfileEQProfileRequestModel)
                call.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileObjectResponse>,
                        response: Response<HeadsetProfileObjectResponse>
                    ) {
                        // The write is queued before the status check, so the local EQ id changes
                        // even when the server refuses the update. The callback then fires before
                        // that write has necessarily run.
                        updateEQProfileIDOnActiveHeadsetProfile(
                            headsetProfileEQProfileRequestModel.activeEQProfileId,
                            headsetProfileEQProfileRequestModel.profileId
                        )
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                networkResponseCallback!!.onNetworkSuccess(response.body());
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }
                    override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                        updateEQProfileIDOnActiveHeadsetProfile(
                            headsetProfileEQProfileRequestModel.activeEQProfileId,
                            headsetProfileEQProfileRequestModel.profileId
                        );
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }
            override fun onNetworkFailure(throwable: Throwable?) {
                updateEQProfileIDOnActiveHeadsetProfile(
                    headsetProfileEQProfileRequestModel.activeEQProfileId,
                    headsetProfileEQProfileRequestModel.profileId
                );
                networkResponseCallback!!.onNetworkFailure(throwable);
            }
        });
    }

    /**
     * The name is stored locally for profileId whether or not the server accepts it. The callback
     * then gets the body on a 2xx with a body, and otherwise null or the Throwable.
     */
    fun updateHeadsetProfileNameDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileNameRequestModel: HeadsetProfileNameRequestModel
    ) {
        networkResponseCallback = responseCallback;
        Utility.fetchToken(object : NetworkResponseCallback{
            override fun <T : Any?> onNetworkSuccess(response: T) {
                val token = (response as AuthResult).accessToken
                val bearerToken:String="Bearer $token";
                val call = astroApi.updateHeadsetProfileNameInfo(bearerToken,headsetProfileNameRequestModel)
                call.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileObjectResponse>,
                        response: Response<HeadsetProfileObjectResponse>
                    ) {
                        updateHeadSetProfileName(
                            headsetProfileNameRequestModel.name,
                            headsetProfileNameRequestModel.profileId
                        )
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                networkResponseCallback!!.onNetworkSuccess(response.body());
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                        updateHeadSetProfileName(
                            headsetProfileNameRequestModel.name,
                            headsetProfileNameRequestModel.profileId
                        );
                        networkResponseCallback!!.onNetworkFailure(t);
                    }

                })
            }
            override fun onNetworkFailure(throwable: Throwable?) {
                updateHeadSetProfileName(
                    headsetProfileNameRequestModel.name,
                    headsetProfileNameRequestModel.profileId
                );
                networkResponseCallback!!.onNetworkFailure(throwable);
            }
        })
    }

    /**
     * Follows the same pattern as the name update. The checksum, a Long, is written locally for
     * profileId in all three outcome paths before the callback is notified.
     */
    fun updateHeadsetProfileChecksumDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileChecksumRequestModel: HeadsetProfileChecksumRequestModel
    ) {
        networkResponseCallback = responseCallback;
        Utility.fetchToken(object : NetworkResponseCallback{
            override fun <T : Any?> onNetworkSuccess(response: T) {
                val token = (response as AuthResult).accessToken
                val bearerToken:String="Bearer $token";
                val call = astroApi.updateHeadsetProfileChecksumInfo(bearerToken,headsetProfileChecksumRequestModel)
                call.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileObjectResponse>,
                        response: Response<HeadsetProfileObjectResponse>
                    ) {
                        updateHeadSetProfileCheckSum(
                            headsetProfileChecksumRequestModel.checksum,
                            headsetProfileChecksumRequestModel.profileId
                        )
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                networkResponseCallback!!.onNetworkSuccess(response.body());
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                        updateHeadSetProfileCheckSum(
                            headsetProfileChecksumRequestModel.checksum,
                            headsetProfileChecksumRequestModel.profileId)
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }
            override fun onNetworkFailure(throwable: Throwable?) {
                updateHeadSetProfileCheckSum(
                    headsetProfileChecksumRequestModel.checksum,
                    headsetProfileChecksumRequestModel.profileId
                );
                networkResponseCallback!!.onNetworkFailure(throwable);
            }
        })
    }

    /**
     * Differs from the other update methods only in the API call and the local write. That write,
     * updateHeadsetProfileUUIDToDatabase, takes profileId first and the nullable uuid second.
     */
    fun updateHeadsetProfileUUIDDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileUUIDRequestModel: HeadsetProfileUUIDRequestModel
    ) {
        networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                val token = (response as AuthResult).accessToken
                val bearerToken = "Bearer $token"
                val call = astroApi.updateHeadsetProfileUUIDInfo(bearerToken, headsetProfileUUIDRequestModel)
                call.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                    override fun onResponse(
                        call: Call<HeadsetProfileObjectResponse>,
                        response: Response<HeadsetProfileObjectResponse>
                    ) {
                        // The uuid is stored even on a non-2xx status, so the local row can hold a
                        // value the server never accepted.
                        updateHeadsetProfileUUIDToDatabase(
                            headsetProfileUUIDRequestModel.profileId,
                            headsetProfileUUIDRequestModel.uuid
                        )
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                networkResponseCallback!!.onNetworkSuccess(response.body())
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                        updateHeadsetProfileUUIDToDatabase(
                            headsetProfileUUIDRequestModel.profileId,
                            headsetProfileUUIDRequestModel.uuid
                        )
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                updateHeadsetProfileUUIDToDatabase(
                    headsetProfileUUIDRequestModel.profileId,
                    headsetProfileUUIDRequestModel.uuid
                );
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    /**
     * Works only on local data, with no server request or callback. Like the companion helpers, it
     * queues one DAO write and returns at once.
     */
    fun updateMixValueOnActiveHeadsetProfile (activeMixIndex: Int, profileId: Int) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? {
                database.headsetProfileDao()!!.updateMixValueOnActiveHeadsetProfile(activeMixIndex, profileId)
                return null
            }
        }.execute()
    }

    /**
     * Takes no profile id, so the DAO call alone decides which row gets the uuid. Unlike
     * updateHeadsetProfileUUIDDataOnServer, nothing is sent to the server.
     */
    fun updateUUIDOnActiveHeadsetProfile (uuid: String) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? {
                database.headsetProfileDao()!!.updateUUIDOnActiveHeadsetProfile(uuid)
                return null
            }
        }.execute()
    }

    /**
     * These getters return the instances captured in init, never fresh queries, so repeated calls
     * hand back the same LiveData object.
     */
    fun getAllHeadsetProfileData() : LiveData<List<HeadsetProfile>> {
        return allHeadsetProfileData;
    }

    fun getAllInactiveHeadsetProfileData() : LiveData<List<HeadsetProfile>> {
        return allInactiveHeadsetProfileData;
    }

    /**
     * LiveData.value stays null until the first value has been delivered, so reading it right
     * after construction can give null even when a row exists.
     */
    fun getActiveHeadsetProfileData() : LiveData<HeadsetProfile> {
        return activeHeadsetProfileData;
    }

    fun getActiveEQProfileIdOfProfile() : LiveData<Int> {
        return activeEQProfileIdOfProfile;
    }

    fun getHeadsetMixValueOfProfile() : LiveData<Int> {
        return headsetMixValueOfProfile;
    }

    fun getMaxHeadsetProfileId() : LiveData<Int> {
        return maxHeadsetProfileId;
    }
}
