/*
 * Draws a modal shop popup in one of two layouts, a buy panel or a use panel, over a translucent
 * full-screen shade, and runs its fade-in and fade-out timers. The class reads no input itself:
 * callers set the type, touch-down, touch-up and canUse flags through the setters and read back
 * the button rectangles for hit testing. Each frame DrawShopDialog picks the layout and phase from
 * those flags. The fade-in sets hasComplete after 300 ms, and a cancel touch-up starts a fade-out
 * that sets hasDisappear after another 300 ms. InitParameters must run before the dialog is
 * reused, since it is the only place the finished flags are cleared.
 */
package link.nubblebubbles.dialogs;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.shared.SharedPreferenceObject;

public class ShopDialog
{
	/**
	 * Null until SetDialogType; DrawShopDialog treats any value other than BUY_TYPE, including
	 * null, as the use dialog.
	 */
	private shopType dialogType;
	
	/**
	 * Scratch values for a shrunken pressed-button rectangle, overwritten by every pressed-button
	 * draw in either layout.
	 */
	private float tempWidth;
	private float tempHeight;
	private float tempX;
	private float tempY;
	
	/**
	 * hasComplete marks the end of the fade-in and hasDisappear the end of the fade-out;
	 * hasDisappear is cleared only by InitParameters.
	 */
	private boolean hasComplete;
	private boolean hasDisappear;
	/**
	 * alpha is the current fade level in 0..1 and usedTime the milliseconds spent in the current
	 * fade phase; both go back to 0 when a phase ends, so the next phase starts from zero.
	 */
	private float alpha;
	private long usedTime;
	
	/**
	 * Touch-down flags draw the matching button pressed; a cancel touch-up flag switches its
	 * layout from showing to fading out.
	 */
	private boolean isUseCancelButtonTouchDown;
	private boolean isUseCancelButtonTouchUp;
	private boolean isUseUseButtonTouchDown;
	
	private boolean isBuyCancelButtonTouchDown;
	private boolean isBuyCancelButtonTouchUp;
	private boolean isFirstBuyButtonTouchDown;
	/**
	 * When false and the use button is not pressed, the button is drawn dimmed to 45% grey.
	 */
	public boolean canUse;
	
	private TextureRegion shaderTextureRegion;
	
	// Use dialog
	private TextureRegion useBackgroundTextureRegion;
	private TextureRegion useUseButtonTextureRegion;

	private Rectangle useBackgroudRectangle;
	private Rectangle useUseButtonRectangle;
	private Rectangle useCancelButtonRectangle;

	// Buy dialog
	private TextureRegion buyBackgroundTextureRegion;
	private TextureRegion firstBuyButtonTextureRegion;

	private Rectangle buyBackgroundRectangle;
	private Rectangle buyCancelButtonRectangle;
	
	// Shared by both dialogs
	private TextureRegion cancelButtonTextureRegion;
	
	/**
	 * Only BUY_TYPE selects the buy layout; every other constant falls through to the use layout.
	 */
	public static enum shopType
	{
		BUY_TYPE/*for purchase*/,
		shopType,
		USE_TYPE/*for use*/
	}
	
	public ShopDialog()
	{
		this.usedTime = 0;
		this.canUse = true;
		
		// Fixed layout in the 480x800 space the shade covers; the buy cancel button spans x
		// 363..427, y 635..701, so it overhangs the background's top-right corner at x 398, y 678.
		this.buyBackgroundRectangle  = new Rectangle(62.0f, 170.0f, 336.0f, 508.0f);
		this.buyCancelButtonRectangle = new Rectangle(363.0f, 635.0f, 64.0f, 66.0f);
		
		// The use cancel button (270..324, 320..374) likewise overhangs the background's corner at
		// (297, 353), while the use button (160..270, 205..254) sits inside its lower right.
		this.useBackgroudRectangle = new Rectangle(30.0f, 200.0f, 267.0f, 153.0f);
		this.useCancelButtonRectangle = new Rectangle(270.0f, 320.0f, 54.0f, 54.0f);
		this.useUseButtonRectangle = new Rectangle(160.0f, 205.0f, 110.0f, 49.0f);
		
		// Leaves every flag false except canUse, with no fade progress, so the first draw begins a
		// fade-in.
		InitParameters();
	}
	
