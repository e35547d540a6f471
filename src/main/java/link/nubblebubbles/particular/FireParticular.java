/*
 * Plays a one-shot fire explosion. The first draw call plays the explosion sound, and each later
 * call advances a millisecond clock and draws one of eight frames, scaled and centered on the
 * point set by SetCenterXY. Once the clock passes 400 ms it resets, flags completion and rearms
 * the sound, so callers poll GetHasComplete and call Init before reuse.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

public class FireParticular extends SingleParticular {
	
	private float centerX = 0;
	private float centerY = 0;
	private long usedTime = 0;
	private boolean hasComplete = false;
	private boolean firstShow = true;

	public FireParticular() {
	}
	
	public void DrawFireParticular(SpriteBatch batch, TextureRegion[] regions, float deltaTime ) {
		if(firstShow) {
			firstShow = false;
			PlayFireBubbleExplosion();
		} else {
			// The compound assignment truncates to whole milliseconds on each call, so at
			// deltaTime 0.0166 the clock gains 16 and each 50 ms frame lasts about three calls.
			usedTime += 1000 * deltaTime;
			
			// Each 50 ms window selects one frame: usedTime 120 falls in (100, 150] and draws
			// regions[2], while a clock still at 0 draws nothing.
			if(usedTime > 0 && usedTime <= 50) {
				DrawFireParticularTextureRegion(batch, regions, 0);
			} else if(usedTime > 50&& usedTime <= 100) {
				DrawFireParticularTextureRegion(batch, regions, 1);
			} else if(usedTime > 100&& usedTime <= 150) {
				DrawFireParticularTextureRegion(batch, regions, 2);
			} else if(usedTime > 150&& usedTime <= 200) {
				DrawFireParticularTextureRegion(batch, regions, 3);
			} else if(usedTime > 200&& usedTime <= 250) {
				DrawFireParticularTextureRegion(batch, regions, 4);
			} else if(usedTime > 250&& usedTime <= 300) {
				DrawFireParticularTextureRegion(batch, regions, 5);
			} else if(usedTime > 300&& usedTime <= 350) {
				DrawFireParticularTextureRegion(batch, regions, 6);
			} else if(usedTime > 350&& usedTime <= 400) {
				DrawFireParticularTextureRegion(batch, regions, 7);
			} 
			
			// Completion stays true until Init, but firstShow is rearmed, so a further call
			// replays the sound and restarts the frames.
			if(usedTime > 400) {
				usedTime = 0;
				hasComplete = true;
				firstShow = true;
			} 
		}
	}

	public void DrawFireParticularTextureRegion(SpriteBatch batch, TextureRegion[] regions, int index) {
		// Null arrays or entries and out-of-range indexes are skipped without drawing. A 40x40
		// region is drawn 52x52 with its lower-left corner at centerX - 26, centerY - 26.
		if(regions != null && index >= 0 && index < regions.length) {
			if(regions[index] != null) {
				float width = regions[index].getRegionWidth();
				float height = regions[index].getRegionHeight();
				
				width *= 1.3F;
				height *= 1.3F;
				
				float centerTextureRegionX = centerX - width / 2;
				float centerTextureRegionY = centerY - height / 2;
				
				batch.draw(regions[index], centerTextureRegionX, centerTextureRegionY, width, height);
			}
		}
	}

	public void SetCenterXY(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}
	
	public boolean GetHasComplete() {
		return hasComplete;
	}
	
	// 完成动画初始化
	@Override
	public void Init() {
		centerX = 0;
		centerY = 0;
		usedTime = 0;
		hasComplete = false;
		firstShow = true;
	}
	
    // 播放火焰炸弹爆炸音效
    public void PlayFireBubbleExplosion() {
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			// check to see if asset is loaded
			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.fire_bubble_explosion)) {
				ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.fire_bubble_explosion, Sound.class));
			}
		} 
    }

}
