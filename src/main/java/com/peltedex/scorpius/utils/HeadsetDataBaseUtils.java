/*
 * Seeds the local database with default rows for mixer source types, per-type mixer sources,
 * mixers, headset profiles and EQ profiles. Each public insert method gets an activity-scoped view
 * model from the stored context, calls its init() and then passes it hard-coded entity objects.
 * The source-type method builds its lists through two private helpers. The numeric source-type ids
 * 0 to 9 appear in three places: the type list, the per-type source lists and the mixer rows.
 * Changing an id in one place leaves the others pointing at the old value.
 */
package com.peltedex.scorpius.utils;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.viewmodel.HeadsetEQProfileListActivityViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetMixerViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetProfileViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the context. Each seeding call asks ViewModelProvider for its view model, so an
 * instance already held for the same activity is reused rather than created again.
 */
public class HeadsetDataBaseUtils {

    /**
     * Must be a ToolBarBaseActivity whenever an insert method runs: each one casts it to that type
     * to use it as the ViewModelStoreOwner, and any other Context type throws ClassCastException.
     */
    private Context context;

    public HeadsetDataBaseUtils(Context context) {
        this.context = context;
    }

    //Inserts the default mixer source types and their sources.
    public void insertHeadsetMixerSourceTypeData() {
        // init() is called before any insert on the view model; every seeding method here keeps
        // that order.
        HeadsetMixerViewModel headsetMixerViewModel = new ViewModelProvider((ToolBarBaseActivity) context).get(HeadsetMixerViewModel.class);
        headsetMixerViewModel.init();
        insertHeadsetMixerSourceType(headsetMixerViewModel);
    }

    //Inserts the default mixer data.
    public void insertHeadsetMixerData() {
        HeadsetMixerViewModel headsetMixerViewModel = new ViewModelProvider((ToolBarBaseActivity) context).get(HeadsetMixerViewModel.class);
        headsetMixerViewModel.init();
        List<HeadsetMixer> headsetMixers = new ArrayList<>();
        // Mixer ids run 1 to 6, the second argument is 1 for all, and the third value falls from
        // 70 to 30 in steps of ten before the final 100. Each mixer pairs two source types by the
        // same id and name as the rows inserted by insertHeadsetMixerSourceTypeData; for example,
        // mixer 1 pairs 6 "Xbox Game" with 7 "Xbox Voice".
        HeadsetMixer headsetMixer = new HeadsetMixer(1, 1,
                70, null, new HeadsetMixerSourceType(6, "Xbox Game"),
                new HeadsetMixerSourceType(7, "Xbox Voice"), false);
        headsetMixers.add(headsetMixer);
        headsetMixer = new HeadsetMixer(2, 1,
                60, null, new HeadsetMixerSourceType(2, "3.5mm"),
                new HeadsetMixerSourceType(1, "Bluetooth"), false);
        headsetMixers.add(headsetMixer);
        headsetMixer = new HeadsetMixer(3, 1,
                50, null, new HeadsetMixerSourceType(8, "Xbox Audio"),
                new HeadsetMixerSourceType(1, "Bluetooth"), false);
        headsetMixers.add(headsetMixer);
        // The fourth mixer is the only one passed true as its last argument.
        headsetMixer = new HeadsetMixer(4, 1,
                40, null, new HeadsetMixerSourceType(3, "PC Game"),
                new HeadsetMixerSourceType(4, "PC Voice"), true);
        headsetMixers.add(headsetMixer);
        headsetMixer = new HeadsetMixer(5, 1,
                30, null, new HeadsetMixerSourceType(5, "PC Audio"),
                new HeadsetMixerSourceType(1, "Bluetooth"), false);
        headsetMixers.add(headsetMixer);
        // The sixth mixer pairs Bluetooth with type 0 "None", so it is the only row with no real
        // second source.
        headsetMixer = new HeadsetMixer(6, 1,
                100, null, new HeadsetMixerSourceType(1, "Bluetooth"),
                new HeadsetMixerSourceType(0, "None"), false);
        headsetMixers.add(headsetMixer);

        //Insert mixer list
        headsetMixerViewModel.insertAllHeadsetMixerData(headsetMixers);
    }

    /**
     * Builds all ten source types, ids 0 to 9, and the 38 source rows that getHeadsetMixerSources
     * returns for them. It then inserts the sources first and the types second.
     */
    private void insertHeadsetMixerSourceType(HeadsetMixerViewModel headsetMixerViewModel) {
        List<HeadsetMixerSourceType> sourceTypeList = new ArrayList<>();
        sourceTypeList.add(new HeadsetMixerSourceType(0, "None"));
        sourceTypeList.add(new HeadsetMixerSourceType(1, "Bluetooth"));
        sourceTypeList.add(new HeadsetMixerSourceType(2, "3.5mm"));
        sourceTypeList.add(new HeadsetMixerSourceType(3, "PC Game"));
        sourceTypeList.add(new HeadsetMixerSourceType(4, "PC Voice"));
        sourceTypeList.add(new HeadsetMixerSourceType(5, "PC Audio"));
        sourceTypeList.add(new HeadsetMixerSourceType(6, "Xbox Game"));
        sourceTypeList.add(new HeadsetMixerSourceType(7, "Xbox Voice"));
        sourceTypeList.add(new HeadsetMixerSourceType(8, "Xbox Audio"));
        sourceTypeList.add(new HeadsetMixerSourceType(9, "Playstation"));

        // Each call returns a fresh list, so a source that belongs to several types is added once
        // per type and tagged with that type's id. For example, 2 "3.5mm" appears under all ten
        // types.
        List<HeadsetMixerSource> sourceList = new ArrayList<>();
        sourceList.addAll(getHeadsetMixerSources(0));
        sourceList.addAll(getHeadsetMixerSources(1));
        sourceList.addAll(getHeadsetMixerSources(2));
        sourceList.addAll(getHeadsetMixerSources(3));
        sourceList.addAll(getHeadsetMixerSources(4));
        sourceList.addAll(getHeadsetMixerSources(5));
        sourceList.addAll(getHeadsetMixerSources(6));
        sourceList.addAll(getHeadsetMixerSources(7));
        sourceList.addAll(getHeadsetMixerSources(8));
        sourceList.addAll(getHeadsetMixerSources(9));
        headsetMixerViewModel.insertAllHeadsetMixersSourceData(sourceList);
        headsetMixerViewModel.insertAllHeadsetMixersSourceTypeData(sourceTypeList);
    }

