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

	@Query("SELECT * FROM logi_device WHERE connectedDeviceMacAddress=:deviceMacAddress")
	fun getDevice(deviceMacAddress: String): Flow<LogiDevice>

	/**
	 * Overload filtered by model; the no-argument version returns every device.
	 */
	@Query("SELECT * FROM logi_device WHERE connectedDevice=:deviceModel")
	fun getAllDeviceData(deviceModel: String): Flow<List<LogiDevice>>

	/**
	 * The subquery picks the newest timestamp; ties return whichever matching row comes first.
	 */
	@Query("SELECT * FROM logi_device WHERE lastConnectedTime = (SELECT MAX(lastConnectedTime) FROM logi_device)")
	fun getLastConnectedDevice(): Flow<LogiDevice>

	@Query("SELECT * FROM logi_device")
	fun getAllDeviceData(): Flow<List<LogiDevice>>

	/**
	 * Blocking snapshot of the same rows the Flow above emits.
	 */
	@Query("SELECT * FROM logi_device")
	fun getAllDeviceDataList(): List<LogiDevice>

	@Query("SELECT deviceName FROM logi_device WHERE connectedDeviceMacAddress=:deviceMacAddress")
	fun getDeviceName(deviceMacAddress: String): Flow<String>

	/**
	 * Returns the row ID; an existing row with the same key is replaced wholesale.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertDeviceData(logiDevice: LogiDevice): Long

	@Update(onConflict = OnConflictStrategy.REPLACE)
	fun updateDeviceData(logiDevice: LogiDevice)

	@Query("DELETE FROM logi_device WHERE connectedDeviceMacAddress=:deviceMacAddress")
	fun deleteDeviceData(deviceMacAddress: String)

	@Query("DELETE FROM logi_device")
	fun deleteDeviceTable()

	/**
	 * This timestamp decides what getLastConnectedDevice emits.
	 */
	@Query("UPDATE logi_device SET lastConnectedTime = :timeStamp WHERE connectedDeviceMacAddress = :deviceMacAddress")
	fun updateDeviceTimeStamp(deviceMacAddress: String, timeStamp: Long)

	@Query("UPDATE logi_device SET deviceName = :logiDeviceName WHERE connectedDeviceMacAddress = :deviceMacAddress")
	fun updateDeviceName(deviceMacAddress: String, logiDeviceName: String)

	@Query("UPDATE logi_device SET firmWareVersion = :fwVersion WHERE connectedDeviceMacAddress = :deviceMacAddress")
	fun updateDeviceFirmwareVersion(deviceMacAddress: String, fwVersion: String)

}
