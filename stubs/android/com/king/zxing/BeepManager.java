/*
 * Stand-in for zxing-lite's BeepManager, written from this app's calls; not the library's code.
 * Beeps and/or vibrates once for each decoded code.
 */
package com.king.zxing;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

public class BeepManager {
    private final Context context;
    private boolean playBeep = true;
    private boolean vibrate;

    BeepManager(Context context) {
        this.context = context;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    void playBeepSoundAndVibrate() {
        try {
            if (playBeep) {
                final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tone.release();
                    }
                }, 300);
            }
            if (vibrate) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
            }
        } catch (RuntimeException e) {
            // No audio device or no VIBRATE permission: the code is still handled.
        }
    }
}
