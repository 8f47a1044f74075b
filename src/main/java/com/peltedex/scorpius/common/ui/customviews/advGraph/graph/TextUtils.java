package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

/**
 * An utility class to easen the common text format tasks such as string appendings etc.
 */
public class TextUtils {

    private static final String TAG = "TextUtils";

    public static final String NEW_LINE = "\n";
    public static final String RETURN = "\r";
    public static final String NEW_LINE_HTML = "<br/>";
    public static final String TAB = "\t";
    public static final String ENCODING_ISO_8859_1 = "ISO-8859-1";
    public static final String ENCODING_UTF8 = "UTF-8";

    public static final String UNDERSCORE = "_";
    public static final String SPACE = " ";
    public static final String COMMA = ",";
    public static final String HYPHEN = "-";
    public static final String COLON = ":";

    private static final int MILLIS_IN_A_SECOND = 1000;
    private static final int SECONDS_IN_MINUTE = 60;

    /**
     * Converts character of a given string to CamelCase format.
     * <br><br>
     * <b>NOTE:</b>
     * This doesn't check the whitespace at the start and end of a string.
     *
     * @param inputString text
     */
    public static String toCamelCase(final String inputString) {
        // Words must be separated by exactly one space. A leading or doubled space yields an empty
        // word, and charAt(0) then throws. For example, "hELLO wORLD" becomes "Hello World".
        if (null == inputString) return null; // Null

        if (inputString.length() == 0) return inputString; // Empty

        final StringBuilder sb = new StringBuilder(inputString.length());

        // split drops trailing empty pieces, so trailing spaces are removed from the result.
        final String[] words = inputString.split(TextUtils.SPACE);
        for (int i = 0, l = words.length; i < l; ++i) {
            if (i > 0)
                sb.append(TextUtils.SPACE); // Appending whitespace when needed

            //Appending upper-case first char with lower case of rest of words
            sb.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1).toLowerCase());
        }
        return sb.toString();
    }

    /**
     * Returns the expected string of the view after the filter has been applied
     *
     * @param source  The source text from the user
     * @param start   The start index of the source text to be inserted
     * @param end     The end index of the source text to be inserted
     * @param dest    The destination text
     * @param dstart  The starting index of the destination text where it should be inserted
     * @param dend    The ending index of the text being replaced in the destination text
     */
    public static String getExpectedFilterOutcome(final CharSequence source, int start, int end, final String dest, int dstart, int dend) {
        // Equal indexes mean nothing in dest is replaced, so the source is only inserted.
        if (dstart == dend) { //When the string was empty or a cursor insertion
            return insertSource(source, start, end, dest, dstart);
        } else { // When a section of destination text being selected
            return replaceDestinationSection(source, start, end, dest, dstart, dend);
        }
    }

    /**
     * Insesrt the source into the destination at the given start
     *
     * @param source  The source text from the user
     * @param start   The start index of the source text to be inserted
     * @param end     The end index of the source text to be inserted
     * @param dest    The destination text
     * @param dstart  The starting index of the destination text where it should be inserted
     */
    public static String insertSource(final CharSequence source, int start, int end, final String dest, int dstart) {
        // Requires 0 <= dstart <= dest.length(). For dest "abc", dstart 1 and source "XY" (0 to
        // 2), the result is "aXYbc".
        final StringBuilder expectedOutcome = new StringBuilder();

        if (dstart > 0) {//when there's some destination words till cursor index
            expectedOutcome.append(dest.substring(0, dstart));
        }

        // An empty range (start >= end) inserts nothing, as happens for a deletion.
        if (start < end) {// when few principal strings are being inserted
            expectedOutcome.append(source.subSequence(start, end));
        }

        expectedOutcome.append(dest.substring(dstart, dest.length()));

        return expectedOutcome.toString();
    }

    /**
     * Replaces a section at the destination defined by the dstart to dend with the
     * source from start to end
     *
     * @param source  The source text from the user
     * @param start   The start index of the source text to be inserted
     * @param end     The end index of the source text to be inserted
     * @param dest    The destination text
     * @param dstart  The starting index of the destination text where it should be inserted
     * @param dend    The ending index of the text being replaced in the destination text
     */
    public static String replaceDestinationSection(CharSequence source, int start, int end, String dest, int dstart, int dend) {
        // Requires 0 <= dstart <= dend <= dest.length(). For dest "abcd", dstart 1, dend 3 and
        // source "X", the result is "aXd".
        StringBuilder expectedOutcome = new StringBuilder();

        if (dstart > 0) {//when there's some destination words till cursor index
            expectedOutcome.append(dest.substring(0, dstart));
        }

        if (start < end) {// when few principal strings are being inserted
            expectedOutcome.append(source.subSequence(start, end));
        }

        expectedOutcome.append(dest.substring(dend, dest.length()));

        return expectedOutcome.toString();
    }

    public static String millisToVideoTimeText(int millis) {
        // Integer division truncates partial seconds. Minutes are not wrapped at 60: 3,725,000 ms
        // is 3725 s, giving "62:05". A negative input yields negative fields.
        int secondsReduced = millis / MILLIS_IN_A_SECOND;
        int minutesReduced = secondsReduced / SECONDS_IN_MINUTE;
        int secondsRemain = secondsReduced % SECONDS_IN_MINUTE;

        return String.format("%02d:%02d", minutesReduced, secondsRemain);
    }
}
