/*
 * Shows the reset-complete confirmation with a tinted tick and a single button that restarts
 * onboarding. The button launches OnBoardingActivity with NEW_TASK and CLEAR_TASK. That removes
 * this screen and everything else in its task, so no explicit finish is called.
 */
package com.peltedex.scorpius.common.ui.activities.settings

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import com.peltedex.scorpius.databinding.ActivityResetDeviceCompleteBinding

class ResetDeviceCompleteActivity : ToolBarBaseActivity(), View.OnClickListener {
    private lateinit var activityResetDeviceCompleteBinding: ActivityResetDeviceCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

    fun initBinding() {
        activityResetDeviceCompleteBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_reset_device_complete)
        activityResetDeviceCompleteBinding.completeButton.setOnClickListener(this)
        activityResetDeviceCompleteBinding.completeButton.setButtonProperties()
        activityResetDeviceCompleteBinding.checkTick.setImageViewColorFilter()
    }

    /**
     * Only the complete button is handled; clicks from any other view id fall through the when
     * without effect.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.completeButton -> {
                val intent: Intent = Intent(this, OnBoardingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
    }
}
