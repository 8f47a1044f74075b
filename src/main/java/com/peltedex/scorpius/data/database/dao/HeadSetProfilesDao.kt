package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.HeadsetProfile

@Dao
interface HeadSetProfilesDao {

    @Query("SELECT * FROM headset_profiles")
    fun getAllHeadSetProfile(): LiveData<List<HeadsetProfile>>

    /**
     * Yields the first matching row; null when none has the requested flag.
     */
    @Query("SELECT * FROM headset_profiles WHERE is_profile_active =:isActive")
    fun getActiveHeadSetProfile(isActive: Boolean): LiveData<HeadsetProfile>

    @Query("DELETE FROM headset_profiles WHERE profile_id=:profile_id")
    fun deleteHeadSetProfile(profile_id: Int)

    @Query("DELETE FROM headset_profiles where profile_id in (:ids)")
    fun deleteHeadSetProfiles(ids: List<Int>)

    @Query("DELETE FROM headset_profiles")
    fun deleteAllHeadsetProfileData()

    /**
     * REPLACE removes a row with a clashing key and inserts the new one, so the whole stored row
     * is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfilesData(headsetProfile: HeadsetProfile): Long?

    @Query("UPDATE headset_profiles SET is_profile_active=:isActive WHERE profile_id =:profile_id")
    fun updateHeadSetProfileStatus(isActive: Boolean, profile_id: Int)

    @Query("UPDATE headset_profiles SET profile_checksum=:checksum WHERE profile_id =:profileId")
    fun updateHeadSetProfileCheckSum(checksum: Long, profileId: Int)

    @Query("UPDATE headset_profiles SET profile_name=:name WHERE profile_id =:profile_id")
    fun updateHeadSetProfileName(name: String, profile_id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllProfilesData(headsetProfile: List<HeadsetProfile>)

    @Query("SELECT MAX(profile_id) FROM headset_profiles")
    fun getMaxHeadsetProfileID(): LiveData<Int>

    /**
     * Synchronous; Room refuses main-thread queries unless the database builder allows them.
     */
    @Query("SELECT profile_id FROM headset_profiles")
    fun getAllHeadSetProfileId(): List<Int>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateALLHeadSetProfile(profileList: List<HeadsetProfile>)

    /**
     * Touches every row currently flagged active; with none active, nothing changes.
     */
    @Query("UPDATE headset_profiles SET active_uuid=:uuid WHERE is_profile_active =1")
    fun updateUUIDOnActiveHeadsetProfile(uuid: String)

    @Query("UPDATE headset_profiles SET profile_uuid=:uuid WHERE profile_id =:profileId")
    fun updateHeadsetProfileUUIDToDatabase(profileId: Int, uuid: String)

    /**
     * Despite the name, the row is chosen by profileId, not by the active flag.
     */
    @Query("UPDATE headset_profiles SET eqIndex=:eqProfileId WHERE profile_id =:profileId")
    fun updateEQProfileIDOnActiveHeadsetProfile(eqProfileId: Int, profileId: Int)

    @Query("UPDATE headset_profiles SET mix_index=:activeMixIndex WHERE profile_id =:profileId")
    fun updateMixValueOnActiveHeadsetProfile(activeMixIndex: Int, profileId: Int)

    /**
     * With several active rows the first is used; with none, observers get null.
     */
    @Query("SELECT eqIndex FROM headset_profiles WHERE is_profile_active =1")
    fun getEQProfileIDOfActiveHeadsetProfile(): LiveData<Int>

    @Query("SELECT mix_index FROM headset_profiles WHERE is_profile_active =1")
    fun getMixValueOfActiveHeadsetProfile(): LiveData<Int>

    /**
     * The four microphone values are written in one statement, so they never land partially.
     */
    @Query("UPDATE headset_profiles SET internal_noise_gate = :internalNoiseGate, internal_side_tone = " +
            ":internalSideTone, boom_noise_gate = :boomNoiseGate, boom_side_tone = :boomSideTone WHERE" +
            " profile_id = :profileID")
    fun updateHeadSetProfileMicrophoneDetails(
        profileID: Int, internalNoiseGate: Int, internalSideTone: Int,
        boomNoiseGate: Int, boomSideTone: Int
    )
}
