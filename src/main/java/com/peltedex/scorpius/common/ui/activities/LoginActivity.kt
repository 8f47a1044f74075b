package com.peltedex.scorpius.common.ui.activities

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.astromanager.AstroAccountManager
import com.peltedex.scorpius.common.helper.AsteriskPasswordTransformationMethod
import com.peltedex.scorpius.common.retrofit.model.response.DownloadedFilesResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.ActivityLoginBinding
import com.garnelix.lids.android.auth.LIDSAuthManager

/**
 * Screen that switches one set of views between a create-account form and a login form.
 * isLoginLayoutEnabled picks the form. While binding.isProcessing is true, switching, submit,
 * cancel and back are all ignored.
 */
class LoginActivity : ToolBarBaseActivity(), NetworkResponseCallback {

    /** Declaring the [binding] variable */
    lateinit var binding: ActivityLoginBinding

    /** Declaring the [mContext] variable */
    lateinit var mContext: Context

    /** Declaring the [isLoginLayoutEnabled] variable */
    private var isLoginLayoutEnabled = false

    /**
     * Created in initComponents, with this activity as its context.
     */
    private lateinit var astroAccountManager: AstroAccountManager

    /**
     * This function is called when the activity is starting.
     *
     * @param savedInstanceState contains the activity's previous state, null if there is no such state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initComponents sets the content view again through DataBindingUtil, and the views of
        // that binding are the ones used afterwards.
        setContentView(R.layout.activity_login)
        initComponents()

    }

    /**
     * This function is used to initialize the ui components.
     */
    private fun initComponents() {

        /** Initializing the [binding] variable */
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        /** Initializing the [mContext] variable */
        mContext = this@LoginActivity

        /** Setting [false] to [isProcessing] property */
        binding.isProcessing = false

        /** Initializing the [astroAccountManager] variable */
        astroAccountManager = AstroAccountManager(mContext)
        /**
         * Setting the transformationMethod to the [passwordEditText] component
         */
        binding.passwordEditText.transformationMethod = AsteriskPasswordTransformationMethod()

        /** Variable for containing string from resources */
        val createAccountDescription = resources.getString(R.string.create_account_description)

        /** Variable for containing string from resources */
        val loginString = resources.getString(R.string.login)

        /** Variable for containing the description followed by the login text, separated by a space */
        val string = "$createAccountDescription $loginString"

        /** Spanning the given string object */
        val stringToSpan = SpannableString(string)

        /** Object for accessing clickable span */
        val loginSpan: ClickableSpan = object : ClickableSpan() {
            // The span covers only the trailing login word. For example, a 20-character
            // description plus a space plus a 5-character login text gives 26 characters, so the
            // span runs from 21 to 26.
            override fun onClick(view: View) {

                /** Setting [true] to [isLoginLayoutEnabled] property */
                isLoginLayoutEnabled = true

                /** Calling the [enableOrDisableLoginLayout] method */
                enableOrDisableLoginLayout()
            }

            // Link colour follows accessiblityMode: cyan when it is on, bold blue otherwise. The
            // link is bold and not underlined.
            override fun updateDrawState(ds: TextPaint) {

                if (accessiblityMode)
                /** Setting the color to the [ds] component */
                    ds.color = mContext.resources.getColor(R.color.color_text_cyan)
                else
                /** Setting the color to the [ds] component */
                    ds.color = mContext.resources.getColor(R.color.color_text_blue_bold)

                /** Setting the underline text to the given [ds] component */
                ds.isUnderlineText = false

                /** Setting the bold typeface to the [ds] component */
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        /** Variable for containing length of string */
        val stringLength = string.length

        /** Setting the color and click event for the span of the given string from the given string to string length */
        stringToSpan.setSpan(loginSpan, stringLength - loginString.length, stringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        /** Setting the string span object to the [descriptionTextView] component */
        binding.descriptionTextView.text = stringToSpan

        /** Setting the movement method to the [descriptionTextView] component */
        binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()

        /** Setting the color to the [descriptionTextView] component */
        binding.descriptionTextView.highlightColor = Color.TRANSPARENT

        /** Calling the [setTextViewProperties] method by passing [createAccountTextView] component as parameter */
        setTextViewProperties(binding.createAccountTextView)

        /** Calling the [setButtonProperties] method by passing [submitButton] component as parameter */
        setButtonProperties(binding.submitButton)

        /** Calling the [setImageViewColorFilter] method by passing [imageView] component as parameter */
        setImageViewColorFilter(binding.imageView)

        /** Calling the [enableOrDisableLoginLayout] method */
        enableOrDisableLoginLayout()
        // Background thread that sweeps the progress bar while this screen lives.
        Thread(Runnable {
            var i = 1
            while (!isDestroyed) {
                // Wrapping to 1 before the value is assigned keeps progress between 1 and 149, so
                // one sweep takes about 14.9 seconds.
                if (i == 150) {
                    i = 1
                }
                binding.progressBar.setValue(i)
                try {
                    // Each step waits 100 ms. An interrupt is only printed and the loop carries
                    // on.
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                i++
            }
        }).start()
    }

    /**
     * This function is used to set properties to the UI components
     */
    private fun enableOrDisableLoginLayout() {
        // isProcessing is nullable on the binding. initComponents sets it to false before the
        // first call, which the !! relies on.
        val isProcessing = binding.isProcessing
        // While a request is in progress the views are left as they are, even if
        // isLoginLayoutEnabled has already changed.
        if (!isProcessing!!) {
            /** String for containing string from the resources */
            val loginString = resources.getString(if (isLoginLayoutEnabled) R.string.login else R.string.create_account)

            /** Setting the string to the [title] component */
            binding.title.text = loginString

            /** Setting the visibility of [descriptionTextView] component */
            binding.descriptionTextView.visibility = if (isLoginLayoutEnabled) View.GONE else View.VISIBLE

            /** Variable for containing visibility of [descriptionLoginTextView] and [createAccountTextView] view components */
            val visibility = if (isLoginLayoutEnabled) View.VISIBLE else View.GONE

            /** Setting the visibility to the [descriptionLoginTextView] component */
            binding.descriptionLoginTextView.visibility = visibility

            /** Setting the visibility to the [createAccountTextView] component  */
            binding.createAccountTextView.visibility = visibility

            /** String for containing string from the resources */
            val subDescriptionString = resources.getString(if (isLoginLayoutEnabled) R.string.log_in_with else R.string.create_account_with)

            /** Setting the string to the [subDescriptionTextView] component */
            binding.subDescriptionTextView.text = subDescriptionString

            /** String for containing string from the resources */
            val submitButtonString = resources.getString(if (isLoginLayoutEnabled) R.string.login else R.string.create_account)

            /** Setting the string to the [submitButton] component */
            binding.submitButton.text = submitButtonString

            /** String for containing string from the resources */
            val cancelButtonString = resources.getString(if (isLoginLayoutEnabled) R.string.cancel else R.string.may_be_later)

            /** Setting the string to the [cancelButton] component */
            binding.cancelButton.text = cancelButtonString
        }
    }

    /**
     * This function is executed when the component is clicked
     *
     * @param view is instance of the component which is clicked by user.
     */
    fun onViewClicked(view: View) {

        when (view.id) {

            // Switches back to the create-account form.
            R.id.createAccountTextView -> {

                /** Setting [false] to [isLoginLayoutEnabled] property */
                isLoginLayoutEnabled = false

                /** Calling the [enableOrDisableLoginLayout] method */
                enableOrDisableLoginLayout()
            }
            // Submit does nothing while processing. Otherwise the current form decides between
            // login and account creation.
            R.id.submitButton -> if (!binding.isProcessing!!) {
                if (isLoginLayoutEnabled) {
                    /** Calling the [gotoLogin] method */
                    gotoLogin()
                } else {
                    /** Calling the [gotoCreateAccount] method */
                    gotoCreateAccount()
                }
            }
            // Cancel closes the screen only when no request is in progress.
            R.id.cancelButton -> if (!binding.isProcessing!!) finish()
        }
    }

    /**
     * This function is executed on successful press of login button
     */
    private fun gotoLogin() {

        /** Checking that the email id is not empty */
        if (TextUtils.isEmpty(binding.mailIdEditText.text.toString().trim { it <= ' ' })) {

            /** Calling the [displayStockSticker] method for showing the alert message */
            Utility.displayStockSticker(mContext, resources.getString(R.string.email_id_alert))
            // Any failed check shows one alert and returns, so isProcessing stays false and the
            // form stays usable. The trim drops spaces and control characters at both ends before
            // checking.
            return
        }

        /** Validating the email id against the regular expression */
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.mailIdEditText.text.toString().trim { it <= ' ' }).matches()) {

            /** Calling the [displayStockSticker] method for showing the alert message */
            Utility.displayStockSticker(mContext, resources.getString(R.string.email_id_alert))
            // The pattern check runs only after the empty check has passed.
            return
        }

        /** Checking that the password is not empty */
        if (TextUtils.isEmpty(binding.passwordEditText.text.toString().trim { it <= ' ' })) {

            /** Calling the [displayStockSticker] method for showing the alert message */
            Utility.displayStockSticker(mContext, resources.getString(R.string.password_empty_alert))
            return
        }

        /** Validating the password */
        if (binding.passwordEditText.text.toString().length <= 0) {
            /** Calling the [displayStockSticker] method for showing the alert message */
            Utility.displayStockSticker(mContext, resources.getString(R.string.password_empty_alert))
            // Passing every check sets isProcessing to true. That blocks submit, cancel, back and
            // form switching until onNetworkFailure sets it back to false.
            return
        }

        /** Setting [true] to [isProcessing] property */
        binding.isProcessing = true
    }

    /**
     * This function is executed on successful press of create account button
     */
    private fun gotoCreateAccount() {

        /** Checking that the email id is not empty */
        if (TextUtils.isEmpty(binding.mailIdEditText.text.toString().trim { it <= ' ' })) {

            /** Calling the [displayStockSticker] method for showing the alert message */
            Utility.displayStockSticker(mContext, resources.getString(R.string.email_id_alert))
            // Same checks, in the same order and with the same alerts, as gotoLogin.
            return
        }

        /** Validating the email id against the regular expression */
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.mailIdEditText.text.toString().trim { it <= ' ' }).matches()) {

            /** Calling the [displayStockSticker] method for showing the alert message */
            Utility.displayStockSticker(mContext, resources.getString(R.string.email_id_alert))
            return
        }

        /** Checking that the password is not empty */
        if (TextUtils.isEmpty(binding.passwordEditText.text.toString().trim { it <= ' ' })) {

            /** Calling the [displayStockSticker] method for showing the alert message */
            Utility.displayStockSticker(mContext, resources.getString(R.string.password_empty_alert))
            return
        }

        /** Validating the password */
        if (binding.passwordEditText.text.toString().length <= 0) {
            /** Calling the [displayStockSticker] method for showing the alert message */
            Utility.displayStockSticker(mContext, resources.getString(R.string.password_empty_alert))
            // Unlike gotoLogin, this path never sets isProcessing, so the form stays active.
            return
        }

        /** Building the sign-up request parameters */
        LIDSAuthManager.RequestParams.Builder().addQueryParameter("signup", 1).build()

    }

    /**
     * This function is called on successful response from the API call.
     */
    override fun <T> onNetworkSuccess(data: T?) {

        // The screen closes whether or not data arrived.
        if (data == null) finish() else {

            /** Variable for containing the response */
            val response = data as DownloadedFilesResponse?

            /** Finishing the current activity */
            finish()
        }
    }

    /**
     * This function is called when there is an exception while making an API call.
     */
    override fun onNetworkFailure(t: Throwable?) {
        /** Setting [false] to [isProcessing] property */
        binding.isProcessing = false
    }

    /**
     * Back press is swallowed while a request is in progress.
     */
    override fun onBackPressed() {
        val isProcessing = binding.isProcessing
        if (!isProcessing!!) {
            super.onBackPressed()
        }
    }

    companion object {

        private const val TAG = "LoginActivity"
    }
}
