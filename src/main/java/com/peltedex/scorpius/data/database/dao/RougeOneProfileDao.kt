/*
 * Room access to RogueOneProfiles rows keyed by profileId, each with a positionIndex.
 * Single-column updates set one profile's name, checksum, active headphone and microphone presets,
 * or LED brightness. updateProfileIDOnActive rewrites the id itself, and only on the active row.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles

@Dao
interface RougeOneProfileDao {
	@Query("SELECT * FROM RogueOneProfiles")
	fun getAllHeadSetProfile(): LiveData<List<RogueOneProfiles>>

	@Query("DELETE FROM RogueOneProfiles WHERE profileId=:profileId")
	fun deleteProfile(profileId: Int)


	@Query("DELETE FROM RogueOneProfiles ")
	fun deleteAll()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetProfileData(headsetProfile: RogueOneProfiles): Long?

	@Query("SELECT MAX(profileId) FROM RogueOneProfiles")
	fun getMaxHeadsetProfileID(): LiveData<Int>
	/**
	 * Emits true while the table is empty.
	 */
	@Query("SELECT Count(*)=0 FROM RogueOneProfiles")
	fun isEmpty(): LiveData<Boolean>
	/**
	 * Emits null on an empty table, since MAX over no rows is NULL.
	 */
	@Query("SELECT MAX(positionIndex) FROM RogueOneProfiles")
	fun maxCustomProfilePosition(): LiveData<Int>

	/**
	 * ABORT stops on the first clash, and the whole list, inserted in one transaction, is rolled
	 * back.
	 */
	@Insert(onConflict = OnConflictStrategy.ABORT)
	fun insertAllHeadsetProfilesData(headsetProfiles: MutableList<RogueOneProfiles>)

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateALLHeadSetProfile(profileList: List<RogueOneProfiles>)

	@Query("UPDATE RogueOneProfiles SET profileName=:name WHERE profileId =:profile_id")
	fun updateHeadSetProfileName(name: String, profile_id: Int)

	/**
	 * For example, with (3, 8) an active row 3 becomes 8, but an inactive row 3 stays 3.
	 */
	@Query("UPDATE RogueOneProfiles SET profileId=:postProfileID WHERE isActive!=0 AND profileId=:preProfileID")
	fun updateProfileIDOnActive(preProfileID: Int, postProfileID: Int)

	@Query("UPDATE RogueOneProfiles SET checkSum=:checksum WHERE profileId =:profileId")
	fun updateHeadSetProfileCheckSum(checksum: Long, profileId: Int)

	/**
	 * Stores the preset id only; this query does not check that such a preset exists.
	 */
	@Query("UPDATE RogueOneProfiles SET activeHeadphonePresetId=:headphone WHERE profileId =:profileId")
	fun updateHeadSetProfileHeadphone(headphone : Int, profileId: Int)

	@Query("UPDATE RogueOneProfiles SET activeMicrophonePresetId=:microphone WHERE profileId =:profileId")
	fun updateHeadSetProfileMicrophone(microphone : Int, profileId: Int)

	@Query("UPDATE RogueOneProfiles SET ledBrightnessLevel=:brightness WHERE profileId =:profileId")
	fun updateHeadSetProfileBrightness(brightness : Int, profileId: Int)
}
