/*
 * Animates and draws a settings dialog: a full-screen shade, a background, a title, three option
 * elements and a cancel button, all scaled about one center point. The caller supplies the element
 * and cancel rectangles through setters, then calls DrawSettingDialog on each render. While
 * fromSmallToLarge is true it plays a time-based grow-in, then holds the dialog at full size and
 * shows a shrunken cancel button while it is pressed. Once fromSmallToLarge is false and the
 * cancel touch-up flag is set, it plays a ten-call shrink-and-fade. The caller polls flags to
 * learn when each animation ends. Textures come from the loading screen's model atlas, and any
 * missing piece is skipped when drawing.
 */
package link.nubblebubbles.dialogs;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.string.TextureName;

/**
 * 设置对话框
 * 对话框的大小， 中心点是一样的， 因此不用管 背景， 音乐， 颜色等得大小， 直接乘以放大倍数即可
 *
 */
public class SettingDialog {
    /**
     * Center of the dialog; every scaled piece is positioned relative to it, so this point stays
     * fixed while the dialog grows or shrinks.
     */
    private float centerX;
    private float centerY;
    /**
     * Background size at scale 1; the animations multiply it by the current rate.
     */
    private int width;
    private int height;
    /**
     * Milliseconds since the show animation began, kept as a long, so each added delta is
     * truncated to whole milliseconds.
     */
    private long allShowTime;
    /**
     * The background, shade and element regions are public, so other code can read or replace
     * them; the draw methods check each one for null.
     */
    public TextureRegion settingBackgroundTextureRegion;
    private TextureRegion settingFontTextureRegion;
    private TextureRegion cancelTextureRegion;
    public TextureRegion shadeTextureRegion;
    /**
     * One texture drawn for all three option rectangles.
     */
    public TextureRegion settingElementTextureRegion;
    // 选项
    private Rectangle soundElementRectangle;
    private Rectangle musicElementRectangle;
    private Rectangle colorBilingElementRectangle;
    // cancel button
    private Rectangle cancelButtonRectangle;
    // boolean
    // show completely
    private boolean hasCompleteShow;
    /**
     * Selects the show path or the disappear path in DrawSettingDialog; InitSettingDialogParameter
     * sets it to true.
     */
    private boolean fromSmallToLarge;
    // disappear completely
    private boolean hasCompleteDisappear;
    // cancel button is touch up
    private boolean isCancelButtonTouchUp;
    // cancel button is touch down
    private boolean isCancelButtonTouchDown;

    // alpha change
    private float currentAlpha;
    /**
     * Counts calls of the disappear animation; it advances by one on each call, however much time
     * has passed.
     */
    private int currentDisappearFrame;

    /**
     * Scale for each disappear frame: the dialog first swells to 1.15, then shrinks to 0.6.
     */
    private final float[] disappearRate = {1.00f, 1.08f, 1.15f, 1.1f ,1.0f, 0.92f, 0.83f, 0.70f, 0.65f, 0.6f};
    /**
     * Scale for each show frame: the dialog grows from half size, overshoots to 1.09 and ends at
     * 1.04 before the full-size hold.
     */
    private final float[] showRate = {0.5f, 0.58f, 0.66f, 0.74f, 0.82f, 0.9f, 0.98f, 1.06f, 1.09f, 1.04f};


    public SettingDialog(float center_x, float center_y, int width, int height) {
        // Textures load after the state reset; if the atlas is not ready yet, the regions stay
        // null until LoadTextures is called again.
        InitSettingDialogParameter(center_x, center_y, width, height);
        LoadTextures();
    }

    /**
     * scaleX scales widths and x offsets; scaleY scales heights and y offsets. The
     * element center keeps its offset from the dialog center multiplied by the scale: a center at
     * x 300 with centerX 240 and scale 0.5 lands at 270.
     */
    public void DrawColorBilingElement(SpriteBatch spriteBatch, float scaleX, float scaleY) {
        if (settingElementTextureRegion != null && colorBilingElementRectangle != null) {
            // 得到 放大倍数后的宽度
            float elementWidth = colorBilingElementRectangle.width * scaleX;
            float elementHeight = colorBilingElementRectangle.height * scaleY;
            // 得到 element 的中心点
            float elementCenterX = colorBilingElementRectangle.x + colorBilingElementRectangle.width / 2f;
            float elementCenterY = colorBilingElementRectangle.y + colorBilingElementRectangle.height / 2f;
            // 得到放大倍数后的中心点
            elementCenterX = centerX + (elementCenterX - centerX) * scaleX;
            elementCenterY = centerY + (elementCenterY - centerY) * scaleY;
            spriteBatch.draw(settingElementTextureRegion, elementCenterX - elementWidth / 2f, elementCenterY - elementHeight / 2f, elementWidth, elementHeight);
        }
    }

