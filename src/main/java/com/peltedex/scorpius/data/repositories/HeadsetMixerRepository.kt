/*
 * Keeps the local database of headset mixers in step with a remote mixer API. Each remote method
 * first gets an access token from Utility.fetchToken. It then sends a Retrofit request with that
 * token as a bearer value, may change the local tables, and reports the outcome through the
 * NetworkResponseCallback stored in a shared field. Local writes run on AsyncTask background
 * threads and return at once, while reads come back as LiveData. The database handle lives in the
 * companion object and is set by the constructor, so an instance must be built before the static
 * write helpers run.
 */
package com.peltedex.scorpius.data.repositories

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.common.retrofit.AstroApi
import com.peltedex.scorpius.common.retrofit.RetrofitClient
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetMixerResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType
import com.garnelix.lids.android.auth.model.AuthResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context parameter is nullable, but the init block dereferences it with !!, so passing null
 * throws during construction.
 */
class HeadsetMixerRepository(context: Context?) : LogiDeviceRepository(context) {

    companion object {
        /**
         * Shared by every instance and by the static helpers, and reassigned by each construction.
         * Reading it before any instance exists throws UninitializedPropertyAccessException.
         */
        private lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        fun insertHeadsetMixersData(headsetMixers: HeadsetMixer?) {
            @SuppressLint("StaticFieldLeak")
            val asyncTask = object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.headsetMixerDao()!!.insertHeadsetMixersData(headsetMixers)
                    return null
                }
            }
            asyncTask.execute()
        }

        @JvmStatic
        fun updateHeadsetMixerData(headsetMixers: HeadsetMixer?) {
            @SuppressLint("StaticFieldLeak")
            val asyncTask = object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.headsetMixerDao()!!.update(headsetMixers)
                    return null
                }
            }
            asyncTask.execute()
        }

        @JvmStatic
        fun deleteHeadsetMixerData(mixerId: Int) {
            @SuppressLint("StaticFieldLeak")
            val asyncTask = object : AsyncTask<Void?, Void?, Void?>() {
                override fun doInBackground(vararg params: Void?): Void? {
                    database.headsetMixerDao()!!.deleteHeadsetMixer(mixerId)
                    return null
                }
            }
            asyncTask.execute()
        }
    }

    /**
     * Each remote method overwrites this before fetching a token, and every response handler reads
     * it only when the response arrives. Two overlapping requests therefore both report to the
     * callback of the later call.
     */
    private var networkResponseCallback: NetworkResponseCallback? = null
    /**
     * A public var, so it can be reassigned after construction; each request reads it at the
     * moment the token arrives.
     */
    var astroApi: AstroApi = RetrofitClient.retrofitClientInstance.astroApi

    val maxMixerID: LiveData<Int>
    val allHeadsetMixersData: LiveData<List<HeadsetMixer>>

    init {
        database = AstroScorpiusDatabase.getInstance(context!!)
        // Both LiveData objects are built once per instance from the DAO, while
        // getHeadsetMixerData builds a new one on each call.
        maxMixerID = database.headsetMixerDao()!!.getMaxMixerID()
        allHeadsetMixersData = database.headsetMixerDao()!!.getAllHeadsetMixerData()
    }

    fun insertAllHeadsetMixersSourceTypeData(sourceTypes: List<HeadsetMixerSourceType?>?) {
        @SuppressLint("StaticFieldLeak")
        val asyncTask = object : AsyncTask<Void?, Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {
                database.headsetMixerDao()!!.insertAllHeadsetMixersSourceTypeData(sourceTypes)
                return null
            }
        }
        asyncTask.execute()
    }

    fun insertAllHeadsetMixersSourceData(sources: List<HeadsetMixerSource?>?) {
        @SuppressLint("StaticFieldLeak")
        val asyncTask = object : AsyncTask<Void?, Void?, Void?>() {
            override fun doInBackground(vararg params: Void?): Void? {
                database.headsetMixerDao()!!.insertAllHeadsetMixersSourceData(sources)
                return null
            }
        }
        asyncTask.execute()
    }

    fun getHeadsetMixerData(mixerId: Int): LiveData<HeadsetMixer> = database.headsetMixerDao()!!.getHeadsetMixerData(mixerId)

    fun syncMixerDataFromServer(userId: String?, responseCallback: NetworkResponseCallback?, mixerId: String?) {
        networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                // The token result is cast to AuthResult, and its accessToken is prefixed, so a
                // token abc becomes "Bearer abc".
                val bearerAccessToken = "Bearer " + (response as AuthResult).accessToken
                astroApi.getMixerInfo(bearerAccessToken, userId, mixerId).enqueue(object : Callback<HeadsetMixerResponse> {
                    override fun onResponse(call: Call<HeadsetMixerResponse>, response: Response<HeadsetMixerResponse>) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                val mixerDetailsData = response.body()!!.mixerDetailsArray
                                // An empty list leaves the stored mixers untouched, yet the caller
                                // still gets onNetworkSuccess with the body below. For example, a
                                // reply with zero mixers keeps every existing local row.
                                if (mixerDetailsData!!.size > 0) {
                                    // Replace the stored mixers with the server's list
                                    deleteAllHeadsetMixerData()
                                    insertAllHeadsetMixerData(mixerDetailsData)
                                }
                                networkResponseCallback!!.onNetworkSuccess(response.body())
                            } else {
                                // A 2xx reply with no body and a non-2xx reply both report failure
                                // with a null throwable, so the argument alone does not tell them
                                // apart.
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<HeadsetMixerResponse>, t: Throwable) {
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                // On token failure no request is sent and no local data changes; the throwable
                // goes straight to the caller.
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    fun syncHeadsetMixerDataToServer(responseCallback: NetworkResponseCallback?, headsetMixer: HeadsetMixer?) {
        networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                val bearerAccessToken = "Bearer " + (response as AuthResult).accessToken
                // postMixerInfo takes a list, so the single mixer, possibly null, is wrapped in a
                // one-element list.
                val headsetMixerDataArray: MutableList<HeadsetMixer?> = ArrayList()
                headsetMixerDataArray.add(headsetMixer)
                astroApi.postMixerInfo(bearerAccessToken, headsetMixerDataArray)
                    .enqueue(object : Callback<HeadsetMixerResponse> {
                        override fun onResponse(call: Call<HeadsetMixerResponse>, response: Response<HeadsetMixerResponse>) {
                            // Passes the whole Retrofit Response rather than its body, and does so
                            // for every HTTP status. The caller must check isSuccessful itself,
                            // and nothing local changes on this path.
                            networkResponseCallback!!.onNetworkSuccess(response)
                        }

                        override fun onFailure(call: Call<HeadsetMixerResponse>, t: Throwable) {
                            networkResponseCallback!!.onNetworkFailure(t)
                        }
                    })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    fun deleteHeadsetMixerFromWeb(responseCallback: NetworkResponseCallback?, mixerId: Int, userId: String?) {
        networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                val bearerAccessToken = "Bearer " + (response as AuthResult).accessToken
                astroApi.deleteMixerInfo(bearerAccessToken, userId, mixerId)
                    .enqueue(object : Callback<HeadsetMixerResponse> {
                        override fun onResponse(call: Call<HeadsetMixerResponse>, response: Response<HeadsetMixerResponse>) {
                            if (response.isSuccessful) {
                                if (response.body() != null) {
                                    // The comparison ignores case, so "success" also removes the
                                    // row. Any other message keeps the row yet still reports
                                    // onNetworkSuccess; this is the only outcome in which the
                                    // local row survives.
                                    if (response.body()!!.message.equals("SUCCESS", true))
                                        deleteHeadsetMixerData(mixerId)
                                    networkResponseCallback!!.onNetworkSuccess(response.body())
                                } else {
                                    // Without a readable reply the local row is removed anyway,
                                    // and the caller is then told of failure.
                                    deleteHeadsetMixerData(mixerId)
                                    networkResponseCallback!!.onNetworkFailure(null)
                                }
                            } else {
                                deleteHeadsetMixerData(mixerId)
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        }

                        override fun onFailure(call: Call<HeadsetMixerResponse>, t: Throwable) {
                            // Here the callback fires before the delete is queued, the reverse of
                            // the other branches; in every branch the delete completes later on a
                            // background thread.
                            networkResponseCallback!!.onNetworkFailure(t)
                            deleteHeadsetMixerData(mixerId)
                        }
                    })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                // Even when no token can be fetched and nothing reaches the server, the mixer is
                // still removed locally.
                deleteHeadsetMixerData(mixerId)
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    fun updateHeadsetMixerDataOnWeb(responseCallback: NetworkResponseCallback?, headsetMixer: HeadsetMixer?, profileId: Int) {
        networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                val bearerAccessToken = "Bearer " + (response as AuthResult).accessToken
                // Unlike the other requests, this one sends the mixer together with profileId and
                // no user id.
                astroApi.updateMixerInfo(bearerAccessToken, headsetMixer, profileId).enqueue(object : Callback<HeadsetMixerResponse> {
                    override fun onResponse(call: Call<HeadsetMixerResponse>, response: Response<HeadsetMixerResponse>) {
                        // The local copy is updated before the caller is notified, whether the
                        // server accepts, rejects or never answers, so the stored mixer reflects
                        // the edit in every case.
                        updateHeadsetMixerData(headsetMixer)
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                networkResponseCallback!!.onNetworkSuccess(response.body())
                            } else networkResponseCallback!!.onNetworkFailure(null)
                        } else networkResponseCallback!!.onNetworkFailure(null)
                    }

                    override fun onFailure(call: Call<HeadsetMixerResponse>, t: Throwable) {
                        // A transport failure still writes the edit locally, and then passes the
                        // throwable on.
                        updateHeadsetMixerData(headsetMixer)
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                // A token failure, too, stores the edit locally although no request was made.
                updateHeadsetMixerData(headsetMixer)
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }
}
