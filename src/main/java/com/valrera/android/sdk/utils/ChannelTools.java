package com.valrera.android.sdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.valrera.android.sdk.mediation.AdVideoHelper;

public class ChannelTools {
    /**
     * The app's channel: the manifest's application meta-data CHANNEL. Null while there is no
     * live main activity to read it through.
     */
    public static String getChannel() {
        Activity activity = AdVideoHelper.mainActivity == null ? null : AdVideoHelper.mainActivity.get();
        if (activity == null) {
            return null;
        }
        try {
            return activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
