package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.zalnotor.flashlight.R;

/**
 * Shared holder of the police light's SoundPool. The siren is the first sound loaded, so it plays
 * as sound 1. Screens keep one instance in the static field.
 */
public final class SoundPoolManager {
    public static SoundPoolManager instance;

    public final SoundPool soundPool;

    public SoundPoolManager(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
        soundPool.load(context.getApplicationContext(), R.raw.siren, 1);
    }
}
