/*
 * Plays a bubble-pop effect: a disappear sound, then the frames of a circular burst drawn around a
 * centre point, tinted by the bubble colour during the first 80 ms. The caller sets the centre and
 * colour and calls DrawExplosionParticular each frame until GetHasComplete reports true, after
 * about 160 ms of drawing. hasComplete starts true, and Init also sets it true; only
 * SetHasComplete can clear it. A caller that waits on GetHasComplete therefore has to clear it
 * first.
 */
package link.nubblebubbles.particular;

import android.graphics.PointF;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.configuration.GameScreenConfiguration;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

public class ExplosionParticular extends SingleParticular{
	private float centerX;   
	private float centerY;   
	/**
	 * Each offset is added to the centre to get the corner passed to batch.draw for the frame of
	 * the same index, 0 to 4.
	 */
	private final PointF[] offsetXY = {new PointF(-21.2f, -19.2f), //0 
							 new PointF(-26.5f, -27.3f),//1
							 new PointF(-24.3f, -26.0f),
							 new PointF(-53.0f, -55.5f),
							 new PointF(-54.0f, -51.0f)};
	/**
	 * Each step lasts 40 ms; elapsed time divided by this gives the step index.
	 */
	private int SHOW_TIME = 40;//each frame show 40ms
	/**
	 * The value -1 matches no palette case, which leaves the batch colour untouched.
	 */
	private int color = -1;
	private boolean  hasComplete = true;
	private long explosionUsedTime = 0;
	private boolean firstUsed = true;
	/**
	 * Presets the elapsed time, which moves the sequence to a later step. The first draw call
	 * still only plays the sound.
	 */
	public void SetExplosionUsedTime(long time){
		this.explosionUsedTime = time;
	}
	public void SetHasComplete(boolean hasComplete){
		this.hasComplete = hasComplete;
	}
	@Override
	public void Init(){
		color = -1;
		hasComplete = true;
		explosionUsedTime = 0;
		firstUsed = true;
	}
	public boolean GetHasComplete(){
		return this.hasComplete;
	}
	
	public void SetColor(int color){
		this.color = color;
	}	
	
	public void SetCenterXY(float x, float y){
		centerX = x;
		centerY = y;
	}
	
