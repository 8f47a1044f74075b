package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.VossProfiles

/**
 * Room DAO for voss_profile_table. LiveData members are observed asynchronously, while isEmpty and
 * the writes block the calling thread.
 */
@Dao
interface VossProfileDao {
    /**
     * Emits null when no profile is active. When several are, only the first row returned is
     * emitted.
     */
    @get:Query("Select * from voss_profile_table WHERE active_profile = 1")
    val activeProfile: LiveData<VossProfiles>

    @get:Query("Select * from voss_profile_table")
    val allVossProfile: LiveData<List<VossProfiles>>

    /*********************************************************************
     * Verify data table
     * @return  true/false
     */
    @get:Query("SELECT (SELECT COUNT(*) FROM voss_profile_table) == 0")
    val isEmpty: Boolean

    /**
     * REPLACE overwrites a profile that has the same primary key. It returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVossProfileData(profile: VossProfiles?): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllVossProfilesData(profiles: List<VossProfiles?>?)

    @Query("UPDATE voss_profile_table SET active_profile = :profileId")
    fun updateActiveProfile(profileId: Int)

    @Query("UPDATE voss_profile_table SET active_profile = :profileId where profile_id = :profileId")
    fun updateDeActiveProfile(profileId: Int)

    /**
     * The Voss, Quake and Ys variants all write the same microphone column of voss_profile_table.
     */
    @Query("UPDATE voss_profile_table SET microphone = :microphone where profile_id = :profileId")
    fun updateVossProfileMicrophone(microphone: Int, profileId: Int)

    @Query("UPDATE voss_profile_table SET microphone = :microphone where profile_id = :profileId")
    fun updateQuakeProfileMicrophone(microphone: Int, profileId: Int)

    @Query("UPDATE voss_profile_table SET microphone = :microphone where profile_id = :profileId")
    fun updateYsProfileMicrophone(microphone: Int, profileId: Int)

    /**
     * headphone, headphone_for_ls and headphone_for_bt are separate columns, so each update below
     * changes only its own one.
     */
    @Query("UPDATE voss_profile_table SET headphone = :headphone where profile_id = :profileId")
    fun updateVossProfileHeadphone(headphone: Int, profileId: Int)

    @Query("UPDATE VossProfiles SET activeLumaHeadphonePresetId = :headphone WHERE profileId = :profileId")
    fun updateLumaProfileHeadphone(headphone: Int, profileId: Int)

    @Query("UPDATE voss_profile_table SET headphone_for_ls = :headphone where profile_id = :profileId")
    fun updateVossProfileHeadphoneForLS(headphone: Int, profileId: Int)

    @Query("UPDATE voss_profile_table SET headphone_for_bt = :headphone where profile_id = :profileId")
    fun updateVossProfileHeadphoneForBT(headphone: Int, profileId: Int)

    /**
     * Writes the same headphone column as updateVossProfileHeadphone.
     */
    @Query("UPDATE voss_profile_table SET headphone = :headphone where profile_id = :profileId")
    fun updateQuakeProfileHeadphone(headphone: Int, profileId: Int)

    /**
     * A null name stores SQL NULL in profile_name.
     */
    @Query("UPDATE voss_profile_table SET profile_name = :name where profile_id = :profile_id")
    fun updateVossProfileName(name: String?, profile_id: Int)

    /**
     * Both light-sync setters write light_sync_effect in this table.
     */
    @Query("UPDATE voss_profile_table SET light_sync_effect = :lightSync where profile_id = :profileId")
    fun updateVossProfileLightsSync(lightSync: Int, profileId: Int)

    @Query("UPDATE voss_profile_table SET light_sync_effect = :lightSync where profile_id = :profileId")
    fun updateYsProfileLightsSync(lightSync: Int, profileId: Int)

    /**
     * The value passed as activeLightSyncPresetId is stored in brightness_control.
     */
    @Query("UPDATE voss_profile_table SET brightness_control = :activeLightSyncPresetId where profile_id = :profileId")
    fun updateVossProfileBrightness(activeLightSyncPresetId: Int, profileId: Int)

    /**
     * Both description setters write effect_description, and a null argument stores NULL.
     */
    @Query("UPDATE voss_profile_table SET effect_description = :effectDescription where profile_id = :profileId")
    fun updateVossProfileLightsSyncEffectDescription(
        effectDescription: String?,
        profileId: Int
    )

    @Query("UPDATE voss_profile_table SET effect_description = :effectDescription where profile_id = :profileId")
    fun updateYsProfileLightsSyncEffectDescription(
        effectDescription: String?,
        profileId: Int
    )

    /**
     * Takes a Long so the full checksum fits without truncation.
     */
    @Query("UPDATE voss_profile_table SET checksum_value = :checksum where profile_id = :profileId")
    fun updateVossProfileCheckSum(checksum: Long, profileId: Int)

    /**
     * MAX(position) is NULL on an empty table, so observers then receive null.
     */
    @Query("Select MAX(position) from voss_profile_table")
    fun maxCustomProfilePosition(): LiveData<Int>

    /**
     * Emits null while the table is empty.
     */
    @get:Query("Select MAX(profile_id) from voss_profile_table")
    val maxVossProfileID: LiveData<Int>

    /**
     * No error when profileId matches no row.
     */
    @Query("DELETE from voss_profile_table where profile_id = :profileId")
    fun deleteProfile(profileId: Int)

    @Query("UPDATE voss_profile_table SET active_profile = :postProfileID, default_profile = 0")
    fun updateProfileIDOnActive(preProfileID: Int, postProfileID: Int)

    /**
     * Rows are matched by primary key. The transaction keeps the batch all-or-nothing.
     */
    @Update
    @Transaction
    fun updateALLVossProfile(profileList: List<VossProfiles?>)

    /**
     * Delete all profiles.
     */
    @Query("DELETE FROM voss_profile_table")
    fun deleteAll()
}