	// Reset all touch flags, fade state and timer
	public void InitParameters()
	{
		this.hasComplete = false;
		this.hasDisappear = false;
		
		this.isUseCancelButtonTouchDown = false;
		this.isUseCancelButtonTouchUp = false;
		this.isBuyCancelButtonTouchDown = false;
		this.isBuyCancelButtonTouchUp = false;
		this.isFirstBuyButtonTouchDown = false;
		this.isUseUseButtonTouchDown = false;
		
		// canUse is restored to true on every reset, so callers must set it again after reopening
		// if the item can't be used.
		this.canUse = true;
		
		this.alpha = 0;
		this.usedTime = 0;
	}
	
	// Get method -- give information to others
	public boolean GetBuyCancelButtonTouchDown() { return this.isBuyCancelButtonTouchDown; }
	/**
	 * The rectangles are returned as the live objects, so a caller that changes one also moves
	 * what is drawn.
	 */
	public Rectangle GetBuyCancelButtonRectangle() { return this.buyCancelButtonRectangle; }
	public Rectangle GetUseCancelButtonRectangle() { return this.useCancelButtonRectangle; }
	public Rectangle GetUseUseButtonRectangle() { return this.useUseButtonRectangle; }
	public boolean GetUseUseButtonTouchDown() { return this.isUseUseButtonTouchDown; }
	public boolean GetUseCancelButtonTouchDown() { return this.isUseCancelButtonTouchDown; }
	public boolean GetCanUse() { return this.canUse; }
	public boolean GetIsFirstBuyButtonTouchDown() { return this.isFirstBuyButtonTouchDown; }
	public shopType GetDialogType() { return this.dialogType; }
	public boolean GetHasComplete() { return this.hasComplete; }
	public boolean GetHasDisAppear() { return this.hasDisappear; }
	
	// Set method -- edit dialog
	public void SetTextureRegion(TextureRegion useBackgroundTextureRegion,
								 TextureRegion useUseButtonTextureRegion,
								 TextureRegion buyBackgroundTextureRegion,
								 TextureRegion cancelButtonTextureRegion,
								 TextureRegion shaderTextureRegion,
								 TextureRegion firstBuyButtonTextureRegion)
	{
		this.useBackgroundTextureRegion = useBackgroundTextureRegion;
		this.useUseButtonTextureRegion = useUseButtonTextureRegion;
		this.buyBackgroundTextureRegion = buyBackgroundTextureRegion;
		this.cancelButtonTextureRegion = cancelButtonTextureRegion;
		this.shaderTextureRegion = shaderTextureRegion;
		this.firstBuyButtonTextureRegion = firstBuyButtonTextureRegion;
	}
	public void SetBuyCancelButtonTouchDown(boolean isBuyCancelButtonTouchDown) { this.isBuyCancelButtonTouchDown = isBuyCancelButtonTouchDown; }
	/**
	 * Setting this true starts the buy dialog's fade-out on the next DrawShopDialog call.
	 */
	public void SetBuyCancelButtonTouchUp(boolean isBuyCancelButtonTouchUp) { this.isBuyCancelButtonTouchUp = isBuyCancelButtonTouchUp; }
	public void SetCanUse(boolean canUse) { this.canUse = canUse; }
	public void SetUseCancelButtonTouchDown(boolean isUseCancelButtonTouchDown) { this.isUseCancelButtonTouchDown = isUseCancelButtonTouchDown; }
	public void SetUseUseButtonTouchDown(boolean isUseUseButtonTouchDown) { this.isUseUseButtonTouchDown = isUseUseButtonTouchDown; }
	public void SetIsFirstBuyButtonTouchDown(boolean isFirstBuyButtonTouchDown) { this.isFirstBuyButtonTouchDown = isFirstBuyButtonTouchDown; }
	public void SetDialogType(shopType dialogType) { this.dialogType = dialogType; }
	public void SetHasComplete(boolean hasComplete) { this.hasComplete = hasComplete; }
	public void SetUseCancelButtonTouchUp(boolean isUseCancelButtonTouchUp) { this.isUseCancelButtonTouchUp  = isUseCancelButtonTouchUp; }
	
