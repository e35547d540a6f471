/*
 * Static helpers play libGDX music and sound effects only when the object is non-null and the
 * matching SharedPreferenceObject flag is on, and they swallow any exception from the audio
 * backend. Effects are rate limited by uptime timestamps held in static fields that every caller
 * shares.
 */
package link.nubblebubbles.sound;

import android.os.SystemClock;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import link.nubblebubbles.shared.SharedPreferenceObject;

public class ShootBubbleSound {
	public static boolean IsPlaying(Music music) {
		try {
			if (music != null) {
				return music.isPlaying();
			}
		} catch (Exception e) {
		}
		return false;
	}

	public static void PlayMusic(Music music) {
		try {
			if (music != null && SharedPreferenceObject.musicOpen) {
				music.setLooping(true);
				music.play();
			}
		} catch (Exception e) {
		}
	}

	public static void StopMusic(Music music) {
		try {
			if (music != null && IsPlaying(music)) {
				music.stop();
			}
		} catch (Exception e) {
		}
	}

	public static long last_time = 0;

	public static void PlaySound(Sound sound) {
		try {
			// A call at 1000 ms after one at 980 ms is dropped, while a call at 1031 ms plays.
			if (sound != null && SharedPreferenceObject.soundOpen && (SystemClock.uptimeMillis() - last_time) > 30) {
				last_time = SystemClock.uptimeMillis();
				sound.play(1.0f);
			}
		} catch (Exception e) {
		}
	}

	public static void PlaySoundAtOnce(Sound sound) {
		try {
			if (sound != null && SharedPreferenceObject.soundOpen) {
				// Setting last_time here means PlaySound calls within the next 30 ms stay silent.
				last_time = SystemClock.uptimeMillis();
				sound.play(1.0f);
			}
		} catch (Exception e) {
		}
	}

	public static long atonce_last_time = 0;

	public static void PlaySoundAtOnceByTime(Sound sound) {
		try {
			if (sound != null && SharedPreferenceObject.soundOpen && (SystemClock.uptimeMillis() - atonce_last_time) > 20) {
				atonce_last_time = SystemClock.uptimeMillis();
				sound.play(1.0f);
			}
		} catch (Exception e) {
		}
	}
}
