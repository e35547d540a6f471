/*
 * Animates a one-shot lighting bar that spreads sideways from a start x toward both edges of the
 * row area. It runs over four 70 ms phases, growing in height and swapping texture frames, and
 * scatters star effects along the strip each phase sweeps. The owner sets the start x with
 * SetBeginPositionX, calls Init before each reuse, then calls DrawLightingParticular every frame
 * until GetHasComplete returns true. The first draw call only plays the sound, and time starts
 * advancing on the second call. Star effects are handed to ParticularDeque through
 * CreateStarsParticular, so this object keeps no reference to them.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.scene.GameLevelData;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

/**
 *
 * 顶层粒子效果
 */
public class LightingParticular extends SingleParticular {

    /**
     * 每个阶段的显示时间(毫秒)
     */
    public static final int SHOW_TIME = 70;

    /**
     * 左右扩展长度与速度
     */
    private float leftLength = 0.0f;
    private float rightLength = 0.0f;
    /**
     * leftSpeed and rightSpeed are pixels per millisecond, chosen so each side covers its whole
     * length at 4 * SHOW_TIME = 280 ms; all four values are recomputed on every timed draw call.
     */
    private float leftSpeed = 0.0f;
    private float rightSpeed = 0.0f;

    /**
     * 长、宽和位置
     */
    private float width = 0.0f;
    /**
     * width, height and positionX are recomputed on each call from usedTime alone, so no value
     * carries over between frames.
     */
    private float height = 0.0f;
    private float positionX = 0.0f;

    /**
     * 开始位置
     */
    private float beginPositionX;

    /**
     * 是否第一次显示
     */
    private boolean isFirstShow = true;

    /**
     * 是否结束
     */
    private boolean hasComplete = false;

    /**
     * 用时
     */
    private long usedTime = 0;

    /**
     * 各阶段是否已生成闪烁粒子的标识
     */
    private boolean[] phaseStarsCreated = new boolean[4];

    /**
     * phaseStarsCreated holds one entry per 70 ms phase. Each entry is set once that phase has
     * spawned its stars, and Init clears them so a reused effect spawns again.
     */
    public LightingParticular() {
        for (int i = 0; i < 4; i++) {
            phaseStarsCreated[i] = false;
        }
    }

    /**
     * 在开始位置和结束位置之间生成星星粒子
     * @param beginPositionX   beginPositionX
     * @param endPositionX     endPositionX
     * @param positionY        positionY
     */
    public void CreateStarsParticular(float beginPositionX,float endPositionX,
                                      float positionY){
        // One star per 15 px of span, since 30/450 = 1/15. A 150 px span gives (int)(30*150/450) =
        // 10 stars, while a span under 15 px, or a reversed span, truncates to zero or below and
        // spawns nothing.
        int starsCount = (int)(30*(endPositionX - beginPositionX)/(480 - 30));
        if(starsCount > 0){
            ParticularDeque.AllocLightingStarParticular(beginPositionX,endPositionX,
                    positionY,starsCount);
        }
    }

