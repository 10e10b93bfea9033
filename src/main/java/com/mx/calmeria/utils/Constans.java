/*
 * Holds app-wide constants: server base addresses and a storage path chain where SD_DIR and
 * SD_DIR_CACHE are built by appending to FileUtils.getSDPath().
 */
package com.mx.calmeria.utils;

public class Constans {

    public static final String IPURL  = "http://admin.example/api";

    public static final String MING_XING ="http://203.0.113.10:8000/posts/baizhan/?";


    public static final String SPFILENAME="093cp";

    /**
     * Evaluated once when the class loads, so every derived path fixes whatever getSDPath returned
     * at that moment.
     */
    public static final String ROOT_DIR = FileUtils.getSDPath();

    public static final String SD_DIR = ROOT_DIR + "/" + SPFILENAME + "/";

    public static final String SD_DIR_CACHE = SD_DIR+ "cache/";

    public static final String TAB_BASE_URL = "http://203.0.113.10/img/";

}
