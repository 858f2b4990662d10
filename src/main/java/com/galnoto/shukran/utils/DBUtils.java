/*
 * Holds only a private log tag and declares no other members.
 */
package com.galnoto.shukran.utils;

public class DBUtils {

    private static final String TAG = "DBUtils";
}
