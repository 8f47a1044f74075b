/*
 * Room access to the HeadsetEQProfile table. Observed reads return LiveData that re-runs on every
 * table change, while getEQProfile and all writes block the calling thread. Lists are sorted by
 * eqPosition, and the MAX queries report the highest eqProfileId or eqPosition in use.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile

@Dao
interface EQProfileDao {

    @Query("SELECT * FROM HeadsetEQProfile")
    fun getAllEQProfileData(): LiveData<List<HeadsetEQProfile>>

    @Query("SELECT * FROM HeadsetEQProfile where eqProfileId=:eqProfileId")
    fun getEQProfile(eqProfileId: Int):HeadsetEQProfile

    /**
     * MAX yields SQL NULL on an empty table, so the first emission can be null.
     */
    @Query("SELECT MAX(eqProfileId) FROM HeadsetEQProfile")
    fun getMaxEQProfileID(): LiveData<Int>

    @Query("SELECT MAX(eqPosition) FROM HeadsetEQProfile")
    fun getMaxCustomPresetPosition(): LiveData<Int>

    @Query("SELECT * FROM HeadsetEQProfile ORDER BY eqPosition ASC")
    fun getAllCustomEQProfileData(): LiveData<List<HeadsetEQProfile>>

    /**
     * Same query as getAllCustomEQProfileData: every row, whatever its eqMode, in ascending
     * eqPosition.
     */
    @Query("SELECT * FROM HeadsetEQProfile ORDER BY eqPosition ASC")
    fun getAllCuratedEQProfileData(): LiveData<List<HeadsetEQProfile>>

    @Query("DELETE FROM HeadsetEQProfile where eqProfileId =:eqProfileId ")
    fun deleteEQProfile(eqProfileId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEQProfileData(headsetEqProfile: HeadsetEQProfile): Long?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllEQProfileData(headsetEqProfiles: List<HeadsetEQProfile>)

    @Update
    fun updateEQProfile(headsetEqProfile: HeadsetEQProfile)

    /**
     * Room binds one placeholder per id. An empty list gives IN (), which matches nothing.
     */
    @Query("DELETE FROM HeadsetEQProfile where eqProfileId in (:ids)")
    fun deleteHeadSetEQProfiles(ids: List<Int>)

    /**
     * Rows with a NULL eqMode are left out as well, because NULL != x is not true in SQL.
     */
    @Query("select eqProfileId from HeadsetEQProfile where eqMode !=:customModeValue ORDER BY eqPosition ASC")
    fun getDefaultEQProfileIds(customModeValue: Int): LiveData<List<Int>>

    @Query("DELETE FROM HeadsetEQProfile ")
    fun deleteAll()

    /**
     * Each item is matched by primary key. Items with no stored row are skipped without an error.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAllEQProfile(profileList: List<HeadsetEQProfile>)

    /**
     * The mode is matched against the mode column.
     */
    @Query("SELECT * FROM HeadsetEQProfile WHERE eqMode =:eqMode ")
    fun getEQProfileForModeFromDatabase(eqMode: Int): LiveData<HeadsetEQProfile>

    @Query("SELECT * FROM HeadsetEQProfile WHERE eqProfileId =:eqProfileId ")
    fun getEQProfileFromDatabase(eqProfileId: Int): LiveData<HeadsetEQProfile>
}
