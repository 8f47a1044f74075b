/*
 * Error screen for the firmware flow, titled "error downloading" when the boolean extra
 * isFromDownloadFirmwareActivity is true and "error updating" otherwise. Both try again, after
 * logging a "Retry" analytics event, and tapping the headset image just finish the screen,
 * returning to whatever launched it; back is ignored.
 */
package com.peltedex.scorpius.views.activities.ota;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateErrorBinding;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

public class HeadsetFWUpdateErrorActivity extends ToolBarBaseActivity implements View.OnClickListener {

    private ActivityHeadsetFwUpdateErrorBinding binding;
    /**
     * Defaults to false, so a missing intent or extra shows the updating-error title.
     */
    private boolean isFromDownloadFirmwareActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_fw_update_error);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initViews();
    }

    /**
     * Back is disabled; the buttons are the only way out.
     */
    @Override
    public void onBackPressed() {

    }

    private void initViews() {

        if (getIntent() != null) {
            isFromDownloadFirmwareActivity = getIntent().getBooleanExtra("isFromDownloadFirmwareActivity", false);
        }

        if (isFromDownloadFirmwareActivity) {
            binding.titleTextView.setText(getResources().getString(R.string.error_downloading));
        } else {
            binding.titleTextView.setText(getResources().getString(R.string.error_updating));
        }

        binding.setOnClickListener(this);

        // The arrow mirrors for right-to-left layouts, is tinted and set as the end drawable of
        // the help text.
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue);
        drawable.setAutoMirrored(true);
        Drawable endDrawable = getDrawableWithColorFilter(drawable);
        binding.helpMeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endDrawable, null);
        setTextViewProperties(binding.helpMeTextView);
        setButtonProperties(binding.tryAgainButton);
        setImageViewColorFilter(binding.headsetConnectionImageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tryAgainButton:
                sendFirmwareAnalyticsData();
                // falls through: retry also closes this screen
            case R.id.headsetConnectionImageView:
                finish();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs "Retry" under the same "firmware" key the other update screens use.
     */
    public void sendFirmwareAnalyticsData() {
        Bundle params = new Bundle();
        params.putString("firmware_update", "Retry");
        shareDataForAnalytics("firmware", params);
    }
}
