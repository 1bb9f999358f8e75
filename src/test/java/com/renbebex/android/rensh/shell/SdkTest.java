/*
 * Checks the SDK-side code against the app. One test checks that ad placement ids follow the
 * manifest channel and a per-channel map. Another checks that each MediaPlayerUtil call plays its
 * own raw clip. ShadowMediaPlayer loads only registered sources, so an unregistered clip never
 * starts. Playback runs off the test thread and is awaited by polling.
 */
package com.renbebex.android.rensh.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.xsbusi.utils.MediaPlayerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SdkTest extends AppTest {
    /**
     * getInstance hands out the single player, so state carries over between calls in a test.
     */
    private final MediaPlayerUtil player = MediaPlayerUtil.getInstance();

    @Test
    public void adIdsFollowTheManifestsChannel() {
        // With no entry for the channel, each type is expected to give its built-in placement id.
        assertEquals("b1eouvaq4b153r", ATAdID.getAdID(ATAdID.FULL_VIDEO));
        assertEquals("b6221b271eda6d", ATAdID.getAdID(ATAdID.BANNER_AD));
        assertNull(ATAdID.getAdID("unknown"));

        // The key "official" is expected to be the channel read from the manifest's CHANNEL
        // meta-data through the launcher activity.
        ATAdID.hashMapFull.put("official", "full-official");
        ATAdID.hashMapReward.put("official", "reward-official");
        try {
            assertEquals("full-official", ATAdID.getAdID(ATAdID.FULL_VIDEO));
            assertEquals("reward-official", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
            // a reward override leaves the other types on their own placements
            assertEquals("b1eouvaq4b1a9h", ATAdID.getAdID(ATAdID.INTERSTITIAL));
            assertEquals("b6221b270ef682", ATAdID.getAdID(ATAdID.NATIVE_AD));
            assertEquals("b6221b271eda6d", ATAdID.getAdID(ATAdID.BANNER_AD));
        } finally {
            // Clearing in finally keeps these static maps from leaking into later tests even when
            // an assertion fails.
            ATAdID.hashMapFull.clear();
            ATAdID.hashMapReward.clear();
        }
    }

    /**
     * Registers a 200 ms clip with no preparation delay for the clip's android.resource URI.
     * Without it the shadow fails to load that source.
     */
    private void know(int clip) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + clip),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Playback starts on a thread of its own: waits for it. */
    private boolean playsWithin(long millis) throws InterruptedException {
        // Checks every 20 ms until the deadline: a 300 ms wait makes about 15 checks. It returns
        // true on the first check that finds the player playing.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (player.getPlayerPlaying()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachCallPlaysItsOwnClip() throws Exception {
        // Each row pairs a call with the raw id of the clip it should play.
        Object[][] calls = {
                // MediaPlayerUtil names its clips through com.jxmb.android.mbxty.R: the same ids as the app's R
                {(Runnable) player::playWithdraw300Before, com.jxmb.android.mbxty.R.raw.xx_before_300},
                {(Runnable) player::playWithdraw300After, R.raw.xx_after_300},
                {(Runnable) () -> player.playVoice(0), R.raw.xx_first_qiangtan},
                {(Runnable) () -> player.playVoice(1), R.raw.xx_first_withdraw_tip},
                {(Runnable) () -> player.playVoice(2), R.raw.xx_to_withdraw},
        };
        for (Object[] call : calls) {
            // Only this call's clip is known, so any other clip fails to load and plays nothing
            ShadowMediaPlayer.resetStaticState();
            know((Integer) call[1]);
            ((Runnable) call[0]).run();
            // Two seconds leaves room for the playback thread to start.
            assertTrue(playsWithin(2000));
            // Stopping before the next row keeps this clip from satisfying the next check.
            player.stopPlayer();
            assertFalse(player.getPlayerPlaying());
        }
    }

    @Test
    public void unknownVoiceOrNoActivityPlaysNothing() throws Exception {
        // The clips for voices 0 and 2 are registered. A silent playVoice(3) therefore shows that
        // index 3 has no clip, not that a source failed to load.
        know(R.raw.xx_first_qiangtan);
        know(R.raw.xx_to_withdraw);
        player.playVoice(3);
        assertFalse(playsWithin(300));

        // With no main activity, voice 0 is expected to play nothing even though its clip is
        // registered. The next test's setup sets the field again.
        AdVideoHelper.mainActivity = null;
        player.playVoice(0);
        assertFalse(playsWithin(300));
    }
}