    /**
     * Uses the same scaling as the color element: a 100 by 40 rectangle at scale 1.09 draws 109 by
     * 43.6, and its center moves outward by 9 percent of its offset from the dialog center.
     */
    public void DrawMusicElement(SpriteBatch spriteBatch, float scaleX, float scaleY) {
        if (settingElementTextureRegion != null && musicElementRectangle != null) {
            // 得到 放大倍数后的宽度
            float elementWidth = musicElementRectangle.width * scaleX;
            float elementHeight = musicElementRectangle.height * scaleY;
            // 得到 element 的中心点
            float elementCenterX = musicElementRectangle.x + musicElementRectangle.width / 2f;
            float elementCenterY = musicElementRectangle.y + musicElementRectangle.height / 2f;
            // 得到放大倍数后的中心点
            elementCenterX = centerX + (elementCenterX - centerX) * scaleX;
            elementCenterY = centerY + (elementCenterY - centerY) * scaleY;
            spriteBatch.draw(settingElementTextureRegion, elementCenterX - elementWidth / 2f, elementCenterY - elementHeight / 2f, elementWidth, elementHeight);
        }
    }

    /**
     * Per-frame entry point. The two branches exclude each other because the second needs
     * fromSmallToLarge to be false; when neither holds, nothing is drawn.
     */
    public void DrawSettingDialog(SpriteBatch spriteBatch, float deltaTime) {
        if (fromSmallToLarge) {
            DrawingShowSettingDialog(spriteBatch, deltaTime);
        }
        if (isCancelButtonTouchUp && !fromSmallToLarge) {
            DrawingDisappearSettingDialog(spriteBatch);
        }
    }

    /**
     * Skipped until SetSoundElementRectangle has supplied a rectangle.
     */
    public void DrawSoundElement(SpriteBatch spriteBatch, float scaleX, float scaleY) {
        // 按倍数缩放
        if (settingElementTextureRegion != null && soundElementRectangle != null) {
            // 得到 放大倍数后的宽度
            float elementWidth = soundElementRectangle.width * scaleX;
            float elementHeight = soundElementRectangle.height * scaleY;
            // 得到 element 的中心点
            float elementCenterX = soundElementRectangle.x + soundElementRectangle.width / 2f;
            float elementCenterY = soundElementRectangle.y + soundElementRectangle.height / 2f;
            // 得到放大倍数后的中心点
            elementCenterX = centerX + (elementCenterX - centerX) * scaleX;
            elementCenterY = centerY + (elementCenterY - centerY) * scaleY;
            spriteBatch.draw(settingElementTextureRegion, elementCenterX - elementWidth / 2f, elementCenterY - elementHeight / 2f, elementWidth, elementHeight);
        }
    }

    // 绘制取消按钮
    public void DrawingCancleButton(SpriteBatch spriteBatch, float scaleX, float scaleY) {
        // 按倍数缩放
        if (cancelTextureRegion != null && cancelButtonRectangle != null) {
            // 得到 放大倍数后的宽度
            float buttonWidth = cancelButtonRectangle.width * scaleX;
            // Scales about the dialog center like the elements do, so the button moves toward the
            // center as the dialog shrinks.
            float buttonHeight = cancelButtonRectangle.height * scaleY;
            // 得到 element 的中心点
            float buttonCenterX = cancelButtonRectangle.x + cancelButtonRectangle.width / 2f;
            float buttonCenterY = cancelButtonRectangle.y + cancelButtonRectangle.height / 2f;
            // 得到放大倍数后的中心点
            buttonCenterX = centerX + (buttonCenterX - centerX) * scaleX;
            buttonCenterY = centerY + (buttonCenterY - centerY) * scaleY;
            spriteBatch.draw(cancelTextureRegion, buttonCenterX - buttonWidth / 2f, buttonCenterY - buttonHeight / 2f, buttonWidth, buttonHeight);
        }
    }

