/*
 * Draws one kind of bubble as its base texture with two timed effects layered on top: a five-frame
 * lightning flash that replays after a random pause, and three small particles that grow and fade
 * in staggered turns at random spots near the center. Draw fetches the texture for the bubble's
 * color from the shared map on GameScreen and, for color 9 alone, calls DrawBubble and then
 * DrawLightBubble. DrawLightBubble keeps two millisecond clocks, one per effect, advanced from
 * each frame's delta, and the two drawing methods read and reset them. The first draw after
 * construction or after any of the three init methods only seeds positions and the delay and draws
 * no effect. The lightning and particle textures come only through the two setters; while either
 * is unset, that effect is skipped.
 */
package link.nubblebubbles.objects;

import android.graphics.PointF;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.screens.GameScreen;

/**
 * 闪电泡泡，在泡中播放闪电动画并显示闪烁的小微粒
 */

public class LightingBubbleObject extends BubbleObject {
     /**
      * Milliseconds of usedTime after which the lightning clock restarts; taken from GetDelayTime
      * on first show and after each restart, so it lies between 1000 and 11000.
      */
     private long delayTime; //延迟显示时间
    /**
     * Lightning frames, shown in index order for 100 ms each; only the first five are used, and a
     * missing or null entry just leaves that 100 ms slot blank.
     */
    private TextureRegion[] lightingTextureRegion;
    private TextureRegion smallParticularTextureRegion;
    /**
     * Length in ms of one particle growth phase; a full particle cycle lasts twice this, 1000 ms.
     */
    private long SMALL_PARTICULAR_CHANGE_TIME = 500;
    private long TOTAL_CHANGE_TIME = 100; //每张闪电图显示的时间
    private boolean isFirstShow = true; // 是否是第一次显示
    /**
     * Cleared when particle 0 moves at 750 ms and set again when the cycle wraps, so that move
     * happens once per cycle.
     */
    private boolean hasChange = true; //第0个点在本轮是否还未重新生成位置
    private long usedTime = 0; //在这个状态已经持续的时间
    /**
     * Particle clock in ms, advanced with usedTime and zeroed at the end of each 1000 ms cycle.
     */
    private long smallParticularUsedTime = 0;
    /**
     * Fade alpha of each particle, recomputed only during that particle's last 100 ms.
     */
    private float[] smallParticularAlpha = new float[3];
    /**
     * Particle centers in world coordinates, fixed when chosen; the three PointF objects are
     * created once in the constructor and mutated in place afterwards.
     */
    private PointF[] point;


    /**
     * Sizes both arrays to three, one slot per particle, and allocates the points so the resets
     * and RandomPosition can write into them directly.
     */
    public LightingBubbleObject(TextureRegion textureRegion, int color) //构造函数
    {
        super(textureRegion, color);

        for (int i = 0; i < 3; i++)
        {
            smallParticularAlpha[i] = 1.0f;
        }

        point = new PointF[3];
        for (int i = 0; i < 3; i++)
        {
            point[i] = new PointF();
        }
    }

    @Override
    public void AllInit (TextureRegion textureRegion, int color)
    {
        // Restores fresh-object state so a reused bubble starts its effects over; with isFirstShow
        // true the next draw picks new positions and a new delay, so the zeroed points are never
        // drawn.
        super.AllInit(textureRegion, color);
        isFirstShow = true; // 是否是第一次显示
        hasChange = true;
        usedTime = 0; //在这个状态已经持续的时间
        smallParticularUsedTime = 0;
        for (int i = 0; i < 3; i++)
        {
            if(smallParticularAlpha == null || i >= smallParticularAlpha.length)
                continue;
            smallParticularAlpha[i] = 1.0f;
        }

        for (int i = 0; i < 3; i++)
        {
            if(point == null || i >= point.length)
                continue;
            point[i].x = 0.0f;
            point[i].y = 0.0f;
        }

    }

    //显示这个泡泡
    @Override
    public void Draw(SpriteBatch batch, float deltaT)
    {
        // Nothing is drawn, not even the base bubble, when the map is missing or lacks this color.
        if (GameScreen.bubbleColorToTextureRegionMap != null && GameScreen.bubbleColorToTextureRegionMap.containsKey(color))
        {
            textureRegion = GameScreen.bubbleColorToTextureRegionMap.get(color);

            // Only color 9 gets the base bubble and its effects; any other color draws nothing
            // here.
            if (color == 9)
            {
                DrawBubble(batch, deltaT);

                DrawLightBubble(batch, textureRegion, deltaT);
            }


        }
    }


