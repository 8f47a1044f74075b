/*
 * Room access to LumaHeadphonePreset rows, each with a presetId, a positionIndex that fixes list
 * order, and isActive and isDefault flags. Three queries read MAX(presetId), two as LiveData and
 * one blocking, so callers can find the highest id in use. Presets are looked up by positionIndex
 * or by presetId. Activation goes through a CASE update that rewrites isActive on every row.
 */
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

	/**
	 * List order follows positionIndex, not presetId.
	 */
	@Query("SELECT * FROM LumaHeadphonePreset ORDER BY positionIndex ASC")
	fun getallheadsetPresetData(): LiveData<List<LumaHeadphonePreset>>

	/**
	 * Without ORDER BY, LIMIT 1 returns any one of several active rows. Emits null when none is
	 * active.
	 */
	@Query("SELECT * FROM LumaHeadphonePreset where isActive !=0 LIMIT 1")
	fun getheadphoneActive(): LiveData<LumaHeadphonePreset>

	@Query("SELECT * FROM LumaHeadphonePreset where isDefault !=0  LIMIT 1")
	fun getDefaultHeadphone(): LiveData<LumaHeadphonePreset>

	/**
	 * Blocking; with several active rows Room returns the first, null if none is.
	 */
	@Query("SELECT * FROM LumaHeadphonePreset where isActive !=0 ")
	fun getActiveHeadset(): LumaHeadphonePreset?

	@Query("SELECT * FROM LumaHeadphonePreset WHERE positionIndex =:eqIndex ")
	fun getHeadsetPreset(eqIndex: Int): LiveData<LumaHeadphonePreset>

	/**
	 * Same query as maxCustomPresetID; emits null on an empty table.
	 */
	@Query("SELECT MAX(presetId) FROM LumaHeadphonePreset")
	fun getMaxEQProfileID(): LiveData<Int>

	@Query("UPDATE LumaHeadphonePreset SET isAdvance=:isAdvance WHERE presetId =:presetID")
	fun updateAdvanceHeadsetPreset(presetID: Int, isAdvance: Boolean)

	@Query("DELETE FROM LumaHeadphonePreset where presetId =:presetId ")
	fun deleteEQPreset(presetId: Int)

	@Query("DELETE FROM LumaHeadphonePreset ")
	fun deleteAll()

	// Only the given preset stays active
	@Query("UPDATE LumaHeadphonePreset SET isActive = CASE WHEN presetId =:postPresetId THEN 1 ELSE 0 END")
	fun updateEQIDOnActiveHeadsetPreset(postPresetId: Int)

	@Query("UPDATE LumaHeadphonePreset SET name=:name WHERE presetId =:presetId")
	fun updateEQNameHeadsetPreset(presetId: Int, name: String)

	/**
	 * Emits true while the table has no rows, and re-emits after each change to the table.
	 */
	@Query("SELECT Count(*)=0 FROM LumaHeadphonePreset")
	fun isROHeadsetDbEmpty(): LiveData<Boolean>

	@Query("SELECT MAX(positionIndex) FROM LumaHeadphonePreset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Query("SELECT MAX(presetId) FROM LumaHeadphonePreset")
	fun maxCustomPresetID(): LiveData<Int>

	/**
	 * Blocking form of the MAX query. For example, ids 1, 2 and 5 give 5, and an empty table gives
	 * null.
	 */
	@Query("SELECT MAX(presetId) FROM LumaHeadphonePreset")
	fun maxCustomPresetIDValue(): Int?

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetPresetData(headsetPreset: LumaHeadphonePreset): Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAllHeadsetPresetData(heatsetPresets: MutableList<LumaHeadphonePreset>)

	@Query("SELECT Count(*)=0 FROM LumaHeadphonePreset")
	fun isEmpty(): Boolean

	/**
	 * Keyed by presetId, not positionIndex. Emits null if the id is missing.
	 */
	@Query("SELECT * FROM LumaHeadphonePreset WHERE presetId =:presetId ")
	fun getHeadphonebyEqIndex(presetId: Int): LiveData<LumaHeadphonePreset>

	@Update
	fun updateHeadphonePreset(headphonePreset:LumaHeadphonePreset)

	/**
	 * If several rows share the position, Room emits the first id. Emits null if no row has that
	 * position.
	 */
	@Query("SELECT presetId FROM LumaHeadphonePreset WHERE positionIndex =:eqIndex")
	fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

	// Deactivates the default preset when it is the only one
	@Query("UPDATE LumaHeadphonePreset SET isActive=0 where isDefault !=0 AND (SELECT COUNT(*) FROM LumaHeadphonePreset WHERE isDefault !=0) =1")
	fun updateEQIDOnActiveDefaultHeadsetPreset()

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllEQPreset(profileList: List<LumaHeadphonePreset>)


}
