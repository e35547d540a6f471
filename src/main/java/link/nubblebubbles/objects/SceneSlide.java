/*
 * Draws one scene tile. When unlocked it shows the scene texture in its rectangle; when locked it
 * shows the gray tile with a lock icon centred on it. Nothing is drawn until SetAllRectangle has
 * supplied a rectangle, and each texture is skipped while it is null.
 */
package link.nubblebubbles.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class SceneSlide {
	private TextureRegion sceneTextureRegion;//需要显示的场景砖块纹理
	private TextureRegion lockTextureRegion;//锁住的纹理
	private TextureRegion lockedSceneTextureRegion;//灰色的砖块纹理
	private Rectangle lockRectangle;//锁的x,y,width,height
	private Rectangle sceneRectangle;//场景砖块的x,y,width,height
	private boolean isLocked = false;//场景砖块是否被锁了
	
	public SceneSlide(){
		// lockRectangle is allocated once here and then only mutated by SetAllRectangle;
		// sceneRectangle stays null until that call.
		this.lockRectangle = new Rectangle();
	}
	
	public void Draw(SpriteBatch batcher){
		if(isLocked == false){
			if(this.sceneTextureRegion != null && this.sceneRectangle != null){
				batcher.draw(sceneTextureRegion, 
					this.sceneRectangle.x, 
					this.sceneRectangle.y, 
					this.sceneRectangle.width, 
					this.sceneRectangle.height);
			}
		}else{
			if(this.lockedSceneTextureRegion != null && this.sceneRectangle != null){
				batcher.draw(this.lockedSceneTextureRegion, 
					this.sceneRectangle.x, 
					this.sceneRectangle.y, 
					this.sceneRectangle.width, 
					this.sceneRectangle.height);
			}
			if(this.lockTextureRegion != null && this.lockRectangle != null){
				batcher.draw(this.lockTextureRegion, 
						this.lockRectangle.x, 
						this.lockRectangle.y, 
						this.lockRectangle.width, 
						this.lockRectangle.height);
			}
		}
		
	}
	
	/**
	 * Keeps the rectangle by reference and computes the lock once: 30% of the tile's size,
	 * centred. For example, a 200 by 100 tile at (0,0) gets a 60 by 30 lock at (70,35). Later
	 * edits to the passed rectangle move the tile but not the lock.
	 */
	public void SetAllRectangle(Rectangle rectangle){
		this.sceneRectangle = rectangle;
		if(this.sceneRectangle != null){
			this.lockRectangle.width = this.sceneRectangle.width * 0.3f;
			this.lockRectangle.height = this.sceneRectangle.height * 0.3f;
			this.lockRectangle.x = this.sceneRectangle.x + this.sceneRectangle.width / 2 
					- this.lockRectangle.width / 2;
			this.lockRectangle.y = this.sceneRectangle.y + this.sceneRectangle.height / 2 
					- this.lockRectangle.height / 2;
		}
	}
	
	/**
	 * The second argument is the gray locked tile and the third is the lock icon; the order
	 * differs from the field assignments below.
	 */
	public void SetAllTextureRegion(TextureRegion sceneTexture, TextureRegion lockedTexture, TextureRegion lockTextureRegion){
		this.sceneTextureRegion = sceneTexture;
		this.lockTextureRegion = lockTextureRegion;
		this.lockedSceneTextureRegion = lockedTexture;
	}
	
	public void SetIsLocked(boolean isLocked){
		this.isLocked = isLocked;
	}
	
	public void SetSceneTextureRegion(TextureRegion sceneTextureRegion){
		this.sceneTextureRegion = sceneTextureRegion;
	}
}
