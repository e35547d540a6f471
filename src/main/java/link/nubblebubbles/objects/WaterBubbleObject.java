/*
 * Draws a bubble that wobbles. It stretches wide, swings to tall and returns to round over 800 ms,
 * repeats this three times, then holds still for a random pause. The very first Draw only
 * schedules a random starting delay and draws nothing. The texture is looked up by color in
 * GameScreen's shared map on every draw. AllInit, Init and InitWithOutTexture reset the animation
 * so the next Draw starts again with a first delay.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.screens.GameScreen;

public class WaterBubbleObject extends BubbleObject{
	private long delayTime;
	/**
	 * Fraction of the radius that width and height gain or lose, e.g. radius 20 changes by 3.2.
	 */
	private final float CHANGE_RATE = 0.16f;
	/**
	 * Number of wobble cycles before a pause.
	 */
	private final int SHOW_TIME = 3;
	/**
	 * Phase length in ms; one cycle is four of these, 800 ms.
	 */
	private long TOTAL_CHANGE_TIME = 200;
	private int currentShowTime = 0;
	private boolean isFirstShow = true;
	/**
	 * Field initializers run after the BubbleObject constructor, so they use the radius that
	 * constructor set.
	 */
	private float currentWidth = radius * 2;
	private float currentHeight = radius * 2;
	private long usedTime;
	private float rate;
	public WaterBubbleObject(TextureRegion textureRegion, int color) {
		super(textureRegion, color);
		this.currentShowTime = 0;
		this.usedTime = 0;
		rate = 1;
	}
	
	public void AllInit(TextureRegion textureRegion, int color){
		super.AllInit(textureRegion, color);
		this.isFirstShow = true;
		this.currentWidth = radius * 2;
		this.currentHeight = radius * 2;
		this.currentShowTime = 0;
		this.usedTime = 0;
	}
	/*
	 * 控制系数的情况
	 * */
	public float CheckRate(float rate){
		if(rate <= 0){
			rate = 0;
		}else if(!(rate < 1)){
			rate = 1;
		}
		return rate;
	}

	public void Draw(SpriteBatch batcher, float deltaTime)
	{
		// The first call only pushes usedTime below zero by 0 to 3000 ms; frames with a negative
		// usedTime keep the last width and height.
		if(this.isFirstShow){
			//第一次延迟
			this.isFirstShow = false;
			this.delayTime = GetFirstDelayTime();
			usedTime -= delayTime;
		}else{
			//先将params更新
			usedTime += (long)(deltaTime * 1000);
			rate = 1;
			// Stretch phase, e.g. radius 20 at usedTime 100 gives rate 0.5, width 41.6 and height
			// 38.4.
			if(usedTime >= 0 && usedTime < TOTAL_CHANGE_TIME){
				//第一次变大
				rate = usedTime / (float)TOTAL_CHANGE_TIME;
				rate = CheckRate(rate);
				currentWidth = radius * 2 + CHANGE_RATE * radius * rate;
				currentHeight = radius * 2 - CHANGE_RATE * radius * rate;
			}else if(usedTime >= TOTAL_CHANGE_TIME && usedTime < TOTAL_CHANGE_TIME * 3){
				//第一次变小
				rate = (usedTime - TOTAL_CHANGE_TIME) / (float)(2 * TOTAL_CHANGE_TIME);
				rate = CheckRate(rate);
				currentWidth = (2 + CHANGE_RATE) * radius - radius * (2 * CHANGE_RATE) * rate;
				currentHeight = radius * (2 - CHANGE_RATE) + radius * (2 * CHANGE_RATE) * rate;
			}else if(usedTime >= TOTAL_CHANGE_TIME * 3 && usedTime < TOTAL_CHANGE_TIME * 4){
				//第二次变大
				rate = (usedTime - TOTAL_CHANGE_TIME * 3) / (float)(TOTAL_CHANGE_TIME);
				rate = CheckRate(rate);
				currentWidth = radius * (2 - CHANGE_RATE) + radius * CHANGE_RATE * rate;
				currentHeight = (2 + CHANGE_RATE) * radius - radius * CHANGE_RATE * rate;
			}
			// The first two finished cycles restart at 0. After the third, the shape holds until
			// usedTime reaches the stored delayTime; then a new delay of 2000 to 7000 ms is
			// subtracted and the count restarts.
			if(usedTime >= 4 * TOTAL_CHANGE_TIME){
				currentShowTime++;
				if(currentShowTime < SHOW_TIME){
					usedTime = 0;
				}else{
					if(usedTime >= this.delayTime){
						delayTime = GetDelayTime();
						this.currentShowTime = 0;
						usedTime -= delayTime;
					}
				}
			}
			// If the map has no texture for this color, nothing is drawn this frame.
			if(GameScreen.bubbleColorToTextureRegionMap != null 
					&& GameScreen.bubbleColorToTextureRegionMap.containsKey(this.color))
			{
				this.textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(this.color);
				if(this.textureRegion != null)
				{
					batcher.draw(this.textureRegion, this.centerX - currentWidth / 2, 
						this.centerY - currentHeight / 2,
						currentWidth, currentHeight);
				}
			}
		}
	}
	
	/*
	 * 获取延迟时间
	 * */
	public long GetDelayTime(){
		// 2000 ms plus up to 5000 ms of random time.
		return (long)(10 * TOTAL_CHANGE_TIME + 5000 * Math.random());
	}
	public long GetFirstDelayTime(){
		// The first delay is random, from 0 up to 3000 ms.
		return (long)(3000 * Math.random());
	}
	
	public void Init(TextureRegion textureRegion, int color){
		super.Init(textureRegion, color);
		this.isFirstShow = true;
		this.currentWidth = radius * 2;
		this.currentHeight = radius * 2;
		this.currentShowTime = 0;
		this.usedTime = 0;
		rate = 1;
	}
	
	public void InitWithOutTexture(int color){
		super.InitWithOutTexture(color);
		this.isFirstShow = true;
		this.currentWidth = radius * 2;
		this.currentHeight = radius * 2;
		this.currentShowTime = 0;
		this.usedTime = 0;
	}
}