	// Draw the dialog of the current type; fade it out once its cancel button is released.
	public void DrawShopDialog(SpriteBatch batch, float dt, NumberClass numberCard)
	{
		// The cancel touch-up flag of the active layout selects the fade-out; otherwise the layout
		// is shown or faded in.
		if (dialogType == shopType.BUY_TYPE)
		{
			if (this.isBuyCancelButtonTouchUp == true)
			{
				DisAppearBuyShopDialog(batch, dt);
			}
			else
			{
				DrawingBuyShopDialog(batch, dt);
			}
		}
		else
		{
			if (this.isUseCancelButtonTouchUp == false)
			{
				DrawingUseShopDialog(batch, dt, numberCard);				
			}
			else
			{
				DisAppearUseShopDialog(batch, dt);
				// The bubble count is drawn with this.alpha so it fades with the panel; on the
				// frame the fade-out finishes, alpha has already been reset to 0, so the count is
				// drawn invisible.
				if (numberCard != null)
				{
					numberCard.SetRGB(1.0f, 1.0f, 1.0f, this.alpha);
					numberCard.SetScale(0.34f, 0.34f);
					numberCard.DrawWrapped(batch, SharedPreferenceObject.bubbleCount, 65, 218, 70, NumberClass.HAlignment.LEFT);
					numberCard.ClearNumberArray();
				}
			}
		}
	}
	
	// Drawing the Buy-Shop-Dialog
	private void DrawingBuyShopDialog(SpriteBatch batch, float dt)
	{
		// Dims the whole 480x800 screen at 65% opacity, then restores an opaque white tint so the
		// shade's alpha doesn't carry into the panel.
		if (batch != null && this.shaderTextureRegion != null)
		{
			batch.setColor(1, 1, 1, 0.65f);
			batch.draw(this.shaderTextureRegion, 0, 0, 480, 800);
			batch.setColor(1, 1, 1, 1);
		}
		
		if (this.hasComplete == false)
		{
			// Frame time becomes whole milliseconds by truncation, so at dt = 0.0166 each frame
			// adds 16 ms and the 300 ms fade-in takes 19 frames (304 ms).
			usedTime += (long) (1000 * dt);
			
			// Linear ramp: 150 ms gives alpha 0.5, and the clamps keep a large dt from pushing
			// alpha past 1.
			alpha = (float) usedTime / 300;

			if (alpha < 0) 
			{ 
				alpha = 0; 
			}
			if (alpha >= 1.0f) 
			{ 
				alpha = 1.0f; 
			}
			
			if (batch != null)
			{
				// The tint set here scales every texture DrawingAllBuyDialog draws, which is how
				// the whole panel fades.
				batch.setColor(1, 1, 1, alpha);
				DrawingAllBuyDialog(batch);
				batch.setColor(1, 1, 1, 1);
			}
			
			if (usedTime >= 300)
			{
				// Reset so that a later fade-out measures its 300 ms from zero.
				usedTime = 0;
				alpha = 0;
								
				this.hasComplete = true;
			}
		}
		else
		{
			// Once faded in, the panel is drawn with the batch's current tint, which the shade
			// step leaves opaque.
			if (batch != null)
			{
				DrawingAllBuyDialog(batch);
			}
		}
	}
	
	// Drawing the Use-Shop-Dialog
	private void DrawingUseShopDialog(SpriteBatch batch, float dt, NumberClass numberCard)
	{
		if (batch != null && this.shaderTextureRegion != null)
		{
			batch.setColor(1, 1, 1, 0.65f);
			batch.draw(this.shaderTextureRegion, 0, 0, 480, 800);
			batch.setColor(1, 1, 1, 1);
		}
		
		if (this.hasComplete == false)
		{
			// Same 300 ms ramp as the buy dialog; alpha is also passed down because the use button
			// sets its own tint.
			usedTime += (long) (1000 * dt);
			
			alpha = (float) usedTime / 300;
			
			// Clamp alpha.
			if (alpha < 0)
			{
				alpha = 0;
			}
			if (alpha >= 1.0f)
			{
				alpha = 1.0f;
			}
			
			if (batch != null)
			{
				batch.setColor(1, 1, 1, alpha);
				DrawingAllUseDialog(batch, alpha);
				if (numberCard != null)
				{
					numberCard.SetRGB(1.0f, 1.0f, 1.0f, this.alpha);
					numberCard.SetScale(0.34f, 0.34f);
					numberCard.DrawWrapped(batch, SharedPreferenceObject.bubbleCount, 65, 218, 70, NumberClass.HAlignment.LEFT);
					numberCard.ClearNumberArray();
				}
				batch.setColor(1, 1, 1, 1);
			}
			
			if (usedTime >= 300)
			{
				usedTime = 0;
				alpha = 0;

				this.hasComplete = true;
			}
		}
		else
		{
			if (batch != null)
			{
				// Fully shown: the use button and the bubble count are both drawn at alpha 1.
				DrawingAllUseDialog(batch, 1.0f);
				
				if (numberCard != null)
				{
					numberCard.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
					numberCard.SetScale(0.34f, 0.34f);
					numberCard.DrawWrapped(batch, SharedPreferenceObject.bubbleCount, 65, 218, 70, NumberClass.HAlignment.LEFT);
					numberCard.ClearNumberArray();
				}
			}
		}
	}
	
