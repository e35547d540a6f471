/*
 * Draws short bursts of sparks when a shot hits the left or right wall. The owner places every
 * particle at the hit point with SetConllisionPointXY and raises the matching side flag. Each draw
 * call for that side then moves the particles by their per-frame speeds and draws them, for 15
 * frames. Both sides share one particle array and one set of positions. The frame counters and
 * stored positions advance only for screen types 0 and 8.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 碰撞墙壁时产生的粒子效果
 */
public class Particular {

    /**
     * 左侧粒子帧数、右侧粒子帧数、墙壁粒子总帧数
     */
    private int currentLeftWallParticularFrame = 0;
    private int currentRightWallParticularFrame = 0;
    /**
     * Bursts last a count of draw calls, not elapsed time, so their length on screen depends on
     * frame rate.
     */
    public static final int TOTAL_WALL_PARTICULAR_FRAME = 15;
    public static final int TOTAL_SECURITY_LINE_FRAME = 8;

    /**
     * 碰撞左、右墙壁的标识
     */
    private boolean isConllisionLeftWall = false;
    private boolean isConllisionRightWall = false;

    /**
     * 数组
     */
    private SingleParticular[] particular = null;

    /**
     * 数组个数
     */
    private int particularCount = 0;

    /**
     * 新的坐标
     */
    private float newPositionX;
    /**
     * The new positions and the speeds below are scratch values shared by both draw methods and
     * rewritten for each particle.
     */
    private float newPositionY;

    /**
     * 速度
     */
    private float speedX;
    private float speedY;

    public Particular(int particularCount){
        //初始化
        this.currentLeftWallParticularFrame = 0;
        this.currentRightWallParticularFrame = 0;
        this.isConllisionLeftWall = false;
        this.isConllisionRightWall = false;
        this.particularCount = particularCount;
        // Every slot is filled here; SetConllisionPointXY relies on this, since it indexes the
        // array without null checks.
        particular = new SingleParticular[particularCount];
        for(int i=0 ; i<particularCount ;i++){
            particular[i] = new SingleParticular();
        }
    }

    /**
     * 绘制粒子左侧效果
     * @param spriteBatch    spriteBatch
     * @param screenType     screenType
     * @param drawTexture    drawTexture
     * @param renderWidth    renderWidth
     * @param renderHeight   renderHeight
     */
    public void DrawLeftWallParticular(SpriteBatch spriteBatch, int screenType, TextureRegion drawTexture,
                                       float renderWidth , float renderHeight){
        // Nothing happens until SetIsConllisionLeftWall(true); this method clears the flag once
        // the burst has run.
        if(isConllisionLeftWall){
            if(drawTexture != null){
                //尚未播放完
                if(currentLeftWallParticularFrame < TOTAL_WALL_PARTICULAR_FRAME){
                    // Speeds are randomised only while the counter is 0. Each axis gets 1.2 times
                    // the cosine of a random angle, so values lie in -1.2 to 1.2 px per frame and
                    // particles scatter in all directions.
                    if(currentLeftWallParticularFrame == 0){
                        //第一次碰撞到
                        for(int i = 0 ; i <particularCount ; i++){
                            //随机大小确定随机圆的移动速度
                            speedX = (float)Math.cos(Math.random() * 10) * 1.2f;
                            speedY = (float)Math.cos(Math.random() * 10) * 1.2f;
                            if(particular != null && i < particular.length && particular[i] != null){
                                particular[i].SetSpeedXY(speedX , speedY);
                            }
                        }
                    }
                    //新值
                    for(int i = 0 ; i < particularCount ; i++){
                        if(particular != null && i < particular.length && particular[i] != null){
                            // Position advances by one speed step per call, independent of frame
                            // time; e.g. a speed of 1.2 moves a particle 18 px over the 15 frames.
                            newPositionX = particular[i].GetSpeedX() + particular[i].GetPositionX();
                            newPositionY = particular[i].GetSpeedY() + particular[i].GetPositionY();

                        }
                        //绘制左侧的粒子
                        spriteBatch.draw(drawTexture,
                                newPositionX - renderWidth/2.0f,
                                newPositionY,
                                renderWidth,
                                renderHeight);
                        //仅在屏幕类型0或8时更新粒子位置
                        if(screenType == 0 || screenType == 8){
                            // The step is stored only for screen types 0 and 8; for other types
                            // the same single step from the stored position is redrawn each call,
                            // so the burst appears frozen.
                            if(particular != null && i < particular.length && particular[i] != null){
                                particular[i].SetPositionXY(newPositionX,newPositionY);
                            }
                        }
                    }
                }
                else {
                    // On the call after frame 14 the burst ends: nothing is drawn, the flag clears
                    // and the counter resets to 0.
                    isConllisionLeftWall = false;
                    currentLeftWallParticularFrame = 0;
                }

                // This also runs after the reset above, so in screen types 0 and 8 the ending call
                // leaves the counter at 1. The next burst then keeps the old speeds unless the
                // owner sets the frame back to 0 or calls Init.
                if(screenType == 0 || screenType == 8){
                    if(currentLeftWallParticularFrame < TOTAL_WALL_PARTICULAR_FRAME){
                        currentLeftWallParticularFrame++;
                    }
                }
            }
        }
    }

