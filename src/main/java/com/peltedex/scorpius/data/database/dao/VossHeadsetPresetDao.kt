/*
 * Room access to VossHeadsetPreset rows, ordered by positionIndex and flagged by isActive and
 * isDefault. Switching the active preset takes two calls: updateEQIDOnActiveHeadsetPreset clears
 * the old one, then updateEQIDOnActiveCurrentHeadsetPreset sets the new one. Between the two calls
 * no row is active; skipping the first leaves two active rows, and skipping the second leaves
 * none.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

@Dao
interface VossHeadsetPresetDao {

	@Query("SELECT * FROM VossHeadsetPreset ORDER BY positionIndex ASC")
	fun getallheadsetPresetData(): LiveData<List<VossHeadsetPreset>>

	/**
	 * Without ORDER BY, LIMIT 1 may return any of several active rows. Emits null if none is
	 * active.
	 */
	@Query("SELECT * FROM VossHeadsetPreset where isActive !=0 LIMIT 1")
	fun getheadphoneActive(): LiveData<VossHeadsetPreset>

	@Query("SELECT * FROM VossHeadsetPreset where isDefault !=0  LIMIT 1")
	fun getDefaultHeadphone(): LiveData<VossHeadsetPreset>

	/**
	 * Blocking; the first row is used if several are active, null if none is.
	 */
	@Query("SELECT * FROM VossHeadsetPreset where isActive !=0 ")
	fun getActiveHeadset(): VossHeadsetPreset?


	@Query("SELECT * FROM VossHeadsetPreset WHERE positionIndex =:eqIndex ")
	fun getHeadsetPreset(eqIndex: Int): LiveData<VossHeadsetPreset>

	/**
	 * Maps a position to its presetId. Emits null when no row has that position.
	 */
	@Query("SELECT presetId FROM VossHeadsetPreset WHERE positionIndex =:eqIndex")
	fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

	@Query("SELECT MAX(presetId) FROM VossHeadsetPreset")
	fun getMaxEQProfileID(): LiveData<Int>

	@Query("UPDATE VossHeadsetPreset SET isAdvance=:isAdvance WHERE presetId =:presetID")
	fun updateAdvanceHeadsetPreset(presetID: Int,isAdvance:Boolean)

	@Query("DELETE FROM VossHeadsetPreset where presetId =:presetId ")
	fun deleteEQPreset(presetId: Int)

	@Query("DELETE FROM VossHeadsetPreset ")
	fun deleteAll()

	/**
	 * Only clears isActive on prePresetID. Call updateEQIDOnActiveCurrentHeadsetPreset afterwards
	 * with the new id.
	 */
	@Query("UPDATE VossHeadsetPreset SET isActive=0 WHERE presetId =:prePresetID")
	fun updateEQIDOnActiveHeadsetPreset(prePresetID: Int)

	/**
	 * Touches no other row, so a previous preset that was not cleared stays active as well.
	 */
	@Query("UPDATE VossHeadsetPreset SET isActive=1 WHERE presetId =:postPresetId")
	fun updateEQIDOnActiveCurrentHeadsetPreset(postPresetId: Int)

	// Deactivates the default preset when it is the only one
	@Query("UPDATE VossHeadsetPreset SET isActive=0 where isDefault !=0 AND (SELECT COUNT(*) FROM VossHeadsetPreset WHERE isDefault !=0) =1")
	fun updateEQIDOnActiveDefaultHeadsetPreset()

	@Query("SELECT Count(*)=0 FROM VossHeadsetPreset")
	fun isROHeadsetDbEmpty(): LiveData<Boolean>

	/**
	 * For example, positions 0, 1 and 4 give 4; an empty table gives null.
	 */
	@Query("SELECT MAX(positionIndex) FROM VossHeadsetPreset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Query("SELECT MAX(presetId) FROM VossHeadsetPreset")
	fun maxCustomPresetID(): LiveData<Int>

	/**
	 * Blocking form of the MAX(presetId) query; returns null on an empty table.
	 */
	@Query("SELECT MAX(presetId) FROM VossHeadsetPreset")
	fun maxCustomPresetIDValue(): Int?

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetPresetData(headsetPreset: VossHeadsetPreset):Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAllHeadsetPresetData(heatsetPresets: MutableList<VossHeadsetPreset>)

	/**
	 * Blocking; returns true when the table has no rows.
	 */
	@Query("SELECT Count(*)=0 FROM VossHeadsetPreset")
	fun isEmpty(): Boolean

	/**
	 * Keyed by presetId, not positionIndex.
	 */
	@Query("SELECT * FROM VossHeadsetPreset WHERE presetId =:presetId ")
	fun getHeadphonebyEqIndex(presetId: Int): LiveData<VossHeadsetPreset>
	@Update
	fun updateHeadphonePreset(headphonePreset:VossHeadsetPreset)

	/**
	 * Rows are matched by primary key; items that are not stored are skipped.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllEQPreset(profileList: List<VossHeadsetPreset>)
}
