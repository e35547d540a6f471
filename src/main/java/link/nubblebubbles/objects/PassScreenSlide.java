/*
 * Draws one page of sixteen level cells in a four-by-four grid, shifted sideways by x so the page
 * can slide. Draw first reads the unlocked level count for the given scene from
 * SharedPreferenceObject. It then makes three passes over the cells: bubble backgrounds, then
 * level numbers or lock icons, then earned stars. beginIndex sets which levels the page shows, and
 * currentTouchDownIndex marks one pressed cell that is drawn slightly smaller. The alpha is
 * clamped at every draw and applied as the batch tint, which is reset to opaque white at the end.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.shared.SharedPreferenceObject;

public class PassScreenSlide 
{
	/**
	 * Cell i of the page, in row-major order with four rows (y 550, 410, 270, 130) and four
	 * columns (x 18, 134, 250, 366), each 96 by 122. The x values are relative to the slide's
	 * current x, but the y values are used as absolute screen positions.
	 */
	public static Rectangle[] singPassRectangle = {
		new Rectangle(18,550,96,122),
		new Rectangle(134,550,96,122),
		new Rectangle(250,550,96,122),
		new Rectangle(366,550,96,122),
		
		new Rectangle(18,410,96,122),
		new Rectangle(134,410,96,122),
		new Rectangle(250,410,96,122),
		new Rectangle(366,410,96,122),
			
		new Rectangle(18,270,96,122),
		new Rectangle(134,270,96,122),
		new Rectangle(250,270,96,122),
		new Rectangle(366,270,96,122),
		
		new Rectangle(18,130,96,122),
		new Rectangle(134,130,96,122),
		new Rectangle(250,130,96,122),
		new Rectangle(366,130,96,122)
	};
	/**
	 * Star offsets inside an unpressed cell, one entry per star slot, so a stored star count is
	 * expected to be between 0 and 3.
	 */
	private static int[] offsetX = {11, 36, 61}; 
	private static int[] offsetY = {13, 5, 13};
	/**
	 * Star offsets inside the pressed cell, scaled by 1.1 in Draw to match the larger 22.5 star
	 * size.
	 */
	private static int[] selectOffsetX = {13, 34, 54};
	private static int[] selectOffsetY = {16, 9, 16};
	/**
	 * Static, so every instance shares it; each Draw overwrites it with the unlocked count of the
	 * scene being drawn.
	 */
	public static int currentCanPlayIndex = 1;
	private TextureRegion bubbleTextureRegion;//泡泡纹理
	private TextureRegion grayBubbleTextureRegion;//灰色泡泡纹理
	private TextureRegion lockTextureRegion;//锁的纹理
	private TextureRegion starTextureRegion;//星星纹理
	/**
	 * x is added to every cell's x and can be moved with SetX while sliding; beginPositionX is the
	 * resting position set by the constructor and SetParameter.
	 */
	private float x,beginPositionX;//整个slide的初始位置，横坐标
	private float alpha;
	/**
	 * Level index of cell 0: cell i shows level beginIndex + i + 1 and is playable when beginIndex
	 * + i is below currentCanPlayIndex.
	 */
	private int beginIndex = 0;
	/**
	 * -1 means no cell is pressed.
	 */
	private int currentTouchDownIndex = -1;
	
	public PassScreenSlide(float x, float y, float width,
			float height, int sceneIndex) 
	{
		this.x = x;
		this.beginPositionX = x;
		this.alpha = 1;
	}

	public void Draw(SpriteBatch batcher, NumberClass numberClass, int sceneIndex)
	{
		// SetAlpha stores any value, so it is clamped here, e.g. 1.3 becomes 1 and -0.2 becomes 0.
		if(alpha <= 0){ alpha = 0; }
		if(alpha >= 1){ alpha = 1;}
		// A sceneIndex other than 0, 1 or 2 keeps whatever unlocked count the last Draw left
		// behind.
		if(sceneIndex == 0){
			currentCanPlayIndex = SharedPreferenceObject.firstCanUseIndex;
		}else if(sceneIndex == 1){
			currentCanPlayIndex = SharedPreferenceObject.secondCanUseIndex;
		}else if(sceneIndex == 2){
			currentCanPlayIndex = SharedPreferenceObject.thirdCanUseIndex;
		}
		batcher.setColor(1, 1, 1, alpha);
		//画五颜六色的小球
		for(int i = 0; i < 16; ++i){
			if(this.bubbleTextureRegion != null && i < singPassRectangle.length
				&& i  >= 0)
			{
				// Example: beginIndex 16 with currentCanPlayIndex 20 gives colored bubbles for
				// cells 0 to 3 (levels 17 to 20) and gray ones for the rest.
				if(this.beginIndex + i < currentCanPlayIndex)
				{
					if(this.currentTouchDownIndex == i){
						// The pressed cell is shrunk to 90% around its centre: 96 by 122 becomes
						// 86.4 by 109.8, moved in by 4.8 and 6.1.
						float width = singPassRectangle[i].width * 0.9f;
						float height = singPassRectangle[i].height * 0.9f;
						float startX = x + singPassRectangle[i].x + singPassRectangle[i].width / 2 - width / 2;
						float startY = singPassRectangle[i].y + singPassRectangle[i].height / 2 - height / 2;
						batcher.draw(bubbleTextureRegion, startX, startY, width, height);
					}else{
						batcher.draw(bubbleTextureRegion, x + singPassRectangle[i].x, singPassRectangle[i].y, 
								singPassRectangle[i].width, singPassRectangle[i].height);
					}
				}
				else{
					if(this.grayBubbleTextureRegion != null){
						batcher.draw(grayBubbleTextureRegion, x + singPassRectangle[i].x, singPassRectangle[i].y, 
							singPassRectangle[i].width, singPassRectangle[i].height);
					}
				}
			}
		}
		//画数字
		for(int i = 0; i < 16; ++i){
			// The same playable test as the first pass, so each cell gets either a number or a
			// lock.
			if(this.beginIndex + i < currentCanPlayIndex){
				if(numberClass != null){
					float xScale = 0.5f,yScale = 0.5f;
					if(this.currentTouchDownIndex == i){
						xScale = 0.45f;
						yScale = 0.45f;
					}
					// The scale is set on every iteration because the pressed cell uses 0.45 and
					// the others 0.5.
					numberClass.SetScale(xScale,yScale);
					if( i < singPassRectangle.length && i >= 0){
						numberClass.SetRGB(1,1,1,alpha);
						// The number box spans the cell's width and is centred horizontally; its y
						// is the cell's y plus 24 plus half the cell width, i.e. 72 above the
						// bottom.
						numberClass.DrawCenterWrapped(batcher, this.beginIndex + i + 1, x + singPassRectangle[i].x, 24f + 
							singPassRectangle[i].y + singPassRectangle[i].width / 2, singPassRectangle[i].width,
							NumberClass.HAlignment.CENTER);
					}
					numberClass.ClearNumberArray();
				
				}
			}else{
				//画锁
				if(this.lockTextureRegion != null){
					// The lock is drawn at three eighths of its region size, centred on the same
					// point as the level number.
					float width = this.lockTextureRegion.getRegionWidth() * 0.75f / 2;
					float height = this.lockTextureRegion.getRegionHeight() * 0.75f / 2;
					batcher.setColor(1, 1, 1, this.alpha);
					batcher.draw(lockTextureRegion, 
						x + singPassRectangle[i].x + singPassRectangle[i].width / 2 - width / 2, 
						24f + singPassRectangle[i].y + singPassRectangle[i].width / 2 - height / 2, 
						width, height);
				}
			}
		}
		// Star pass: the star count for level beginIndex + i comes from the scene's stored array,
		// and only indexes inside that array are read.
		for(int i = 0; i < 16; ++i){
			int starNum = 0;
			if(sceneIndex == 0){
				if(this.currentTouchDownIndex == i){
					if((this.beginIndex + i) < SharedPreferenceObject.firstSceneStarsCount.length){
						starNum = SharedPreferenceObject.firstSceneStarsCount[this.beginIndex + i];
						for(int j = 0; j < starNum; ++j){
							// Example for pressed cell 0, slot 1: the star is drawn 22.5 square at
							// (x + 18 + 37.4, 550 + 9.9).
							batcher.draw(starTextureRegion, x + singPassRectangle[i].x + (selectOffsetX[j] * 1.1f), 
							singPassRectangle[i].y + selectOffsetY[j] * 1.1f, 45 / 2f, 45 / 2f);
						}
					}
				}else{
					if((this.beginIndex + i) < SharedPreferenceObject.firstSceneStarsCount.length)
					{
						starNum = SharedPreferenceObject.firstSceneStarsCount[this.beginIndex + i];
						for(int j = 0; j < starNum; ++j){
							batcher.draw(starTextureRegion, x + singPassRectangle[i].x + offsetX[j], 
							singPassRectangle[i].y + offsetY[j], 25, 25);
						}
					}
				}
			}else if(sceneIndex == 1){
				if(this.currentTouchDownIndex == i){
					if((this.beginIndex + i) < SharedPreferenceObject.secondSceneStarsCount.length){
						starNum = SharedPreferenceObject.secondSceneStarsCount[this.beginIndex + i];
						for(int j = 0; j < starNum; ++j){
							batcher.draw(starTextureRegion, x + singPassRectangle[i].x + (selectOffsetX[j] * 1.1f), 
							singPassRectangle[i].y + selectOffsetY[j] * 1.1f, 45 / 2f, 45 / 2f);
						}
					}
				}else{
					if((this.beginIndex + i) < SharedPreferenceObject.secondSceneStarsCount.length)
					{
						starNum = SharedPreferenceObject.secondSceneStarsCount[this.beginIndex + i];
						for(int j = 0; j < starNum; ++j){
							batcher.draw(starTextureRegion, x + singPassRectangle[i].x + offsetX[j], 
							singPassRectangle[i].y + offsetY[j], 25, 25);
						}
					}
				}
			}else if(sceneIndex == 2){
				if(this.currentTouchDownIndex == i){
					// Only this scene also checks that beginIndex + i is not negative.
					if(((this.beginIndex + i) >= 0) && (this.beginIndex + i) < SharedPreferenceObject.thirdSceneStarsCount.length){
						starNum = SharedPreferenceObject.thirdSceneStarsCount[this.beginIndex + i];
						for(int j = 0; j < starNum; ++j){
							batcher.draw(starTextureRegion, x + singPassRectangle[i].x + (selectOffsetX[j] * 1.1f), 
							singPassRectangle[i].y + selectOffsetY[j] * 1.1f, 45 / 2f, 45 / 2f);
						}
					}
				}else{
					if(((this.beginIndex + i) >= 0) && (this.beginIndex + i < SharedPreferenceObject.thirdSceneStarsCount.length))
					{
						starNum = SharedPreferenceObject.thirdSceneStarsCount[this.beginIndex + i];
						for(int j = 0; j < starNum; ++j){
							batcher.draw(starTextureRegion, x + singPassRectangle[i].x + offsetX[j], 
							singPassRectangle[i].y + offsetY[j], 25, 25);
						}
					}
				}
			}
		}
		// Restores an opaque tint so later batch draws are not faded by this slide's alpha.
		batcher.setColor(1, 1, 1, 1);
	}
	
	public float GetAlpha()
	{
		return this.alpha;
	}
	
	public float GetBeginPositionX()
	{
		return this.beginPositionX;
	}
	
	public int GetCurrentTouchDownIndex()
	{
		return this.currentTouchDownIndex;
	}
	
	public float GetX(){
		return this.x;
	}
	
	public void SetAlpha(float alpha)
	{
		this.alpha = alpha;
	}
	
	/**
	 * Sets the first level index shown; the next Draw renumbers the cells and rechecks which ones
	 * are locked from this value.
	 */
	public void SetBeginIndex(int index)
	{
		this.beginIndex = index;
	}
	
	public void SetBeginPositionX(float beginPositionX)
	{
		this.beginPositionX = beginPositionX;
	}
	
	public void SetBubbleTextureRegion(TextureRegion bubble,TextureRegion grayBubble, TextureRegion lock, TextureRegion star)
	{
		this.bubbleTextureRegion = bubble;
		this.grayBubbleTextureRegion = grayBubble;
		this.lockTextureRegion = lock;
		this.starTextureRegion = star;
	}
	
	public void SetParameter(float startX, float startY)
	{
		this.x = startX;
		this.beginPositionX = startX;
	}
	
	public void SetX(float x){
		this.x = x;
	}
	
	/**
	 * Pass -1 to clear the pressed state.
	 */
	public void UpdateCurrentTouchDownIndex(int index)
	{
		this.currentTouchDownIndex = index;
	}
}
