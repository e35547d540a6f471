/*
 * Plays a short explosion animation centred on this particle's x and y and triggers its sound. The
 * first DrawWaterParticular call sets the speed, plays the sound and draws nothing; later calls
 * add the frame delta to usedTime and pick one of five 60 ms frames by that time. After 300 ms the
 * object marks itself complete and rearms for another run; Init clears the flags and timer for
 * reuse.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

/**
 * WaterParticular.java
 * 
 * 爆炸的粒子对象
 */
public class WaterParticular extends SingleParticular {
	/** 是否是第一次显示 */
	private boolean isFirstShow = true;

	/** 该粒子是否已经耗费完成，如果耗费完成，则应该被清除出队列中 */
	private boolean hasComplete = false;

	/** 爆炸绘制所使用的时间，以ms计 */
	private long usedTime = 0;

	/**
	 * DrawWaterParticular
	 * 
	 * 默认爆炸特效每60ms切换一帧
	 * 
	 * @param delta
	 *            绘制间隔，以秒计
	 * @param explodeOne
	 *            爆炸的第一张图片
	 * @param explodeRegions
	 *            爆炸的一组图片
	 */
	public void DrawWaterParticular(SpriteBatch batch, float delta, TextureRegion explodeOne, TextureRegion[] explodeRegions) {
		// 如果是第一次绘制，则进行一系列初始化工作
		if (isFirstShow) {
			this.SetSpeedXY(0f, 50f);
			isFirstShow = false;
			// 爆破水泡的粒子声音
			PlayWaterBubbleExplosion();
		} else {
			// Delta seconds become milliseconds truncated to a whole number, so a 0.0167 s frame
			// adds 16 ms.
			usedTime = (long) (usedTime + (delta * 1000));
			if (usedTime >= 0 && usedTime < 60) {
				if (explodeOne != null) {
					// The first image shrinks from half size toward 0.4 of its size over the first
					// 60 ms: at 30 ms the factor is (1 - 0.1) * 0.5 = 0.45.
					float width = explodeOne.getRegionWidth()
							* (1f - 0.2f * usedTime / 60f) * 0.5f;
					float height = explodeOne.getRegionHeight()
							* (1f - 0.2f * usedTime / 60f) * 0.5f;
					if (width > 0 && height > 0) {
						batch.draw(explodeOne, x - width / 2, y - height / 2,
								width, height);
					}
				}
			} else if (usedTime >= 60 && usedTime < 120) {
				// Each later frame is drawn only if the array is long enough and the entry is
				// non-null, so a short or null array just skips that frame.
				if (explodeRegions != null && explodeRegions.length >= 1
						&& explodeRegions[0] != null) {
					float width = explodeRegions[0].getRegionWidth();
					float height = explodeRegions[0].getRegionHeight();
					batch.draw(explodeRegions[0], x - width / 2, y - height
							/ 2, width, height);
				}
			} else if (usedTime >= 120 && usedTime < 180) {
				if (explodeRegions != null && explodeRegions.length >= 2
						&& explodeRegions[1] != null) {
					float width = explodeRegions[1].getRegionWidth() * 0.85f;
					float height = explodeRegions[1].getRegionHeight() * 0.85f;
					batch.draw(explodeRegions[1], x - width / 2, y - height
							/ 2, width, height);
				}
			} else if (usedTime >= 180 && usedTime < 240) {
				if (explodeRegions != null && explodeRegions.length >= 3
						&& explodeRegions[2] != null) {
					float width = explodeRegions[2].getRegionWidth() * 0.85f;
					float height = explodeRegions[2].getRegionHeight() * 0.85f;
					batch.draw(explodeRegions[2], x - width / 2, y - height
							/ 2, width, height);
				}
			} else if (usedTime >= 240 && usedTime < 300) {
				if (explodeRegions != null && explodeRegions.length >= 4
						&& explodeRegions[3] != null) {
					float width = explodeRegions[3].getRegionWidth() * 0.85f;
					float height = explodeRegions[3].getRegionHeight() * 0.85f;
					batch.draw(explodeRegions[3], x - width / 2, y - height
							/ 2, width, height);
				}
			} else {
				// 爆炸已经播放完毕
				usedTime = 0;
				// isFirstShow is reset too, so a further call after completion would start the
				// sound and animation again.
				hasComplete = true;
				// 粒子特效第一次显示
				isFirstShow = true;
			}
		}
	}

	public boolean GetHasComplete() {
		return hasComplete;
	}

	@Override
	public void Init() {
		isFirstShow = true;

		hasComplete = false;

		usedTime = 0;
	}
	
	/** 
	 * PlayWaterBubbleExplosion
	 * 
	 * 播放水泡爆炸的粒子声音
	 *
	 */
	public void PlayWaterBubbleExplosion() {
		// 声音资源已加载时才播放
		if (ShootBubbleGame.loadingScreen != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			// Playback is skipped until the loading screen's asset manager has finished loading
			// the sound, so no sound is played early.
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
					SoundNameString.water_bubble_explosion)) {
				ShootBubbleSound.PlaySoundAtOnceByTime(ShootBubbleGame.loadingScreen.GetAssetsManager()
						.get(SoundNameString.water_bubble_explosion, Sound.class));
			}
		}
	}
}
