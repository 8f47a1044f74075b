/*
 * Holds fixed remote addresses for the app, including two firmware upgrade descriptor URLs chosen
 * by device series.
 */
package com.peltedex.scorpius.utils.constants;

public final class AppUrlConstants {

    //Astro prod base url
    public static final String ASTRO_PROD_BASE_URL = "";

    public static final String FW_UPGRADE_URL_1_x_SERIES = "https://update.vendor.example/ursa/um_a30.xml";
    public static final String FW_UPGRADE_URL_2_x_SERIES = "https://update.vendor.example/ursa_pb2/um2_a30.xml";

}
