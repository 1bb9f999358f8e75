/*
 * Checks the launch. It starts on home under the privacy dialog and writes a picture of both
 * windows. The dialog's two links open Constant's current URLs. Confirming only closes the dialog.
 * Cancelling finishes the activity and blocks a new dialog for 500 ms. Each test takes the dialog
 * that AppTest's setup just caused to be shown.
 */
package com.renbebex.android.rensh.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.renbebex.android.rensh.shell.constant.Constant;
import com.renbebex.android.rensh.shell.dialog.PrivateDialog;
import com.renbebex.android.rensh.shell.fragment.CauseFragment;
import com.renbebex.android.rensh.shell.fragment.HomeFragment;
import com.valrera.android.sdk.mediation.AdVideoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    private AlertDialog dialog;

    @Before
    public void start() {
        // JUnit runs the superclass @Before first, so the activity, and with it the dialog, exists
        // here.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Native graphics mode makes draw produce real pixels for the picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsOnHomeUnderTheDialog() throws Exception {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertTrue(dialog.isShowing());
        // The launcher must have registered itself for the SDK.
        assertSame(activity, AdVideoHelper.mainActivity.get());

        // The app's window with the dialog over it, for a person to look at
        View window = activity.getWindow().getDecorView();
        View dialogWindow = dialog.getWindow().getDecorView();
        // The bitmap is window-sized, with the dialog drawn over the activity.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        // Centres the dialog: a 320-pixel-wide window and a 280-pixel-wide dialog shift it right
        // by 20.
        canvas.translate((window.getWidth() - dialogWindow.getWidth()) / 2f, (window.getHeight() - dialogWindow.getHeight()) / 2f);
        dialogWindow.draw(canvas);
        // The path is relative to the working directory. FileOutputStream throws
        // FileNotFoundException if target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.tab_cause).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CauseFragment);
    }

    @Test
    public void linksOpenTheCurrentPages() {
        TextView message = dialog.findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Spans come in text order: the first is the user agreement and the second the privacy
        // policy.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // The URLs change after the dialog is built, which shows the links read Constant at click
        // time.
        Constant.serviceUrl = "http://localhost/service.html";
        Constant.privacyUrl = "http://localhost/privacy.html";
        // The span's click reaches the listener's openUrl, whose startActivity the shadow records.
        links[0].onClick(message);
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals(Constant.serviceUrl, service.getDataString());
        links[1].onClick(message);
        assertEquals(Constant.privacyUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void confirmClosesTheDialog() {
        dialog.findViewById(R.id.dialog_confirg).performClick();
        assertFalse(dialog.isShowing());
        // sureClick does nothing, so the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelLeavesAndBlocksAShowWithin500ms() {
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        // 400 ms after a cancel, showing again makes no new dialog. At 600 ms it does. AppTest
        // moves the clock an hour per test so that an earlier test's cancel never blocks the next
        // one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        PrivateDialog.getInstance().showConnectDialog(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        PrivateDialog.getInstance().showConnectDialog(activity);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }
}
