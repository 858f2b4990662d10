/*
 * Reports true only for a non-null collection holding at least one element.
 */
package com.galnoto.shukran.utils;

import java.util.Collection;

public class CollectionsUtil {
    public static boolean isNotEmpty(Collection collection) {
        return null != collection && !collection.isEmpty();
    }
}
