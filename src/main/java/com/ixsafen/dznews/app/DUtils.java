/*
 * Asks PackageManager for this app's own ApplicationInfo with GET_META_DATA, so the metaData
 * bundle is filled, and returns one string from it.
 */
package com.ixsafen.dznews.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class DUtils {

    // This build's app key: the manifest's APP_KEY meta-data.
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package name is not found, this gives null rather than throwing, so callers
            // must handle a null key.
            return null;
        }
    }
}
