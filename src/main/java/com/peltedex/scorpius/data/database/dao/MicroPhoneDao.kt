/*
 * Room access to the microphone table: a blocking read of rows with active = 0, an observed read
 * of all rows, inserts, and a bulk update.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.MicroPhone

@Dao
interface MicroPhoneDao {
	@Query("SELECT * FROM microphone WHERE active =0")
	fun getUpdatedMicroPhoneDataList(): List<MicroPhone>
	@Query("SELECT * FROM microphone")
	fun getAllMicroPhoneData():LiveData<List<MicroPhone>>

	/**
	 * IGNORE keeps a clashing row and returns -1 instead of a row ID.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	fun insertMicroPhoneData(microPhone: MicroPhone) : Long?

	@Query("DELETE FROM microphone WHERE id =:profileId")
	fun deleteMicroPhone(profileId: Int)

	@Update
	fun updateAllMicroPhoneList(microPhoneList: List<MicroPhone>)
	/**
	 * Unlike the single insert, this replaces clashing rows.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAllMicroPhoneData(microPhoneList: List<MicroPhone>)
}
