/*
 * Builds and labels the list of audio mix sources shown to the user. Small lookups turn a source
 * number into a fixed identifier string, a 1-based mix index into a localized name, and an id or
 * name into a drawable. getOtherMixingSourceTypes merges Bluetooth devices, the built-in
 * Bluetooth, USB and 3.5mm entries, and the None and disable entries into the caller's list. It
 * then drops entries whose name is already present, sorts by deviceType, and restores the earlier
 * Bluetooth order captured by getOlderBluetoothOrderList. Call getOlderBluetoothOrderList on the
 * previous list first and pass its map in.
 */
package com.peltedex.scorpius.common.utils

import android.content.Context
import android.util.Log
import com.peltedex.scorpius.R
import com.peltedex.scorpius.model.MixSource
import java.util.Collections
import java.util.HashMap

object MixingSourceUtils {
    private val TAG = MixingSourceUtils::class.java.name
    /**
     * Maps source types 0 to 4 to the fixed identifier strings that getOtherMixingSourceTypes
     * gives its built-in entries; any other value gives an empty result.
     */
    fun getMacIdBySourceType(sourceType: Int): String {
        when (sourceType) {
            0 -> return "0:0:0:0"
            1 -> return "1:1:1:1"
            2 -> return "2:2:2:2"
            3 -> return "3:3:3:3"
            4 -> return "4:4:4:4"
        }
        return ""
    }

    /**
     * Mix indexes are 1-based here, unlike getMacIdBySourceType: 1 to 5 resolve to string
     * resources, and anything else, including 0, yields an empty name.
     */
    fun getMixingSourceName(context: Context, mixingIndex: Int): String {
        val mixIndex = when (mixingIndex) {
            1 -> context.getString(R.string.mix_1)
            2 -> context.getString(R.string.mix_2)
            3 -> context.getString(R.string.mix_3)
            4 -> context.getString(R.string.mix_4)
            5 -> context.getString(R.string.mix_5)
            else -> ""
        }

        Log.d("MixingSource Utils", "getMixingSourceName: $mixIndex, index: $mixingIndex");
        return mixIndex
    }

    /**
     * Requires mixList to hold at least two entries, read as the None and disable entries at
     * positions 0 and 1, and requires a non-null bluetoothDevicesList. The result is mixList
     * itself, changed in place.
     */
    fun getOtherMixingSourceTypes(
        mixList: MutableList<MixSource>,
        bluetoothDevicesList: List<MixSource>?,
        olderBluetoothOrderHashMap: HashMap<String, Int>?,
        headsetMacId: String?
    ): List<MixSource> {
        val tempMixList: MutableList<MixSource> = ArrayList()
        val noneSource = mixList[0]
        val disableSource = mixList[1]

        tempMixList.addAll(bluetoothDevicesList!!)

        val bluetooth = MixSource("4:4:4:4", 4, Utility.getBluetoothDeviceName(), "", headsetMacId,50);
        val usbGameSource =
            MixSource("3:3:3:3", 3, "USB Game", "", headsetMacId,50)
        val usbVoiceSource =
            MixSource("2:2:2:2", 2, "USB Voice", "", headsetMacId,50)
        val aux3_5Source = MixSource("1:1:1:1", 1, "3.5mm", "", headsetMacId,50)

        tempMixList.add(bluetooth)

        var bUsb = false;
        var bVoice = false;
        var bMic = false;
            // Finds which wired sources the list already has by comparing macId with case ignored,
            // so those entries are not added a second time below.
            for (i in mixList.indices) {
                if (mixList[i].macId.equals(usbGameSource.macId, true)) {
                    bUsb = true;
                } else if (mixList[i].macId.equals(usbVoiceSource.macId, true)) {
                    bVoice = true;
                } else if (mixList[i].macId.equals(aux3_5Source.macId, true)) {
                    bMic = true;
                } else {
                    Log.d(TAG, "Not matched any source");
                }
            }

        // Add the None source, the wired sources not yet listed and the disable source
        if (mixList.size > 0) {
            tempMixList.add(noneSource)
            if(!bUsb) tempMixList.add(usbGameSource)
            if(!bVoice) tempMixList.add(usbVoiceSource)
            if(!bMic) tempMixList.add(aux3_5Source)
            tempMixList.add(disableSource)
        }

        // Merges the candidates into mixList in order, skipping any whose deviceName equals an
        // existing entry's or that equals an entry outright. mixList grows during the loop, so a
        // candidate added here also blocks later candidates with the same name. The None and
        // disable entries came from mixList, so they match themselves and are skipped.
        val iterate = tempMixList.iterator()
        while (iterate.hasNext()) {
            val next = iterate.next()
            var isMixExist = false
            for (s in mixList) {
                if (s.deviceName == next.deviceName || s == next) {
                    isMixExist = true
                    break
                }
            }
            if (isMixExist.not()) mixList.add(next)
        }

        // Orders by deviceType, highest first; the sort is stable, so entries with the same type
        // keep the order they were merged in.
        Collections.sort(
            mixList
        ) { m1: MixSource, m2: MixSource ->
            Integer.compare(
                m2.deviceType, m1.deviceType
            )
        }
        // i ends as the position of the last Bluetooth entry (deviceType 4 or sourceType
        // "4:4:4:4") in mixList. It stays 0 when the map is null or empty or no Bluetooth entry
        // exists, which skips the reordering below.
        var i = 0
        olderBluetoothOrderHashMap?.let { hashMap ->
            for ((key, value) in hashMap) {
                val deviceName = key
                val index = value
                Log.d(
                    TAG, "Bluetooth device name old order $deviceName, Index: ${index}"
                )
                for (m in mixList.indices) {
                    val mixSource = mixList[m]
                    if (mixSource.deviceType == 4 ||
                        mixSource.sourceType.equals("4:4:4:4", ignoreCase = true)
                    ) {
                        i = m
                        if (mixSource.deviceName.equals(deviceName, ignoreCase = true)) {
                            // A Bluetooth entry whose name matches a saved name, with case
                            // ignored, gets its saved position as index; unmatched entries keep
                            // whatever index they had.
                            mixList[m].index = index
                            Log.d(
                                TAG,
                                "Bluetooth device name ${mixSource.deviceName}, i=$m, index: $index"
                            )
                        }
                    }
                }
            }
        }

        Log.d(TAG, "Bluetooth device name start index = 0, last index = $i")
        // Reorders positions 0 through i by saved index, lowest first. Example: saved map {A=1,
        // B=0} with A at 0 and B at 1 gives i=1, and the sort puts B before A. The sublist is a
        // view, so sorting it reorders mixList itself.
        if (i > 0) {
            Log.d(TAG, "Bluetooth list start Index 0, last index: $i")
            val mixListSublist = mixList.subList(0, i + 1)
            for (index in mixListSublist.indices) {
                Log.d(
                    TAG,
                    "Bluetooth list before sort: $index = ${mixListSublist[index].deviceName}, " +
                            "index: ${mixListSublist[index].index}"
                )
            }
            Collections.sort(
                mixListSublist
            ) { m1: MixSource, m2: MixSource ->
                Integer.compare(
                    m1.index, m2.index
                )
            }
            Collections.sort(
                mixList.subList(0, i + 1)
            ) { m1: MixSource, m2: MixSource ->
                Integer.compare(
                    m1.index, m2.index
                )
            }
            for (index in mixListSublist.indices) {
                Log.d(
                    TAG,
                    "Bluetooth list after sort:  $index = ${mixListSublist[index].deviceName}, " +
                            "index: ${mixListSublist[index].index}"
                )
            }
        }
        return mixList
    }

