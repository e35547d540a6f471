package link.nubblebubbles.screens;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.string.TextureName;

/**
 * Screen that also receives input through InputAdapter. It holds the texture regions and layout
 * offsets for the currently loaded scene pack.
 */
public class GameScreen extends InputAdapter implements Screen {
    private TextureRegion addRedTextureRegion;
    private TextureRegion aweSomeTextureRegion;
    private TextureRegion backgroundLeftFenceTextureRegion;
    private TextureRegion backgroundRightFenceTextureRegion;
    private TextureRegion backgroundTextureRegion;
    private TextureRegion blackTextureRegion;
    private TextureRegion[] bombParticularTextureRegion;
    private TextureRegion[] bombTextureRegion;
    private TextureRegion[] bubbleTextureRegion;
    private TextureRegion circleTextureRegion;
    private TextureRegion comboTextureRegion;
    private TextureRegion[] dragonBodySweatTextureRegion;
    private TextureRegion[] dragonVictoryTextureRegion;
    private TextureRegion excellentTextureRegion;
    private TextureRegion fireBubbleAddTextureRegion;
    private TextureRegion fireBubbleBackgroundTextureRegion;
    private TextureRegion fireBubbleTextureRegion;
    private TextureRegion fireBubbleTouchDownTextureRegion;
    private TextureRegion[] fireExplosionParticularTextureRegion;
    private TextureRegion[] fireInParticularTextureRegion;
    private TextureRegion[] fireOutParticularTextureRegion;
    private Texture firstTexture;
    private TextureRegion goodTextureRegion;
    private TextureRegion gradeBackgroundTextureRegion;
    private TextureRegion gradeStarTextureRegion;
    private TextureRegion greatTextureRegion;
    private TextureRegion handTextureRegion;
    private TextureRegion hintTextureRegion;
    private TextureRegion[] iceBubbleExplosionTextureRegion;
    private TextureRegion launcherTextureRegion;
    private TextureRegion levelUpTextureRegion;
    private TextureRegion[] lightingParticularTextureRegion;
    private TextureRegion lightingSmallParticularTextureRegion;
    private TextureRegion lightingStarsParticularTextureRegion;
    private TextureRegion[] lightingTextureRegion;
    private TextureRegion multiplicationTextureRegion;
    private TextureRegion[] normalBubbleExplosionTextureRegion;
    private TextureRegion pauseButtonTextureRegion;
    private TextureRegion[] pointTextureRegion;
    private TextureRegion readyGoTextureRegion;
    private TextureRegion rowScoresTextureRegion;
    private Texture secondTexture;
    private TextureRegion[] securityLineParticularTextureRegion;
    private TextureRegion[] securityLineTextureRegion;
    private TextureRegion shopBuyBackgroundTextureRegion;
    private TextureRegion shopBuyCancelButtonTextureRegion;
    private TextureRegion shopBuyFirstButtonTextureRegion;
    private TextureRegion shopUseUseBackgroundTextureRegion;
    private TextureRegion shopUseUseButtonTextureRegion;
    private TextureRegion[] starProcessTextureRegion;
    private TextureRegion swapBubbleTextureRegion;
    private TextureRegion topLeafTextureRegion;
    private TextureRegion topStarsTextureRegion;
    private TextureRegion unbelievableTextureRegion;
    private TextureRegion wallParticularTextureRegion;
    private TextureRegion[] waterBubbleExplosionTextureRegion;

    /**
     * The offset fields below stay 0 until LoadTexturePack runs with pack 0, 1 or 2. After that
     * they hold the last loaded pack's values.
     */
    public int combosOffsetHeight = 0;
    public int combosOffsetWidth = 0;
    public int offsetHeight = 0;
    public int offsetWidth = 0;
    private int sceneIndex = 0;
    public int scoresHeight = 0;
    public int scoresWidth = 0;

