/*
 * Seeds default data through NameDeviceViewModel: six mixer presets, ten mixer source types each
 * with its own list of allowed sources, two headset profiles and two EQ profiles. Each public
 * method builds its entities in memory and passes them to the view model's insert calls.
 * Source-type ids 0 to 9 link the pieces: the mixer presets name types by id and label, and
 * getHeadsetMixerSources chooses its list by the same ids. The class does not enforce any order
 * between the insert methods.
 */
package com.peltedex.scorpius.headset.carbonite.utils

import android.content.Context
import com.peltedex.scorpius.common.ui.viewmodel.NameDeviceViewModel
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.garnelix.ue.centurion.eq.HeadsetEQSetting

class HeadsetDataBaseUtils(
    private val context: Context,
    private val viewModel: NameDeviceViewModel
) {

    /**
     * Builds six presets with mixerIds 1 to 6, all under userId "0" and profileId 1. Presets 1 to
     * 5 step mix down by 10, from 70 to 30. Preset 6 pairs Bluetooth with type 0 "None" at mix
     * 100.
     */
    fun insertHeadsetMixerData() {

        val mixers = arrayListOf<HeadsetMixer>()

        // The id and label pairs written here repeat those in insertHeadsetMixerSourceType, so
        // changing an id or label in one place without the other puts the two out of step.
        mixers.add(
            HeadsetMixer(
                userId = "0",
                profileId = 1,
                sourceA = HeadsetMixerSourceType(6, "Xbox Game"),
                mix = 70,
                sourceB = HeadsetMixerSourceType(7,"Xbox Voice"),
                isCustom = false,
                mixerId =  1
            )
        )
        mixers.add(
            HeadsetMixer(
                userId = "0",
                profileId = 1,
                sourceA = HeadsetMixerSourceType(2, "3.5mm"),
                mix = 60,
                sourceB = HeadsetMixerSourceType(1, "Bluetooth"),
                isCustom = false,
                mixerId =  2
            )
        )
        mixers.add(
            HeadsetMixer(
                userId = "0",
                profileId = 1,
                sourceA = HeadsetMixerSourceType(8, "Xbox Audio"),
                mix = 50,
                sourceB = HeadsetMixerSourceType(1, "Bluetooth"),
                isCustom = false,
                mixerId =  3
            )
        )

        // This is the only preset with isCustom set to true.
        mixers.add(
            HeadsetMixer(
                userId = "0",
                profileId = 1,
                sourceA = HeadsetMixerSourceType(3, "PC Game"),
                mix = 40,
                sourceB = HeadsetMixerSourceType(4, "PC Voice"),
                isCustom = true,
                mixerId =  4
            )
        )
        mixers.add(
            HeadsetMixer(
                userId = "0",
                profileId = 1,
                sourceA = HeadsetMixerSourceType(5, "PC Audio"),
                mix = 30,
                sourceB = HeadsetMixerSourceType(1, "Bluetooth"),
                isCustom = false,
                mixerId =  5
            )
        )

        mixers.add(
            HeadsetMixer(
                userId = "0",
                profileId = 1,
                sourceA = HeadsetMixerSourceType(1, "Bluetooth"),
                mix = 100,
                sourceB = HeadsetMixerSourceType(0, "None"),
                isCustom = false,
                mixerId =  6
            )
        )
        // The whole list is passed in one call rather than one insert for each preset.
        viewModel.insertAllHeadsetMixerData(mixers)
    }

    /**
     * Builds the type rows for ids 0 to 9 and, for each id, the sources listed for it.
     */
    fun insertHeadsetMixerSourceType() {
        val headsetMixerSourceTypes = arrayListOf<HeadsetMixerSourceType>()
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(0,"None"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(1,"Bluetooth"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(2,"3.5mm"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(3,"PC Game"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(4,"PC Voice"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(5,"PC Audio"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(6,"Xbox Game"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(7,"Xbox Voice"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(8,"Xbox Audio"))
        headsetMixerSourceTypes.add( HeadsetMixerSourceType(9,"Playstation"))
        // Collected in id order, this gives 9+3+3+3+3+3+5+2+3+4 = 38 source rows. The same source
        // id appears under several types, for example source 2 "3.5mm" under every type.
        val sources = arrayListOf<HeadsetMixerSource>()
        sources.addAll(getHeadsetMixerSources(0))
        sources.addAll(getHeadsetMixerSources(1))
        sources.addAll(getHeadsetMixerSources(2))
        sources.addAll(getHeadsetMixerSources(3))
        sources.addAll(getHeadsetMixerSources(4))
        sources.addAll(getHeadsetMixerSources(5))
        sources.addAll(getHeadsetMixerSources(6))
        sources.addAll(getHeadsetMixerSources(7))
        sources.addAll(getHeadsetMixerSources(8))
        sources.addAll(getHeadsetMixerSources(9))
        // The source batch is passed first and the type batch second.
        viewModel.insertAllHeadsetMixersSourceData(sources)
        viewModel.insertAllHeadsetMixersSourceTypeData(headsetMixerSourceTypes)
    }

    /**
     * Each row's third field is the type id passed in, which ties the source to its type. The list
     * keeps insertion order, not id order.
     */
    private fun getHeadsetMixerSources(sourceTypeId: Int): ArrayList<HeadsetMixerSource> {
        val headsetMixerSources = arrayListOf<HeadsetMixerSource>()
        when(sourceTypeId) {
             // Type 0 lists every source from 1 to 9.
             0 -> {
                 headsetMixerSources.add(HeadsetMixerSource(1,"Bluetooth",sourceTypeId))
                 headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                 headsetMixerSources.add(HeadsetMixerSource(3,"PC Game",sourceTypeId))
                 headsetMixerSources.add(HeadsetMixerSource(4,"PC Voice",sourceTypeId))
                 headsetMixerSources.add(HeadsetMixerSource(5,"PC Audio",sourceTypeId))
                 headsetMixerSources.add(HeadsetMixerSource(6,"Xbox Game",sourceTypeId))
                 headsetMixerSources.add(HeadsetMixerSource(7,"Xbox Voice",sourceTypeId))
                 headsetMixerSources.add(HeadsetMixerSource(8,"Xbox Audio",sourceTypeId))
                 headsetMixerSources.add(HeadsetMixerSource(9,"Playstation",sourceTypeId))
                 return headsetMixerSources
            }
            // Each branch from 1 to 9 lists its own id first and then the other sources. For type
            // 1 that gives the ids 1, 4, 2.
            1 -> {
                headsetMixerSources.add(HeadsetMixerSource(1,"Bluetooth",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(4,"PC Voice",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                return headsetMixerSources
            }
            2 -> {
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(5,"PC Audio",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(9,"Playstation",sourceTypeId))
                return headsetMixerSources
            }
            3 -> {
                headsetMixerSources.add(HeadsetMixerSource(3,"PC Game",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(9,"Playstation",sourceTypeId))
                return headsetMixerSources
            }
            4 -> {
                headsetMixerSources.add(HeadsetMixerSource(4,"PC Voice",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(1,"Bluetooth",sourceTypeId))
                return headsetMixerSources
            }
            5 -> {
                headsetMixerSources.add(HeadsetMixerSource(5,"PC Audio",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(9,"Playstation",sourceTypeId))
                return headsetMixerSources
            }
            6 -> {
                headsetMixerSources.add(HeadsetMixerSource(6,"Xbox Game",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(8,"Xbox Audio",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(3,"PC Game",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(5,"PC Audio",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                return headsetMixerSources
            }
            // Type 7 has the shortest list, with only itself and 3.5mm.
            7 -> {
                headsetMixerSources.add(HeadsetMixerSource(7,"Xbox Voice",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                return headsetMixerSources
            }
            8 -> {
                headsetMixerSources.add(HeadsetMixerSource(8,"Xbox Audio",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(9,"Playstation",sourceTypeId))
                return headsetMixerSources
            }
            9 -> {
                headsetMixerSources.add(HeadsetMixerSource(9,"Playstation",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(3,"PC Game",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(5,"PC Audio",sourceTypeId))
                headsetMixerSources.add(HeadsetMixerSource(2,"3.5mm",sourceTypeId))
                return headsetMixerSources
            }
        }
        // Reached only for ids with no branch, such as 10 or -1, which get an empty list.
        return headsetMixerSources
    }

    /**
     * Inserts profiles 1 "Game" and 2 "Media" by position. They differ in the third argument (true
     * or false), the sixth (null or a value from UUIDGenerator.getUUID() taken at call time), the
     * twelfth (50 or 43) and the last (1 or 2).
     */
    fun insertHeadsetProfileData() {
        viewModel.insertHeadsetProfileData(
            HeadsetProfile(
                1,
                "Game",
                true,
                false,
                0L,
                null,
                1,
                0,
                40,
                0,
                40,
                50,
                null,
                1,
            )
        )
        viewModel.insertHeadsetProfileData(
            HeadsetProfile(
                2,
                "Media",
                false,
                false,
                0L,
                UUIDGenerator.getUUID(),
                1,
                0,
                40,
                0,
                40,
                43,
                null,
                2,
            )
        )
    }

    /**
     * Both EQ profiles start with all five frequency values at 0. Each stores its HeadsetEQSetting
     * as an ordinal, so reordering that enum's constants changes which setting a stored row points
     * to.
     */
    fun insertHeadsetEQProfileData() {

        viewModel.insertEQProfileData(
            HeadsetEQProfile(
                1,
                "Immersive",
                false,
                HeadsetEQProfileFrequency(0, 0, 0, 0, 0),
                null,
                HeadsetEQSetting.ASTRO_IMMERSIVE.ordinal,
                1,
            )
        )

        // Same shape as the first profile, with id 2, the FOOTSTEP setting's ordinal and 2 as the
        // last argument.
        viewModel.insertEQProfileData(
            HeadsetEQProfile(
                2,
                "Footstep",
                false,
                HeadsetEQProfileFrequency(0, 0, 0, 0, 0),
                null,
                HeadsetEQSetting.ASTRO_FOOTSTEP.ordinal,
                2,
            )
        )
    }
}