    /**
     * Records the current position of every Bluetooth entry by deviceName and also writes it into
     * that entry's index. Example: [BT A, BT B, USB Game] gives {A=0, B=1}. A repeated name keeps
     * its last position, and a Bluetooth entry with a null deviceName throws.
     */
    fun getOlderBluetoothOrderList(mixList: List<MixSource>): HashMap<String, Int> {
        val olderBluetoothOrderHashMap = HashMap<String, Int>()
        for (i in mixList.indices) {
            val mixSource = mixList[i]
            if (mixSource.deviceType == 4 ||
                mixList[i].sourceType.equals("4:4:4:4", ignoreCase = true)
            ) {
                mixSource.index = i
                olderBluetoothOrderHashMap[mixSource.deviceName!!] = i
                Log.d(
                    TAG, "getOlderBluetoothOrderList Bluetooth device name ${mixSource.deviceName}, Index: " + mixSource.index
                )
            }
        }
        return olderBluetoothOrderHashMap
    }

    /**
     * Keeps the first entry for each deviceName, or for each group of equal entries, and drops
     * later ones while preserving order. Each entry is compared with every kept one, so the cost
     * grows with the square of the list size.
     */
    fun removeDuplicatesInList(mixsourceListNew: List<MixSource>): List<MixSource> {
        val filteredList: MutableList<MixSource> = ArrayList<MixSource>()
        val iterator = (mixsourceListNew as List<MixSource>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            var isMixExist = false
            for (mixSource in filteredList) {
                if (mixSource.deviceName == next.deviceName || mixSource == next) {
                    isMixExist = true
                    break
                }
            }
            if (isMixExist.not()) filteredList.add(next)
        }
        return filteredList
    }

    /**
     * 0 maps to the cancel icon, 1 to Bluetooth and 2 to aux; every other value, including
     * negatives, gets the wireless icon.
     */
    fun getMixerSourceImage(sourceID: Int): Int {
        return when (sourceID) {
            0 -> R.drawable.ic_cancel
            1 ->  R.drawable.ic_bluetooth
            2 -> R.drawable.ic_aux
            3 -> R.drawable.ic_wireless
            4 -> R.drawable.ic_wireless
            5 -> R.drawable.ic_wireless
            6 -> R.drawable.ic_wireless
            7 -> R.drawable.ic_wireless
            8 -> R.drawable.ic_wireless
            9 -> R.drawable.ic_wireless
            else -> R.drawable.ic_wireless
        }
    }

    /**
     * Matches names exactly and with case counted. "3.5mm" is the same label given to the wired
     * entry built in getOtherMixingSourceTypes, and any other name gets the wireless icon.
     */
    fun getMixerSourceImageBySourceName(sourceName: String): Int {
        return when (sourceName) {
            "None" -> R.drawable.ic_cancel
            "Bluetooth" ->  R.drawable.ic_bluetooth
            "3.5mm" -> R.drawable.ic_aux
            else -> R.drawable.ic_wireless
        }
    }
}
