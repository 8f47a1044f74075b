/*
 * Models one routing output, including its position, that is decoded from a device payload and
 * carried as a Parcelable. The byte-array constructor fills the properties from the payload.
 * writeToParcel and Creator.createFromParcel must agree field by field on order and type, or the
 * values read back shift into the wrong properties.
 */
package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker

data class RoutingOutput(
	var outputId: Int = 0,
	var outputName: String = "",
	var outputType: String = "",
	var volumeLevel: Int = 0,
	var isActive: Boolean = false,
	var position: Int = 0
) : Parcelable {
	/**
	 * Converts data coming from device to data class object
	 */
	constructor(payload: ByteArray) : this() {
		// These getters take no position argument, so the call order fixes the field mapping;
		// position is read last, after the active flag.
		DataUnpacker(payload).apply {
			this@RoutingOutput.outputId = getByte()
			this@RoutingOutput.outputName = getString()
			this@RoutingOutput.outputType = getString()
			this@RoutingOutput.volumeLevel = getByte()
			this@RoutingOutput.isActive = getBoolean()
			this@RoutingOutput.position = getByte()
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(outputId)
		out.writeString(outputName)
		out.writeString(outputType)
		out.writeInt(volumeLevel)
		out.writeInt(if (isActive) 1 else 0)
		out.writeInt(position)
	}

	class Creator : Parcelable.Creator<RoutingOutput> {
		override fun createFromParcel(parcel: Parcel): RoutingOutput {
			return RoutingOutput(
				outputId = parcel.readInt(),
				outputName = parcel.readString()!!,
				outputType = parcel.readString()!!,
				volumeLevel = parcel.readInt(),
				isActive = parcel.readInt() != 0,
				position = parcel.readInt()
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<RoutingOutput>(size)

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RoutingOutput> = Creator()
	}
}
