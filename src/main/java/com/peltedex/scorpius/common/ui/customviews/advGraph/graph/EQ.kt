/*
 * Holds one equalizer preset: per-band frequency, Q and gain arrays sized by the band count, plus
 * reverb, pre-amp gain, profile and selection numbers, and four status flags. Each setter comes in
 * a numeric form and a hex-string form. The string form parses base 16, decodes the value (signed
 * gain byte, Q in sixteenths, nibble split, status bits) and hands it to the numeric form. The
 * numeric form range-checks against EQReference, then logs and ignores bad input rather than
 * throwing. Instances come from default tables, a deep copy or an Android Parcel, whose write and
 * read order must match field for field.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

/**
 * The band arrays are nullable because the Parcel constructor stores whatever arrays it reads
 * back. The other two constructors always allocate all three with noOfBands entries.
 */
class EQ : Parcelable
{
    // Fixed at construction, since no setter changes it. toString and the copy constructor index
    // the arrays from 0 up to this count.
    private var noOfBands = 0
    private var frq:IntArray? = null
    private var q:FloatArray? = null
    private var gain:IntArray? = null
    // Reverb, profile and selection are kept as Byte because they travel through the Parcel as
    // single bytes.
    private var reverb = 0.toByte()
    private var preAmpGain = 0
    private var profileNo = 0.toByte()
    private var selectionNo = 0.toByte()
    // These four flags can be set one by one, or all at once from the bits of a hex digit by
    // setStatus.
    var fixedSpeaker = false
    var reverbBypass = false
    var boost = false
    var compressor = false

    fun getNoOfBands():Int {
        return noOfBands
    }

    // These band getters do no range check, unlike the setters. They throw if bandNo falls outside
    // the array or the arrays are null.
    fun getFrq(bandNo:Int):Int {
        return frq!![bandNo]
    }

    fun getQ(bandNo:Int):Float {
        return q!![bandNo]
    }

    fun getGain(bandNo:Int):Int {
        return gain!![bandNo]
    }

    fun getReverb():Byte {
        return reverb
    }

    fun getPreAmpGain():Int {
        return preAmpGain
    }

    fun getProfileNo():Byte {
        return profileNo
    }

    fun getSelectionNo():Byte {
        return selectionNo
    }

    fun setReverb(reverb:Byte) {
        if (reverb >= 0 && reverb <= 0)
        {
            this.reverb = reverb
        }
        else
        {
            Log.e(TAG, "Invalid reverb: $reverb")
        }
    }

    // The parsed value is cut to its low eight bits before delegating, so "1FF" becomes -1. Input
    // that is not hex is logged and leaves reverb unchanged.
    fun setReverb(hexReverb:String) {
        val hexReverbValue:Int
        try
        {
            hexReverbValue = hexReverb.toInt(16)
        }
        catch (e:Exception)
        {
            Log.e(TAG, "setGain: hexReverb=$hexReverb, exception=" + e.message)
            return
        }

        setReverb(hexReverbValue.toByte())
    }

    // Pre-amp gain is stored with no range check.
    fun setPreAmpGain(preAmpGain:Int) {
        this.preAmpGain = preAmpGain
    }

    // Both numbers must lie in 0..63. If either is out of range, neither is stored, so the pair
    // always changes together.
    fun setProfileSelectionNo(profileNo:Byte, selectionNo:Byte) {
        if (profileNo >= 0 && profileNo <= 63)
        {
            if (selectionNo >= 0 && selectionNo <= 63)
            {
                this.profileNo = profileNo
                this.selectionNo = selectionNo
            }
            else
            {
                Log.e(TAG, "Invalid selectionNo: $selectionNo")
            }
        }
        else
        {
            Log.e(TAG, "Invalid profileNo: $profileNo")
        }
    }

    // Example: "2A" parses to 42, giving profile 2 and selection 10. Each nibble is at most 15, so
    // decoded input always passes the 0..63 check. A parse failure is logged and changes nothing.
    fun setProfileSelectionNo(hexPresetNo:String) {
        val hexPresetNoValue:Int
        try
        {
            hexPresetNoValue = hexPresetNo.toInt(16)
        }
        catch (e:Exception)
        {
            Log.e(TAG, "setGain: hexPresetNo=$hexPresetNo, exception=" + e.message)
            return
        }

        // High nibble is the profile number, low nibble the selection number
        val hexPresetNoByte = hexPresetNoValue.toByte()
        setProfileSelectionNo(((hexPresetNoByte.toInt() and 0xF0) shr 4).toByte(), (hexPresetNoByte.toInt() and 0x0F).toByte())
    }

