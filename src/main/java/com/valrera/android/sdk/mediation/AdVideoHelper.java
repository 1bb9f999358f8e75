package com.valrera.android.sdk.mediation;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class AdVideoHelper {
    /**
     * The live main activity, set by the app's launcher; the SDK's one handle on the app.
     */
    public static WeakReference<Activity> mainActivity;
}
