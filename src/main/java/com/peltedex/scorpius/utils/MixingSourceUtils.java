/*
 * Helpers for the mixer source list: name and icon lookups by index, source type or source name,
 * an identifier lookup for the fixed source types, and list routines. getOlderBluetoothOrderList
 * records where each Bluetooth entry sits, keyed by device name. getOtherMixingSourceTypes merges
 * paired devices and fixed Bluetooth, USB and 3.5mm placeholders into the caller's list and sorts
 * it by device type. It then uses such a map to put the Bluetooth block back in its recorded
 * order. removeDuplicatesInList drops entries whose device name repeats or that equal an earlier
 * entry.
 */
package com.peltedex.scorpius.utils;

import android.content.Context;
import android.util.Log;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.MixSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MixingSourceUtils {
    private static final String TAG = MixingSourceUtils.class.getName();

    public static String getMixingSourceName(Context context, int index) {

        // Stays empty for any index outside 1 to 5.
        String mixingSourceName = "";

        switch (index) {
            case 1:
                mixingSourceName = context.getString(R.string.mix_1);
                break;
            case 2:
                mixingSourceName = context.getString(R.string.mix_2);
                break;
            case 3:
                mixingSourceName = context.getString(R.string.mix_3);
                break;
            case 4:
                mixingSourceName = context.getString(R.string.mix_4);
                break;
            case 5:
                mixingSourceName = context.getString(R.string.mix_5);
                break;
        }
        Log.d("MixingSource Utils", "getMixingSourceName: "+mixingSourceName+ ", index: "+index);
        return mixingSourceName;
    }

    /**
     * Changes and returns the same mixsourceList passed in. Its first two entries are read as the
     * game and chat sources before any size check, so the list needs at least two entries.
     * bluetoothDeviceIndexes may be null, which skips the reorder step.
     */
    public static List<MixSource> getOtherMixingSourceTypes(List<MixSource> mixsourceList, List<MixSource> pairedDevices,
                                                            HashMap<String, Integer> bluetoothDeviceIndexes, String headsetId) {
        List<MixSource> updatedSources = new ArrayList<>();
        boolean isGameExists = false;
        boolean isChatExists = false;
        boolean isAuxExists = false;

        MixSource game = mixsourceList.get(0);
        MixSource chat = mixsourceList.get(1);

        // Candidates start with the paired devices, followed by the synthetic Bluetooth source.
        updatedSources.addAll(pairedDevices);

        // The fixed placeholders pair an identifier with a numeric type: 4:4:4:4 with 4 for
        // Bluetooth, 3:3:3:3 with 3 for USB Game, 2:2:2:2 with 2 for USB Voice and 1:1:1:1 with 1
        // for 3.5mm. These are the same pairs getMacIdBySourceType returns.
        MixSource blueTooth = new MixSource("4:4:4:4", 4,
                Utility.getBluetoothDeviceName(), "", headsetId, 50);
        MixSource usbGame = new MixSource("3:3:3:3", 3, "USB Game",
                "", headsetId, 50);
        MixSource usbVoice = new MixSource("2:2:2:2", 2, "USB Voice",
                "", headsetId, 50);
        MixSource auxSource = new MixSource("1:1:1:1", 1, "3.5mm","", headsetId, 50);

        updatedSources.add(blueTooth);

        // Only the USB and 3.5mm placeholders are looked for by mac id here; the Bluetooth
        // placeholder is filtered later by name.
        for (int i = 0; i < mixsourceList.size(); i++) {
            if (mixsourceList.get(i).getMacId().equalsIgnoreCase(usbGame.getMacId())) {
                isGameExists = true;
            } else if (mixsourceList.get(i).getMacId().equalsIgnoreCase(usbVoice.getMacId())) {
                isChatExists = true;
            } else if (mixsourceList.get(i).getMacId().equalsIgnoreCase(auxSource.getMacId())) {
                isAuxExists = true;
            } else {
                Log.d(TAG, "Not matched any source");
            }
        }

        // game and chat bracket the missing placeholders, but both are already in mixsourceList,
        // so the merge below skips them; only paired devices and placeholders can be added.
        if(mixsourceList.size() > 0) {
            updatedSources.add(game);
            if (!isGameExists)
                updatedSources.add(usbGame);
            if (!isChatExists)
                updatedSources.add(usbVoice);
            if (!isAuxExists)
                updatedSources.add(auxSource);
            updatedSources.add(chat);
        }

        for (MixSource source : updatedSources) {
            boolean isDeviceExists = false;
            Iterator<MixSource> iterator = mixsourceList.iterator();
            while (iterator.hasNext()) {
                MixSource mixSource = iterator.next();
                // A match is an exact, case-sensitive device name or equals, so a candidate whose
                // name is already in the list is not added a second time.
                if (mixSource.getDeviceName().equals(source.getDeviceName()) || mixSource.equals(source)){
                    isDeviceExists = true;
                    break;
                }
            }
            if (!isDeviceExists) {
                mixsourceList.add(source);
            }
        }

        // Sort to list for the order
        class MixingListComparator implements Comparator<MixSource> {
            @Override
            public int compare(MixSource lhs, MixSource rhs) {
                // rhs is compared first, so higher device types sort to the front.
                // Collections.sort is stable, so entries of equal type keep their merge order.
                return Integer.compare(rhs.getDeviceType(),lhs.getDeviceType());
            }
        }

        // Highest device type first
        Collections.sort(mixsourceList, new MixingListComparator());

        // check the bluetooth list and associate indexes
        int bluetoothListStartIndex = 0;
        // Ends as the position of the last Bluetooth entry found. It stays 0 when the map is null
        // or empty, or when the only such entry is at position 0, and then no reordering happens;
        // the start index never moves from 0.
        int bluetoothListLastIndex = 0;

        if (bluetoothDeviceIndexes != null) {
            for (Map.Entry<String, Integer> entry : bluetoothDeviceIndexes.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                Log.d(TAG, "Bluetooth device name old order "+key+", Index: "+value);

                for (int i = 0; i < mixsourceList.size(); i++) {
                    MixSource mixSource = mixsourceList.get(i);
                    // An entry counts as Bluetooth if its device type is 4 or its source type is
                    // 4:4:4:4. Entries whose name is not a key in the map keep their current
                    // index.
                    if ((mixSource.getDeviceType() == 4)
                            || (mixSource.getSourceType().equalsIgnoreCase("4:4:4:4"))) {
                        // Set index based on name also.. If name is not existing then don't do anything
                        if (mixSource.getDeviceName().equalsIgnoreCase(key)) {
                            mixsourceList.get(i).setIndex(value);
                            Log.d(TAG, "Bluetooth device name "+mixSource.getDeviceName()+", i="+i+", index: "+value);
                        }
                        bluetoothListLastIndex = i;
                    }
                }
            }
        }

        Log.d(TAG, "Bluetooth device name start index = "+bluetoothListStartIndex+", last index = "+bluetoothListLastIndex);
        if (bluetoothListLastIndex > 0) {
            Log.d(TAG, "Bluetooth list start Index "+bluetoothListStartIndex+", last index: "+bluetoothListLastIndex);
            // subList is a view, so sorting it reorders the first bluetoothListLastIndex + 1
            // entries of mixsourceList in place, including any non-Bluetooth entry inside that
            // range. Example: with the saved map {A=0, B=1} and B at 0, A at 1 after the type
            // sort, the last index is 1, and sorting by index puts A back before B.
            List<MixSource> sortedBluetoothList = mixsourceList.subList(0, bluetoothListLastIndex + 1);
            for (int i =0; i < sortedBluetoothList.size(); i++) {
                Log.d(TAG, "Bluetooth list before sort: "+i+" = "+sortedBluetoothList.get(i).getDeviceName()+", index: "+sortedBluetoothList.get(i).getIndex());
            }

            class BluetoothDeviceComparator implements Comparator<MixSource> {
                @Override
                public int compare(MixSource lhs, MixSource rhs) {
                    // Ascending by the index taken from the saved map.
                    return Integer.compare(lhs.getIndex(),rhs.getIndex());
                }
            }
            // Sort to list for the order
            Collections.sort(sortedBluetoothList, new BluetoothDeviceComparator());
            Collections.sort(mixsourceList.subList(0, bluetoothListLastIndex + 1), new BluetoothDeviceComparator());

            for (int i =0; i < sortedBluetoothList.size(); i++) {
                Log.d(TAG, "Bluetooth list after sort:  "+i+" = "+sortedBluetoothList.get(i).getDeviceName()+", index: "+ sortedBluetoothList.get(i).getIndex());
            }
        }

        return mixsourceList;
    }

    /**
     * Records each Bluetooth entry's list position both in the entry's index field and in the
     * returned map, keyed by device name; if a name repeats, its last position is kept. The result
     * fits the bluetoothDeviceIndexes argument of getOtherMixingSourceTypes.
     */
    public static HashMap<String, Integer> getOlderBluetoothOrderList(List<MixSource> mixsourceList) {
        HashMap<String, Integer> map =  new HashMap<String, Integer>();


        for (int i = 0; i < mixsourceList.size(); i++) {
            MixSource mixSource = mixsourceList.get(i);
            if ((mixSource.getDeviceType() == 4)
                    || (mixsourceList.get(i).getSourceType().equalsIgnoreCase("4:4:4:4"))) {
                mixSource.setIndex(i);
                map.put(mixSource.getDeviceName(), i);
                Log.d(TAG, "getOlderBluetoothOrderList Bluetooth device name "+mixSource.getDeviceName()+", Index: "+mixSource.getIndex());
            }
        }

        return map;
    }

    /**
     * Builds a new list that keeps the first entry for each device name (exact, case-sensitive) or
     * equal object; later matches are dropped and the input list is not changed. Each entry is
     * checked against every kept one, so the work grows with the square of the list size.
     */
    public static List<MixSource> removeDuplicatesInList(List<MixSource> mixsourceList) {
        List<MixSource> duplicateRemovedMixsourceList = new ArrayList<>();
        for (MixSource source : mixsourceList) {
            boolean isDeviceExists = false;
            for (MixSource mixSource : duplicateRemovedMixsourceList) {
                if (mixSource.getDeviceName().equals(source.getDeviceName()) || mixSource.equals(source)){
                    isDeviceExists = true;
                    break;
                }
            }
            if (!isDeviceExists) {
                duplicateRemovedMixsourceList.add(source);
            }
        }

        return duplicateRemovedMixsourceList;
    }

    public static int getMixerSourceImageBySourceName(String sourceName) {
        int imageId;
        // Names are matched exactly and case-sensitively; any other name, such as "PC Game" or
        // "Xbox Audio", gets the wireless icon.
        if (sourceName.equals("None")) {
            imageId =R.drawable.ic_cancel;
        } else if (sourceName.equals("Bluetooth")) {
            imageId =R.drawable.ic_bluetooth;
        } else if (sourceName.equals("3.5mm")) {
            imageId =R.drawable.ic_aux;
        } else {
            imageId =R.drawable.ic_wireless;
        }

        return imageId;
    }

    public static String getMacIdBySourceType(int sourceType) {
        String macId;
        switch (sourceType) {
            case 4:
                // Bluetooth
                macId = "4:4:4:4";
                break;
            case 1:
                // 3.5mm
                macId = "1:1:1:1";
                break;
            case 2:
                // USB voice
                macId = "2:2:2:2";
                break;
            case 3:
                // USB game
                macId = "3:3:3:3";
                break;
            case 0:
                // None
                macId = "0:0:0:0";
                break;
            default:
                // Source types other than 0 to 4 get an empty identifier.
                macId = "";
                break;
        }

        return macId;
    }

    /**
     * These ids follow the mixer source-type numbering used in HeadsetDataBaseUtils (0 None, 1
     * Bluetooth, 2 3.5mm), not the numbering in getMacIdBySourceType, where 1 is 3.5mm and 4 is
     * Bluetooth.
     */
    public static int getMixerSourceImage(int sourceId) {
        int imageId;
        switch (sourceId) {
            case 0:
                // None
                imageId = R.drawable.ic_cancel;
                break;
            case 1:
                // Bluetooth
                imageId = R.drawable.ic_bluetooth;
                break;
            case 2:
                // 3.5mm
                imageId = R.drawable.ic_aux;
                break;
            // Every id from 3 up, and any negative id, falls through to the wireless icon.
            default:
                imageId =R.drawable.ic_wireless;
                break;
        }

        return imageId;
    }
}
