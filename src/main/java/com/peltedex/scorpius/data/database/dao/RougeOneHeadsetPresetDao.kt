/*
 * Room access to headset_preset_light rows, grouped by an instance column. Most reads and updates
 * filter on instance, so each instance keeps its own order, active row and highest position. The
 * MAX of preset_id, both emptiness checks, getHeadphonebyEqIndex and deleteAll span all instances.
 * Activation swaps two presets of one instance in a CASE statement.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

@Dao
interface RougeOneHeadsetPresetDao {

	@Query("SELECT * FROM headset_preset_light WHERE instance =:instance ORDER BY position ASC")
	fun getallheadsetPresetData(instance : Int):LiveData<List<RogueOneHeadsetPreset>>

	@Query("SELECT * FROM headset_preset_light where isActive !=0 AND instance =:instance LIMIT 1")
	fun getheadphoneActive(instance : Int): LiveData<RogueOneHeadsetPreset>

	/**
	 * Blocking; if several rows of the instance are active, Room returns the first.
	 */
	@Query("SELECT * FROM headset_preset_light where isActive !=0 AND instance=:instance ")
	fun getActiveHeadset(instance: Int): RogueOneHeadsetPreset


	/**
	 * Spans every instance, unlike maxCustomPresetEqIndex.
	 */
	@Query("SELECT MAX(preset_id) FROM headset_preset_light")
	fun getMaxEQProfileID(): LiveData<Int>

	/**
	 * isAdvance is stored as 0 or 1.
	 */
	@Query("UPDATE headset_preset_light SET isAdvance=:isAdvance WHERE preset_id =:presetID AND instance =:instance")
	fun updateAdvanceHeadsetPreset(presetID: Int,isAdvance:Boolean,instance : Int)

	/**
	 * Rows with this preset_id under other instances are left alone.
	 */
	@Query("DELETE FROM headset_preset_light where preset_id =:presetId AND instance =:instance")
	fun deleteEQPreset(presetId: Int, instance :Int)

	@Query("DELETE FROM headset_preset_light ")
	fun deleteAll()

	// Activates the new preset and deactivates the previous one within the instance
	@Query("UPDATE headset_preset_light SET isActive = CASE WHEN preset_id =:postPresetId THEN 1 ELSE 0 END WHERE preset_id IN (:prePresetID, :postPresetId) AND instance =:instance")
	fun updateEQIDOnActiveHeadsetPreset(prePresetID: Int, postPresetId: Int, instance :Int)

	@Query("SELECT Count(*)=0 FROM headset_preset_light")
	fun isROHeadsetDbEmpty(): LiveData<Boolean>

	/**
	 * For example, positions 0, 1 and 3 in the given instance give 3, whatever the other instances
	 * hold.
	 */
	@Query("SELECT MAX(position) FROM headset_preset_light WHERE instance =:instance")
	fun maxCustomPresetPosition(instance : Int): LiveData<Int>

	@Query("SELECT MAX(preset_id) FROM headset_preset_light WHERE instance =:instance")
	fun maxCustomPresetEqIndex(instance : Int): LiveData<Int>

	/**
	 * A key clash replaces the stored row, and the new row ID is returned.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetPresetData(headsetPreset: RogueOneHeadsetPreset):Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAllHeadsetPresetData(heatsetPresets: MutableList<RogueOneHeadsetPreset>)

	@Query("SELECT Count(*)=0 FROM headset_preset_light")
	fun isEmpty(): Boolean

	/**
	 * Has no instance filter; the first row with this preset_id is emitted.
	 */
	@Query("SELECT * FROM headset_preset_light WHERE preset_id =:presetId ")
	fun getHeadphonebyEqIndex(presetId: Int): LiveData<RogueOneHeadsetPreset>

	/**
	 * Note the argument order: instance first, then the position.
	 */
	@Query("SELECT preset_id FROM headset_preset_light WHERE position =:eqIndex AND instance =:instance")
	fun getHeadsetPresetID(instance: Int, eqIndex: Int): LiveData<Int>

	@Update
	fun updateHeadphonePreset(headphonePreset:RogueOneHeadsetPreset)

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllEQPreset(profileList: List<RogueOneHeadsetPreset>)
	/**
	 * Writes only noise_gate, for one preset in one instance.
	 */
	@Query("UPDATE headset_preset_light SET noise_gate=:noiseGate WHERE preset_id =:presetID AND instance =:instance")
	fun updateAdvanceHeadsetPresetNoiseGate(presetID: Int,noiseGate :Int,instance: Int)

}
