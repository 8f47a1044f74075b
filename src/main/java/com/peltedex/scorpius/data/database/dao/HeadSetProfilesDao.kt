/*
 * Room access to HeadsetProfile rows, plus one write to the firmwareVersion of the Headset table.
 * The isActive flag, stored as 0 or 1, selects the profile for the uuid write and for the
 * activeEQProfileId and activeMixIndex reads; the other updates name a profileId. Single-column
 * updates change one field of one row, while the insert and bulk update methods replace whole
 * rows.
 */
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

    @Query("SELECT * FROM HeadsetProfile")
    fun getAllHeadSetProfile(): LiveData<List<HeadsetProfile>>

    @Query("SELECT * FROM HeadsetProfile WHERE isActive = 0")
    fun getAllInactiveHeadSetProfile(): LiveData<List<HeadsetProfile>>

    /**
     * Pass true to get the active profile. If several rows match, Room emits the first; if none
     * do, it emits null.
     */
    @Query("SELECT * FROM HeadsetProfile WHERE isActive =:isActive")
    fun getActiveHeadSetProfile(isActive: Boolean): LiveData<HeadsetProfile>

    @Query("DELETE FROM HeadsetProfile WHERE profileId=:profile_id")
    fun deleteHeadSetProfile(profile_id: Int)

    /**
     * Room binds one placeholder per id, so an empty list deletes nothing.
     */
    @Query("DELETE FROM HeadsetProfile where profileId in (:ids)")
    fun deleteHeadSetProfiles(ids: List<Int>?)

    @Query("DELETE FROM HeadsetProfile")
    fun deleteAllHeadsetProfileData()

    /**
     * On a key clash the stored row is deleted before the insert, and the new row ID is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfilesData(headsetProfile: HeadsetProfile?): Long?

    @Query("UPDATE HeadsetProfile SET isActive=:isActive WHERE profileId =:profile_id")
    fun updateHeadSetProfileStatus(isActive: Boolean, profile_id: Int)

    @Query("UPDATE HeadsetProfile SET checksum=:checksum WHERE profileId =:profileId")
    fun updateHeadSetProfileCheckSum(checksum: Long, profileId: Int)

    @Query("UPDATE HeadsetProfile SET name=:name WHERE profileId =:profile_id")
    fun updateHeadSetProfileName(name: String?, profile_id: Int)

    /**
     * The firmware version lives on the Headset row of that MAC address.
     */
    @Query("UPDATE Headset SET firmwareVersion=:fwVersion WHERE macAddress =:headsetMacId")
    fun updateHeadSetFirmwareVersion(headsetMacId: String?, fwVersion: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllProfilesData(headsetProfile: List<HeadsetProfile>?)

    @Query("SELECT MAX(profileId) FROM HeadsetProfile")
    fun getMaxHeadsetProfileID(): LiveData<Int>

    @Query("SELECT profileId FROM HeadsetProfile")
    fun getAllHeadSetProfileId(): List<Int>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateALLHeadSetProfile(profileList: List<HeadsetProfile>?)

    /**
     * Every row with isActive = 1 gets the uuid. If no profile is active, nothing changes.
     */
    @Query("UPDATE HeadsetProfile SET uuid=:uuid WHERE isActive =1")
    fun updateUUIDOnActiveHeadsetProfile(uuid: String)

    @Query("UPDATE HeadsetProfile SET uuid=:uuid WHERE profileId =:profileId")
    fun updateHeadsetProfileUUIDToDatabase(profileId: Int, uuid: String?)

    /**
     * Keyed by profileId only; the isActive flag plays no part in which row changes.
     */
    @Query("UPDATE HeadsetProfile SET activeEQProfileId=:eqProfileId WHERE profileId =:profileId")
    fun updateEQProfileIDOnActiveHeadsetProfile(eqProfileId: Int, profileId: Int)

    @Query("UPDATE HeadsetProfile SET activeMixIndex=:activeMixIndex WHERE profileId =:profileId")
    fun updateMixValueOnActiveHeadsetProfile(activeMixIndex: Int, profileId: Int)

    /**
     * Emits null when no profile is active, and the first match when several are.
     */
    @Query("SELECT activeEQProfileId FROM HeadsetProfile WHERE isActive =1")
    fun getEQProfileIDOfActiveHeadsetProfile(): LiveData<Int>

    @Query("SELECT activeMixIndex FROM HeadsetProfile WHERE isActive =1")
    fun getMixValueOfActiveHeadsetProfile(): LiveData<Int>

    /**
     * Sets all four microphone values of one profile in a single statement. The concatenated
     * literals form one constant query that Room checks at build time.
     */
    @Query("UPDATE HeadsetProfile SET internalNoisegate = :internalNoiseGate, internalSideTone = " +
            ":internalSideTone, boomNoisegate = :boomNoiseGate, boomSideTone = :boomSideTone WHERE" +
            " profileId = :profileID")
    fun updateHeadSetProfileMicrophoneDetails(
        profileID: Int, internalNoiseGate: Int, internalSideTone: Int,
        boomNoiseGate: Int, boomSideTone: Int
    )
}
