/*
 * Room access to the LogiDevice table, where every per-device query matches on macAddress.
 * Observed reads return Flow, which Room re-runs and re-emits whenever the table changes;
 * getAllDeviceDataList and the writes block the calling thread. getLastConnectedDevice depends on
 * lastConnectedTime, which updateDeviceTimeStamp sets.
 */
package com.peltedex.scorpius.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peltedex.scorpius.data.database.entity.LogiDevice
import kotlinx.coroutines.flow.Flow

@Dao
interface LogiDeviceDao {

	@Query("SELECT * FROM LogiDevice WHERE macAddress=:deviceMacAddress")
	fun getDevice(deviceMacAddress: String): Flow<LogiDevice>

	/**
	 * Overload of getAllDeviceData limited to one model; the no-argument form returns every row.
	 */
	@Query("SELECT * FROM LogiDevice WHERE model=:deviceModel")
	fun getAllDeviceData(deviceModel: String): Flow<List<LogiDevice>>

	/**
	 * Devices that tie on the newest timestamp all match, and Room emits the first. A NULL
	 * lastConnectedTime never equals the MAX.
	 */
	@Query("SELECT * FROM LogiDevice WHERE lastConnectedTime = (SELECT MAX(lastConnectedTime) FROM LogiDevice)")
	fun getLastConnectedDevice(): Flow<LogiDevice>

	@Query("SELECT * FROM LogiDevice")
	fun getAllDeviceData(): Flow<List<LogiDevice>>

	@Query("SELECT * FROM LogiDevice")
	fun getAllDeviceDataList(): List<LogiDevice>

	@Query("SELECT name FROM LogiDevice WHERE macAddress=:deviceMacAddress")
	fun getDeviceName(deviceMacAddress: String): Flow<String>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertDeviceData(logiDevice: LogiDevice): Long

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateDeviceData(logiDevice: LogiDevice)

	@Query("DELETE FROM LogiDevice WHERE macAddress=:deviceMacAddress")
	fun deleteDeviceData(deviceMacAddress: String)

	@Query("DELETE FROM LogiDevice")
	fun deleteDeviceTable()

	/**
	 * An unknown macAddress updates nothing, so a new device needs insertDeviceData first.
	 */
	@Query("UPDATE LogiDevice SET lastConnectedTime = :timeStamp WHERE macAddress = :deviceMacAddress")
	fun updateDeviceTimeStamp(deviceMacAddress: String, timeStamp: Long)

	@Query("UPDATE LogiDevice SET name = :logiDeviceName WHERE macAddress = :deviceMacAddress")
	fun updateDeviceName(deviceMacAddress: String, logiDeviceName: String)

	@Query("UPDATE LogiDevice SET firmwareVersion = :fwVersion WHERE macAddress = :deviceMacAddress")
	fun updateDeviceFirmwareVersion(deviceMacAddress: String, fwVersion: String)

}