    // Bit 3 is fixedSpeaker, bit 2 reverbBypass, bit 1 boost and bit 0 compressor. For example "B"
    // (1011) turns on fixed speaker, boost and compressor and turns off reverb bypass. Higher bits
    // are ignored. All four flags are assigned only after a successful parse, so bad input changes
    // none of them.
    fun setStatus(status:String) {
        try
        {
            val statusValue = status.toInt(16)
            fixedSpeaker = (statusValue and 8) == 8
            reverbBypass = (statusValue and 4) == 4
            boost = (statusValue and 2) == 2
            compressor = (statusValue and 1) == 1
        }
        catch (e:Exception)
        {
            Log.e(TAG, "setStatus: status=$status, exception=" + e.message)
        }
    }

    // bandNo is checked only against EQReference bounds, so it must also be below noOfBands or the
    // array write throws. Out-of-range values are logged and not stored. If the arrays are null,
    // nothing happens.
    fun setFrq(bandNo:Int, frq:Int) {
        if (bandNo >= EQReference.MIN_BANDNO && bandNo <= EQReference.MAX_BANDNO)
        {
            if (frq >= EQReference.MIN_FRQ && frq <= EQReference.MAX_FRQ)
            {
                if (this.frq != null)
                    this.frq!![bandNo] = frq
            }
            else
            {
                Log.e(TAG, "Invalid frequency: " + frq + ", band No.: " + bandNo)
            }
        }
        else
        {
            Log.e(TAG, "Invalid band No.: $bandNo")
        }
    }

    fun setFrq(bandNo:Int, hexFrq:String) {
        val hexFrqValue:Int
        try
        {
            hexFrqValue = hexFrq.toInt(16)
        }
        catch (e:Exception)
        {
            Log.e(TAG, "setFrq: hexFrq=$hexFrq, bandNo=$bandNo, exception=" + e.message)
            return
        }

        setFrq(bandNo, hexFrqValue)
    }

    fun setQ(bandNo:Int, q:Float) {
        if (bandNo >= EQReference.MIN_BANDNO && bandNo <= EQReference.MAX_BANDNO)
        {
            if (q >= EQReference.MIN_Q && q <= EQReference.MAX_Q)
            {
                if (this.q != null)
                    this.q!![bandNo] = q
            }
            else
            {
                Log.e(TAG, "Invalid Q: "+q+", band No.: "+bandNo)
            }
        }
        else
        {
            Log.e(TAG, "Invalid band No.: $bandNo")
        }
    }

    // Q arrives in sixteenths: "20" is 32, and 32 × 0.0625 = 2.0, which setQ then range-checks.
    fun setQ(bandNo:Int, hexQ:String) {
        val hexQValue:Int
        try
        {
            Log.d(TAG, "setQ - bandNo: " + bandNo + ", hexQ: " + hexQ)
            hexQValue = hexQ.toInt(16)
        }
        catch (e:Exception)
        {

            Log.e(TAG, "setFrq: hexQ=$hexQ, bandNo=$bandNo, exception=" + e.message)
            return
        }

        setQ(bandNo, 0.0625f * hexQValue.toFloat())
    }

    fun setGain(bandNo:Int, gain:Int) {
        if (bandNo >= EQReference.MIN_BANDNO && bandNo <= EQReference.MAX_BANDNO)
        {
            if (gain >= EQReference.MIN_GAIN && gain <= EQReference.MAX_GAIN)
            {
                if (this.gain != null)
                    this.gain!![bandNo] = gain
            }
            else
            {
                Log.e(TAG, "Invalid gain: "+gain+", band No.: "+bandNo)
            }
        }
        else
        {
            Log.e(TAG, "Invalid band No.: $bandNo")
        }
    }

    // The hex gain is one two's-complement byte. "F4" is 244, giving -12, while "0C" stays 12.
    // setGain then range-checks the result.
    fun setGain(bandNo:Int, hexGain:String) {
        val gainValue:Int
        try
        {
            val parsedGain = hexGain.toInt(16)
            // Values from 0x80 upwards are negative gains
            gainValue = if (parsedGain >= 128) parsedGain - 256 else parsedGain
        }
        catch (e:Exception)
        {
            Log.e(TAG, "setGain: hexGain=$hexGain, bandNo=$bandNo, exception=" + e.message)
            return
        }

        setGain(bandNo, gainValue)
    }

    // All four values are checked before any is written, so one bad value leaves the whole band
    // unchanged. The single-value setters, by contrast, each update on their own.
    fun setEqBand(bandNo:Int, frq:Int, q:Float, gain:Int) {
        if (bandNo >= EQReference.MIN_BANDNO && bandNo <= EQReference.MAX_BANDNO)
        {
            if (frq >= EQReference.MIN_FRQ && frq <= EQReference.MAX_FRQ)
            {
                if (q >= EQReference.MIN_Q && q <= EQReference.MAX_Q)
                {
                    if (gain >= EQReference.MIN_GAIN && gain <= EQReference.MAX_GAIN)
                    {
                        if (this.frq != null)
                            this.frq!![bandNo] = frq

                        if (this.q != null)
                            this.q!![bandNo] = q

                        if (this.gain != null)
                            this.gain!![bandNo] = gain
                    }
                    else
                    {
                        Log.e(TAG, "Invalid gain: $gain")
                    }
                }
                else
                {
                    Log.e(TAG, "Invalid Q: $q")
                }
            }
            else
            {
                Log.e(TAG, "Invalid frequency: $frq")
            }
        }
        else
        {
            Log.e(TAG, "Invalid band No.: $bandNo")
        }
    }

