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

	@Query("SELECT * FROM headset_preset ORDER BY position ASC")
	fun getallheadsetPresetData(): LiveData<List<VossHeadsetPreset>>

	/**
	 * LIMIT 1 keeps the result single even with several active rows.
	 */
	@Query("SELECT * FROM headset_preset where isActive !=0 LIMIT 1")
	fun getheadphoneActive(): LiveData<VossHeadsetPreset>

	@Query("SELECT * FROM headset_preset where is_default !=0  LIMIT 1")
	fun getDefaultHeadphone(): LiveData<VossHeadsetPreset>

	/**
	 * Blocking; the first row is used if several are active.
	 */
	@Query("SELECT * FROM headset_preset where isActive !=0 ")
	fun getActiveHeadset(): VossHeadsetPreset


	/**
	 * Matches on position; getHeadphonebyEqIndex matches preset_id.
	 */
	@Query("SELECT * FROM headset_preset WHERE position =:eqIndex ")
	fun getHeadsetPreset(eqIndex: Int): LiveData<VossHeadsetPreset>

	@Query("SELECT preset_id FROM headset_preset WHERE position =:eqIndex")
	fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

	@Query("SELECT MAX(preset_id) FROM headset_preset")
	fun getMaxEQProfileID(): LiveData<Int>

	@Query("UPDATE headset_preset SET isAdvance=:isAdvance WHERE preset_id =:presetID")
	fun updateAdvanceHeadsetPreset(presetID: Int,isAdvance:Boolean)

	@Query("DELETE FROM headset_preset where preset_id =:presetId ")
	fun deleteEQPreset(presetId: Int)

	@Query("DELETE FROM headset_preset ")
	fun deleteAll()

	/**
	 * Only clears the flag; activating the next preset needs
	 * updateEQIDOnActiveCurrentHeadsetPreset.
	 */
	@Query("UPDATE headset_preset SET isActive=0 WHERE preset_id =:prePresetID")
	fun updateEQIDOnActiveHeadsetPreset(prePresetID: Int)

	/**
	 * Run separately from the clearing call, so observers may briefly see zero or two active
	 * presets.
	 */
	@Query("UPDATE headset_preset SET isActive=1 WHERE preset_id =:postPresetId")
	fun updateEQIDOnActiveCurrentHeadsetPreset(postPresetId: Int)

	// Deactivates the default preset when it is the only one
	@Query("UPDATE headset_preset SET isActive=0 where is_default !=0 AND (SELECT COUNT(*) FROM headset_preset WHERE is_default !=0) =1")
	fun updateEQIDOnActiveDefaultHeadsetPreset()

	/**
	 * Same check as isEmpty, but observable.
	 */
	@Query("SELECT Count(*)=0 FROM headset_preset")
	fun isROHeadsetDbEmpty(): LiveData<Boolean>

	@Query("SELECT MAX(position) FROM headset_preset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Query("SELECT MAX(preset_id) FROM headset_preset")
	fun maxCustomPresetID(): LiveData<Int>

	/**
	 * Blocking counterpart of maxCustomPresetID; null on an empty table.
	 */
	@Query("SELECT MAX(preset_id) FROM headset_preset")
	fun maxCustomPresetIDValue(): Int?

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetPresetData(headsetPreset: VossHeadsetPreset):Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAllHeadsetPresetData(heatsetPresets: MutableList<VossHeadsetPreset>)

	@Query("SELECT Count(*)=0 FROM headset_preset")
	fun isEmpty(): Boolean

	@Query("SELECT * FROM headset_preset WHERE preset_id =:presetId ")
	fun getHeadphonebyEqIndex(presetId: Int): LiveData<VossHeadsetPreset>
	@Update
	fun updateHeadphonePreset(headphonePreset:VossHeadsetPreset)

	/**
	 * Matched by primary key; unknown presets are skipped.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllEQPreset(profileList: List<VossHeadsetPreset>)
}
