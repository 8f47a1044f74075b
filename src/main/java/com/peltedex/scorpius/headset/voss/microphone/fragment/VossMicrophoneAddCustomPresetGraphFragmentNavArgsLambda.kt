/*
 * Supplies a fragment's arguments Bundle whenever it is invoked, and throws IllegalStateException
 * if the fragment has none, so a missing bundle fails at the first read.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VossMicrophoneAddCustomPresetGraphFragmentNavArgsLambda(
  private val fragment: Fragment
) : Lambda<Bundle>(0), Function0<Bundle> {
  override fun invoke(): Bundle = fragment.arguments
      ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