    /**
     * 绘制粒子右侧效果
     * @param spriteBatch    spriteBatch
     * @param screenType     screenType
     * @param drawTexture    drawTexture
     * @param renderWidth    renderWidth
     * @param renderHeight   renderHeight
     */
    public void DrawRightWallParticular(SpriteBatch spriteBatch, int screenType, TextureRegion drawTexture,
                                        float renderWidth , float renderHeight){
        // Works like the left-side method step for step, with the right flag and counter but the
        // same particle array.
        if(isConllisionRightWall){
            if(drawTexture != null){
                //尚未播放完
                if(currentRightWallParticularFrame < TOTAL_WALL_PARTICULAR_FRAME){
                    if(currentRightWallParticularFrame == 0){
                        //第一次碰撞到
                        for(int i = 0 ; i <particularCount ; i++){
                            //随机大小确定随机圆的移动速度
                            speedX = (float)Math.cos(Math.random() * 10) * 1.2f;
                            speedY = (float)Math.cos(Math.random() * 10) * 1.2f;
                            if(particular != null && i < particular.length && particular[i] != null){
                                particular[i].SetSpeedXY(speedX , speedY);
                            }
                        }
                    }
                    //新值
                    for(int i = 0 ; i < particularCount ; i++){
                        if(particular != null && i < particular.length && particular[i] != null){
                            newPositionX = particular[i].GetSpeedX() + particular[i].GetPositionX();
                            newPositionY = particular[i].GetSpeedY() + particular[i].GetPositionY();

                        }
                        //绘制右侧的粒子
                        spriteBatch.draw(drawTexture,
                                newPositionX - renderWidth/2.0f,
                                newPositionY,
                                renderWidth,
                                renderHeight);
                        //仅在屏幕类型0或8时更新粒子位置
                        if(screenType == 0 || screenType == 8){
                            if(particular != null && i < particular.length && particular[i] != null){
                                particular[i].SetPositionXY(newPositionX,newPositionY);
                            }
                        }
                    }
                }
                else {
                    isConllisionRightWall = false;
                    currentRightWallParticularFrame = 0;
                }

                if(screenType == 0 || screenType == 8){
                    if(currentRightWallParticularFrame < TOTAL_WALL_PARTICULAR_FRAME){
                        currentRightWallParticularFrame++;
                    }
                }
            }
        }
    }

    /**
     * 获取左墙粒子当前帧数
     * @return  frame
     */
    public int GetCurrentLeftWallParticularFrame(){
        return currentLeftWallParticularFrame;
    }

    /**
     * 获取右墙粒子当前帧数
     * @return  frame
     */
    public int GetCurrentRightWallParticularFrame(){
        return currentRightWallParticularFrame;
    }

    /**
     * 初始化数据
     */
    public void Init(){
        // Clears both bursts and resets every particle, so the next hit starts at frame 0 and gets
        // fresh speeds.
        currentLeftWallParticularFrame = 0;
        currentRightWallParticularFrame = 0;
        isConllisionLeftWall = false;
        isConllisionRightWall = false;
        for(int i = 0 ; i < particularCount ; i++){
            if(particular != null && i < particular.length && particular[i] != null){
                particular[i].Init();
            }
        }
    }

    /**
     * Moves all particles to the hit point; call it before raising a side flag, since drawing
     * starts from the stored positions.
     */
    public void SetConllisionPointXY(float conllisionPositionX,float conllisionPositionY){
        //碰撞点
        for(int i = 0 ; i < particularCount ; i++) {
            particular[i].SetPositionXY(conllisionPositionX, conllisionPositionY);
        }
    }

    /**
     * 设置左墙粒子当前帧数
     * @param frame  frame
     */
    public void SetCurrentLeftWallParticularFrame(int frame){
        // Setting 0 here while the left flag is up makes the next left draw call randomise speeds
        // again.
        currentLeftWallParticularFrame = frame;
    }

    /**
     * 设置左碰撞标识
     * @param isConllisionLeftWall  bool
     */
    public void SetIsConllisionLeftWall(boolean isConllisionLeftWall){
        this.isConllisionLeftWall = isConllisionLeftWall;
    }

    /**
     * 设置右碰撞标识
     * @param isConllisionRightWall bool
     */
    public void SetIsConllisionRightWall(boolean isConllisionRightWall){
        this.isConllisionRightWall = isConllisionRightWall;
    }

}
