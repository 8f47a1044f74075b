/*
 * Room access to quake_microphone_preset rows keyed by preset_id and ordered by position. Besides
 * whole-row inserts and updates, each processing stage (noise suppression, high-pass filter,
 * de-esser, noise gate, voice compressor and de-pop) has one UPDATE for its on/off state, an Int,
 * and one for its parameter String, so a single control change rewrites a single column.
 * Activation either flips one preset at a time or swaps two presets in one CASE statement.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset

@Dao
interface QuakeMicrophonePresetDao {

	@Query("SELECT * FROM quake_microphone_preset ORDER BY position ASC")
	fun getallheadsetPresetData(): LiveData<List<QuakeMicrophonePreset>>

	@Query("SELECT * FROM quake_microphone_preset where isActive !=0 LIMIT 1")
	fun getheadphoneActive(): LiveData<QuakeMicrophonePreset>

	@Query("SELECT * FROM quake_microphone_preset where is_default !=0  LIMIT 1")
	fun getHeadphoneDefault(): LiveData<QuakeMicrophonePreset>

	/**
	 * Other active rows keep their flag. Clear the previous preset with
	 * updateDeActiveMicrophonePreset, or swap both in one call with
	 * updateEQIDOnActiveHeadsetPreset.
	 */
	@Query("UPDATE quake_microphone_preset SET isActive=1 WHERE preset_id =:presetID")
	fun updateActiveMicrophonePreset(presetID: Int)

	/**
	 * If this was the only active row, getheadphoneActive then emits null.
	 */
	@Query("UPDATE quake_microphone_preset SET isActive=0 WHERE preset_id =:presetID")
	fun updateDeActiveMicrophonePreset(presetID: Int)

	/**
	 * Same query as getHeadphoneDefault.
	 */
	@Query("SELECT * FROM quake_microphone_preset where is_default !=0  LIMIT 1")
	fun getDefaultHeadphone(): LiveData<QuakeMicrophonePreset>

	/**
	 * Blocking; returns the first row if several are active, null if none is.
	 */
	@Query("SELECT * FROM quake_microphone_preset where isActive !=0 ")
	fun getActiveHeadset(): QuakeMicrophonePreset?

	@Query("SELECT MAX(preset_id) FROM quake_microphone_preset")
	fun getMaxEQProfileID(): LiveData<Int>

	/**
	 * The Boolean is stored as 0 or 1.
	 */
	@Query("UPDATE quake_microphone_preset SET isAdvance=:isAdvance WHERE preset_id =:presetID")
	fun updateAdvanceHeadsetPreset(presetID: Int,isAdvance:Boolean)

	@Query("DELETE FROM quake_microphone_preset where preset_id =:presetId ")
	fun deleteEQPreset(presetId: Int)

	@Query("DELETE FROM quake_microphone_preset ")
	fun deleteAll()

	// Activates the new preset and deactivates the previous one
	@Query("UPDATE quake_microphone_preset SET isActive = CASE WHEN preset_id =:postPresetId THEN 1 ELSE 0 END WHERE preset_id IN (:prePresetID, :postPresetId)")
	fun updateEQIDOnActiveHeadsetPreset(prePresetID: Int, postPresetId: Int)

	/**
	 * Emits null when no preset sits at that position, and the first id if several do.
	 */
	@Query("SELECT preset_id FROM quake_microphone_preset WHERE position =:eqIndex")
	fun getHeadsetPresetID(eqIndex: Int): LiveData<Int>

	@Query("SELECT Count(*)=0 FROM quake_microphone_preset")
	fun isROHeadsetDbEmpty(): LiveData<Boolean>

	/**
	 * Emits null on an empty table.
	 */
	@Query("SELECT MAX(position) FROM quake_microphone_preset")
	fun maxCustomPresetPosition(): LiveData<Int>

	@Query("SELECT MAX(preset_id) FROM quake_microphone_preset")
	fun maxCustomPresetID(): LiveData<Int>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertHeadsetPresetData(headsetPreset: QuakeMicrophonePreset):Long?

	@Insert(onConflict = OnConflictStrategy.ABORT)
	fun insertAllHeadsetPresetData(heatsetPresets: MutableList<QuakeMicrophonePreset>)

	/**
	 * Blocking emptiness check that returns true when there are no rows.
	 */
	@Query("SELECT Count(*)=0 FROM quake_microphone_preset")
	fun isEmpty(): Boolean

	/**
	 * Keyed by preset_id, not position.
	 */
	@Query("SELECT * FROM quake_microphone_preset WHERE preset_id =:presetId ")
	fun getHeadphonebyEqIndex(presetId: Int): LiveData<QuakeMicrophonePreset>
	@Update
	fun updateHeadphonePreset(headphonePreset:QuakeMicrophonePreset)

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateAllEQPreset(profileList: List<QuakeMicrophonePreset>)

	/**
	 * Stores the gain exactly as passed; this query applies no range.
	 */
	@Query("UPDATE quake_microphone_preset SET input_gain=:inputGain WHERE preset_id =:presetID")
	fun updateInputGainValue(inputGain: Int,presetID: Int)

	/**
	 * The Int state is written as given, so its encoding is up to the caller.
	 */
	@Query("UPDATE quake_microphone_preset SET is_noise_suppression_active=:state WHERE preset_id =:presetId")
	fun updateNoiseReductionState(state : Int, presetId : Int)

	/**
	 * The parameter string is stored verbatim; this query does not parse it.
	 */
	@Query("UPDATE quake_microphone_preset SET noise_reduction_parameter=:parameter WHERE preset_id =:presetId")
	fun updateNoiseReductionParameters(parameter : String, presetId : Int)

	/**
	 * Changes only the flag; the parameter column keeps its last value.
	 */
	@Query("UPDATE quake_microphone_preset SET is_high_pass_filter_active=:state WHERE preset_id =:presetId")
	fun updateHighPassFilterState(state : Int, presetId : Int)

	@Query("UPDATE quake_microphone_preset SET high_pass_filter_parameter=:parameter WHERE preset_id =:presetId")
	fun updateHighPassFilterParameters(parameter : String, presetId : Int)

	/**
	 * Turning the stage off leaves de_esser_parameter as it was.
	 */
	@Query("UPDATE quake_microphone_preset SET is_de_esser_active=:state WHERE preset_id =:presetId")
	fun updateDeesserState(state : Int, presetId : Int)

	@Query("UPDATE quake_microphone_preset SET de_esser_parameter=:parameter WHERE preset_id =:presetId")
	fun updateDeesserParameters(parameter : String, presetId : Int)

	/**
	 * Same pattern as the other stages: it changes one column of one preset_id, and nothing if the
	 * id is missing.
	 */
	@Query("UPDATE quake_microphone_preset SET is_noise_gate_active=:state WHERE preset_id =:presetId")
	fun updateNoiseGateState(state : Int, presetId : Int)

	@Query("UPDATE quake_microphone_preset SET noise_gate_parameter=:parameter WHERE preset_id =:presetId")
	fun updateNoiseGateParameters(parameter : String, presetId : Int)

	@Query("UPDATE quake_microphone_preset SET is_voice_compressor_active=:state WHERE preset_id =:presetId")
	fun updateVoiceCompressorState(state : Int, presetId : Int)

	@Query("UPDATE quake_microphone_preset SET voice_compressor_parameter=:parameter WHERE preset_id =:presetId")
	fun updateVoiceCompressorParameters(parameter : String, presetId : Int)

	/**
	 * Changes the flag only; the parameters have their own update below.
	 */
	@Query("UPDATE quake_microphone_preset SET is_de_pop_active=:state WHERE preset_id =:presetId")
	fun updateDepopperState(state : Int, presetId : Int)

	@Query("UPDATE quake_microphone_preset SET de_pop_parameter=:parameter WHERE preset_id =:presetId")
	fun updateDepopperParameters(parameter : String, presetId : Int)

	/**
	 * Blocking MAX(preset_id); returns null on an empty table.
	 */
	@Query("SELECT MAX(preset_id) FROM quake_microphone_preset")
	fun maxCustomPresetIDValue(): Int?
}