    public void DrawBubble(SpriteBatch batch, float deltaT)
    {
        if (textureRegion != null)
        {
            // Draws a square of side 2 * radius centered on the bubble, e.g. radius 20 at center
            // (100, 200) covers x 80 to 120 and y 180 to 220.
            batch.draw(textureRegion, centerX - radius, centerY - radius, radius * 2, radius * 2);
        }
    }


    public void DrawLightBubble(SpriteBatch batch, TextureRegion bubbleTexture, float deltaT)
    {
        // The first call only sets up; the clocks are not advanced and no effect is drawn, so both
        // effects begin on the next frame.
        if (isFirstShow)
        {
            isFirstShow = false;
            delayTime = GetDelayTime();

            for (int i = 0; i < 3; i++)
            {
                RandomPosition(i);
            }
        }
        else
        {
            // deltaT is in seconds; the compound assignment casts the sum back to long, dropping
            // the fraction of a millisecond each frame, e.g. a delta of 0.0166 s adds 16 ms.
            usedTime += deltaT * 1000; //每次增加的时间
            smallParticularUsedTime += deltaT * 1000;

            // Lightning is drawn before the particles, so particles appear on top where they
            // overlap.
            DrawingLightingInBubble(batch, bubbleTexture, usedTime);
            DrawingSmallParticular(batch, smallParticularUsedTime);
        }

    }

    //画泡中的闪电
    public void DrawingLightingInBubble(SpriteBatch batch, TextureRegion bubbleTexture, long elapsedTime)
    {
        // Each 100 ms window picks one frame: 1 to 99 ms frame 0, 100 to 199 frame 1, and so on up
        // to 400 to 499 frame 4; at exactly 0 ms and from 500 ms until the restart nothing is
        // drawn.
        if(elapsedTime > 0 && elapsedTime < TOTAL_CHANGE_TIME) {
            //如果使用的时间是在这个区域则画第一张图
            if (lightingTextureRegion != null && lightingTextureRegion.length>0 && lightingTextureRegion[0] != null) {

                // Frames are drawn at 1.5 times their region size, centered on the bubble, not
                // scaled to its radius.
                float tempWidth = 1.5f * lightingTextureRegion[0].getRegionWidth();
                float tempHeight = 1.5f * lightingTextureRegion[0].getRegionHeight();

                batch.draw(lightingTextureRegion[0], (centerX - tempWidth / 2.0f), centerY - tempHeight / 2.0f, tempWidth, tempHeight);

            }
        }
        else if(elapsedTime >= TOTAL_CHANGE_TIME && elapsedTime < 2*TOTAL_CHANGE_TIME) {
            //如果使用的时间是在这个区域则画第二张图
            if (lightingTextureRegion != null && lightingTextureRegion.length>1 && lightingTextureRegion[1] != null) {

                float tempWidth = 1.5f * lightingTextureRegion[1].getRegionWidth();
                float tempHeight = 1.5f * lightingTextureRegion[1].getRegionHeight();

                batch.draw(lightingTextureRegion[1], (centerX - tempWidth / 2.0f), centerY - tempHeight / 2.0f, tempWidth, tempHeight);

            }

        }
        else if(elapsedTime >= 2*TOTAL_CHANGE_TIME && elapsedTime < 3*TOTAL_CHANGE_TIME) {
            //如果使用的时间是在这个区域则画第三张图
            if (lightingTextureRegion != null && lightingTextureRegion.length>2 && lightingTextureRegion[2] != null) {

                float tempWidth = 1.5f * lightingTextureRegion[2].getRegionWidth();
                float tempHeight = 1.5f * lightingTextureRegion[2].getRegionHeight();

                batch.draw(lightingTextureRegion[2], (centerX - tempWidth / 2.0f), centerY - tempHeight / 2.0f, tempWidth, tempHeight);

            }

        }
        else if(elapsedTime >= 3 * TOTAL_CHANGE_TIME && elapsedTime < 4*TOTAL_CHANGE_TIME) {
            //如果使用的时间是在这个区域则画第四张图
            if (lightingTextureRegion != null && lightingTextureRegion.length>3 && lightingTextureRegion[3] != null) {

                float tempWidth = 1.5f * lightingTextureRegion[3].getRegionWidth();
                float tempHeight = 1.5f * lightingTextureRegion[3].getRegionHeight();

                batch.draw(lightingTextureRegion[3], (centerX - tempWidth / 2.0f), centerY - tempHeight / 2.0f, tempWidth, tempHeight);

            }

        }
        else if(elapsedTime >= 4 * TOTAL_CHANGE_TIME && elapsedTime < 5*TOTAL_CHANGE_TIME) {
            //如果使用的时间是在这个区域则画第五张图
            if (lightingTextureRegion != null && lightingTextureRegion.length>4 && lightingTextureRegion[4] != null) {

                float tempWidth = 1.5f * lightingTextureRegion[4].getRegionWidth();
                float tempHeight = 1.5f * lightingTextureRegion[4].getRegionHeight();

                batch.draw(lightingTextureRegion[4], (centerX - tempWidth / 2.0f), centerY - tempHeight / 2.0f, tempWidth, tempHeight);

            }

        }

        // Because delayTime is at least 1000 ms, all five frames play before each restart; the
        // time from 500 ms to the restart is the pause between flashes.
        if(elapsedTime > delayTime)
        {
            usedTime = 0; //重置
            //下一次闪电出现前的间隔
            delayTime = GetDelayTime();
        }


    }

