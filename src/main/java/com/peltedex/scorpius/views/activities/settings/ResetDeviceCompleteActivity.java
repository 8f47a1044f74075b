/*
 * Shows the confirmation screen after a device reset: a tick image and a Complete button. onCreate
 * only sets up the binding, and the single click handler opens PairingActivity with clear-task and
 * clear-top flags so pairing can start again. This activity does not call finish() itself.
 */
package com.peltedex.scorpius.views.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityResetDeviceCompleteBinding;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.activities.onboarding.PairingActivity;

public class ResetDeviceCompleteActivity extends ToolBarBaseActivity implements View.OnClickListener {

    //********************Binding Variable Starts****************************//
    private ActivityResetDeviceCompleteBinding activityResetDeviceCompleteBinding;
    //********************Binding Variable Ends****************************//

    //********************Overridden Methods Starts****************************//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();

    }


    //********************Overridden Methods Ends****************************//


    //********************Memory Variable Initialization Methods Starts****************************//

    public void initBinding() {
        // The layout is inflated and bound before any view in it is used.
        activityResetDeviceCompleteBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_device_complete);
        activityResetDeviceCompleteBinding.completeButton.setOnClickListener(this);
        // Uses the same button and image styling helpers from ToolBarBaseActivity as the reset
        // screen.
        setButtonProperties(activityResetDeviceCompleteBinding.completeButton);
        setImageViewColorFilter(activityResetDeviceCompleteBinding.checkTick);
    }
    //********************Memory Variable Initialization Methods Ends****************************//

    //********************View Click Methods Start****************************//

    @Override
    public void onClick(View view) {
        // completeButton is the only view registered with this listener, so other ids fall through
        // and nothing happens.
        switch (view.getId()) {
            case R.id.completeButton:
                // Opens pairing so the user can connect a device again after the reset.
                Intent intent = new Intent(this, PairingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }
    //********************View Click Methods Ends****************************//
}
