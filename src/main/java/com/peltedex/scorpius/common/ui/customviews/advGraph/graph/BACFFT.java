/*
 * Evaluates a discrete Fourier sum only at chosen frequencies, using cosine and sine tables built
 * once by calcCoef. calcCoef must run before fft or filterFFT, because until then the tables hold
 * zeros. fft returns the scaled magnitude of a signal at each frequency. filterFFT builds a
 * peaking biquad with calcRBJFilter and, through fastFilter, returns its gain in scaled decibels
 * at the same frequencies.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

public class BACFFT {

    private final static String TAG = "BACFFT";

    private final double PI = 3.14159265358979323846264338327950288419716939937510;
    /**
     * Sine table indexed [tap j][frequency k], with mFftNonZeroLength rows of mFftLength columns.
     * mC below has the same layout for cosines.
     */
    private double        mS[][];
    private double        mC[][];
    private int           mFftLength;
    /**
     * Number of leading input samples that take part in each sum. Samples past this count are
     * treated as zero.
     */
    private int           mFftNonZeroLength;

    public BACFFT(int fftlen, int fftNonZeroLength) {
        mFftLength         = fftlen;
        mFftNonZeroLength  = fftNonZeroLength;
        mS                 = new double[fftNonZeroLength][fftlen];
        mC                 = new double[fftNonZeroLength][fftlen];
    }

    double getS (int x, int y) {
        return mS[x][y];
    }

    double getC (int x, int y) {
        return mC[x][y];
    }

    /**
     * Fills both tables with phi = 2·f·PI·angularFrequency[k]·j/sampleRate. The sign f is -1 when
     * direct and +1 otherwise. angularFrequency must hold at least mFftLength entries.
     */
    public void calcCoef(boolean direct, int sampleRate, double[] angularFrequency)
    {
        int f = direct ? -1 : 1;

        for ( int k = 0; k < mFftLength; k++ ) {
            double omega = angularFrequency[k];
            for ( int j = 0; j < mFftNonZeroLength; j++ ) {
                double phi   = 2 * f * PI * omega * j / sampleRate;
                mC[j][k] = Math.cos(phi);
                mS[j][k] = Math.sin(phi);
            }
        }
    }

    /**
     * For each frequency k, sums the first mFftNonZeroLength samples against the tables. It
     * returns sqrt(re²+im²) scaled by 1/sqrt(mFftLength). x must have at least mFftNonZeroLength
     * entries.
     */
    double[] fft(double[] x)
    {
        int   k, j;
        double re [] = new double[mFftLength];
        double im [] = new double[mFftLength];
        double ret[] = new double[mFftLength];
        double fs    = 1.0 / Math.sqrt(mFftLength);

        for ( k = 0; k < mFftLength; k++ ) {
            for ( j = 0; j < mFftNonZeroLength; j++ ) {
                re[k] += x[j] * mC[j][k];
                im[k] += x[j] * mS[j][k];
            }
        }

        for ( k = 0; k < mFftLength; k++ ) {
            ret[k] =  Math.pow( Math.pow(fs * re[k], 2) + Math.pow(fs * im[k], 2),0.5);
        }
        return ret;
    }

    /**
     * Transforms both coefficient sets at once. Each bin gets 10·log10(|B|²/|A|²)·dbPerScale,
     * truncated to int. The 1/sqrt(mFftLength) factor cancels in the ratio. For example, a power
     * ratio of 100 is 20 dB, which becomes 40 when dbPerScale is 2.
     */
    private void fastFilter(double[] a, double[] b, float dbPerScale, int[] ret)
    {
        int   k, j;
        double re [] = new double[mFftLength];
        double im [] = new double[mFftLength];
        double rb[] = new double[mFftLength];
        double ib[] = new double[mFftLength];


        double fs    = 1.0 / Math.sqrt(mFftLength);

        for ( k = 0; k < mFftLength; k++ ) {
            for ( j = 0; j < mFftNonZeroLength; j++ ) {
                re[k] += a[j] * mC[j][k];
                im[k] += a[j] * mS[j][k];
                rb[k] += b[j] * mC[j][k];
                ib[k] += b[j] * mS[j][k];

            }
        }

        for ( k = 0; k < mFftLength; k++ ) {
            Double ra =  re[k]*fs;
            Double rai = im[k]*fs;
            double denom  = Math.pow (ra,2.0) + Math.pow(rai,2.0);

            ra =  rb[k]*fs;
            rai = ib[k]*fs;
            double numer  = Math.pow (ra,2.0) + Math.pow(rai,2.0);
            // If the tables are still zero, numer/denom is 0/0. That gives NaN, and the int cast
            // turns NaN into 0.
            ret[k] = (int) (Math.log10(numer/denom) * 10.0 * dbPerScale);
        }
    }

    /*!
       @function    calcFilter
       @abstract    Calculate coeffecients for biquad filter.
       @param       fs Sampling rate.
       @param       f Frequency.
       @param       g Gain.
       @param       q Q.
       @param       b Numerator coeffecients.
       @param       a Denominator coeffecients.
       @return      None.
    */
    private void calcFilter (double fs, double f, double g, double q, double a[], double b[])
    {
        double K = Math.tan (f * 2 * PI * (1 / fs) / 2);
        double K2 = Math.pow(K, 2);
        double invqK = 1 / q * K;
        double vK;
        double d;

        if (g > 0) {
            vK = Math.pow(10, g / 20) / q * K;
            d = invqK + 1 + K2;
            b[0] = (vK + 1 + K2) / d;
            b[1] = (K2 - 1) * 2 / d;
            b[2] = (1 - vK + K2) / d;
            a[0] = 1;
            a[1] = b[1];
            a[2] = (1 - invqK + K2) / d;
        }
        else {
            vK = Math.pow(10, -g / 20) / q * K;
            d = vK + 1 + K2;
            b[0] = (invqK + 1 + K2) / d;
            b[1] = (K2 - 1) * 2 / d;
            b[2] = (1 - invqK + K2) / d;
            a[0] = 1;
            a[1] = b[1];
            a[2] = (1 - vK + K2) / d;
        }
        android.util.Log.i(TAG, "cofficents rjb a[0] " + a[0] + " a[1] " + a[1] + " a[2] " + a[2] + " b[0] " + b[0] + " b[1] " + b[1] + " b[2] " + b[2]);

    }
    /*!
       @function    calcFilter
       @abstract    Calculate coeffecients for biquad filter.
       @param       fc Filter center frequency.
       @param       gain Peak gain in DB
       @param       q Filter Q (separation)
       @param       a Output coeffecients (array should be at least 3 elements)
       @param       b Output coeffecients (array should be at least 3 elements)
       @param       fs Sampling rate.
    */
    private void calcFilter (double fc, double gain, double q, double[] a, double[] b, double fs) {
        double A = Math.sqrt(Math.pow(10,gain/20));
        double w0 = 2*PI*fc/fs;
        double alpha = Math.sin(w0)/(2*q);
        b[0] = 1 + (alpha/A);
        a[0] = (1 + (alpha*A))/b[0];
        a[1] = (-2*Math.cos(w0))/b[0];
        a[2] = (1 - (alpha*A))/b[0];
        b[1] = (-2*Math.cos(w0))/b[0];
        b[2] = (1 - (alpha/A))/b[0];
        android.util.Log.i(TAG, "cofficents biquad a[0] " + a[0] + " a[1] " + a[1] + " a[2] " + a[2] + " b[0] " + b[0] + " b[1] " + b[1] + " b[2] " + b[2]+" freq "+fc+" q "+ q+" gain "+ gain+" fc " + fc + " fs " + fs);
    }

    /**
     * Peaking-filter coefficients in the usual RBJ form, left unnormalised; fastFilter only uses
     * the b/a ratio. gainLinear is 10^(gain/40). At gain 0 it is 1, so b equals a and every bin
     * reads 0 dB. Both arrays need at least 3 entries.
     */
    public void calcRBJFilter(double frequency, double gain, double q, double[] a, double[] b, double fs){
        double omega = 2 * PI * frequency / fs;
        final double gainLinear = Math.sqrt(Math.pow(10, gain / 20));
        final double alpha = Math.sin(omega) / (2 * q);

        //b0
        b[0] = 1 + alpha * gainLinear;
        //b1
        b[1] = -2 * Math.cos(omega);
        //b2
        b[2] = 1 - alpha * gainLinear;

        //a0
        a[0] = 1 + alpha / gainLinear;
        //a1
        a[1] = -2 * Math.cos(omega);
        //a2
        a[2] = 1 - alpha / gainLinear;

        android.util.Log.i(TAG, "cofficents biquad1 a[0] " + a[0] + " a[1] " + a[1] + " a[2] " + a[2] + " b[0] " + b[0] + " b[1] " + b[1] + " b[2] " + b[2]+" freq "+frequency+" q "+ q+" gain "+ gain+" fc " + frequency + " fs " + fs);
    }

    /**
     * a and b are sized mFftNonZeroLength, but only indices 0..2 are set, so the sums in
     * fastFilter reduce to three taps. A length under 3 makes calcRBJFilter throw
     * ArrayIndexOutOfBoundsException. The coefficients are built at a 48000 Hz rate.
     */
    public void filterFFT(int fs, int fc, double g, double q, float dbPerScale, int[] ret)
    {
        double a[] = new double[mFftNonZeroLength];
        double b[] = new double[mFftNonZeroLength];
        calcRBJFilter (fc, g, q, a, b, 48000.0);

        fastFilter (a, b, dbPerScale, ret);
    }
}
