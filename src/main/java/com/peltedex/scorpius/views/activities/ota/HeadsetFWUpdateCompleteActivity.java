/*
 * Final step of the firmware update flow, shown after a successful update. On the complete button
 * it logs analytics, promotes the stored target firmware version to current, resets the target to
 * "0", deletes the downloaded firmware directory passed in as the DOWNLOAD_FILE_PATH extra and
 * returns to DeviceSettingsActivity. Back is swallowed, so the button is the only exit.
 */
package com.peltedex.scorpius.views.activities.ota;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateCompleteBinding;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.activities.settings.DeviceSettingsActivity;

import java.io.File;

public class HeadsetFWUpdateCompleteActivity extends ToolBarBaseActivity implements View.OnClickListener {

    private ActivityHeadsetFwUpdateCompleteBinding updateCompleteBinding;
    /**
     * Directory of downloaded firmware; stays null when the extra is absent, in which case
     * deletion is skipped.
     */
    private File downloadFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateCompleteBinding = DataBindingUtil.setContentView(this, R.layout.activity_headset_fw_update_complete);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("DOWNLOAD_FILE_PATH")) {
            downloadFile = (File) getIntent().getExtras().get("DOWNLOAD_FILE_PATH");
        }
        initViews();

    }

    /**
     * Empty on purpose, so back cannot leave the screen before completion is confirmed.
     */
    @Override
    public void onBackPressed() {

    }

    private void initViews() {
        updateCompleteBinding.completeButton.setOnClickListener(this);
        String descriptionText = String.format(getString(R.string.complete_description), preferenceProvider.getPrefHeadsetName());
        updateCompleteBinding.descriptionTextView.setText(descriptionText);
        setButtonProperties(updateCompleteBinding.completeButton);
        setImageViewColorFilter(updateCompleteBinding.headsetConnectionImageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.completeButton:
                sendFirmwareAnalyticsData();
                // Must read the target version before the next line resets it to "0".
                preferenceProvider.setCurrentHeadsetFirmwareVersion(preferenceProvider.getUpgradeHeadsetFirmwareVersion());
                preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                deleteDownloadedFile();
                Intent intent = new Intent(HeadsetFWUpdateCompleteActivity.this, DeviceSettingsActivity.class);
                intent.putExtra("isFromFWUpdate", true);
                startActivity(intent);
                finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Deletes children and the contents of first-level subdirectories before the directory itself,
     * because File.delete removes a directory only when it is empty.
     */
    private void deleteDownloadedFile() {
        if (downloadFile != null && downloadFile.exists()) {
            for (File file : downloadFile.listFiles()) {
                if (file.isDirectory()) {
                    for (File subFile : file.listFiles()) {
                        subFile.delete();
                    }
                }
                file.delete();
            }
            downloadFile.delete();
        }
    }

    private void sendFirmwareAnalyticsData() {
        Bundle params = new Bundle();
        params.putString("firmware_update", "Complete");
        shareDataForAnalytics("firmware", params);
    }
}
