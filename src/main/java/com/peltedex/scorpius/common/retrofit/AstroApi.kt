/*
 * Declares the Retrofit service that talks to the backend: device registration and asset info,
 * firmware update checks, user accounts, and saving and loading headset mixers, equalizer profiles
 * and headset profiles. Each method only describes an HTTP request; most return a `Call` that
 * sends nothing until the caller runs `execute()` or `enqueue()`. Image downloads return an RxJava
 * `Observable` instead. Account and headset-data calls take the `Authorization` header as an
 * argument, so the caller must supply a token on every call. Several profile updates share the
 * same `PUT profile` path and differ only in which request model is sent as the body.
 */
package com.peltedex.scorpius.common.retrofit

import com.peltedex.scorpius.common.retrofit.model.request.AccountInfoModel
import com.peltedex.scorpius.common.retrofit.model.request.DeviceBaseResponse
import com.peltedex.scorpius.common.retrofit.model.request.DeviceInfoModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileEQProfileRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileMicrophoneRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileMixerRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileNameRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileUUIDRequestModel
import com.peltedex.scorpius.common.retrofit.model.response.AccountInfoResponse
import com.peltedex.scorpius.common.retrofit.model.response.EQProfileResponse
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetMixerResponse
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetMixerSourceTypeResponse
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileArrayResponse
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileObjectResponse
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.model.response.UpdateEQProfileResponse
import com.peltedex.scorpius.common.retrofit.model.response.UserIdResponse
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface AstroApi {
    @GET
    fun downloadImageFile(@Url fileUrl: String): Observable<ResponseBody>

    @GET
    fun downloadFile(@Url fileUrl: String?): Call<ResponseBody>

    @GET("device")
    fun getBasicInfo(
        @Query("device_id") deviceId: String?,
        @Query("device_type") deviceType: String?,
        @Query("asset_version") assetVersion: String?,
        @Query("file_format") fileFormat: String?,
        @Query("type_name") typeName: String?,
        @Query("imageDensity") imageDensity: String?
    ): Call<DeviceBaseResponse>

    /**
     * Sends the device's hardware, firmware and client details as query parameters. Any of them
     * left null is dropped from the URL rather than sent empty.
     */
    @GET("ota")
    fun fetchDeviceOTAUpdate(
        @Query("device_id") deviceId: String?,
        @Query("device_model") deviceModel: String?,
        @Query("hw_revision") hardWareVersion: String?,
        @Query("fw_version") firmWareVersion: String?,
        @Query("color_code") colorCode: String?,
        @Query("app_name") appName: String?,
        @Query("app_version") appVersion: String?,
        @Query("client_os") clientOS: String?,
        @Query("client_os_version") clientOSVersion: String?,
        @Query("client_language") clientLanguage: String?
    ): Call<OTAUpdateResponse>

    /**
     * The `authorization` string is sent unchanged as the header value, so it must already be
     * fully formed.
     */
    @POST("user")
    fun sendAccountInfo(
        @Header("Authorization") authorization: String,
        @Body accountInfo: AccountInfoModel
    ): Call<AccountInfoResponse>

    /**
     * Returns the shared `DeviceBaseResponse` wrapper rather than `AccountInfoResponse`; the
     * account data arrives in its `user` field.
     */
    @GET("user")
    fun getAccountInfo(
        @Header("Authorization") authorization: String,
        @Query("user_id") accountID: String
    ): Call<DeviceBaseResponse>

    @GET("user/get_userId")
    fun getUserId(@Header("Authorization") authorization: String): Call<UserIdResponse>

    /**
     * Unlike `deleteMixerInfo`, the mixer id here is a nullable String. When it is null, only
     * `userId` is sent.
     */
    @GET("mixer/get_mixer_info")
    fun getMixerInfo(
        @Header("Authorization") authorization: String,
        @Query(
            "userId"
        ) userId: String?,
        @Query("mixerId") mixerIds: String?
    ): Call<HeadsetMixerResponse>

    @DELETE("mixer/delete_mixer_info")
    fun deleteMixerInfo(
        @Header("Authorization") authorization: String,
        @Query(
            "userId"
        ) userId: String?,
        @Query("mixerId") mixerId: Int
    ): Call<HeadsetMixerResponse>

    /**
     * Posts every mixer in one request, with the whole list serialized as the JSON body.
     */
    @POST("mixer/post_mixer_info")
    fun postMixerInfo(
        @Header("Authorization") authorization: String,
        @Body headsetMixer: List<HeadsetMixer?>
    ): Call<HeadsetMixerResponse>

    /**
     * The mixer goes in the body, while the owning profile id goes in the query string.
     */
    @POST("mixer/update_mixer_info")
    fun updateMixerInfo(
        @Header("Authorization") authorization: String,
        @Body headsetMixer: HeadsetMixer?,
        @Query("profileId") profileId: Int
    ): Call<HeadsetMixerResponse>

    /**
     * Passing a null `eqProfileId` drops that parameter, so the request filters only by `userId`.
     */
    @GET("equalizer_profile")
    fun getEqualizerProfileInfo(
        @Header("Authorization") authorization: String,
        @Query(
            "userId"
        ) userId: String?,
        @Query("eqProfileId") eqProfileId: Int?
    ): Call<EQProfileResponse>

    @POST("equalizer_profile")
    fun postEqualizerProfileInfo(
        @Header("Authorization") authorization: String,
        @Body headsetEqProfiles: List<@JvmSuppressWildcards HeadsetEQProfile?>?
    ): Call<EQProfileResponse>

    @PUT("equalizer_profile")
    fun updateEqProfileData(
        @Header("Authorization") authorization: String,
        @Body headsetEqProfile: HeadsetEQProfile?
    ): Call<EQProfileResponse>

    /**
     * Deletes a single profile identified by query parameters, with no body. Unlike the other
     * equalizer calls, it returns `UpdateEQProfileResponse`.
     */
    @DELETE("equalizer_profile")
    fun deleteEQProfileData(
        @Header("Authorization") authorization: String,
        @Query(
            "eqProfileId"
        ) eqProfileId: Int,
        @Query("userId") userId: String
    ): Call<UpdateEQProfileResponse>

    /**
     * A null `headsetProfileId` drops that parameter, leaving only the `userId` filter.
     */
    @GET("profile")
    fun getHeadsetProfileInfo(
        @Header("Authorization") authorization: String,
        @Query(
            "userId"
        ) userId: String?,
        @Query("profileId") headsetProfileId: Int?
    ): Call<HeadsetProfileArrayResponse>

    /**
     * The profiles travel inside `HeadsetProfileRequestModel`, so the JSON body is an object with
     * a "profiles" array, not a bare array.
     */
    @POST("profile")
    fun postHeadsetProfileInfo(
        @Header("Authorization") authorization: String,
        @Body headsetProfileRequestModel: HeadsetProfileRequestModel
    ): Call<HeadsetProfileArrayResponse>

    /**
     * Sends the whole `HeadsetProfile` entity. The `PUT profile` methods below send smaller models
     * with one group of fields plus `profileId`.
     */
    @PUT("profile")
    fun updateHeadsetProfileInfo(
        @Header("Authorization") authorization: String,
        @Body headsetProfile: HeadsetProfile?
    ): Call<HeadsetProfileObjectResponse>

    /**
     * Each `PUT profile` variant sends `userId` and `profileId` together with one field group.
     * Because `profileId` is an Int that defaults to 0, callers must set it, or 0 is sent.
     */
    @PUT("profile")
    fun updateHeadsetProfileNameInfo(
        @Header("Authorization") authorization: String,
        @Body headsetProfileNameRequestModel: HeadsetProfileNameRequestModel
    ): Call<HeadsetProfileObjectResponse>

    @PUT("profile")
    fun updateHeadsetProfileUUIDInfo(
        @Header("Authorization") authorization: String,
        @Body headsetProfileUUIDRequestModel: HeadsetProfileUUIDRequestModel
    ): Call<HeadsetProfileObjectResponse>

    @PUT("profile")
    fun updateHeadsetProfileChecksumInfo(
        @Header("Authorization") authorization: String,
        @Body checksumRequestModel: HeadsetProfileChecksumRequestModel
    ): Call<HeadsetProfileObjectResponse>

    @PUT("profile")
    fun updateHeadsetProfileEQProfileInfo(
        @Header("Authorization") authorization: String,
        @Body headsetProfileMicrophoneRequestModel: HeadsetProfileEQProfileRequestModel
    ): Call<HeadsetProfileObjectResponse>

    @PUT("profile")
    fun updateHeadsetProfileMicrophoneInfo(
        @Header("Authorization") authorization: String,
        @Body headsetProfileMicrophoneRequestModel: HeadsetProfileMicrophoneRequestModel
    ): Call<HeadsetProfileObjectResponse>

    @PUT("profile")
    fun updateHeadsetProfileMixerInfo(
        @Header("Authorization") authorization: String,
        @Body headsetProfileMixerRequestModel: HeadsetProfileMixerRequestModel
    ): Call<HeadsetProfileObjectResponse>

    /**
     * Both identifiers go in the query string, and a null `userId` is left out.
     */
    @DELETE("profile")
    fun deleteHeadsetProfile(
        @Header("Authorization") authorization: String,
        @Query(
            "profileId"
        ) headsetProfileId: Int,
        @Query("userId") userId: String?
    ): Call<HeadsetProfileObjectResponse>

    /**
     * Unlike the account and headset calls, this one takes no `Authorization` header.
     */
    @POST("device")
    fun sendDeviceInfo(@Body deviceInfo: DeviceInfoModel?): Call<DeviceBaseResponse>

    /**
     * Posts the whole list of source types as the JSON body, with no `Authorization` header.
     */
    @POST("source_type")
    fun postSourceTypeInfo(@Body sourceTypes: List<HeadsetMixerSourceType>): Call<HeadsetMixerSourceTypeResponse>
}
