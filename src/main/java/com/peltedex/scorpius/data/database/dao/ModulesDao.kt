/*
 * Room access to the Modules table, where rows carry a profileId and a position. The status and
 * position updates each match a module id together with a second column.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.Modules

@Dao
interface ModulesDao {
	@Query("SELECT * FROM Modules WHERE status =0")
	fun getModuleUpdatedDataList(): List<Modules>
	@Query("SELECT * FROM Modules")
	fun getAllModulesData():LiveData<List<Modules>>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertModuleData(module: Modules) : Long?

	@Query("DELETE FROM Modules WHERE profileId =:profileId")
	fun deleteModules(profileId: Int)

	/**
	 * The Boolean status is stored as 0 or 1.
	 */
	@Query("UPDATE Modules SET status=:status WHERE modulesId =:id AND profileId=:profileID")
	fun updateModuleData(id: Int, status: Boolean,profileID : Int)
	@Update
	fun updateAllModuleList(modulesList: List<Modules>)
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAllModuleData(moduleList: List<Modules>)

	/**
	 * oldPosition guards the move. For example, module 4 at position 2 called with (5, 2, 4) moves
	 * to 5, but called with (5, 3, 4) nothing changes.
	 */
	@Query("UPDATE Modules SET position =:newPosition WHERE position=:oldPosition AND modulesId=:module_id")
	fun rePositionModule(newPosition:Int, oldPosition:Int, module_id:Int)
	@Update
	fun update(module: Modules)
}
