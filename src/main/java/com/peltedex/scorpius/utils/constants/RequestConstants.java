/*
 * Defines integer request codes and two error strings that tag requests and their outcomes, most
 * in the 500 range, with the EQ profile and headset mixer codes at 101 and 102.
 */
package com.peltedex.scorpius.utils.constants;

public final class RequestConstants {

    /**
     * Codes are unique within this class, but 101, 102 and 502 also appear as command numbers in
     * CommandConstants, so the two sets must not share one lookup.
     */
    public static final int DOWNLOAD_FILES_REQUEST_CODE = 504;
    public static final int EQ_PROFILE_REQUEST_CODE = 101;
    public static final int HEADSET_MIXER_REQUEST_CODE = 102;

    public static final int NULL_REQUEST_CODE = 503;
    public static final int GET_BASIC_INFO_REQUEST_CODE = 502;
    public static final int ACTION_CANCEL_BY_USER = 513;
    public static final int HEADSET_EQ_PROFILE_DATA_SYNC_DATA_SUCCESS_REQUEST_CODE = 512;
    public static final int HEADSET_PROFILE_DATA_SYNC_DATA_SUCCESS_CODE = 511;

    public static final int FETCHED_USER_DATA_REQUEST_CODE = 508;
    public static final int SEND_ACCOUNT_INFO_REQUEST_CODE = 507;
    public static final int GET_USER_ID_REQUEST_CODE = 506;
    public static final int SAVE_FILES_REQUEST_CODE = 505;


    public static final int LOGOUT_REQUEST_CODE = 510;

    public static final int POST_USER_DATA_REQUEST_CODE = 509;

    /**
     * Each error string equals its own constant name.
     */
    public static final String EQ_PROFILE_FAILURE_ERROR = "EQ_PROFILE_FAILURE_ERROR";
    public static final String HEADSET_MIXER_FAILURE_ERROR = "HEADSET_MIXER_FAILURE_ERROR";
}
