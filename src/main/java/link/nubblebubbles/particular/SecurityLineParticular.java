/*
 * Plays a short flash effect centred on the inherited x and y: the first
 * DrawSecurityLineParticular call plays the bubble-down sound, and later calls step through five
 * 65 ms phases. Phases one to four each draw a pair of textures, a white under-layer plus one
 * tinted by the colour chosen with SetColor, and the fifth draws texture 8 faintly before the
 * effect flags itself complete. DrawingColorTexture holds the colour-to-tint mapping and leaves
 * the batch colour white and opaque after each matched draw. Init resets the state for reuse.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.configuration.GameScreenConfiguration;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

public class SecurityLineParticular extends SingleParticular {
	/**
	 * These hide the inherited width and height, which this class leaves unchanged; they only hold
	 * the size of the texture being drawn.
	 */
	private float width = 0;
	private float height = 0;
	private boolean hasComplete = false;
	private boolean firstShow = true;
	/**
	 * Tint selector read by DrawingColorTexture; -1 and values with no case leave phases one to
	 * four empty.
	 */
	private int color = -1;
	/**
	 * Milliseconds since the call after the sound; only whole milliseconds build up, because the
	 * long cast drops each sum's fraction.
	 */
	private long usedTime = 0;

	public SecurityLineParticular() {
		super();
	}

	/**
	 * textureRegions needs at least nine entries for every phase to draw; a null array, a short
	 * array or null entries just skip those draws.
	 */
	public void DrawSecurityLineParticular(SpriteBatch batch,
			TextureRegion textureRegions[], float delta) {
		if (firstShow) {
			firstShow = false;
			// Only this call plays the sound and it draws nothing; timing starts with the next
			// call.
			PlayBubbleDown();
		} else {
			usedTime += delta * 1000;
			// A null batch skips drawing while time still advances, so the effect still completes.
			if (batch != null) {
				// Each phase passes the index of its tinted texture; e.g. 100 ms falls in the
				// second phase, drawing texture 2 in white at 0.8 and texture 3 tinted at 1.
				if (usedTime >= 0 && usedTime < 65) {
					DrawingColorTexture(batch, textureRegions, 1, 1, 0.8f);
				}
				else if (usedTime >= 65 && usedTime < 130) {
					// Phase two keeps the same alphas with the next pair of textures.
					DrawingColorTexture(batch, textureRegions, 3, 1, 0.8f);
				}
				else if (usedTime >= 130 && usedTime < 195) {
					// From here the tinted layer fades too, to 0.8 and then 0.6.
					DrawingColorTexture(batch, textureRegions, 5, 0.8f, 0.6f);
				}
				else if (usedTime >= 195 && usedTime < 260) {
					// Both layers at 0.6 in the last tinted phase.
					DrawingColorTexture(batch, textureRegions, 7, 0.6f, 0.6f);
				}
				else if (usedTime >= 260 && usedTime < 325) {
					// The last phase draws only texture 8, untinted at 0.4 alpha, whatever the
					// colour.
					if(textureRegions != null && textureRegions.length > 8 && textureRegions[8] != null){
						width = textureRegions[8].getRegionWidth();
						height = textureRegions[8].getRegionHeight();		
						batch.setColor(1, 1, 1, 0.4f);
						batch.draw(textureRegions[8], super.x - width/2, super.y - height/2, width,height);
					}
					// Reset outside the null check so the batch is white and opaque even when
					// texture 8 is missing.
					batch.setColor(1, 1, 1, 1);
				}
			}
			// At exactly 325 ms no phase draws and completion waits for the next call. usedTime
			// resets and firstShow is set so a later call replays from the sound, while
			// hasComplete stays true until Init.
			if (usedTime > 325) {
				usedTime = 0;
				hasComplete = true;
				firstShow = true;
			}
		}
	}

	/**
	 * Draws textureRegions[currentTexture-1] in white at openColorAlpha, then
	 * textureRegions[currentTexture] tinted with the colour's configured tint at centerColorAlpha,
	 * both centred on x and y at the region's own size. Every case has this same shape and differs
	 * only in which GameScreenConfiguration colour it uses. batch must be non-null, as every
	 * matched case calls it.
	 */
	public void DrawingColorTexture(SpriteBatch batch,
			TextureRegion textureRegions[], int currentTexture,
			float centerColorAlpha, float openColorAlpha) {
		// Cleared first so a colour with no case leaves the size at 0.
		width = 0;
		height = 0;
		// Colours with no case, including -1 and 13, draw nothing and leave the batch colour as it
		// was.
		switch (color) {
		// Colours 0, 15 and 17 share the red tint.
		case 0:
		case 15:
		case 17:
			batch.setColor(1, 1, 1, openColorAlpha);
			// Each index is range-checked, so currentTexture 0 skips the white layer and an index
			// past the array end skips the tinted one.
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.redSecurityColor.r,
					GameScreenConfiguration.redSecurityColor.g,GameScreenConfiguration.redSecurityColor.b, centerColorAlpha);
			// Tinted layer: the configured colour's RGB with the caller's alpha.
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			// Restored to opaque white so later draws on the shared batch are not tinted or faded.
			batch.setColor(1, 1, 1, 1);
			break;
		// Colour 1 uses the orange tint.
		case 1:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.orangeSecurityColor.r,
					GameScreenConfiguration.orangeSecurityColor.g,GameScreenConfiguration.orangeSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colours 2 and 9 share the yellow tint.
		case 2:
		case 9:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.yellowSecurityColor.r,
					GameScreenConfiguration.yellowSecurityColor.g,GameScreenConfiguration.yellowSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colour 3 uses the green tint.
		case 3:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.greenSecurityColor.r,
					GameScreenConfiguration.greenSecurityColor.g,GameScreenConfiguration.greenSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colour 4 uses the blue tint.
		case 4:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.blueSecurityColor.r,
					GameScreenConfiguration.blueSecurityColor.g,GameScreenConfiguration.blueSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colour 5 uses qingSecurityColor.
		case 5:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.qingSecurityColor.r, GameScreenConfiguration.qingSecurityColor.g,GameScreenConfiguration.qingSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colour 6 uses the purple tint.
		case 6:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.purpleSecurityColor.r,
					GameScreenConfiguration.purpleSecurityColor.g,GameScreenConfiguration.purpleSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colours 7 and 16 share the ice tint.
		case 7:
		case 16:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.iceSecurityColor.r,
					GameScreenConfiguration.iceSecurityColor.g,GameScreenConfiguration.iceSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colours 8 and 12 share the water tint.
		case 8:
		case 12:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.waterSecurityColor.r,
					GameScreenConfiguration.waterSecurityColor.g,GameScreenConfiguration.waterSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colours 10 and 14 share the iron tint.
		case 10:
		case 14:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.ironSecurityColor.r,
					GameScreenConfiguration.ironSecurityColor.g,GameScreenConfiguration.ironSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		// Colour 11 uses the wood tint.
		case 11:
			batch.setColor(1, 1, 1, openColorAlpha);
			if(textureRegions != null && currentTexture -1 >= 0 && currentTexture -1<textureRegions.length && textureRegions[currentTexture -1] != null){
				width = textureRegions[currentTexture - 1].getRegionWidth();
				height = textureRegions[currentTexture - 1].getRegionHeight();
				batch.draw(textureRegions[currentTexture - 1], super.x
						- width / 2, super.y - height / 2, width, height);
			}
			batch.setColor(GameScreenConfiguration.woodSecurityColor.r,
					GameScreenConfiguration.woodSecurityColor.g, GameScreenConfiguration.woodSecurityColor.b, centerColorAlpha);
			if(textureRegions != null && currentTexture >= 0 && currentTexture <textureRegions.length && textureRegions[currentTexture ] != null){
				width = textureRegions[currentTexture ].getRegionWidth();
				height = textureRegions[currentTexture ].getRegionHeight();
				batch.draw(textureRegions[currentTexture ], super.x - width / 2,
						super.y - height / 2, width, height);
			}
			batch.setColor(1, 1, 1, 1);
			break;
		}
	}

	/**
	 * Stays true after completion, even while a replay runs, until Init clears it.
	 */
	public boolean GetHasComplete() {
		return hasComplete;
	}

	/**
	 * The inherited x and y are left as they were; the colour returns to -1, so SetColor must
	 * follow Init before the tinted phases show anything.
	 */
	public void Init() {
		hasComplete = false;
		firstShow = true;
		color = -1;
		usedTime = 0;
	}

	/**
	 * Plays the sound only when the loading screen and its asset manager exist and the sound is
	 * already loaded; otherwise the effect runs silently.
	 */
	public void PlayBubbleDown() {
		if (ShootBubbleGame.loadingScreen != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
						SoundNameString.bubble_down)) {
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen
					.GetAssetsManager().get(SoundNameString.bubble_down,
							Sound.class));
		}
	}

	/**
	 * Read on every DrawingColorTexture call, so a change takes effect on the next draw, even
	 * mid-animation.
	 */
	public void SetColor(int color) {
		this.color = color;
	}
}
