/*
 * Starts LoginActivity and taps the description's single clickable span, which switches the form
 * to login and sets the title to the login string. It then submits twice. With only an email
 * filled in, the binding's isProcessing stays false. Once a password is added as well, the submit
 * sets isProcessing to true.
 */
package com.peltedex.scorpius.common.ui.activities

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.databinding.ActivityLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The login form as far as its code goes: switched to login, it submits only with an email and a password. */
@RunWith(RobolectricTestRunner::class)
class LoginFormTest {

    @Test
    fun submitsTheLoginFormOnlyWithAPassword() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        val description = activity.findViewById<TextView>(R.id.descriptionTextView)
        (description.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(description) }
        assertEquals(activity.getString(R.string.login), activity.findViewById<TextView>(R.id.title).text.toString())
        // The binding is read from the content view's first child, which is the root the activity
        // inflated through data binding. The !! fails the test if no binding is attached there.
        val binding = DataBindingUtil.getBinding<ActivityLoginBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

        activity.findViewById<EditText>(R.id.mailIdEditText).setText("ann@example.com")
        activity.findViewById<Button>(R.id.submitButton).performClick()
        assertEquals(false, binding.isProcessing)

        activity.findViewById<EditText>(R.id.passwordEditText).setText("secret")
        activity.findViewById<Button>(R.id.submitButton).performClick()
        assertEquals(true, binding.isProcessing)
        // Takes the activity through pause, stop and destroy so nothing it started outlives the
        // test.
        controller.pause().stop().destroy()
    }
}
