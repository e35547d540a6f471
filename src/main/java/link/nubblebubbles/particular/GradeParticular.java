/*
 * Animates a grade badge chosen from a bubble count. Each draw call picks one of five regions by
 * count and advances a millisecond clock that drives a hidden pause, a grow-and-shrink pop with a
 * one-time sound, a hold and a rising fade. After 1600 ms the clock resets and completion is
 * flagged. Callers set the center and count first, poll GetHasComplete, and call Init to reuse the
 * object.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

public class GradeParticular extends SingleParticular {
	
	//Upper bounds of the grades. count <= 2: devil grade; count <= 4: rookie grade; count <= 6: not bad grade; count <= 8: amazing grade; others: Holy crap!! grade.
	private static final int[] grade = {2, 4, 6, 8, 10};	
	// Grade Animation Center Position
	private float centerX = 0;
	private float centerY = 0;
	// Bubble count that decides the grade
	private int bubbleCount = 0;
	// 动画时刻
	private long usedTime = 0; 
	private float currentAlpha = 1;
	// 是否第一次显示
	private boolean firstShow = true;
	// 是否完成
	private boolean hasComplete = false;
	
	public GradeParticular() {
	}

	/*
	 * 绘制等级的纹理区域
	 * 
	 * */
	public void DrawGradeTextureRegion(SpriteBatch batch,
			TextureRegion notBadRegion, TextureRegion devilRegion, 
			TextureRegion rookieRegion, TextureRegion amazingRegion, 
			TextureRegion holyCrapRegion, float delta) {
		
		// count <= 2
		if(bubbleCount >= 0 && grade != null && grade.length > 0 && bubbleCount <= grade[0]) {
			DrawingGrade(batch, devilRegion, delta);
		}
		// 2 < count <= 4
		else if(bubbleCount >= 0 && grade != null && grade.length > 1 && bubbleCount <= grade[1]) {
			DrawingGrade(batch, rookieRegion, delta);
		}
		// 4 < count <= 6
		else if(bubbleCount >= 0 && grade != null && grade.length > 2 && bubbleCount <= grade[2]) {
			DrawingGrade(batch, notBadRegion, delta);
		}
		// 6 < count <= 8
		else if(bubbleCount >= 0 && grade != null && grade.length > 3 && bubbleCount <= grade[3]) {
			DrawingGrade(batch, amazingRegion, delta);
		}
		// all other counts
		else {
			DrawingGrade(batch, holyCrapRegion, delta);
		} 
	}

	/*
	 * 绘制等级纹理区域
	 * 
	 * */
	public void DrawingGrade(SpriteBatch batch, TextureRegion region, float delta) {
		// Resets the batch tint to opaque white so a tint left by earlier drawing does not carry
		// into this badge.
		batch.setColor(1F, 1F, 1F, 1F);
		
		usedTime += 1000 * delta;
		
		// The phases by usedTime are 0-400 hidden, 400-800 grow, 800-1200 shrink, 1200-1400 hold
		// and 1400-1600 fade. The clock advances even when the region is null.
		if(usedTime >= 0 && usedTime < 400) {
			// nothing is drawn during the first 400 ms
		} else if(usedTime >= 400 && usedTime < 800) {
			// Scale rises from 0 to 1.5 over 400 ms. At usedTime 600 the factor is 0.75, so a
			// region 100 wide draws 75 wide.
			float zoomOutXFactor = 0.00375F * (usedTime - 400);
			float zoomOutYFactor = 0.00375F * (usedTime - 400);
			
			zoomOutXFactor = zoomOutXFactor < 0 ? (float) 0.1 : zoomOutXFactor;
			zoomOutYFactor = zoomOutYFactor < 0 ? (float) 0.1 : zoomOutYFactor;
			
			if(region != null) {
				width = region.getRegionWidth() * zoomOutXFactor;
				height = region.getRegionHeight() * zoomOutYFactor;
									
				float drawX = centerX - width / 2;
				float drawY = centerY - height / 2;
									
				batch.draw(region, drawX, drawY, width, height);
			}
			
			// The sound plays on the first call that lands in this phase. If one large delta jumps
			// the clock past the whole phase, no sound plays.
			if(firstShow) {
				// 播放等级音效
				PlayGradeSound();
				firstShow = false;
			}
		} else if(usedTime >= 800 && usedTime <1200) {
			if(region != null) {
				
				// Scale falls from 1.5 to 1.0 over this phase, so at usedTime 1000 it is 1.25.
				width = (1.5F - (usedTime - 800) / 800F) * region.getRegionWidth();
				height = (1.5F - (usedTime - 800) / 800F) * region.getRegionHeight();
				
				width = width < 0 ? (float) 0.1 : width;
				height = height < 0 ? (float) 0.1 : height;

				float drawX = centerX - width / 2;
				float drawY = centerY - height / 2;
									
				batch.draw(region, drawX, drawY, width, height);
			}
		} else if(usedTime >= 1200 && usedTime < 1400) {
			if(region != null) {
				width = width < 0 ? (float) 0.1 : width;
				height = height < 0 ? (float) 0.1 : height;
				width = region.getRegionWidth();
				height = region.getRegionHeight();
				
				float drawX = centerX - width / 2;
				float drawY = centerY - height / 2;
									
				batch.draw(region, drawX, drawY, width, height);
			}
		} else if(usedTime >= 1400 && usedTime < 1600) {
			if(region != null) {
				// Alpha drops linearly from currentAlpha to 0 while the badge rises 0.05 units per
				// ms. At usedTime 1500 the alpha is 0.5 and the offset is 5.
				alpha = currentAlpha - (usedTime - 1400) / 200F;
				alpha = alpha <= 0 ? 0 : alpha;
				alpha = alpha >= 1 ? 1 : alpha;
				width = region.getRegionWidth();
				height = region.getRegionHeight();
				
				width = width < 0 ? (float) 0.1 : width;
				height = height < 0 ? (float) 0.1 : height;
				
				float drawX = centerX - width / 2;
				float drawY = centerY - height / 2;
									
				batch.setColor(1F, 1F, 1F, alpha);
				batch.draw(region, drawX, drawY + 0.05F *(usedTime - 1400), width, height);
				// Restores the opaque tint so later draws in the same batch are not faded.
				batch.setColor(1F, 1F, 1F, 1F);
			}
		} 
		
		// hasComplete stays true until Init, while firstShow is rearmed for another cycle.
		if(usedTime >= 1600) {
			usedTime = 0;
			firstShow = true;
			hasComplete = true;
		} 
	}
	
	/*
	 *  播放评分等级音效 
	 * 
	 * */
    public void PlayGradeSound() {
		if(ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			// check to see if asset is loaded
			if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.grade)) {
				// The sound plays only when the loading screen, its asset manager and the grade
				// sound are all available; otherwise the animation runs silently.
				ShootBubbleSound.PlaySoundAtOnceByTime(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.grade, Sound.class));
			}
		} 
    }
	
	/*
	 * 设置等级中心点XY值
	 * 
	 * */
	public void SetCenterXY(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}
	
	/*
	 * 设置决定等级的泡泡数量
	 * */
	public void SetBubbleCount(int bubbleCount) {
		this.bubbleCount = bubbleCount;
	}
	
	public boolean GetHasComplete() {
		return hasComplete;
	}
	
	// 完成动画初始化
	@Override
	public void Init() {
		// The parent's state is reset before this class's fields, and the count is cleared too, so
		// SetBubbleCount must be called again after Init.
		super.Init();
		centerX = 0;
		centerY = 0;

		bubbleCount = 0;
		usedTime = 0;
		
		currentAlpha = 1;
		firstShow = true;
		hasComplete = false;
	}

}