    /**
     *
     * @param spriteBatch  spriteBatch
     * @param intervalTime intervalTime
     * @param lightingRegions  lightingRegions
     */
    public void DrawLightingParticular(SpriteBatch spriteBatch, float intervalTime,
                                       TextureRegion[] lightingRegions){
       // The first call after Init plays the sound and draws nothing, and its intervalTime is not
       // counted.
       if(isFirstShow){
           //开始显示音效
           isFirstShow = false;
           PlayLightingSound();
       }
       else {
           // Elapsed time in whole milliseconds; the cast to long drops each call's fraction, so a
           // 0.0167 s frame adds 16 ms.
           usedTime = (long)(usedTime + 1000 * intervalTime);
           // Each side's length is the distance from the start x to the first or last entry of
           // GameLevelData.OddRowsPositionX, plus a 20 px margin; e.g. a first entry of 20 and a
           // start x of 200 give leftLength = 200.
           leftLength = 20.0f + (beginPositionX - GameLevelData.OddRowsPositionX[0]);
           rightLength = 20.0f + (GameLevelData.OddRowsPositionX[GameLevelData.OddRowsPositionX.length - 1] -
                   beginPositionX);

           //按四个阶段的总时长计算扩展速度
           leftSpeed = leftLength / (SHOW_TIME*4);
           rightSpeed = rightLength / (SHOW_TIME*4);

           width = 0.0f;
           height = 0.0f;
           positionX = 0.0f;

           /*
           时间段：每70ms一个阶段，共四个阶段，
           每个阶段的前半段和后半段使用不同的精灵
            */

           //第一阶段显示效果
           if(usedTime >= 0 && usedTime < SHOW_TIME){
               // Each phase draws only if the regions its height formula reads are present; a
               // short or partly null array skips the drawing but still lets the star spawning
               // below run.
               if (lightingRegions != null && lightingRegions.length > 0
                       && lightingRegions[0] != null) {
                   width = usedTime * leftSpeed + usedTime *rightSpeed;
                   // Phase one grows the height linearly from 0 to a quarter of region 0's height
                   // at 70 ms. Each later phase starts from the sum of the earlier quarters, so
                   // with equal region heights H the bar reaches H at 280 ms.
                   height = usedTime * lightingRegions[0].getRegionHeight() / (SHOW_TIME*4.0f);
                   // The left edge follows the left side's travel over the whole elapsed time;
                   // clamping it to 20 px left of the first row entry keeps it at that margin.
                   positionX = beginPositionX - usedTime * leftSpeed;
                   if(positionX <= (GameLevelData.OddRowsPositionX[0] - 20)){
                       positionX = GameLevelData.OddRowsPositionX[0] - 20;
                   }
                   // Width is capped at 20 + 480 minus twice the first row entry; with a first
                   // entry of 20 that cap is 460.
                   if(width > (20 + (480 - 2*GameLevelData.OddRowsPositionX[0]))){
                       width = 20 + (480 - 2*GameLevelData.OddRowsPositionX[0]);
                   }

                   // Phase one switches from region 0 to region 1 at 35 ms. The later phases use
                   // an inclusive half-way test, so at exactly 105, 175 or 245 ms they still show
                   // their first-half frame.
                   if (usedTime >= 0 && usedTime < (SHOW_TIME/2.0f)) {
                       //阶段前半段
                       spriteBatch.draw(lightingRegions[0], positionX, y - height / 2.0f, width, height);
                   } else {
                       //阶段后半段
                       if(lightingRegions.length > 1 && lightingRegions[1] != null){
                           spriteBatch.draw(lightingRegions[1], positionX, y - height / 2.0f, width, height);
                       }
                   }
               }

               //生成闪烁粒子
               if(phaseStarsCreated.length > 0 && !phaseStarsCreated[0] && usedTime >= (SHOW_TIME/2.0f)){
                   //生成两侧的闪烁粒子
                   CreateStarsParticular((beginPositionX - SHOW_TIME*leftSpeed),
                           beginPositionX,y);
                   // Phase one's stars cover the strip each side swept in the first 70 ms, from
                   // the start x out to 70 times that side's speed. They are spawned on the first
                   // call at or after 35 ms.
                   CreateStarsParticular(beginPositionX,
                           (beginPositionX + SHOW_TIME*rightSpeed),y);
                   // Marking the phase stops later frames of the same phase from spawning again;
                   // Init clears the mark.
                   phaseStarsCreated[0] = true;
               }
           }
           //第二阶段显示效果
           else if(usedTime >= SHOW_TIME && usedTime < (2 * SHOW_TIME)){
               // Phase two draws regions 2 then 3, phase three regions 0 then 1, and phase four
               // regions 2 then 3 again, so the frames alternate in pairs across the four phases.
               if (lightingRegions != null && lightingRegions.length > 1
                       && lightingRegions[0] != null && lightingRegions[1] != null) {
                   width = usedTime * leftSpeed + usedTime*rightSpeed;
                   height = lightingRegions[0].getRegionHeight() / 4.0f +
                           lightingRegions[1].getRegionHeight() * (usedTime - SHOW_TIME) /
                           (SHOW_TIME * 4.0f);
                   positionX = beginPositionX - usedTime * leftSpeed;
                   if(positionX <= (GameLevelData.OddRowsPositionX[0] - 20)){
                       positionX = GameLevelData.OddRowsPositionX[0] - 20;
                   }
                   if(width > (20 + (480 - 2*GameLevelData.OddRowsPositionX[0]))){
                       width = 20 + (480 - 2*GameLevelData.OddRowsPositionX[0]);
                   }
                   if (usedTime >= SHOW_TIME && usedTime <= (1.5f * SHOW_TIME)) {
                      //阶段前半段
                      if(lightingRegions.length > 2 && lightingRegions[2] != null){
                          spriteBatch.draw(lightingRegions[2], positionX, y - height / 2.0f, width, height);
                      }
                   } else {
                       //阶段后半段
                       if(lightingRegions.length > 3 && lightingRegions[3] != null){
                           spriteBatch.draw(lightingRegions[3], positionX, y - height / 2.0f, width, height);
                       }
                   }
               }

               //生成闪烁粒子
               if(phaseStarsCreated != null && phaseStarsCreated.length > 1 && !phaseStarsCreated[1] && usedTime >= (1.5f * SHOW_TIME)){
                   //生成两侧的闪烁粒子
                   CreateStarsParticular((beginPositionX - SHOW_TIME*(2*leftSpeed)),
                           (beginPositionX - SHOW_TIME*leftSpeed),y);
                   // Phase two spawns over the band between 70 and 140 ms of travel on each side,
                   // once usedTime reaches 105 ms. A frame long enough to jump past a phase's
                   // second half skips that phase's stars.
                   CreateStarsParticular((beginPositionX + SHOW_TIME*rightSpeed),
                           (beginPositionX + SHOW_TIME*(2*rightSpeed)),y);
                   phaseStarsCreated[1] = true;
               }
           }
           //第三阶段显示效果
           else if(usedTime >= (2 * SHOW_TIME) && usedTime < (3 * SHOW_TIME)){
               if (lightingRegions != null && lightingRegions.length > 2
                       && lightingRegions[0] != null && lightingRegions[1] != null &&
                       lightingRegions[2] != null) {
                   width = usedTime * leftSpeed + usedTime *rightSpeed;
                   height = lightingRegions[0].getRegionHeight() / 4.0f +
                           lightingRegions[1].getRegionHeight() / 4.0f +
                           lightingRegions[2].getRegionHeight() * (usedTime - 2 * SHOW_TIME) /
                           (SHOW_TIME * 4.0f);
                   positionX = beginPositionX - usedTime * leftSpeed;
                   if(positionX <= (GameLevelData.OddRowsPositionX[0] - 20)){
                       positionX = GameLevelData.OddRowsPositionX[0] - 20;
                   }
                   if(width > (20 + (480 - 2*GameLevelData.OddRowsPositionX[0]))){
                       width = 20 + (480 - 2*GameLevelData.OddRowsPositionX[0]);
                   }

                   if (usedTime >= 2 * SHOW_TIME && usedTime <= (2.5f * SHOW_TIME)) {
                       //阶段前半段
                       if(lightingRegions.length > 0 && lightingRegions[0] != null){
                           spriteBatch.draw(lightingRegions[0], positionX, y - height / 2.0f, width, height);
                       }
                   } else {
                       //阶段后半段
                       if(lightingRegions.length > 1 && lightingRegions[1] != null){
                           spriteBatch.draw(lightingRegions[1], positionX, y - height / 2.0f, width, height);
                       }
                   }
               }

               //生成闪烁粒子
               if(phaseStarsCreated != null && phaseStarsCreated.length > 2 && !phaseStarsCreated[2] && usedTime >= (2.5f * SHOW_TIME)){
                   //生成两侧的闪烁粒子
                   CreateStarsParticular((beginPositionX - SHOW_TIME*(3*leftSpeed)),
                           (beginPositionX - SHOW_TIME*(2*leftSpeed)),y);
                   // Phase k spans (k-1)*70 to k*70 ms of travel, so phase three covers 140 to 210
                   // ms; with leftSpeed 0.714 that is 100 to 150 px left of the start.
                   CreateStarsParticular((beginPositionX + SHOW_TIME*(2*rightSpeed)),
                           (beginPositionX + SHOW_TIME*(3*rightSpeed)),y);
                   phaseStarsCreated[2] = true;
               }
           }
           else if(usedTime >= (3 * SHOW_TIME) && usedTime < (4 * SHOW_TIME)){
               if (lightingRegions != null && lightingRegions.length > 3
                       && lightingRegions[0] != null && lightingRegions[1] != null &&
                       lightingRegions[2] != null && lightingRegions[3] != null) {
                   width = usedTime * leftSpeed + usedTime *rightSpeed;
                   height = lightingRegions[0].getRegionHeight() / 4.0f +
                           lightingRegions[1].getRegionHeight() / 4.0f +
                           lightingRegions[2].getRegionHeight() / 4.0f +
                           lightingRegions[3].getRegionHeight() * (usedTime - 3 * SHOW_TIME) /
                           (SHOW_TIME * 4.0f);
                   positionX = beginPositionX - usedTime * leftSpeed;
                   if(positionX <= (GameLevelData.OddRowsPositionX[0] - 20)){
                       positionX = GameLevelData.OddRowsPositionX[0] - 20;
                   }
                   if(width > (20 + (480 - 2*GameLevelData.OddRowsPositionX[0]))){
                       width = 20 + (480 - 2*GameLevelData.OddRowsPositionX[0]);
                   }
                   if (usedTime >= 3 * SHOW_TIME && usedTime <= (3.5f * SHOW_TIME)) {
                       //阶段前半段
                       if(lightingRegions.length > 2 && lightingRegions[2] != null) {
                           spriteBatch.draw(lightingRegions[2], positionX, y - height / 2.0f, width, height);
                       }
                   } else {
                       //阶段后半段
                       if (lightingRegions.length > 3 && lightingRegions[3] != null) {
                           spriteBatch.draw(lightingRegions[3], positionX, y - height / 2.0f, width, height);
                       }
                   }
               }

               //生成闪烁粒子
               if(phaseStarsCreated.length > 0 && !phaseStarsCreated[3] && usedTime >= (3.5f * SHOW_TIME)){
                   //生成两侧的闪烁粒子
                   CreateStarsParticular((beginPositionX - SHOW_TIME*(4*leftSpeed)),
                           (beginPositionX - SHOW_TIME*(3*leftSpeed)),y);
                   // Phase four's bands end at 280 ms of travel, which is each side's full length,
                   // so on the left the last band reaches 20 px beyond the first row entry.
                   CreateStarsParticular((beginPositionX + SHOW_TIME*(3*rightSpeed)),
                           (beginPositionX + SHOW_TIME*(4*rightSpeed)),y);
                   phaseStarsCreated[3] = true;
               }
           }

           // Completion is checked after the phase branches, so the call that crosses 280 ms draws
           // nothing and sets the flag. Further calls keep adding to usedTime and draw nothing.
           if(usedTime >= (4 * SHOW_TIME)){
               hasComplete = true;
           }
       }
    }

    /**
     *
     * @return  bool
     */
    public boolean GetHasComplete(){
        return hasComplete;
    }

    @Override
    public void Init() {
        // Init resets the timing and the per-phase star marks but keeps beginPositionX, so the
        // owner sets a new start x separately when reusing the effect.
        isFirstShow = true;
        hasComplete = false;
        usedTime = 0;
        for(int i = 0 ; i < 4 ; i++){
            if(phaseStarsCreated != null && i < phaseStarsCreated.length){
                phaseStarsCreated[i] = false;
            }
        }
    }

    /**
     * 播放音效
     */
    public void PlayLightingSound(){
        // The sound plays only when the loading screen and its asset manager exist and
        // lighting_explosion has finished loading; otherwise the effect runs silently.
        if(ShootBubbleGame.loadingScreen != null &&
                ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
            if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.lighting_explosion)){
                ShootBubbleSound.PlaySoundAtOnce(
                        ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.lighting_explosion,
                                Sound.class));
            }
        }
    }

    /**
     * 赋值开始位置
     * @param beginPositionX beginPositionX
     */
    public void SetBeginPositionX(float beginPositionX){
        this.beginPositionX = beginPositionX;
    }

}
