package com.renbebex.android.rensh.shell;

import com.renbebex.android.rensh.shell.activity.MainActivity;
import com.renbebex.android.rensh.shell.dialog.PrivateDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Starts the app from its launcher. PrivateDialog is one per process: it is closed after each test,
 * and as it remembers its last cancel, each test starts an hour later than the one before.
 */
public abstract class AppTest {
    private static int hours;
    protected MainActivity activity;

    @Before
    public void startApp() {
        ShadowSystemClock.advanceBy(Duration.ofHours(++hours));
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void closeDialog() {
        PrivateDialog.getInstance().dismiss();
    }
}
