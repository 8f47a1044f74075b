package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;

/**
 * The sleep-timer calls below do nothing when no manager has been set, instead of throwing.
 */
public class SettingsSleepModeViewModel extends AndroidViewModel {

    private CPPConfigAstroManager cppConfigAstroManager;

    public SettingsSleepModeViewModel(Application application) {
        super(application);
    }

    /**
     * This method is used to hold instance of CPPConfigAstroManager
     *
     * @param cppConfigAstroManager
     */
    public void setCppConfigAstroManager(CPPConfigAstroManager cppConfigAstroManager) {
        this.cppConfigAstroManager = cppConfigAstroManager;
    }

    /**
     * This method is used to get auto sleep timer information
     */
    public void getAutoSleepTimer() {
        if (cppConfigAstroManager != null)
            cppConfigAstroManager.getAutoSleepTimer(171);
    }

    /**
     * This method is used to set auto sleep timer
     *
     * @param byteSleep
     */
    public void setAutoSleepTimer(int byteSleep, int seconds) {
        // byteSleep and seconds are passed to the manager unchanged; this class does not check
        // their range.
        if (cppConfigAstroManager != null)
            cppConfigAstroManager.setAutoSleepTimer(170, byteSleep, seconds);
    }

}
