/*
 * Plays a bomb explosion once: a sound, then a seven-frame flipbook centred on a point. The caller
 * sets the centre with SetCenterXY, calls DrawBombParticular every frame with the frame array and
 * the frame delta, and polls GetHasComplete to learn when the 490 ms run has ended. Init clears
 * position, timer and flags so the instance can start over.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

public class BombParticular extends SingleParticular {
	private float centerX = 0;
	private float centerY = 0;
	
	/**
	 * Milliseconds elapsed since the sound was started; only calls after the first one advance it.
	 */
	private long usedTime = 0;
	
	/**
	 * Set when the last frame window has passed; only Init clears it again.
	 */
	private boolean hasComplete = false;
	/**
	 * True when the next draw call should start the sound instead of advancing time; set again at
	 * the end of every run.
	 */
	private boolean firstShow = true;
	//设置位置
	public void SetCenterXY(float centerX, float centerY){
		this.centerX = centerX;
		this.centerY = centerY;
	}
	//播放图集  每图集70ms
	public void DrawBombParticular(SpriteBatch batch, TextureRegion[] bombTextureRegions, float deltaTime){

		// The first call only starts the sound: nothing is drawn and no time is counted, so frame
		// 0 appears one call later.
		if(firstShow){
			firstShow = false;
			
			PlayBombExplosion();
		}
		else{
			// The compound assignment casts the sum back to long and drops the fraction: at 60 fps
			// a delta of 0.0167 s adds 16 ms, not 16.7.
			usedTime += 1000 * deltaTime;
		
			// Each 70 ms window picks one frame. For example, usedTime 100 falls in (70, 140] and
			// draws index 1; a total of exactly 0 matches no window and draws nothing.
			if(usedTime > 0 && usedTime <= 70){
				DrawBomoParticularTextureRegion(batch, bombTextureRegions, 0);
			}
			else if(usedTime > 70 && usedTime <= 140){
				DrawBomoParticularTextureRegion(batch, bombTextureRegions, 1);
			}
			else if(usedTime > 140 && usedTime <= 210){
				DrawBomoParticularTextureRegion(batch, bombTextureRegions, 2);
			}
		
			else if(usedTime > 210 && usedTime <= 280){
				DrawBomoParticularTextureRegion(batch, bombTextureRegions, 3);
			}		
			else if(usedTime > 280 && usedTime <= 350){
				DrawBomoParticularTextureRegion(batch, bombTextureRegions, 4);
			}
			else if(usedTime > 350 && usedTime <= 420){
				DrawBomoParticularTextureRegion(batch, bombTextureRegions, 5);
			}
			else if(usedTime > 420 && usedTime <= 490){
				DrawBomoParticularTextureRegion(batch, bombTextureRegions, 6);
			}
		
			// The call that crosses 490 ms draws no frame. It marks completion and re-arms
			// firstShow, so a further call would replay the sound and the whole animation.
			if(usedTime > 490){
				usedTime = 0;
				hasComplete = true;
				firstShow = true;
			}
		}
	}
	
	public void DrawBomoParticularTextureRegion(SpriteBatch batch, TextureRegion[] bombTextureRegions, int index){
		// A null array, an out-of-range index or a null region draws nothing.
		if(bombTextureRegions != null && index >= 0 && index < bombTextureRegions.length && bombTextureRegions[index] != null){
			float drawWidth = bombTextureRegions[index].getRegionWidth();
			float drawHeight = bombTextureRegions[index].getRegionHeight();
		
			// Subtracting half the region size centres the frame: a frame 64 pixels wide at
			// centerX 200 starts at x 168.
			float drawX = centerX - drawWidth / 2.0f;
			float drawY = centerY - drawHeight / 2.0f;
		
			batch.draw(bombTextureRegions[index], drawX, drawY, drawWidth, drawHeight);
		}
	}
	
	public boolean GetHasComplete(){
		return hasComplete;
	}
	
	@Override
	public void Init(){
		centerX = 0;
		centerY = 0;
		usedTime = 0;
		hasComplete = false;
		firstShow = true;
	}
	
	public void PlayBombExplosion(){
		// Plays nothing, without error, if the loading screen, its asset manager or the loaded
		// sound is missing.
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.bomb_explosion)){
				ShootBubbleSound.PlaySoundAtOnceByTime(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.bomb_explosion, Sound.class));
			}
		}
	}
}