    //画小微粒的点
    public void DrawingSmallParticular(SpriteBatch batch, long elapsedTime)
    {
        //时间轴上的0到1倍变化时间为第一段
        //时间轴上的0.5到1.5倍变化时间为第二段
        //时间轴上的1到2倍变化时间为第三段
        //画第一段
        if(elapsedTime >= 0 && elapsedTime< SMALL_PARTICULAR_CHANGE_TIME)
        {
            //尺寸根据时间变大

            if (smallParticularTextureRegion != null)
            {
                // Size grows linearly from zero, reaching 1.1 times the region width and 1.5 times
                // its height at 500 ms; e.g. at 250 ms a 20 by 20 region is drawn 11 by 15.
                float tempWidth = 1.1f * smallParticularTextureRegion.getRegionWidth() * (elapsedTime) / (SMALL_PARTICULAR_CHANGE_TIME);
                float tempHeight =  1.5f * smallParticularTextureRegion.getRegionHeight() * (elapsedTime) / (SMALL_PARTICULAR_CHANGE_TIME);

                // Alpha is 1 - 5 * (t - 400) / 500, so 450 ms gives 0.5 and values near 500 ms
                // approach 0.
                if (elapsedTime > 0.8f * SMALL_PARTICULAR_CHANGE_TIME && elapsedTime < SMALL_PARTICULAR_CHANGE_TIME) //只有在0.8到1之间渐变
                {
                    //渐变
                    if(point.length>0 && smallParticularAlpha.length>0) {
                        smallParticularAlpha[0] = 1.0f - 5 * ((elapsedTime - 0.8f * SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME);
                        //控制alpha在0-1之间
                        if (smallParticularAlpha[0] <= 0.0f) {
                            smallParticularAlpha[0] = 0.0f;
                        }

                        // The batch color tints every later draw, so it is set back to opaque
                        // white right after this one.
                        batch.setColor(1.0f, 1.0f, 1.0f, smallParticularAlpha[0]);
                        //画
                        batch.draw(smallParticularTextureRegion, point[0].x - tempWidth / 2.0f, point[0].y - tempHeight / 2.0f, tempWidth, tempHeight);
                        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    }
                }
                else
                {
                    if(point.length > 0)
                        //画
                        batch.draw(smallParticularTextureRegion, point[0].x - tempWidth / 2.0f, point[0].y - tempHeight / 2.0f, tempWidth, tempHeight);
                }


            }

        }

        //画第二段
        if(elapsedTime >= 0.5f * SMALL_PARTICULAR_CHANGE_TIME && elapsedTime< 1.5f * SMALL_PARTICULAR_CHANGE_TIME)
        {
            //尺寸根据时间变大

            if (smallParticularTextureRegion != null)
            {
                // Particle 1 repeats the same growth shifted by half a phase, 250 to 750 ms,
                // overlapping the end of particle 0 and the start of particle 2.
                float tempWidth = 1.1f * smallParticularTextureRegion.getRegionWidth() * (elapsedTime - 0.5f * SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME);
                float tempHeight =  1.5f * smallParticularTextureRegion.getRegionHeight() * (elapsedTime - 0.5f * SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME);

                // Same slope as particle 0: at 700 ms alpha is 0.5.
                if (elapsedTime > 1.3f * SMALL_PARTICULAR_CHANGE_TIME && elapsedTime < 1.5f * SMALL_PARTICULAR_CHANGE_TIME) //只有在1.3到1.5之间渐变
                {
                    //渐变
                    if(point.length>1 && smallParticularAlpha.length>1) {
                        smallParticularAlpha[1] = 1.0f - 5 * ((elapsedTime - 1.3f * SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME) );
                        //控制alpha在0-1之间
                        if (smallParticularAlpha[1] <= 0.0f) {
                            smallParticularAlpha[1] = 0.0f;
                        }

                        batch.setColor(1.0f, 1.0f, 1.0f, smallParticularAlpha[1]);
                        //画
                        batch.draw(smallParticularTextureRegion, point[1].x - tempWidth / 2.0f, point[1].y - tempHeight / 2.0f, tempWidth, tempHeight);
                        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    }
                }
                else
                {
                    if(point.length > 1)
                        //画
                        batch.draw(smallParticularTextureRegion, point[1].x - tempWidth / 2.0f, point[1].y - tempHeight / 2.0f, tempWidth, tempHeight);
                }


            }

        }

        //画第三段
        if(elapsedTime >= SMALL_PARTICULAR_CHANGE_TIME && elapsedTime< 2.0f * SMALL_PARTICULAR_CHANGE_TIME)
        {
            if (smallParticularTextureRegion != null)
            {
                // Particle 2 grows from 500 to 1000 ms and fades from 900 to 1000 ms.
                float tempWidth = 1.1f * smallParticularTextureRegion.getRegionWidth() * (elapsedTime - SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME);
                float tempHeight =  1.5f * smallParticularTextureRegion.getRegionHeight() * (elapsedTime - SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME);

                if (elapsedTime > 1.8f * SMALL_PARTICULAR_CHANGE_TIME && elapsedTime < 2.0f * SMALL_PARTICULAR_CHANGE_TIME) //只有在1.8到2之间渐变
                {
                    //渐变
                    if(point.length>2 && smallParticularAlpha.length>2) {
                        smallParticularAlpha[2] = 1.0f - 5 * ((elapsedTime - 1.8f * SMALL_PARTICULAR_CHANGE_TIME) / SMALL_PARTICULAR_CHANGE_TIME);
                        //控制alpha在0-1之间
                        if (smallParticularAlpha[2] <= 0.0f) {
                            smallParticularAlpha[2] = 0.0f;
                        }

                        batch.setColor(1.0f, 1.0f, 1.0f, smallParticularAlpha[2]);
                        //画
                        batch.draw(smallParticularTextureRegion, point[2].x - tempWidth / 2.0f, point[2].y - tempHeight / 2.0f, tempWidth, tempHeight);
                        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    }
                }
                else
                {
                    if(point.length > 2)
                        //画
                        batch.draw(smallParticularTextureRegion, point[2].x - tempWidth / 2.0f, point[2].y - tempHeight / 2.0f, tempWidth, tempHeight);
                }
            }
        }

        // From 750 ms particle 0 shows again, growing from zero at the position chosen below; by
        // the wrap at 1000 ms it is at half size.
        if(elapsedTime >= 1.5f*SMALL_PARTICULAR_CHANGE_TIME && elapsedTime < 2.0f * SMALL_PARTICULAR_CHANGE_TIME)
        {
            //第0个点在新位置上重新变大
            if (smallParticularTextureRegion != null)
            {
                float tempWidth = 1.1f * smallParticularTextureRegion.getRegionWidth() * (elapsedTime - 1.5f * SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME);
                float tempHeight =  1.5f * smallParticularTextureRegion.getRegionHeight() * (elapsedTime -  1.5f * SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME);

                if(point.length >0)
                    //画
                    batch.draw(smallParticularTextureRegion, point[0].x - tempWidth / 2.0f, point[0].y - tempHeight / 2.0f, tempWidth, tempHeight);
            }
        }

        // Runs once per cycle, when particle 1 finishes; on the triggering frame the draw above
        // has already used the old position.
        if(elapsedTime >= 1.5f*SMALL_PARTICULAR_CHANGE_TIME && hasChange)
        {
            //第0个点，随机重新生成位置
            RandomPosition(0);
            hasChange = false;
        }

        // At the wrap, particles 1 and 2 get new spots and the clock resets; the local elapsedTime
        // keeps its value, so the draw below sizes particle 0 from (elapsedTime - 750) / 500, e.g.
        // 1010 ms gives 0.52 of full size.
        if(elapsedTime >= 2.0f*SMALL_PARTICULAR_CHANGE_TIME )
        {
            hasChange = true;
            //第1个和第2个点，随机重新生成位置
            RandomPosition(1);
            RandomPosition(2);
            //重置初始化
            smallParticularUsedTime = 0;

            if (smallParticularTextureRegion != null)
            {
                float tempWidth = 1.1f * smallParticularTextureRegion.getRegionWidth() * (elapsedTime - 1.5f * SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME);
                float tempHeight =  1.5f * smallParticularTextureRegion.getRegionHeight() * (elapsedTime -  1.5f * SMALL_PARTICULAR_CHANGE_TIME) / (SMALL_PARTICULAR_CHANGE_TIME);

                if(point.length >0)
                    //画
                    batch.draw(smallParticularTextureRegion, point[0].x - tempWidth / 2.0f, point[0].y - tempHeight / 2.0f, tempWidth, tempHeight);

            }
        }
    }

    //获取延迟出现的时间
    public  long GetDelayTime()
    {
        // 10 * 100 plus a random share of 10000 gives a delay from 1000 ms up to, but not
        // including, 11000 ms.
        return (long)(10*TOTAL_CHANGE_TIME+10000 * Math.random());
    }

    @Override
    public  void Init(TextureRegion textureRegion, int color)
    {
        // Restarts the effects exactly as AllInit does, after the base Init.
        super.Init(textureRegion, color);
        isFirstShow = true; // 是否是第一次显示
        hasChange = true;
        usedTime = 0; //在这个状态已经持续的时间
        smallParticularUsedTime = 0;

        for (int i = 0; i < 3; i++)
        {
            if(smallParticularAlpha == null || i >= smallParticularAlpha.length)
                continue;
            smallParticularAlpha[i] = 1.0f;
        }

        for (int i = 0; i < 3; i++)
        {
            if(point == null || i >= point.length)
                continue;
            point[i].x = 0.0f;
            point[i].y = 0.0f;
        }

    }

    @Override
    public void InitWithOutTexture(int color)
    {
        // Restarts the effects like the other two init methods; the lightning and particle
        // textures set through the setters are kept.
        super.InitWithOutTexture(color);
        isFirstShow = true; // 是否是第一次显示
        hasChange = true;
        usedTime = 0; //在这个状态已经持续的时间
        smallParticularUsedTime = 0;

        for (int i = 0; i < 3; i++)
        {
            if(smallParticularAlpha == null || i >= smallParticularAlpha.length)
                continue;
            smallParticularAlpha[i] = 1.0f;
        }

        for (int i = 0; i < 3; i++)
        {
            if(point == null || i >= point.length)
                continue;
            point[i].x = 0.0f;
            point[i].y = 0.0f;
        }

    }

    //小微粒随机生成位置
    public void RandomPosition(int pointIndex)
    {
        // Out-of-range indexes are ignored.
        if(pointIndex >= point.length || pointIndex<0)
            return;

        // Offsets are the cosine of a random angle times 12, so x stays within 12 units of the
        // center; positions are absolute, so if the bubble moves the particle stays where it was
        // placed until re-chosen.
        point[pointIndex].x = centerX + 12.0f*(float)Math.cos( (Math.random() * 10) );
        // An offset under 5 units is pushed out to exactly 5 on its side, e.g. a cosine of 0.2
        // gives 2.4 and becomes centerX + 5; an offset of exactly zero is left as is.
        if(point[pointIndex].x < centerX && point[pointIndex].x > centerX - 5)
            point[pointIndex].x = centerX - 5;
        else if(point[pointIndex].x > centerX && point[pointIndex].x < centerX+5)
            point[pointIndex].x = centerX+5;
        // y uses a range of 10 units with the same push-out to 5.
        point[pointIndex].y = centerY + 10.0f*(float)Math.cos( (Math.random() * 10) );
        if(point[pointIndex].y < centerY && point[pointIndex].y > centerY - 5)
            point[pointIndex].y = centerY - 5;
        else if(point[pointIndex].y > centerY && point[pointIndex].y < centerY+5)
            point[pointIndex].y = centerY+5;
    }

    //设置泡中的闪电纹理
    public void SetLightingTextureRegion(TextureRegion[] lightingTextureRegion)
    {
        // The array reference itself is kept, so later changes to its entries show in the next
        // draws.
        this.lightingTextureRegion = lightingTextureRegion;

    }

    public void SetSmallParticularTextureRegion(TextureRegion smallParticularTextureRegion)
    {
        // While this is null no particle is drawn, though the particle clock and positions still
        // advance.
        this.smallParticularTextureRegion = smallParticularTextureRegion;
    }


}