    override fun describeContents():Int {
        return 0
    }

    // The write order here is the wire format that the Parcel constructor reads back. A new field
    // must be added at the same position in both places. Booleans are written as 1 or 0 bytes.
    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeInt(noOfBands)
        dest.writeByte(reverb)
        dest.writeInt(preAmpGain)
        dest.writeByte(profileNo)
        dest.writeByte(selectionNo)
        dest.writeByte(if (fixedSpeaker) 1.toByte() else 0.toByte())
        dest.writeByte(if (reverbBypass) 1.toByte() else 0.toByte())
        dest.writeByte(if (boost) 1.toByte() else 0.toByte())
        dest.writeByte(if (compressor) 1.toByte() else 0.toByte())
        dest.writeIntArray(frq)
        dest.writeFloatArray(q)
        dest.writeIntArray(gain)
    }

    // This reads fields in exactly the order writeToParcel writes them. Any non-zero flag byte
    // reads as true.
    protected constructor(`in`:Parcel) {
        noOfBands = `in`.readInt()
        reverb = `in`.readByte()
        preAmpGain = `in`.readInt()
        profileNo = `in`.readByte()
        selectionNo = `in`.readByte()
        fixedSpeaker = `in`.readByte().toInt() != 0
        reverbBypass = `in`.readByte().toInt() != 0
        boost = `in`.readByte().toInt() != 0
        compressor = `in`.readByte().toInt() != 0
        frq = `in`.createIntArray()
        q = `in`.createFloatArray()
        gain = `in`.createIntArray()
    }

    // Bands at or beyond DEFAULT_EQ_FRQ.size keep 0 for frequency, Q and gain. DEFAULT_EQ_Q and
    // DEFAULT_EQ_GAIN are read with the same index, so they must be at least as long as
    // DEFAULT_EQ_FRQ.
    constructor(numberOfBands:Int) {
        noOfBands = numberOfBands
        frq = IntArray(numberOfBands)
        q = FloatArray(numberOfBands)
        gain = IntArray(numberOfBands)

        for (i in 0 until numberOfBands)
        {
            if (i < EQReference.DEFAULT_EQ_FRQ.size)
            {
                if (frq != null)
                    frq!![i] = EQReference.DEFAULT_EQ_FRQ[i]

                if (q != null)
                    q!![i] = EQReference.DEFAULT_EQ_Q[i]

                if (gain != null)
                    gain!![i] = EQReference.DEFAULT_EQ_GAIN[i]
            }
        }

        reverb = 0.toByte()
        preAmpGain = 0
        profileNo = 0.toByte()
        selectionNo = 0.toByte()
        fixedSpeaker = false
        reverbBypass = false
        boost = false
        compressor = false
    }

    companion object {

        internal val TAG:String = "EQ"

        @JvmField val CREATOR:Parcelable.Creator<EQ> = object:Parcelable.Creator<EQ> {
            override fun createFromParcel(source:Parcel):EQ {
                return EQ(source)
            }

            override fun newArray(size:Int):Array<EQ?> {
                return arrayOfNulls(size)
            }
        }
    }

    // This allocates new arrays and copies each element, so later edits to either EQ do not affect
    // the other. The source arrays must be non-null and hold at least noOfBands entries.
    constructor(anEQ: EQ)
    {
        noOfBands = anEQ.noOfBands
        reverb = anEQ.reverb
        preAmpGain = anEQ.preAmpGain
        profileNo = anEQ.profileNo
        selectionNo = anEQ.selectionNo
        fixedSpeaker = anEQ.fixedSpeaker
        reverbBypass = anEQ.reverbBypass
        boost = anEQ.boost
        compressor = anEQ.compressor

        frq = IntArray(noOfBands)
        q = FloatArray(noOfBands)
        gain = IntArray(noOfBands)
        for (i in 0 until noOfBands)
        {
            if (frq != null)
                frq!![i] = anEQ.frq!![i]

            if (q != null)
                q!![i] = anEQ.q!![i]

            if (gain != null)
                gain!![i] = anEQ.gain!![i]
        }
    }

    // Each value is followed by a space, so two bands give "Freq[100 1000 ] ...". This throws if
    // the arrays are null.
    override fun toString():String {
        var frequencies = ""
        var gains = ""
        var qValues = ""
        for (i in 0 until noOfBands)
        {
            frequencies += getFrq(i).toString()+" "
            gains += getGain(i).toString()+" "
            qValues += getQ(i).toString()+" "
        }

        return "Freq[$frequencies] Gain[$gains] Q[$qValues]"
    }
}