    /**
     * Loads the regions for one scene pack: 0 is forest, 1 is crystal and 2 is gobi. It also sets
     * that pack's layout offsets. The three shop-buy regions come from a separate atlas and are
     * loaded first, whichever pack is chosen.
     */
    public void LoadTexturePack(int packIndex) {
        TextureAtlas secondPackAtlas = null;
        TextureAtlas firstPackAtlas = null;
        // The shop-buy regions come from loadingScreen's asset manager, not the pack manager used
        // below. Any exception here is swallowed, and the three fields keep their previous values.
        if (link.nubblebubbles.ShootBubbleGame.loadingScreen != null && link.nubblebubbles.ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
            try {
                if (link.nubblebubbles.ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.FAILED_AND_GAMEOVER, TextureAtlas.class)) {
                    secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.FAILED_AND_GAMEOVER, TextureAtlas.class);
                    // Wrapping findRegion in new TextureRegion throws when the name is missing
                    // from the atlas, because the copy constructor reads the source region.
                    this.shopBuyCancelButtonTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_BUY_CANCEL_BUTTON));
                    this.shopBuyFirstButtonTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_BUY_FIRST_BUTTON));
                    this.shopBuyBackgroundTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_BUY_BACKGROUND));
                }
            } catch (Exception e) {
            }
        }
        if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen != null && link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager() != null) {
            // Only pack 0 is wrapped in try/catch. In packs 1 and 2 an exception from a lookup
            // propagates to the caller. In every branch, fields assigned before a failure keep
            // their new values.
            if (packIndex == 0) {
                try {
                    // The layout offsets are set before checking whether the atlases are loaded.
                    // They change even when no textures are loaded.
                    this.offsetHeight = 577;
                    this.offsetWidth = 375;
                    this.combosOffsetWidth = 375;
                    this.combosOffsetHeight = 636;
                    this.scoresHeight = 512;
                    this.scoresWidth = 746;
                    if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.FOREST_PACK_FIRST, TextureAtlas.class)) {
                        firstPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.FOREST_PACK_FIRST, TextureAtlas.class);
                        if (firstPackAtlas != null) {
                            this.backgroundTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.FOREST_BACKGROUND));
                            this.backgroundLeftFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.FOREST_LEFT_FENCE));
                            this.backgroundRightFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.FOREST_RIGHT_FENCE));
                            // firstTexture is the page that holds the background region. Regions
                            // on other pages of a multi-page atlas use different textures.
                            this.firstTexture = firstPackAtlas.findRegion(TextureName.FOREST_BACKGROUND).getTexture();
                        }
                    }
                    if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.FOREST_PACK_SECOND, TextureAtlas.class)) {
                        secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.FOREST_PACK_SECOND, TextureAtlas.class);
                        if (secondPackAtlas != null) {
                            this.topLeafTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_LEAF));
                            this.launcherTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_LAUNCHER));
                            // secondTexture is the page behind the READYGO region. The star slices
                            // cut later use pixel coordinates on that page, so moving READYGO to
                            // another page or position shifts them.
                            this.secondTexture = secondPackAtlas.findRegion(TextureName.READYGO).getTexture();
                            // The hint, hand, circle and swap-bubble regions are loaded only for
                            // pack 0. Packs 1 and 2 leave these fields as an earlier call left
                            // them, or null.
                            this.hintTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_HINT));
                            this.handTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_HAND));
                            this.circleTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_CIRCLE));
                            this.swapBubbleTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SWAP_BUBBLE));
                        }
                    }
                } catch (Exception e2) {
                }
            } else if (packIndex == 1) {
                this.offsetWidth = 375;
                this.offsetHeight = 571;
                this.combosOffsetWidth = 375;
                this.combosOffsetHeight = 630;
                this.scoresWidth = 746;
                this.scoresHeight = 506;
                if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.CRYSTAL_PACK_FIRST, TextureAtlas.class)) {
                    firstPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.CRYSTAL_PACK_FIRST, TextureAtlas.class);
                    if (firstPackAtlas != null) {
                        this.backgroundTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.CRYSTAL_BACKGROUND));
                        this.backgroundLeftFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.CRYSTAL_LEFT_FENCE));
                        this.backgroundRightFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.CRYSTAL_RIGHT_FENCE));
                        this.firstTexture = firstPackAtlas.findRegion(TextureName.CRYSTAL_BACKGROUND).getTexture();
                    }
                }
                if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.CRYSTAL_PACK_SECOND, TextureAtlas.class)) {
                    secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.CRYSTAL_PACK_SECOND, TextureAtlas.class);
                    if (secondPackAtlas != null) {
                        this.topLeafTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.CRYSTAL_LEAF));
                        this.launcherTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.CRYSTAL_LAUNCHER));
                        this.secondTexture = secondPackAtlas.findRegion(TextureName.READYGO).getTexture();
                    }
                }
            } else if (packIndex == 2) {
                this.offsetWidth = 346;
                this.offsetHeight = 571;
                this.combosOffsetWidth = 701;
                this.combosOffsetHeight = 506;
                this.scoresHeight = 630;
                this.scoresWidth = 362;
                if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.GOBI_PACK_FIRST, TextureAtlas.class)) {
                    firstPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.GOBI_PACK_FIRST, TextureAtlas.class);
                    if (firstPackAtlas != null) {
                        this.backgroundTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.GOBI_BACKGROUND));
                        this.backgroundLeftFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.GOBI_LEFT_FENCE));
                        this.backgroundRightFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.GOBI_RIGHT_FENCE));
                        this.firstTexture = firstPackAtlas.findRegion(TextureName.GOBI_BACKGROUND).getTexture();
                    }
                }
                if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.GOBI_PACK_SECOND, TextureAtlas.class)) {
                    secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.GOBI_PACK_SECOND, TextureAtlas.class);
                    if (secondPackAtlas != null) {
                        this.topLeafTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.GOBI_LEAF));
                        this.launcherTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.GOBI_LAUNCHER));
                        this.secondTexture = secondPackAtlas.findRegion(TextureName.READYGO).getTexture();
                    }
                }
            }
            // If the pack's second atlas is not loaded, secondPackAtlas can still hold the
            // FAILED_AND_GAMEOVER atlas from the first block. The shared regions below would then
            // be looked up there. For a packIndex other than 0, 1 or 2, firstPackAtlas stays null
            // and none of this runs.
            if (firstPackAtlas != null && secondPackAtlas != null) {
                int i;
                // Every call allocates new arrays. References to the old arrays held elsewhere
                // keep pointing at the previous pack's regions.
                this.bubbleTextureRegion = new TextureRegion[18];
                // Both path tables must have at least 18 entries. The flag only chooses which
                // names are looked up in the first atlas.
                if (SharedPreferenceObject.colorBilingOpen) {
                    for (int i2 = 0; i2 < 18; i2++) {
                        this.bubbleTextureRegion[i2] = new TextureRegion(firstPackAtlas.findRegion(TextureName.bubbleColorTexturePath[i2]));
                    }
                } else {
                    for (int i3 = 0; i3 < 18; i3++) {
                        this.bubbleTextureRegion[i3] = new TextureRegion(firstPackAtlas.findRegion(TextureName.bubbleTexturePath[i3]));
                    }
                }
                this.pointTextureRegion = new TextureRegion[8];
                // Each loop bound below must not exceed the length of its path table, or the
                // lookup throws ArrayIndexOutOfBoundsException.
                for (i = 0; i < 8; i++) {
                    this.pointTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.pointTexturePath[i]));
                }
                this.normalBubbleExplosionTextureRegion = new TextureRegion[5];
                for (i = 0; i < 5; i++) {
                    this.normalBubbleExplosionTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.bubbleExplosionTexturePath[i]));
                }
                this.securityLineTextureRegion = new TextureRegion[2];
                for (i = 0; i < 2; i++) {
                    this.securityLineTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.securityLineTexturePath[i]));
                }
                this.waterBubbleExplosionTextureRegion = new TextureRegion[4];
                for (i = 0; i < 4; i++) {
                    this.waterBubbleExplosionTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.waterBubbleExplosionTexturePath[i]));
                }
                this.iceBubbleExplosionTextureRegion = new TextureRegion[4];
                for (i = 0; i < 4; i++) {
                    this.iceBubbleExplosionTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.iceBubbleExplosionTexturePath[i]));
                }
                this.lightingTextureRegion = new TextureRegion[5];
                for (i = 0; i < 5; i++) {
                    this.lightingTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.lightingTexturePath[i]));
                }
                this.lightingSmallParticularTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.LIGHTING_SMALL_PARTICULAR));
                this.lightingParticularTextureRegion = new TextureRegion[4];
                for (i = 0; i < 4; i++) {
                    this.lightingParticularTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.lightingParticularTexturePath[i]));
                }
                this.lightingStarsParticularTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.LIGHTING_STAR_PARTICULAR));
                this.securityLineParticularTextureRegion = new TextureRegion[9];
                for (i = 0; i < 9; i++) {
                    this.securityLineParticularTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.securityLineParticularTexturePath[i]));
                }
                this.bombTextureRegion = new TextureRegion[3];
                for (i = 0; i < 3; i++) {
                    this.bombTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.bombTexturePath[i]));
                }
                this.fireInParticularTextureRegion = new TextureRegion[3];
                for (i = 0; i < 3; i++) {
                    this.fireInParticularTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.fireInParticularTexturePath[i]));
                }
                this.fireOutParticularTextureRegion = new TextureRegion[4];
                for (i = 0; i < 4; i++) {
                    this.fireOutParticularTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.fireOutParticularTexturePath[i]));
                }
                this.fireExplosionParticularTextureRegion = new TextureRegion[8];
                for (i = 0; i < 8; i++) {
                    this.fireExplosionParticularTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.fireExplosionParticularPath[i]));
                }
                this.bombParticularTextureRegion = new TextureRegion[7];
                for (i = 0; i < 7; i++) {
                    this.bombParticularTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.bombParticularTexturePath[i]));
                }
                this.starProcessTextureRegion = new TextureRegion[9];
                // One-pixel-high slices cut directly from the second pack's texture
                for (i = 0; i < 7; i++) {
                    if (this.secondTexture != null) {
                        // For i = 0 the slice starts at y = 509 and for i = 6 at y = 503, so
                        // higher indices sit higher on the page. Each slice is 13 pixels wide from
                        // x = 244, on the page that holds the READYGO region. If secondTexture is
                        // null, slots 0 to 6 stay null.
                        this.starProcessTextureRegion[i] = new TextureRegion(this.secondTexture, 244, 7 - i + 502, 13, 1);
                    }
                }
                if (this.starProcessTextureRegion != null && this.starProcessTextureRegion.length > 7) {
                    // Slots 7 and 8 come from atlas regions rather than page slices, using path
                    // entries 1 and 2.
                    this.starProcessTextureRegion[7] = new TextureRegion(secondPackAtlas.findRegion(TextureName.starProcessTexturePath[1]));
                }
                if (this.starProcessTextureRegion != null && this.starProcessTextureRegion.length > 8) {
                    this.starProcessTextureRegion[8] = new TextureRegion(secondPackAtlas.findRegion(TextureName.starProcessTexturePath[2]));
                }
                this.dragonVictoryTextureRegion = new TextureRegion[5];
                for (i = 0; i < 5; i++) {
                    this.dragonVictoryTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.dragonVictoryPath[i]));
                }
                this.dragonBodySweatTextureRegion = new TextureRegion[2];
                for (i = 0; i < 2; i++) {
                    this.dragonBodySweatTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.dragonBodySweatPath[i]));
                }
                this.levelUpTextureRegion = new TextureRegion(secondPackAtlas.findRegion("levelup"));
                this.wallParticularTextureRegion = new TextureRegion(secondPackAtlas.findRegion("wallParticular"));
                this.topStarsTextureRegion = new TextureRegion(firstPackAtlas.findRegion("topStars"));
                this.pauseButtonTextureRegion = new TextureRegion(secondPackAtlas.findRegion("pauseButton"));
                this.gradeBackgroundTextureRegion = new TextureRegion(secondPackAtlas.findRegion("bottomRightGradeBackground"));
                this.gradeStarTextureRegion = new TextureRegion(secondPackAtlas.findRegion("bottomRightGradeStar"));
                this.excellentTextureRegion = new TextureRegion(secondPackAtlas.findRegion("excellent"));
                this.goodTextureRegion = new TextureRegion(secondPackAtlas.findRegion("good"));
                this.aweSomeTextureRegion = new TextureRegion(secondPackAtlas.findRegion("awesome"));
                this.greatTextureRegion = new TextureRegion(secondPackAtlas.findRegion("great"));
                this.unbelievableTextureRegion = new TextureRegion(secondPackAtlas.findRegion("unbelievable"));
                this.blackTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.HELP_SHADER));
                this.comboTextureRegion = new TextureRegion(secondPackAtlas.findRegion("combo"));
                this.multiplicationTextureRegion = new TextureRegion(secondPackAtlas.findRegion("multiplication"));
                this.addRedTextureRegion = new TextureRegion(secondPackAtlas.findRegion("addRed"));
                this.readyGoTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.READYGO));
                this.rowScoresTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.ROW_SCORES));
                this.shopUseUseButtonTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_USE_USEBUTTON));
                this.shopUseUseBackgroundTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_USE_BACKGROUND));
                this.fireBubbleBackgroundTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FIRE_BUBBLE_BACKGROUND));
                this.fireBubbleTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FIRE_BUBBLE_BOTTOM));
                this.fireBubbleTouchDownTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FIRE_BUBBLE_TOUCHDOWN));
                this.fireBubbleAddTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FIRE_BUBBLE_ADD));
                // This runs only after every region above has been assigned, and only when both
                // atlases were found in this call.
                CreateIntegerToLetterMap();
            }
        }
    }

    /**
     * Maps sceneIndex 0 to 2 onto the matching pack. Any other value returns without loading
     * anything, leaving all regions as they were.
     */
    public void LoadTextures() {
        switch (this.sceneIndex) {
            case 0:
                LoadTexturePack(0);
                return;
            case 1:
                LoadTexturePack(1);
                return;
            case 2:
                LoadTexturePack(2);
                return;
            default:
                return;
        }
    }
}
