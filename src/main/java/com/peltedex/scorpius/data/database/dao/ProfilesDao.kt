/*
 * Room access to the profiles table and to the join tables that link profiles to modules, videos
 * and microphones, read into the Relation types. Rename and delete match on both name and id, so a
 * stale name makes them change nothing.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.Profiles
import com.peltedex.scorpius.data.database.entity.RelationProfileMicroPhone
import com.peltedex.scorpius.data.database.entity.RelationProfilesModules
import com.peltedex.scorpius.data.database.entity.RelationProfilesVideo

@Dao
interface ProfilesDao {

	@Query("SELECT * FROM profiles")
	fun getProfilesData(): LiveData<List<Profiles>>

	@Query("SELECT * FROM profiles")
	fun getProfileDataList(): List<Profiles>

	/**
	 * The unqualified is_active filter keeps only active links. SQLite rejects the query if both
	 * joined tables have that column.
	 */
	@Query("SELECT * FROM modules INNER JOIN relation_profile_module_table ON modules.id =relation_profile_module_table.module_id WHERE is_active !=0")
	fun getModulesDataFromProfile(): LiveData<List<RelationProfilesModules>>

	@Query("SELECT * FROM video INNER JOIN relation_profile_video_table ON video.id =relation_profile_video_table.video_id WHERE is_active !=0")
	fun getVideoDataFromProfile(): LiveData<List<RelationProfilesVideo>>

	/**
	 * Unlike the module and video joins, this applies no is_active filter, so every linked
	 * microphone is returned.
	 */
	@Query("SELECT * FROM microphone INNER JOIN relation_profile_microphone_table ON microphone.id =relation_profile_microphone_table.mic_id")
	fun getMicroPhoneFromProfile(): LiveData<List<RelationProfileMicroPhone>>

	@Query("SELECT * FROM profiles WHERE is_profile_active != 0")
	fun getProfileActiveIndex(): LiveData<Profiles>

	/**
	 * For example, renaming 'A' to 'B' for id 3 changes nothing if row 3 is named 'C'.
	 */
	@Query("UPDATE profiles SET profile_name=:newProfileName WHERE profile_name=:oldProfileName AND profile_id=:profile_id")
	fun reNameProfile(newProfileName: String, oldProfileName: String, profile_id: Int)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertProfilesData(profiles: Profiles): Long?

	@Query("DELETE FROM profiles WHERE profile_name=:profileName AND profile_id=:profile_id")
	fun deleteProfile(profileName: String, profile_id: Int)

	/**
	 * Counts the module links of profile_id, but only while that profile is flagged active;
	 * otherwise the count is 0.
	 */
	@Query("SELECT COUNT(*) FROM profiles INNER JOIN relation_profile_module_table ON profiles.profile_id = relation_profile_module_table.profile_id WHERE is_profile_active != 0 AND profiles.profile_id=:profile_id")
	fun getActiveModuleCountForActiveProfile(profile_id: Int): LiveData<Int>

	@Update
	fun updateAll(profilesList: List<Profiles>)
}
