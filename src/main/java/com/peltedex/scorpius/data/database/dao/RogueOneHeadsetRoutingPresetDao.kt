/*
 * Room access to RogueOneHeadsetRoutingPreset rows, whose columns hold the routing for an output:
 * outputIndex, outputId, outputGain, outputMuteState and an inputInfo string. Activation swaps two
 * presets in one CASE statement. The two routing updates rewrite output fields either by preset
 * and output index or on a preset's active row.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset

@Dao
interface RogueOneHeadsetRoutingPresetDao {

	/**
	 * Ordered by presetId, unlike the positionIndex order of the other preset lists.
	 */
	@Query("SELECT * FROM RogueOneHeadsetRoutingPreset ORDER BY presetId ASC")
	fun getAllHeadsetRoutingPresetData(): LiveData<List<RogueOneHeadsetRoutingPreset>>

	@Query("SELECT * FROM RogueOneHeadsetRoutingPreset where isActive !=0 LIMIT 1")
	fun getRoutingActive(): LiveData<RogueOneHeadsetRoutingPreset>

	// Activates the new preset and deactivates the previous one
	@Query("UPDATE RogueOneHeadsetRoutingPreset SET isActive = CASE WHEN presetId =:postPresetId THEN 1 ELSE 0 END WHERE presetId IN (:prePresetID, :postPresetId)")
	fun updateRoutingActiveHeadsetPreset(prePresetID: Int, postPresetId: Int)

	@Query("DELETE FROM RogueOneHeadsetRoutingPreset where presetId =:presetId ")
	fun deleteRoutingPreset(presetId: Int)

	@Query("DELETE FROM RogueOneHeadsetRoutingPreset ")
	fun deleteAll()

	@Query("SELECT MAX(presetId) FROM RogueOneHeadsetRoutingPreset")
	fun getMaxRoutingProfileID(): LiveData<Int>

	/**
	 * Emits true while the table is empty.
	 */
	@Query("SELECT Count(*)=0 FROM RogueOneHeadsetRoutingPreset")
	fun isEmpty(): LiveData<Boolean>

	@Query("SELECT MAX(positionIndex) FROM RogueOneHeadsetRoutingPreset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetRoutingPresetData(headsetRoutingPreset: RogueOneHeadsetRoutingPreset): Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
	fun insertAllHeadsetRoutingPresetData(heatsetRoutingPresets: MutableList<RogueOneHeadsetRoutingPreset>)
	@Update
	fun updateHeadphonePreset(headphonePreset:RogueOneHeadsetRoutingPreset)
	/**
	 * Uses the same primary-key match as updateHeadphonePreset; unknown rows are skipped.
	 */
	@Update
	fun updateHeadphoneRoutingPreset(headphoneRoutingPreset:RogueOneHeadsetRoutingPreset)

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllRoutingPreset(profileList: List<RogueOneHeadsetRoutingPreset>)


	/**
	 * presetId and outputIndex together pick the row, and outputIndex itself is not rewritten. For
	 * example, (2, 1, ...) changes only the row of preset 2 with outputIndex 1.
	 */
	@Query("UPDATE RogueOneHeadsetRoutingPreset SET outputId = :outputId, outputGain = :outputGain, outputMuteState = :outputMuteState, inputInfo = :inputInfo WHERE presetId =:presetID AND outputIndex = :outputIndex")
	fun updateInputOutputInfoRoutingPreset(presetID : Int, outputIndex: Int,outputId : Int,outputGain : Int,outputMuteState : Int,inputInfo : String)

	/**
	 * Writes nothing unless the preset is active. Here outputIndex is a new value rather than a
	 * filter, and outputId is left as it is.
	 */
	@Query("UPDATE RogueOneHeadsetRoutingPreset SET outputIndex = :outputIndex, outputGain = :outputGain, outputMuteState = :outputMuteState, inputInfo = :inputInfo WHERE presetId =:presetID AND isActive !=0")
	fun updateActiveInputOutputInfoRoutingPreset(presetID : Int, outputIndex: Int,outputGain : Int,outputMuteState : Int,inputInfo : String)

}
