package host

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the home details rest on for a rogueone: on the first connection the home screen reads the
 * headset's EQ presets (microphone instance 0, headphone instance 1) into Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeDetailsRulesTest {

    @After
    fun forget() = ConnectedHome.forget()

    @Test
    fun theHeadsetsPresetsAreStoredPerInstanceWithTheActiveOneAndTheHeadsetsBands() {
        ConnectedHome.start()
        // the stand-in: 3 factory presets and a flat custom slot per instance, preset 0 active
        val rows = stored()
        // Rows come ordered by instance, then index, so the microphone (instance 0) rows come
        // first; no row may carry the advanced flag.
        assertEquals(listOf(
            "0 0 active default", "0 1 default", "0 2 default", "0 3",
            "1 0 active default", "1 1 default", "1 2 default", "1 3"), rows.map { it.first })
        // The last row is instance 1, index 3: the headphone custom slot.
        val (bands, advanced) = rows.last().second
        assertEquals(AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE, frequencies(bands))
        // rows[3] is instance 0, index 3: the microphone custom slot.
        assertEquals(AppConstants.MICROPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE, frequencies(rows[3].second.first))
        assertEquals("", advanced)
    }

    /**
     * Frequencies are read as strings in array order, so the comparison also checks the bands'
     * order.
     */
    private fun frequencies(bands: String) = Gson().fromJson(bands, JsonArray::class.java).map { it.asJsonObject["frequency"].asString }

    private fun stored() = runBlocking(Dispatchers.IO) {
        val c = AstroScorpiusDatabase.getInstance(AstroApplication.instance).openHelper.readableDatabase
            .query("SELECT eqInstance, eqIndex, isActive, isDefault, isAdvance, bandInfo, advBandInfo FROM RougeOneHeadsetPreset ORDER BY eqInstance, eqIndex")
        val rows = ArrayList<Pair<String, Pair<String, String>>>()
        while (c.moveToNext()) {
            // Columns 2 to 4 follow the SELECT order (isActive, isDefault, isAdvance); a label is
            // added only when its column reads 1.
            val flags = listOf("active" to 2, "default" to 3, "advanced" to 4).filter { c.getInt(it.second) == 1 }.map { it.first }
            // Column 5 is bandInfo and column 6 is advBandInfo.
            rows.add((listOf(c.getString(0), c.getString(1)) + flags).joinToString(" ") to (c.getString(5) to c.getString(6)))
        }
        c.close()
        rows
    }
}