    // disappear 从大到小消失
    public void DrawingDisappearSettingDialog(SpriteBatch spriteBatch) {
        // Advances one frame per call, so its length depends on the frame rate: ten calls at 60
        // frames per second take about 167 ms.
        if (settingBackgroundTextureRegion != null && disappearRate != null) {
            if (!hasCompleteDisappear) {
                if (currentDisappearFrame < 10 && currentDisappearFrame >= 0 && currentDisappearFrame < disappearRate.length) {
                    float drawingWidth = 0f;
                    float drawingHeight = 0f;
                    if (currentDisappearFrame <= disappearRate.length) {
                        drawingWidth = width * disappearRate[currentDisappearFrame];
                        drawingHeight = height * disappearRate[currentDisappearFrame];
                    } else {
                        if (disappearRate.length - 1 >= 0 && disappearRate.length - 1 < disappearRate.length) {
                            drawingWidth = width * disappearRate[disappearRate.length - 1];
                            drawingHeight = height * disappearRate[disappearRate.length - 1];
                        }
                    }
                    // 先画 soundElement， musicElement， colorBilingElement
                    float alpha = currentAlpha;
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    // The tint is set before the elements and kept through the background, title
                    // and button, so all of them fade together; it is reset to opaque afterward so
                    // later draws in the batch stay unaffected.
                    spriteBatch.setColor(1f, 1f, 1f, alpha);
                    DrawSoundElement(spriteBatch, disappearRate[currentDisappearFrame],disappearRate[currentDisappearFrame]);
                    DrawMusicElement(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
                    DrawColorBilingElement(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
                    // 再画 settingBackground
                     spriteBatch.draw(settingBackgroundTextureRegion, centerX - drawingWidth / 2f, centerY - drawingHeight / 2f, drawingWidth, drawingHeight);

                    if (currentDisappearFrame >= 0 && currentDisappearFrame < disappearRate.length) {
                        DrawingSettingFont(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
                        DrawingCancleButton(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
                    }
                    // 恢复颜色
                    spriteBatch.setColor(1f, 1f, 1f, 1f);
                    currentDisappearFrame += 1;
                    // alpha 减慢
                    currentAlpha -= 0.13f;
                }
            }

            // 完全消失
            if (currentDisappearFrame >= 10) {
                // 参数复位
                currentDisappearFrame = 0;
                // After the tenth call the frame counter and alpha reset and the finished flag is
                // set; later calls then draw nothing until that flag is cleared.
                hasCompleteDisappear = true;
                currentAlpha = 1f;
            }
        }
    }
    // 绘制设置标题文字
    public void DrawingSettingFont(SpriteBatch spriteBatch, float scaleX, float scaleY) {
        // setting font
        if (settingFontTextureRegion != null) {
            float fontWidth = settingFontTextureRegion.getRegionWidth() * scaleX;
            float fontHeight = settingFontTextureRegion.getRegionHeight() * scaleY;
            // The title's center sits 186 units times scaleY above the dialog center, e.g. 93
            // units at scale 0.5; its size comes from the region itself, not from a rectangle.
            float fontCenterY = centerY + 186 * scaleY;
            float fontCenterX = centerX;
            spriteBatch.draw(settingFontTextureRegion, fontCenterX - fontWidth / 2f, fontCenterY - fontHeight / 2f, fontWidth, fontHeight);
        }
    }



    // show 从小到大显示
    public void DrawingShowSettingDialog(SpriteBatch spriteBatch, float deltaTime) {
        // setting dialog
        // shade texture
        if (shadeTextureRegion != null) {
            // The shade is drawn at 65 percent opacity over a fixed 480 by 800 area from the
            // origin, on every show-path call, including after the grow-in has finished.
            spriteBatch.setColor(1f, 1f, 1f, 0.65f);
            spriteBatch.draw(shadeTextureRegion, 0, 0, 480f, 800f);
            spriteBatch.setColor(1f, 1f, 1f,1f);
        }
        if (settingBackgroundTextureRegion != null) {
            if (!hasCompleteShow) {
                // Compound assignment to a long truncates: at 16.6 ms per call the total goes 16,
                // 32, 48, so the frame index (27 ms each) reaches 10 at 272 ms, on the 17th call.
                allShowTime += 1000 * deltaTime;
                int frame = (int) (allShowTime / 27L);
                // Frames 0 through 9 use showRate; the first call past that sets the completed
                // flag and draws at full size.
                if (frame >= 0 && frame < 10 && showRate != null && frame < showRate.length) {
                    // 显示 soundElement， musicElement， colorBilingElement
                    DrawSoundElement(spriteBatch, showRate[frame], showRate[frame]);
                    DrawMusicElement(spriteBatch, showRate[frame], showRate[frame]);
                    DrawColorBilingElement(spriteBatch, showRate[frame], showRate[frame]);

                    if (frame >= 0 && frame < showRate.length) {
                        float scaledWidth = showRate[frame] * this.width;
                        float scaledHeight = showRate[frame] * this.height;
                        // 得到中心点
                        spriteBatch.draw(settingBackgroundTextureRegion, centerX - scaledWidth / 2f, centerY - scaledHeight / 2f, scaledWidth, scaledHeight);
                    } else {
                        spriteBatch.draw(settingBackgroundTextureRegion, centerX - width / 2, centerY - height / 2, width, height);
                    }
                    DrawingSettingFont(spriteBatch,showRate[frame], showRate[frame]);
                    DrawingCancleButton(spriteBatch, showRate[frame], showRate[frame]);
                } else {
                    hasCompleteShow = true;
                    DrawSoundElement(spriteBatch,1f, 1f);
                    DrawMusicElement(spriteBatch, 1f, 1f);
                    DrawColorBilingElement(spriteBatch, 1f, 1f);
                    spriteBatch.draw(settingBackgroundTextureRegion, centerX - width / 2, centerY - height / 2, width, height);
                    DrawingSettingFont(spriteBatch, 1f, 1f);
                    DrawingCancleButton(spriteBatch, 1f, 1f);
                }
            } else {
                // sound element 音量
                DrawSoundElement(spriteBatch,1f, 1f);
                // music element 音乐
                DrawMusicElement(spriteBatch, 1f, 1f);
                // color element 颜色
                DrawColorBilingElement(spriteBatch, 1f, 1f);
                // 绘制背景
                spriteBatch.draw(settingBackgroundTextureRegion, centerX - width / 2, centerY - height / 2, width, height);
                // setting font
                DrawingSettingFont(spriteBatch, 1f, 1f);
                // cancle button
                if (isCancelButtonTouchDown) {
                    // While pressed, the button is drawn at 85 percent, centered on its own
                    // rectangle instead of scaled about the dialog center; a 100-wide rectangle at
                    // x 50 draws 85 wide from x 57.5.
                    if (cancelTextureRegion != null && cancelButtonRectangle != null) {
                        float pressedWidth = 0.85f * cancelButtonRectangle.width;
                        float pressedHeight = 0.85f * cancelButtonRectangle.height;
                        float pressedX = cancelButtonRectangle.x + cancelButtonRectangle.width / 2f - pressedWidth / 2f;
                        float pressedY = cancelButtonRectangle.y + cancelButtonRectangle.height / 2 - pressedHeight / 2;
                        spriteBatch.draw(cancelTextureRegion, pressedX, pressedY, pressedWidth, pressedHeight);
                    }
                } else {
                    DrawingCancleButton(spriteBatch, 1f, 1f);
                }
            }
        }

    }

    /**
     * Returns the stored rectangle itself, so hit tests use the same instance the caller set.
     */
    public Rectangle GetCancelButtonRectangle() {
        return cancelButtonRectangle;
    }

    public boolean GetHasCompleteDisappear() {
        return hasCompleteDisappear;
    }

    public boolean GetHasCompleteShow() {
        return hasCompleteShow;
    }

    public boolean GetIsCancelButtonTouchDown() {
        return isCancelButtonTouchDown;
    }

    public boolean GetIsCancelButtonTouchUp() {
        return isCancelButtonTouchUp;
    }

    /**
     * Resets only the geometry and animation state; rectangles and textures are kept, so calling
     * it again replays the show animation from the start.
     */
    public void InitSettingDialogParameter(float center_x, float center_y, int width, int height) {
        // center_x
        centerX = center_x;
        // center_y
        centerY = center_y;
        // width
        this.width = width;
        // height
        this.height = height;
        // show from small to large
        fromSmallToLarge = true;
        // has complete show
        hasCompleteShow = false;
        // has complete disappear
        hasCompleteDisappear = false;
        currentAlpha = 1f;
        currentDisappearFrame = 0;
        allShowTime = 0;
        isCancelButtonTouchUp = false;
        isCancelButtonTouchDown = false;
    }


    public void LoadTextures() {
        // Returns early and leaves every region null when the loading screen, its asset manager or
        // the model atlas is not ready.
        if (ShootBubbleGame.loadingScreen == null || ShootBubbleGame.loadingScreen.GetAssetsManager()== null || !ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.MODEL_PACK, TextureAtlas.class)) {
            return;
        }
        TextureAtlas modelTextureAtlas = null;
        // A failure while fetching the atlas is caught and also leaves the regions null.
        try {
            modelTextureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.MODEL_PACK, TextureAtlas.class);
        } catch (Exception e) {
            return;
        }
        if (modelTextureAtlas == null) {
            return;
        } else {
            // Each region is wrapped in a new TextureRegion; four are looked up by literal name
            // and the shade by a TextureName constant.
            settingBackgroundTextureRegion = new TextureRegion(modelTextureAtlas.findRegion("settingBackground"));
            shadeTextureRegion = new TextureRegion(modelTextureAtlas.findRegion(TextureName.HELP_SHADER));
            cancelTextureRegion = new TextureRegion(modelTextureAtlas.findRegion("settingCancleButton"));
            settingElementTextureRegion = new TextureRegion(modelTextureAtlas.findRegion("settingElement"));
            settingFontTextureRegion = new TextureRegion(modelTextureAtlas.findRegion("settingFont"));
        }

    }

    // 设置出现时间
    public void SetAllShowTime(long allShowTime) {
        // Lets the caller set the show clock; a value of 270 or more makes the next show call skip
        // straight to full size.
        this.allShowTime = allShowTime;
    }


    // 设置 cancel  rectangle
    public void SetCancelButtonRectangle(Rectangle cancelButtonRectangle) {
        // Also used for the pressed-size drawing; while this rectangle is null, no cancel button
        // is drawn.
        this.cancelButtonRectangle = cancelButtonRectangle;
    }

    // 设置 color biling element scope
    public void SetColorBilingElementRectangle(Rectangle colorBilingElementRectangle) {
        this.colorBilingElementRectangle = colorBilingElementRectangle;
    }

    // 设置是由小变大或是由大变小
    public void SetFromSmallToLarge(boolean fromSmallToLarge) {
        // Must be set to false, together with the touch-up flag, before DrawSettingDialog plays
        // the disappear animation.
        this.fromSmallToLarge = fromSmallToLarge;
    }

    public void SetHasCompleteDisappear(boolean hasCompleteDisappear) {
        // Setting it to false after a finished disappear lets that animation run again, since the
        // frame counter has already been reset.
        this.hasCompleteDisappear = hasCompleteDisappear;
    }

    // 设置是否显示完毕
    public void SetHasCompleteShow(boolean hasCompleteShow) {
        this.hasCompleteShow = hasCompleteShow;
    }

    // 设置touch up 手势
    public void SetIsCancelButtonTouchUp(boolean isCancelButtonTouchUp) {
        // Gates the disappear path, which runs only once fromSmallToLarge is false.
        this.isCancelButtonTouchUp = isCancelButtonTouchUp;
    }

    public void SetIsCancelButtouTouchDown(boolean isCancelButtouTouchDown) {
        // Read only by the show path after the grow-in, where it switches the cancel button to its
        // pressed size.
        this.isCancelButtonTouchDown = isCancelButtouTouchDown;
    }


    // 设置 music element rectangle
    public void SetMusicElementRectangle(Rectangle musicElementRectangle) {
        this.musicElementRectangle = musicElementRectangle;
    }

    public void SetSoundElementRectangle(Rectangle soundElementRectangle) {
        this.soundElementRectangle = soundElementRectangle;
    }


}
