package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import androidx.fragment.app.Fragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.tour.viewmodel.ROTourViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeadsetTourFragment : Fragment() {
    lateinit var tourViewmodel : ROTourViewModel
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel


    /**
     * Only the four listed product types register the observer and fetch data; any other type
     * returns without doing anything.
     */
    private suspend fun observeAndFetchTourData() {
        if(preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone"
            || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {

            headsetHomeViewModel.eqInfoData?.observe(viewLifecycleOwner, ::onEqInfoChanged)

            withContext(Dispatchers.IO) {
                // launch returns at once, so this function does not wait for loadTourData to
                // finish.
                GlobalScope.launch {
                    loadTourData()
                }
            }
        }
    }

    private suspend fun loadTourData(){
        if (!tourViewmodel.isDataAPICalled) {
            // Set before the calls, so a later call skips the profile insert even if this attempt
            // threw.
            tourViewmodel.isDataAPICalled = true
            try {
                headsetHomeViewModel.insertVossProfileIntialData()
                Log.i("Profile", "fetching api data from tour")
                headsetHomeViewModel.getInitialDataForVoss(
                    BLEUtility.activeDevice,
                    false
                )
            } catch (e: Exception) {

            }

        } else {
            Log.i("Profile", "api data is already called")
            headsetHomeViewModel.getInitialDataForVoss(
                BLEUtility.activeDevice,
                false
            )
        }
    }
}
