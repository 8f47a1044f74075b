/*
 * Room access to the lightsync table of effects keyed by internal_id, where isActive marks the
 * effect in use. All reads are LiveData except the blocking isEmpty.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.LightSync

@Dao
interface LightSyncDao {

	/**
	 * Emits null while no row has this internal_id.
	 */
	@Query("SELECT * FROM lightsync WHERE internal_id =:presetId")
	fun getLightSyncbyEffectIndex(presetId: Int) : LiveData<LightSync>

	@Query("SELECT * FROM lightsync")
	fun getAllLightSyncData() : LiveData<List<LightSync>>

	// Activates the new effect and deactivates the previous one
	@Query("UPDATE lightsync SET isActive = CASE WHEN internal_id =:postEffectId THEN 1 ELSE 0 END WHERE internal_id IN (:preEffectId, :postEffectId)")
	fun updateActiveLightSync(preEffectId: Int,postEffectId: Int)

	@Query("UPDATE lightsync SET description=:description WHERE internal_id =:effectId")
	fun updateLightSyncDescription(effectId: Int,description : String)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAllLightSyncData(lightSyncs: List<LightSync>)

	/**
	 * This is an insert with REPLACE, so an existing row with the same key is removed and written
	 * anew; it returns the row ID.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun updateLightSyncData(lightSync: LightSync): Long?

	@Query("SELECT * FROM lightsync WHERE isActive !=0")
	fun getActiveLightSyncEffect(): LiveData<LightSync>

	@Update
	fun updateAllLightSyncData(lightSyncList: List<LightSync>)

	/**
	 * Count(*)=0 gives 1 on an empty table, which Room maps to true.
	 */
	@Query("SELECT Count(*)=0 FROM lightsync")
	fun isEmpty(): Boolean
}
