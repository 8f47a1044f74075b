package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetTonesManager;
import com.peltedex.scorpius.common.utils.constants.CommandConstants;

public class ToneSettingViewModel extends AndroidViewModel {

    private CPPHeadsetTonesManager cppHeadsetTonesManager;

    public ToneSettingViewModel(Application application) {
        super(application);
    }

    /**
     * Stores the tones manager that the calls below use.
     */
    public void setCppHeadsetTonesManager(CPPHeadsetTonesManager cppHeadsetTonesManager) {
        this.cppHeadsetTonesManager = cppHeadsetTonesManager;
    }

    /**
     * This method is used to get headset tone enabled status
     */
    public void getHeadsetToneEnabledState() {
        // Without a manager set, this call does nothing instead of throwing.
        if(cppHeadsetTonesManager != null)
            cppHeadsetTonesManager.getHeadsetToneEnabledState(CommandConstants.COMMAND_GET_HEADSET_TONE_ENABLED_STATE);
    }


    /**
     * This method is used to set headset tone enabled status
     */
    public void setHeadsetToneEnabledState(int toneState) {
        // toneState is passed through unchanged. The call does nothing while no manager is set.
        if(cppHeadsetTonesManager != null)
            cppHeadsetTonesManager.setHeadsetToneEnabledState(CommandConstants.COMMAND_SET_HEADSET_TONE_ENABLED_STATE, toneState);
    }

}
