/*
 * Models one routing input that is decoded from a device payload and passed between Android
 * components as a Parcelable. The byte-array constructor fills the properties from the payload.
 * writeToParcel and Creator.createFromParcel must keep the same field order and types, so that a
 * round trip rebuilds an equal object.
 */
package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker

data class RoutingInput(
	var inputId: Int = 0,
	var name: String = "",
	var inputType: String = "",
	var volumeLevel: Int = 0,
	var isActive: Boolean = false
) : Parcelable {
	/**
	 * Converts data coming from device to data class object
	 */
	constructor(payload: ByteArray) : this() {
		// The getters take no position, so the order of these calls decides which payload field
		// fills which property.
		DataUnpacker(payload).apply {
			this@RoutingInput.inputId = getByte()
			this@RoutingInput.name = getString()
			this@RoutingInput.inputType = getString()
			this@RoutingInput.volumeLevel = getByte()
			this@RoutingInput.isActive = getBoolean()
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(inputId)
		out.writeString(name)
		out.writeString(inputType)
		out.writeInt(volumeLevel)
		// The Boolean goes out as 1 or 0, and createFromParcel reads any nonzero value as true.
		out.writeInt(if (isActive) 1 else 0)
	}

	class Creator : Parcelable.Creator<RoutingInput> {
		override fun createFromParcel(parcel: Parcel): RoutingInput {
			return RoutingInput(
				inputId = parcel.readInt(),
				name = parcel.readString()!!,
				inputType = parcel.readString()!!,
				volumeLevel = parcel.readInt(),
				isActive = parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<RoutingInput>(size)

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RoutingInput> = Creator()
	}
}