	// Drawing the close of the Buy-Shop-Dialog
	public void DisAppearBuyShopDialog(SpriteBatch batch, float dt)
	{
		// The fade-out reverses the ramp: at 75 ms alpha is 0.75, and at 300 ms or more it clamps
		// to 0 and hasDisappear is set.
		usedTime += (long) (1000 * dt);
		
		alpha = 1.0f - (float) usedTime / 300;
		
		// Clamp alpha.
		if (alpha < 0)
		{
			alpha = 0;
		}
		if (alpha >= 1.0f)
		{
			alpha = 1.0f;
		}
		
		if (batch != null)
		{
			batch.setColor(1, 1, 1, alpha);
			DrawingAllBuyDialog(batch);
			batch.setColor(1, 1, 1, 1);
		}
		
		if (usedTime >= 300)
		{
			usedTime = 0;
			alpha = 0;
			this.hasDisappear = true;
		}
	}
	
	
	// Drawing the close of the Use-Shop-Dialog
	public void DisAppearUseShopDialog(SpriteBatch batch, float dt)
	{
		usedTime += (long) (1000 * dt);
		
		// Same reverse ramp; the current alpha is passed on so the use button's own tint fades
		// with the rest.
		alpha = 1.0f - (float) usedTime / 300;

		// Clamp alpha.
		if (alpha < 0)
		{
			alpha = 0;
		}
		if (alpha >= 1.0f)
		{
			alpha = 1.0f;
		}
		
		if (batch != null)
		{
			batch.setColor(1, 1, 1, alpha);
			DrawingAllUseDialog(batch, alpha);
			batch.setColor(1, 1, 1, 1);
		}

		if (usedTime >= 300)
		{
			usedTime = 0;
			alpha = 0;

			this.hasDisappear = true;
		}
	}
	
	/**
	 * Draws with whatever tint the caller set and never checks batch, so callers must pass a
	 * non-null batch.
	 */
	public void DrawingAllBuyDialog(SpriteBatch batch)
	{
		// Draw BackGround.
		if (this.buyBackgroundTextureRegion != null && this.buyBackgroundRectangle != null)
		{
			batch.draw(this.buyBackgroundTextureRegion, this.buyBackgroundRectangle.x,
					this.buyBackgroundRectangle.y,
					this.buyBackgroundRectangle.width,
					this.buyBackgroundRectangle.height);
		}
		
		// Draw Cancel Button. 
		if (this.isBuyCancelButtonTouchDown == true)
		{
			if (this.buyCancelButtonRectangle != null)
			{
				// The pressed state draws the button at 85% size about the same centre: 64x66 at
				// (363, 635) becomes 54.4x56.1 at (367.8, 639.95).
				tempWidth = this.buyCancelButtonRectangle.width * 0.85f;
				tempHeight = this.buyCancelButtonRectangle.height * 0.85f;
				tempX = this.buyCancelButtonRectangle.x + this.buyCancelButtonRectangle.width / 2 - tempWidth / 2;
				tempY = this.buyCancelButtonRectangle.y + this.buyCancelButtonRectangle.height / 2 - tempHeight / 2;
				
				if (this.cancelButtonTextureRegion != null)
				{
					batch.draw(this.cancelButtonTextureRegion,
						tempX,
						tempY,
						tempWidth,
						tempHeight);	
				}
			}
		}
		else
		{
			if (this.cancelButtonTextureRegion != null && this.buyCancelButtonRectangle != null)
			{
				batch.draw(this.cancelButtonTextureRegion,
						this.buyCancelButtonRectangle.x,
						this.buyCancelButtonRectangle.y,
						this.buyCancelButtonRectangle.width,
						this.buyCancelButtonRectangle.height);	
			}
		}
	}
	
