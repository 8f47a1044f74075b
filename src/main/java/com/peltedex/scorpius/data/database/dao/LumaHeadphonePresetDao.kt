package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset

@Dao
interface LumaHeadphonePresetDao {

	@Query("SELECT * FROM luma_headphone_preset ORDER BY position ASC")
	fun getallheadsetPresetData(): LiveData<List<LumaHeadphonePreset>>

	/**
	 * LIMIT 1 keeps the result single even if several rows are flagged active.
	 */
	@Query("SELECT * FROM luma_headphone_preset where isActive !=0 LIMIT 1")
	fun getheadphoneActive(): LiveData<LumaHeadphonePreset>

	@Query("SELECT * FROM luma_headphone_preset where is_default !=0  LIMIT 1")
	fun getDefaultHeadphone(): LiveData<LumaHeadphonePreset>

	/**
	 * Blocking; with several active rows Room returns the first.
	 */
	@Query("SELECT * FROM luma_headphone_preset where isActive !=0 ")
	fun getActiveHeadset(): LumaHeadphonePreset

	/**
	 * Matches on position, so eqIndex is a list slot, not a preset_id.
	 */
	@Query("SELECT * FROM luma_headphone_preset WHERE position =:eqIndex ")
	fun getHeadsetPreset(eqIndex: Int): LiveData<LumaHeadphonePreset>

	/**
	 * Null while the table is empty; same query as maxCustomPresetID.
	 */
	@Query("SELECT MAX(preset_id) FROM luma_headphone_preset")
	fun getMaxEQProfileID(): LiveData<Int>

	@Query("UPDATE luma_headphone_preset SET isAdvance=:isAdvance WHERE preset_id =:presetID")
	fun updateAdvanceHeadsetPreset(presetID: Int, isAdvance: Boolean)

	@Query("DELETE FROM luma_headphone_preset where preset_id =:presetId ")
	fun deleteEQPreset(presetId: Int)

	@Query("DELETE FROM luma_headphone_preset ")
	fun deleteAll()

	// Only the given preset stays active
	@Query("UPDATE luma_headphone_preset SET isActive = CASE WHEN preset_id =:postPresetId THEN 1 ELSE 0 END")
	fun updateEQIDOnActiveHeadsetPreset(postPresetId: Int)

	@Query("UPDATE luma_headphone_preset SET name=:name WHERE preset_id =:presetId")
	fun updateEQNameHeadsetPreset(presetId: Int, name: String)

	/**
	 * Same check as isEmpty, but observable.
	 */
	@Query("SELECT Count(*)=0 FROM luma_headphone_preset")
	fun isROHeadsetDbEmpty(): LiveData<Boolean>

	@Query("SELECT MAX(position) FROM luma_headphone_preset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Query("SELECT MAX(preset_id) FROM luma_headphone_preset")
	fun maxCustomPresetID(): LiveData<Int>

	/**
	 * Blocking counterpart of maxCustomPresetID; null on an empty table.
	 */
	@Query("SELECT MAX(preset_id) FROM luma_headphone_preset")
	fun maxCustomPresetIDValue(): Int?

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetPresetData(headsetPreset: LumaHeadphonePreset): Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAllHeadsetPresetData(heatsetPresets: MutableList<LumaHeadphonePreset>)

	/**
	 * True only while the table has no rows; blocking.
	 */
	@Query("SELECT Count(*)=0 FROM luma_headphone_preset")
	fun isEmpty(): Boolean

	/**
	 * Despite its name this matches preset_id, not position.
	 */
	@Query("SELECT * FROM luma_headphone_preset WHERE preset_id =:presetId ")
	fun getHeadphonebyEqIndex(presetId: Int): LiveData<LumaHeadphonePreset>

	@Update
	fun updateHeadphonePreset(headphonePreset:LumaHeadphonePreset)

	@Query("SELECT preset_id FROM luma_headphone_preset WHERE position =:eqIndex")
	fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

	// Deactivates the default preset when it is the only one
	@Query("UPDATE luma_headphone_preset SET isActive=0 where is_default !=0 AND (SELECT COUNT(*) FROM luma_headphone_preset WHERE is_default !=0) =1")
	fun updateEQIDOnActiveDefaultHeadsetPreset()

	/**
	 * Matched by primary key; list items with no stored row are skipped.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllEQPreset(profileList: List<LumaHeadphonePreset>)


}
