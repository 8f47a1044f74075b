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

	@Query("SELECT * FROM quake_headset_preset ORDER BY position ASC")
	fun getallheadsetPresetData(): LiveData<List<QuakeHeadsetPreset>>

	/**
	 * LIMIT 1 keeps the result single even with several active rows.
	 */
	@Query("SELECT * FROM quake_headset_preset where isActive !=0 LIMIT 1")
	fun getheadphoneActive(): LiveData<QuakeHeadsetPreset>

	@Query("SELECT * FROM quake_headset_preset where is_default !=0  LIMIT 1")
	fun getDefaultHeadphone(): LiveData<QuakeHeadsetPreset>

	/**
	 * Blocking; the first row is used if several are active.
	 */
	@Query("SELECT * FROM quake_headset_preset where isActive !=0 ")
	fun getActiveHeadset(): QuakeHeadsetPreset


	/**
	 * Matches on position; use getHeadphonebyEqIndex to match preset_id.
	 */
	@Query("SELECT * FROM quake_headset_preset WHERE position =:eqIndex ")
	fun getHeadsetPreset(eqIndex: Int): LiveData<QuakeHeadsetPreset>

	/**
	 * Null when no preset occupies that position.
	 */
	@Query("SELECT preset_id FROM quake_headset_preset WHERE position =:eqIndex")
	fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

	/**
	 * Null while the table is empty; same query as maxCustomPresetID.
	 */
	@Query("SELECT MAX(preset_id) FROM quake_headset_preset")
	fun getMaxEQProfileID(): LiveData<Int>

	@Query("UPDATE quake_headset_preset SET isAdvance=:isAdvance WHERE preset_id =:presetID")
	fun updateAdvanceHeadsetPreset(presetID: Int,isAdvance:Boolean)

	@Query("DELETE FROM quake_headset_preset where preset_id =:presetId ")
	fun deleteEQPreset(presetId: Int)

	@Query("DELETE FROM quake_headset_preset ")
	fun deleteAll()

	// Only the given preset stays active
	@Query("UPDATE quake_headset_preset SET isActive = CASE WHEN preset_id =:postPresetId THEN 1 ELSE 0 END")
	fun updateEQIDOnActiveHeadsetPreset(postPresetId: Int)
	// Deactivates the default preset when it is the only one
	@Query("UPDATE quake_headset_preset SET isActive=0 where is_default !=0 AND (SELECT COUNT(*) FROM quake_headset_preset WHERE is_default !=0) =1")
	fun updateEQIDOnActiveDefaultHeadsetPreset()

	/**
	 * Same check as isEmpty, but observable.
	 */
	@Query("SELECT Count(*)=0 FROM quake_headset_preset")
	fun isROHeadsetDbEmpty(): LiveData<Boolean>

	@Query("SELECT MAX(position) FROM quake_headset_preset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Query("SELECT MAX(preset_id) FROM quake_headset_preset")
	fun maxCustomPresetID(): LiveData<Int>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetPresetData(headsetPreset: QuakeHeadsetPreset):Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAllHeadsetPresetData(heatsetPresets: MutableList<QuakeHeadsetPreset>)

	/**
	 * True only while the table has no rows; blocking.
	 */
	@Query("SELECT Count(*)=0 FROM quake_headset_preset")
	fun isEmpty(): Boolean

	/**
	 * Matches preset_id despite the EqIndex name.
	 */
	@Query("SELECT * FROM quake_headset_preset WHERE preset_id =:presetId ")
	fun getHeadphonebyEqIndex(presetId: Int): LiveData<QuakeHeadsetPreset>
	@Update
	fun updateHeadphonePreset(headphonePreset:QuakeHeadsetPreset)

	/**
	 * Matched by primary key; unknown presets are skipped, not inserted.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllEQPreset(profileList: List<QuakeHeadsetPreset>)
}