	// Drawing the Use-Shop-Dialog; alpha tints the use button, greyed out when it can't be used.
	public void DrawingAllUseDialog(SpriteBatch batch, float alpha)
	{
		// Like the buy layout, this relies on the caller's tint for the background and cancel
		// button and assumes a non-null batch.
		if (this.useBackgroundTextureRegion != null && this.useBackgroudRectangle != null)
		{
			batch.draw(this.useBackgroundTextureRegion,
					this.useBackgroudRectangle.x,
					this.useBackgroudRectangle.y,
					this.useBackgroudRectangle.width,
					this.useBackgroudRectangle.height);	
		}
		
		if (this.isUseCancelButtonTouchDown == true)
		{
			if (this.useCancelButtonRectangle != null)
			{
				// Same centred 85% shrink: the 54x54 cancel button at (270, 320) becomes 45.9x45.9
				// at (274.05, 324.05).
				tempWidth = this.useCancelButtonRectangle.width * 0.85f;
				tempHeight = this.useCancelButtonRectangle.height * 0.85f;
				tempX = this.useCancelButtonRectangle.x + this.useCancelButtonRectangle.width / 2 - tempWidth / 2;
				tempY = this.useCancelButtonRectangle.y + this.useCancelButtonRectangle.height / 2 - tempHeight / 2;
				if (this.cancelButtonTextureRegion != null)
				{
					batch.draw(this.cancelButtonTextureRegion,
							tempX,
							tempY,
							tempWidth,
							tempHeight);	
				}
			}
		}
		else
		{
			if (this.cancelButtonTextureRegion != null && this.useCancelButtonRectangle != null)
			{
				batch.draw(this.cancelButtonTextureRegion,
						this.useCancelButtonRectangle.x,
						this.useCancelButtonRectangle.y,
						this.useCancelButtonRectangle.width,
						this.useCancelButtonRectangle.height);	
			}
		}
		
		// The pressed use button keeps the caller's tint and is never greyed, even when canUse is
		// false.
		if (this.isUseUseButtonTouchDown == true)
		{
			if (this.useUseButtonRectangle != null)
			{
				// 110x49 at (160, 205) becomes 93.5x41.65 at (168.25, 208.675).
				tempWidth = this.useUseButtonRectangle.width * 0.85f;
				tempHeight = this.useUseButtonRectangle.height * 0.85f;
				tempX = this.useUseButtonRectangle.x + this.useUseButtonRectangle.width / 2 - tempWidth / 2;
				tempY = this.useUseButtonRectangle.y + this.useUseButtonRectangle.height / 2 - tempHeight / 2;
				if (this.useUseButtonTextureRegion != null)
				{
					batch.draw(this.useUseButtonTextureRegion,
							tempX,
							tempY,
							tempWidth,
							tempHeight);	
				}
			}
		}
		else
		{
			if (this.useUseButtonTextureRegion != null && this.useUseButtonRectangle != null)
			{
				// Unpressed, the button sets its own tint from the alpha argument, grey when
				// canUse is false, so it fades with the panel whatever tint the caller set.
				if (this.canUse == false)
				{
					batch.setColor(0.45f, 0.45f, 0.45f, alpha);
				}
				else
				{
					batch.setColor(1.0f, 1.0f, 1.0f, alpha);
				}
				
				batch.draw(this.useUseButtonTextureRegion,
						this.useUseButtonRectangle.x,
						this.useUseButtonRectangle.y,
						this.useUseButtonRectangle.width,
						this.useUseButtonRectangle.height);	
				
				// Resets to opaque white, so anything the batch draws afterwards is no longer
				// faded by the caller's tint.
				batch.setColor(1, 1, 1, 1);
			}
		}
	}
}
