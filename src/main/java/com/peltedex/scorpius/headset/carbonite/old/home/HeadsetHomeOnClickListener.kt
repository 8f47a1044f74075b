package com.peltedex.scorpius.headset.carbonite.old.home

import com.peltedex.scorpius.common.ui.callback.OnBlurCompleteListener

/**
 * Blur-complete callback that deliberately takes no follow-up action.
 */
internal class HeadsetHomeOnClickListener: OnBlurCompleteListener {
    override fun onBlurComplete() {
        // Nothing to do once the blur has finished
    }
}
