/*
 * Plays a delayed pop-in animation for one texture centred on a point, driven by calls to
 * DrawRowScoresParticular with the frame delta in seconds. Time is counted in 12 ms steps: steps
 * 0–9 grow the image through the showRate scales, 10–14 hold it at full size, 15–31 lift and fade
 * it, and step 32 marks it complete. Callers set the centre and an optional delay, then poll
 * GetHasComplete; Init clears all state for reuse.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RowScoresParticular extends SingleParticular{
	private long delayTime = 0;
	private long delayUsedTime = 0;
	/**
	 * Scale for steps 0–9; e.g. usedTime 60 ms gives step 5 and a draw at 0.82 of the region size,
	 * overshooting to 1.09 before settling.
	 */
	private final float showRate[] = {0.5f,0.58f,0.66f,0.74f,0.82f,0.9f,0.98f,1.06f,1.09f,1.04f};
	private boolean hasComplete = false;
	private long usedTime = 0;
	private float rowScoresAlpha = 1;
	private float centerX = 0;
	private float centerY;
	private boolean firstShow;
	public RowScoresParticular(){
		super();
		centerX = 0;
		delayTime = 0;
		delayUsedTime = 0;
		firstShow = true;
	}
	public void DrawRowScoresParticular(SpriteBatch batch,float delta,TextureRegion textureRegion){
		// The first call after construction, Init or completion only clears the flag, so its delta
		// is never counted.
		if(firstShow){
			firstShow = false;
		}
		else{
			// The compound assignment casts the sum back to long, so each call drops its
			// sub-millisecond part.
			delayUsedTime += delta*1000;
			if(delayUsedTime > delayTime){
				usedTime += delta * 1000;
				int currentFrame = (int)(usedTime/12);
				if(currentFrame >= 0 && currentFrame < showRate.length){
					if(textureRegion != null){
						super.width = textureRegion.getRegionWidth()*showRate[currentFrame];
						super.height = textureRegion.getRegionHeight()*showRate[currentFrame];
						super.x = centerX - super.width/2;
						super.y = centerY -super.height/2;
						batch.draw(textureRegion, super.x, super.y, super.width, super.height);
					}
				}
				if(currentFrame - showRate.length >= 0 && currentFrame - showRate.length < showRate.length*0.5f){
					if(textureRegion != null){
						batch.draw(textureRegion, centerX - textureRegion.getRegionWidth()/2, centerY -textureRegion.getRegionHeight()/2, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
					}
				}
				if(currentFrame - showRate.length >= showRate.length*0.5f && currentFrame - showRate.length < 2.2f*showRate.length){
					if(textureRegion != null){
						batch.setColor(1, 1, 1, rowScoresAlpha);
						// riseProgress runs from 0 at step 15 to 16/17 at step 31, lifting the image by
						// up to about 9.4.
						float riseProgress = (currentFrame-1.5f*showRate.length)/(1.7f*showRate.length);
						 batch.draw(textureRegion, centerX - textureRegion.getRegionWidth()/2, centerY+10*riseProgress -textureRegion.getRegionHeight()/2, textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
						batch.setColor(1, 1, 1, 1);
					}
					// Alpha is updated after the draw, so each step draws with the previous step's
					// value: step 15 draws at 1, and step 31 leaves 1/17.
					rowScoresAlpha = 1- (currentFrame - showRate.length - showRate.length*0.5f)/(1.7f*showRate.length);
					if(rowScoresAlpha <= 0){
						rowScoresAlpha = 0;
					}
					if(rowScoresAlpha >= 1){
						rowScoresAlpha = 1;
					}
				}
				// usedTime is not cleared here, so only Init lets the animation play again.
				if(currentFrame >= 3.2f*showRate.length){
					hasComplete = true;
					rowScoresAlpha = 1;
					firstShow = true;
					 delayTime = 0;
					 delayUsedTime = 0;
				}
			}
		}
	}
	public boolean GetHasComplete(){
		return hasComplete;
	}
	public void Init(){
		hasComplete = false;
		usedTime = 0;
		rowScoresAlpha = 1;
		centerX = 0;
		centerX = 0;
		delayTime = 0;
		delayUsedTime = 0;
		firstShow = true;
	}
	public void SetCenterXY(float x,float y){
		centerX = x;
		centerY = y;
	}
	/**
	 * Milliseconds counted from the call after the skipped first one; completion and Init reset it
	 * to 0, so the delay must be set again for each run.
	 */
	public void SetDelayTime(long delayTime){
		this.delayTime = delayTime;
	}
	public void SetHasComplete(boolean hasComplete){
		this.hasComplete = hasComplete;
	}
}
