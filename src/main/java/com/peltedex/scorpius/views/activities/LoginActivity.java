/*
 * Shows one screen that switches between a create-account form and a login form and checks the
 * entered email and password. isLoginLayoutEnabled chooses the mode: the trailing login link in
 * the description switches to login, createAccountTextView switches back, and
 * enableOrDisableLoginLayout rewrites titles, visibility and button labels to match. The binding's
 * isProcessing flag, while set, blocks layout updates, submit, cancel and back; a valid login sets
 * it and a network failure clears it, while network success finishes the activity. A background
 * thread animates the progress bar until onDestroy interrupts it.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.astromanager.AstroAccountManager;
import com.peltedex.scorpius.databinding.ActivityLoginBinding;
import com.peltedex.scorpius.helper.AsteriskPasswordTransformationMethod;
import com.peltedex.scorpius.retrofit.model.response.DownloadedFilesResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.garnelix.lids.android.auth.LIDSAuthManager;

public class LoginActivity extends ToolBarBaseActivity implements NetworkResponseCallback {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Held so the ClickableSpan's drawing code can reach resources.
     */
    Context mContext;
    /**
     * The Binding.
     */
    ActivityLoginBinding binding;
    private boolean isRTL = false;
    private AstroAccountManager astroAccountManager;
    private boolean isLoginLayoutEnabled = false;
    /**
     * Drives the progress bar animation; onDestroy interrupts it to end the loop.
     */
    private Thread circularProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initComponents();
        isRTL = isRTL();
    }

    private void initComponents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mContext = this;
        // Starts not processing, so every control responds and the first layout update in
        // initComponents is applied.
        binding.setIsProcessing(false);
        astroAccountManager = new AstroAccountManager(this);
        binding.passwordEditText.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        String description = getResources().getString(R.string.create_account_description);
        String loginString = getResources().getString(R.string.login);
        // The login word is appended last so the clickable span can be placed by measuring back
        // from the end of the text.
        final String finalText = description + " " + loginString;

        final SpannableString ss = new SpannableString(finalText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                isLoginLayoutEnabled = true;
                enableOrDisableLoginLayout();
            }

            @Override
            public void updateDrawState(final TextPaint textPaint) {
                // Accessibility mode tints the link cyan, otherwise bold blue; in both cases it is
                // bold with no underline.
                if (getAccessibilityMode()) {
                    textPaint.setColor(mContext.getResources().getColor(R.color.color_text_cyan));
                } else {
                    textPaint.setColor(mContext.getResources().getColor(R.color.color_text_blue_bold));
                }
                textPaint.setUnderlineText(false);
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        };
        // The span covers the last loginString.length() characters: a 17-character description
        // plus a space and a 5-character login word gives 23 characters and a span of [18, 23),
        // exactly the login word.
        int indexOf = finalText.length();
        ss.setSpan(clickableSpan, indexOf - loginString.length(), indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.descriptionTextView.setText(ss);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Removes the coloured background the link would otherwise show when tapped.
        binding.descriptionTextView.setHighlightColor(Color.TRANSPARENT);

        setTextViewProperties(binding.createAccountTextView);
        setButtonProperties(binding.submitButton);
        setImageViewColorFilter(binding.imageView);

        // isLoginLayoutEnabled is still false here, so the screen opens in create-account mode.
        enableOrDisableLoginLayout();
        // Implement progress

        circularProgress = new Thread(new Runnable() {
            @Override
            public void run() {  // Main loop:
                // Loop values run 1 to 149; at 150 both progress and loop are reset to 1, and ++
                // then makes it 2, so the bar cycles 1..149 every 14.9 s at 100 ms a step. The
                // condition is never false, and the thread ends only through interruption.
                for (int loop = 1; loop <= 150; ++loop) {   // Main Animation loop
                    int progress = loop;
                    if (loop == 150) {
                        progress = 1;
                        loop = 1;
                    }
                    binding.progressBar.setProgress(progress);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }

        });
        circularProgress.start();
    }

    private void enableOrDisableLoginLayout() {
        // While processing, the mode flag may change but the visible layout is left as it is.
        if (!binding.getIsProcessing()) {

            String titleHeading = isLoginLayoutEnabled ? getResources().getString(R.string.login) : getResources().getString(R.string.create_account);
            binding.title.setText(titleHeading);
            // The description with the login link shows only in create-account mode; the login
            // description and createAccountTextView show only in login mode.
            int vis = isLoginLayoutEnabled ? View.GONE : View.VISIBLE;
            binding.descriptionTextView.setVisibility(vis);
            vis = !isLoginLayoutEnabled ? View.GONE : View.VISIBLE;
            binding.descriptionLoginTextView.setVisibility(vis);
            binding.createAccountTextView.setVisibility(vis);
            String subDescriptionTitle = isLoginLayoutEnabled ?
                    getResources().getString(R.string.log_in_with) : getResources().getString(R.string.create_account_with);
            binding.subDescriptionTextView.setText(subDescriptionTitle);
            String buttonHeading = isLoginLayoutEnabled ? getResources().getString(R.string.login) : getResources().getString(R.string.create_account);
            binding.submitButton.setText(buttonHeading);
            String cancelButtonHeading = isLoginLayoutEnabled ? getResources().getString(R.string.cancel) : getResources().getString(R.string.may_be_later);
            binding.cancelButton.setText(cancelButtonHeading);


        }
    }

    /**
     * Handles the create-account link, submit and cancel by view id; submit and cancel are ignored
     * while processing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.createAccountTextView:
                isLoginLayoutEnabled = false;
                enableOrDisableLoginLayout();
                break;
            case R.id.submitButton:
                if (!binding.getIsProcessing()) {
                    if (isLoginLayoutEnabled) {
                        gotoLogin();
                    } else {
                        gotoCreateAccount();
                    }
                }

                break;
            case R.id.cancelButton:
                if (!binding.getIsProcessing()) {
                    finish();
                }
                break;
        }
    }

    private void gotoLogin() {
        // The email is trimmed and must be non-empty and match Patterns.EMAIL_ADDRESS, or an alert
        // sticker is shown and nothing else happens.
        if (TextUtils.isEmpty(binding.mailIdEditText.getText().toString().trim()) ||
                !Patterns.EMAIL_ADDRESS.matcher(binding.mailIdEditText.getText().toString().trim()).matches()) {
            Utility.displayStockSticker(mContext, getResources().getString(R.string.email_id_alert));
            return;
        }
        // The email is already known to be non-empty here, so only the password length decides;
        // the password is not trimmed, so one made of spaces passes.
        if (TextUtils.isEmpty(binding.mailIdEditText.getText().toString().trim()) ||
                !(binding.passwordEditText.getText().toString().length() > 0)) {
            Utility.displayStockSticker(mContext, getResources().getString(R.string.password_empty_alert));
            return;
        }
        // Locks submit, cancel, back and layout updates until onNetworkFailure clears the flag.
        binding.setIsProcessing(true);
    }

    /**
     * Runs the same two checks as gotoLogin, then builds request parameters with signup set to 1.
     */
    private void gotoCreateAccount() {
        if (TextUtils.isEmpty(binding.mailIdEditText.getText().toString().trim()) ||
                !Patterns.EMAIL_ADDRESS.matcher(binding.mailIdEditText.getText().toString().trim()).matches()) {
            Utility.displayStockSticker(mContext, getResources().getString(R.string.email_id_alert));
            return;
        }
        if (TextUtils.isEmpty(binding.mailIdEditText.getText().toString().trim()) ||
                !(binding.passwordEditText.getText().toString().length() > 0)) {
            Utility.displayStockSticker(mContext, getResources().getString(R.string.password_empty_alert));
            return;
        }
        LIDSAuthManager.RequestParams requestParams = new LIDSAuthManager.RequestParams.Builder()
                .addQueryParameter("signup", 1)
                .build();
    }

    @Override
    public <T> void onNetworkSuccess(T response) {
        // Null and non-null responses both close the screen.
        if (response == null) {
            LoginActivity.this.finish();
        } else {
            DownloadedFilesResponse profileResponse = (DownloadedFilesResponse) response;
            LoginActivity.this.finish();
        }
    }

    @Override
    public void onNetworkFailure(Throwable t) {
        // Clearing the flag lets the user edit, resubmit, cancel or go back again.
        binding.setIsProcessing(false);
    }

    @Override
    protected void onDestroy() {
        if (circularProgress != null) {
            // Stops the progress thread, whose sleep throws InterruptedException and returns.
            circularProgress.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a request is marked as processing.
        if (!binding.getIsProcessing()) {
            super.onBackPressed();
        }
    }
}
