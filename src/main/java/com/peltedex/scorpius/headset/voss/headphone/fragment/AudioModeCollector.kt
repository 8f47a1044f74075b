package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.view.View

import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a [VossHeadsetHeadphoneViewModel.UiStateFlow] as the UI state changes. The audio mode
 * icon is shown for headset audio mode 0 and hidden for headset audio mode 1.
 */
internal class AudioModeCollector(
  private val fragment: VossHeadsetChoosePresetFragment
) : FlowCollector<VossHeadsetHeadphoneViewModel.UiStateFlow> {

  /**
   * Only HeadsetAudioModeStateFlow changes the view. Every other UI state type passes through
   * without effect.
   */
  public override suspend fun emit(value: VossHeadsetHeadphoneViewModel.UiStateFlow) {
    when (value) {
      is VossHeadsetHeadphoneViewModel.UiStateFlow.HeadsetAudioModeStateFlow -> {
        timber.log.Timber.d("audio mode changed in headset choose fragment " +value.headsetAudioMode)
        // Only modes 0 and 1 set the icon. Any other mode value leaves its visibility as it was.
        if(value.headsetAudioMode== 0){
          fragment.binding.ivAudioMode.visibility = View.VISIBLE
        }else if(value.headsetAudioMode== 1){
          fragment.binding.ivAudioMode.visibility = View.GONE
        }
      }
      else -> {
      }
    }
  }
}
