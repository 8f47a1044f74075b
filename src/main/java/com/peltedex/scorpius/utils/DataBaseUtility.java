/*
 * Inserts a headset record by handing it to the setup-complete view model that is scoped to the
 * given activity.
 */
package com.peltedex.scorpius.utils;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.viewmodel.SetupCompleteActivityViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

public class DataBaseUtility {

    private Context context;

    public DataBaseUtility(Context context) {
        this.context = context;
    }

    public void insertHeadsetData(Headset headset){
        // The context must be a ToolBarBaseActivity, or the cast throws ClassCastException;
        // ViewModelProvider returns the same view model instance for repeated calls on one
        // activity.
        SetupCompleteActivityViewModel setupCompleteActivityViewModel = new ViewModelProvider((ToolBarBaseActivity)context).get(SetupCompleteActivityViewModel.class);
        setupCompleteActivityViewModel.insertHeadsetData(headset);
    }
}
