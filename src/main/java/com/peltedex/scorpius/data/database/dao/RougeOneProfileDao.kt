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
	@Query("SELECT * FROM headset_profile")
	fun getAllHeadSetProfile(): LiveData<List<RogueOneProfiles>>

	@Query("DELETE FROM headset_profile WHERE profile_id=:profileId")
	fun deleteProfile(profileId: Int)


	@Query("DELETE FROM headset_profile ")
	fun deleteAll()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetProfileData(headsetProfile: RogueOneProfiles): Long?

	@Query("SELECT MAX(profile_id) FROM headset_profile")
	fun getMaxHeadsetProfileID(): LiveData<Int>
	/**
	 * Observable; true only while the table has no rows.
	 */
	@Query("SELECT Count(*)=0 FROM headset_profile")
	fun isEmpty(): LiveData<Boolean>
	@Query("SELECT MAX(position) FROM headset_profile")
	fun maxCustomProfilePosition(): LiveData<Int>

	/**
	 * ABORT: one clashing row fails the whole list, and Room rolls the batch back.
	 */
	@Insert(onConflict = OnConflictStrategy.ABORT)
	fun insertAllHeadsetProfilesData(headsetProfiles: MutableList<RogueOneProfiles>)

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateALLHeadSetProfile(profileList: List<RogueOneProfiles>)

	@Query("UPDATE headset_profile SET profile_name=:name WHERE profile_id =:profile_id")
	fun updateHeadSetProfileName(name: String, profile_id: Int)

	/**
	 * Repoints active profiles from one preset to another, and only those still on preProfileID.
	 */
	@Query("UPDATE headset_profile SET preset_id=:postProfileID WHERE isActive!=0 AND preset_id=:preProfileID")
	fun updateProfileIDOnActive(preProfileID: Int, postProfileID: Int)

	/**
	 * Matched on preset_id, so every profile using that preset gets the checksum.
	 */
	@Query("UPDATE headset_profile SET checksum=:checksum WHERE preset_id =:profileId")
	fun updateHeadSetProfileCheckSum(checksum: Long, profileId: Int)

	/**
	 * Same preset_id matching applies to the headphone, microphone and brightness updates.
	 */
	@Query("UPDATE headset_profile SET headphone=:headphone WHERE preset_id =:profileId")
	fun updateHeadSetProfileHeadphone(headphone : Int, profileId: Int)

	@Query("UPDATE headset_profile SET microphone=:microphone WHERE preset_id =:profileId")
	fun updateHeadSetProfileMicrophone(microphone : Int, profileId: Int)

	@Query("UPDATE headset_profile SET brightness=:brightness WHERE preset_id =:profileId")
	fun updateHeadSetProfileBrightness(brightness : Int, profileId: Int)
}
