/*
 * Plays short bundled voice clips one at a time through a single, lazily created shared instance.
 * Each request starts a thread that, holding the instance lock, drops the request if a clip is
 * still playing; otherwise it creates a player from the main activity and starts it. Completion or
 * failure releases the player and clears the field, so the next request builds a fresh one.
 * stopPlayer takes the same lock.
 */
package com.valrera.android.xsbusi.utils;

import android.media.MediaPlayer;

import com.jxmb.android.mbxty.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;

public class MediaPlayerUtil {
    /**
     * Created on first getInstance call, without any locking.
     */
    private static MediaPlayerUtil mediaPlayerUtil;
    private MediaPlayer mediaPlayer;

    public static MediaPlayerUtil getInstance(){
        if(mediaPlayerUtil == null){
            mediaPlayerUtil = new MediaPlayerUtil();
        }
        return mediaPlayerUtil;
    }

    public void playWithdraw300Before(){
        startPlayer(R.raw.xx_before_300);
    }

    public void playWithdraw300After(){
        startPlayer(R.raw.xx_after_300);
    }

    /**
     * Only 0, 1 and 2 choose a clip; any other value plays nothing.
     */
    public void playVoice(int voiceType){
        if(voiceType == 0){
            startPlayer(R.raw.xx_first_qiangtan);
        }
        else if(voiceType == 1){
            startPlayer(R.raw.xx_first_withdraw_tip);
        }
        else if(voiceType == 2){
            startPlayer(R.raw.xx_to_withdraw);
        }
    }

    public void startPlayer(int resId){

        // The player needs a live activity as its context; without one the request is dropped with
        // no error.
        if(AdVideoHelper.mainActivity == null || AdVideoHelper.mainActivity.get() == null){
            return;
        }

        new Thread(() -> {
            // One request at a time checks and builds the player, so two can't both start one.
            synchronized (this) {
                try {
                    // Skip if a sound is already playing
                    if(mediaPlayer != null && mediaPlayer.isPlaying()){
                        return;
                    }
                    mediaPlayer = MediaPlayer.create(AdVideoHelper.mainActivity.get(), resId);
                    // Releasing on completion clears the field, so the next request builds a fresh
                    // player. A player that a newer one has replaced releases only itself.
                    mediaPlayer.setOnCompletionListener(mp -> {
                        synchronized (this) {
                            if(mp == mediaPlayer){
                                stopPlayer();
                            } else {
                                mp.release();
                            }
                        }
                    });
                    mediaPlayer.start();
                } catch (Exception e){
                    // If create returns null, the listener call throws while the field is still
                    // null, so this does nothing and the next request tries again.
                    stopPlayer();
                }
            }
        }).start();
    }

    /**
     * Once the field is cleared, a repeated call does nothing.
     */
    public synchronized void stopPlayer(){
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reads the field without the lock; any exception from isPlaying is reported as false.
     */
    public boolean getPlayerPlaying(){
        boolean isPlaying = false;
        try {
            if(mediaPlayer != null) {
                isPlaying = mediaPlayer.isPlaying();
            }
        } catch (Exception e){
        }
        return isPlaying;
    }
}