    /**
     * Returns the sources selectable for one source type, each tagged with sourceTypeId as its
     * third argument. For types 1 to 9 the first entry is the type's own source; type 6, for
     * example, starts with 6 "Xbox Game". Type 0 lists all nine sources 1 to 9 in id order. Any id
     * outside 0 to 9 matches no case and yields an empty list.
     */
    private List<HeadsetMixerSource> getHeadsetMixerSources(int sourceTypeId) {
        List<HeadsetMixerSource> sourceList = new ArrayList<>();
        switch (sourceTypeId) {
            case 0: {
                //None: every source is available
                sourceList.add(new HeadsetMixerSource(1, "Bluetooth", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(3, "PC Game", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(4, "PC Voice", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(5, "PC Audio", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(6, "Xbox Game", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(7, "Xbox Voice", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(8, "Xbox Audio", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(9, "Playstation", sourceTypeId));
                break;
            }
            case 1: {
                //Bluetooth sources
                sourceList.add(new HeadsetMixerSource(1, "Bluetooth", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(4, "PC Voice", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                break;
            }
            case 2: {
                //3.5mm sources
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(5, "PC Audio", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(9, "Playstation", sourceTypeId));
                break;
            }
            case 3: {
                //PC Game sources
                sourceList.add(new HeadsetMixerSource(3, "PC Game", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(9, "Playstation", sourceTypeId));
                break;
            }
            case 4: {
                //PC Voice sources
                sourceList.add(new HeadsetMixerSource(4, "PC Voice", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(1, "Bluetooth", sourceTypeId));
                break;
            }
            case 5: {
                //PC Audio sources
                sourceList.add(new HeadsetMixerSource(5, "PC Audio", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(9, "Playstation", sourceTypeId));
                break;
            }
            // Xbox Game has the longest list after type 0, with five sources; Xbox Voice has the
            // shortest, with two.
            case 6: {
                //Xbox Game sources
                sourceList.add(new HeadsetMixerSource(6, "Xbox Game", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(8, "Xbox Audio", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(3, "PC Game", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(5, "PC Audio", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                break;
            }
            case 7: {
                //Xbox Voice sources
                sourceList.add(new HeadsetMixerSource(7, "Xbox Voice", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                break;
            }
            case 8: {
                //Xbox Audio sources
                sourceList.add(new HeadsetMixerSource(8, "Xbox Audio", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(9, "Playstation", sourceTypeId));
                break;
            }
            case 9: {
                //Playstation sources
                sourceList.add(new HeadsetMixerSource(9, "Playstation", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(3, "PC Game", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(5, "PC Audio", sourceTypeId));
                sourceList.add(new HeadsetMixerSource(2, "3.5mm", sourceTypeId));
                break;
            }
        }

        return sourceList;
    }


    //Inserts the default headset profiles.
    public void insertHeadsetProfileData() {
        // Inserts two profiles with ids 1 and 2. Game gets true and a null UUID argument, while
        // Media gets false and a value from UUIDGenerator.getUUID(). All other arguments match
        // except the eleventh: 50 for Game and 43 for Media.
        HeadsetProfileViewModel viewModel = new ViewModelProvider((ToolBarBaseActivity) context).get(HeadsetProfileViewModel.class);
        viewModel.init();
        viewModel.insertHeadsetProfileData(new HeadsetProfile(1, "Game", true, 0L, null,
                1, 0,
                40, 0,
                40, 50, null));
        viewModel.insertHeadsetProfileData(new HeadsetProfile(2, "Media", false, 0L, UUIDGenerator.getUUID(),
                1, 0,
                40, 0,
                40, 43, null));
    }

    //Inserts the default EQ profiles.
    public void insertHeadsetEQProfileData() {
        HeadsetEQProfileListActivityViewModel viewModel = new ViewModelProvider((ToolBarBaseActivity) context).get(HeadsetEQProfileListActivityViewModel.class);
        viewModel.init();
        // The setting is stored as the ordinal of HeadsetEQSetting, so reordering or inserting
        // constants in that enum changes which setting a stored row refers to. Both profiles start
        // with all five frequency values at 0 and false as their third argument.
        viewModel.insertEQProfileData(new HeadsetEQProfile(1, "Astro Immersive", false,
                new HeadsetEQProfileFrequency(0, 0, 0, 0, 0),
                null, HeadsetEQSetting.ASTRO_IMMERSIVE.ordinal()));
        viewModel.insertEQProfileData(new HeadsetEQProfile(2, "Astro Footsteps", false,
                new HeadsetEQProfileFrequency(0, 0, 0, 0, 0),
                null, HeadsetEQSetting.ASTRO_FOOTSTEP.ordinal()));
    }
}
