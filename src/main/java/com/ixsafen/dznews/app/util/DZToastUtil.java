/*
 * Shows a short toast with DZApp's application context, so callers pass no Context.
 */
package com.ixsafen.dznews.app.util;

import android.widget.Toast;

import com.ixsafen.dznews.app.DZApp;

public class DZToastUtil {

    public static void showShort(String text) {
        Toast.makeText(DZApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