	public void DrawExplosionParticular(SpriteBatch batch, float deltaTime,TextureRegion[] circleExplosionRegion){
	
		// The first call only plays the sound; drawing starts on the next call.
		if(firstUsed){
			firstUsed = false;
			
			PlayBubbleDisappear();
		}
		else{
			explosionUsedTime += 1000 * deltaTime;
			// Integer division turns time into a step; 130 ms gives step 3. The += above truncates
			// fractional milliseconds.
			int index = (int) (explosionUsedTime / SHOW_TIME) ;		
			//绘制泡泡 颜色同色系渐变
			if(index < 2){
				switch(color){
				case 0:if(index >= 0 && index < GameScreenConfiguration.redColor.length){
						batch.setColor(GameScreenConfiguration.redColor[index].r, GameScreenConfiguration.redColor[index].g, 
						GameScreenConfiguration.redColor[index].b, GameScreenConfiguration.redColor[index].a);
						break;
					}
				case 1:if(index >= 0 && index < GameScreenConfiguration.orangeColor.length){
						batch.setColor(GameScreenConfiguration.orangeColor[index].r, GameScreenConfiguration.orangeColor[index].g, 
									   GameScreenConfiguration.orangeColor[index].b, GameScreenConfiguration.orangeColor[index].a);
						break;
					}
				case 2:if(index >= 0 && index < GameScreenConfiguration.yellowColor.length){
						batch.setColor(GameScreenConfiguration.yellowColor[index].r, GameScreenConfiguration.yellowColor[index].g, 
									   GameScreenConfiguration.yellowColor[index].b, GameScreenConfiguration.yellowColor[index].a);
						break;
					}
				case 3:if(index >= 0 && index < GameScreenConfiguration.greenColor.length){
						batch.setColor(GameScreenConfiguration.greenColor[index].r, GameScreenConfiguration.greenColor[index].g, 
									   GameScreenConfiguration.greenColor[index].b, GameScreenConfiguration.greenColor[index].a);
						break;
					}
				case 4:if(index >= 0 && index < GameScreenConfiguration.blueColor.length){
						batch.setColor(GameScreenConfiguration.blueColor[index].r, GameScreenConfiguration.blueColor[index].g, 
									   GameScreenConfiguration.blueColor[index].b, GameScreenConfiguration.blueColor[index].a);
						break;
					}	
				case 5:if(index >= 0 && index < GameScreenConfiguration.qingColor.length){
						batch.setColor(GameScreenConfiguration.qingColor[index].r, GameScreenConfiguration.qingColor[index].g, 
									   GameScreenConfiguration.qingColor[index].b, GameScreenConfiguration.qingColor[index].a);
						break;
					}
				case 6:if(index >= 0 && index < GameScreenConfiguration.purpleColor.length){
						batch.setColor(GameScreenConfiguration.purpleColor[index].r, GameScreenConfiguration.purpleColor[index].g, 
									   GameScreenConfiguration.purpleColor[index].b, GameScreenConfiguration.purpleColor[index].a);
					}
					break;
				}
			}
			
			// Step 0 draws frame 0 at 80% size together with frame 1 at full size; index + 1 < 5
			// always holds here.
			if(index == 0 && index+1 < 5){//The first particle show both two particles.
				if(circleExplosionRegion != null && index >= 0 && index < circleExplosionRegion.length && index < offsetXY.length
					&& offsetXY[index] != null 
					&& circleExplosionRegion[index] != null){
						batch.draw(circleExplosionRegion[index], 
								centerX + offsetXY[index].x, //sprite Left offset
								centerY + offsetXY[index].y,//sprite Top offset
											  0.8f * circleExplosionRegion[index].getRegionWidth(),
											  0.8f * circleExplosionRegion[index].getRegionHeight());
					
					}
				//Second 
				if(circleExplosionRegion != null && (index + 1) >= 0 && (index + 1) < circleExplosionRegion.length && (index+1) < offsetXY.length
					&& offsetXY[index+1] != null 
					&& circleExplosionRegion[index+1] != null){
						batch.draw(circleExplosionRegion[index + 1], 
								centerX + offsetXY[index + 1].x, //sprite Left offset
								centerY + offsetXY[index + 1].y,//sprite Top offset
								circleExplosionRegion[index+1].getRegionWidth(),
								circleExplosionRegion[index+1].getRegionHeight());
					
					}
			}
			else if(index != 0 && index+1 < 5){
				if(circleExplosionRegion != null && (index + 1) >= 0 && (index + 1) < circleExplosionRegion.length && (index+1) < offsetXY.length
					&& offsetXY[index+1] != null 
					&& circleExplosionRegion[index+1] != null){
						batch.draw(circleExplosionRegion[index + 1], 
									centerX + offsetXY[index + 1].x, //sprite left offset
									centerY + offsetXY[index + 1].y, //sprite top offset
									circleExplosionRegion[index + 1].getRegionWidth(),
									circleExplosionRegion[index + 1].getRegionHeight());
					
				}
			}

			// Step 4, reached at 160 ms, draws nothing and ends the run. It re-arms firstUsed, so
			// another call would restart the effect with the sound.
			if(index + 1 >= 5){
				hasComplete = true;
				explosionUsedTime = 0;
				firstUsed = true;
			}
		}
	}
	//播放消泡音效
	public void PlayBubbleDisappear(){
		// Plays nothing, without error, when the loading screen, asset manager or sound is not
		// available.
		if(ShootBubbleGame.loadingScreen == null){
			return;
		}
		
		if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.bubble_disappear)){
				ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.bubble_disappear,Sound.class));
			}
		}		
	}
}
