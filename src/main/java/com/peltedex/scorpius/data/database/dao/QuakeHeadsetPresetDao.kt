/*
 * Room access to QuakeHeadsetPreset rows, ordered by positionIndex and flagged by isActive and
 * isDefault. Activation goes through one CASE update that sets isActive on every row, so only the
 * chosen presetId stays active. A companion update clears the default row when exactly one row is
 * default. Presets are found by positionIndex or presetId, and the MAX queries report the highest
 * presetId or positionIndex.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset

@Dao
interface QuakeHeadsetPresetDao {

	@Query("SELECT * FROM QuakeHeadsetPreset ORDER BY positionIndex ASC")
	fun getallheadsetPresetData(): LiveData<List<QuakeHeadsetPreset>>

	/**
	 * Without ORDER BY, LIMIT 1 may return any of several active rows. Emits null if none is
	 * active.
	 */
	@Query("SELECT * FROM QuakeHeadsetPreset where isActive !=0 LIMIT 1")
	fun getheadphoneActive(): LiveData<QuakeHeadsetPreset>

	@Query("SELECT * FROM QuakeHeadsetPreset where isDefault !=0  LIMIT 1")
	fun getDefaultHeadphone(): LiveData<QuakeHeadsetPreset>

	/**
	 * Blocking; the first row is used if several are active, null if none is.
	 */
	@Query("SELECT * FROM QuakeHeadsetPreset where isActive !=0 ")
	fun getActiveHeadset(): QuakeHeadsetPreset?


	@Query("SELECT * FROM QuakeHeadsetPreset WHERE positionIndex =:eqIndex ")
	fun getHeadsetPreset(eqIndex: Int): LiveData<QuakeHeadsetPreset>

	/**
	 * Maps a position to its presetId. Emits null when no row has that position.
	 */
	@Query("SELECT presetId FROM QuakeHeadsetPreset WHERE positionIndex =:eqIndex")
	fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

	@Query("SELECT MAX(presetId) FROM QuakeHeadsetPreset")
	fun getMaxEQProfileID(): LiveData<Int>

	@Query("UPDATE QuakeHeadsetPreset SET isAdvance=:isAdvance WHERE presetId =:presetID")
	fun updateAdvanceHeadsetPreset(presetID: Int,isAdvance:Boolean)

	@Query("DELETE FROM QuakeHeadsetPreset where presetId =:presetId ")
	fun deleteEQPreset(presetId: Int)

	@Query("DELETE FROM QuakeHeadsetPreset ")
	fun deleteAll()

	// Only the given preset stays active
	@Query("UPDATE QuakeHeadsetPreset SET isActive = CASE WHEN presetId =:postPresetId THEN 1 ELSE 0 END")
	fun updateEQIDOnActiveHeadsetPreset(postPresetId: Int)
	// Deactivates the default preset when it is the only one
	@Query("UPDATE QuakeHeadsetPreset SET isActive=0 where isDefault !=0 AND (SELECT COUNT(*) FROM QuakeHeadsetPreset WHERE isDefault !=0) =1")
	fun updateEQIDOnActiveDefaultHeadsetPreset()

	@Query("SELECT Count(*)=0 FROM QuakeHeadsetPreset")
	fun isROHeadsetDbEmpty(): LiveData<Boolean>

	/**
	 * For example, positions 0, 1 and 4 give 4; an empty table gives null.
	 */
	@Query("SELECT MAX(positionIndex) FROM QuakeHeadsetPreset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Query("SELECT MAX(presetId) FROM QuakeHeadsetPreset")
	fun maxCustomPresetID(): LiveData<Int>

	/**
	 * A clash on the key replaces the stored row, and the new row ID is returned.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetPresetData(headsetPreset: QuakeHeadsetPreset):Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAllHeadsetPresetData(heatsetPresets: MutableList<QuakeHeadsetPreset>)

	/**
	 * Blocking; by default Room rejects it on the main thread.
	 */
	@Query("SELECT Count(*)=0 FROM QuakeHeadsetPreset")
	fun isEmpty(): Boolean

	/**
	 * Keyed by presetId, not positionIndex.
	 */
	@Query("SELECT * FROM QuakeHeadsetPreset WHERE presetId =:presetId ")
	fun getHeadphonebyEqIndex(presetId: Int): LiveData<QuakeHeadsetPreset>
	@Update
	fun updateHeadphonePreset(headphonePreset:QuakeHeadsetPreset)

	/**
	 * Rows are matched by primary key; items that are not stored are skipped.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllEQPreset(profileList: List<QuakeHeadsetPreset>)
}
