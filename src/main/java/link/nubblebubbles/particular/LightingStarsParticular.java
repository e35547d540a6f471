/*
 * Animates a batch of stars spread along a horizontal segment. Each star drifts at its own random
 * speed, spins, and shrinks while fading over 1550 ms, and the effect completes 1750 ms after it
 * starts. The owner sets the segment with the setters and calls Init. The first draw call then
 * lays out the stars, and later calls advance the shared clock and draw.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 *
 * 顶层粒子之后，星星的粒子效果
 *
 */
public class LightingStarsParticular extends SingleParticular {

    /**
     * 开始位置x, 结束位置x, 位置y
     */
    private float beginPositionX;
    private float endPositionX;
    private float positionY;

    /**
     * x,y 临时值
     */
    private float tempPositionX;
    private float tempPositionY;

    /**
     * 星星的粒子数
     */
    private int starsCount = 0;

    /**
     * 显示结束
     */
    private boolean hasComplete = false;

    /**
     * 第一次显示标识
     */
    private boolean firstShow = true;

    /**
     * 粒子透明度
     */
    private float starsAlpha = 1.0f;

    /**
     * 使用时间
     */
    private long usedTime = 0;

    private SingleParticular[]  starsParticular;

    /**
     * Every star object is created once here; Init and InitStars only reset and reposition them.
     */
    public LightingStarsParticular(int starsCount){
        this.starsCount = starsCount;
        starsParticular = new SingleParticular[starsCount];
        for(int i = 0 ; i<starsCount ; i++){
            starsParticular[i] = new SingleParticular();
        }
    }

    public void DrawLightingStarsParticular(SpriteBatch spriteBatch, float intervalTime,
                                            TextureRegion lightingStarRegion){
        // The first call after Init places the stars and draws nothing; time counts from the next
        // call.
        if(firstShow){
            InitParticular();
        }
        else{
            usedTime = (long)(usedTime + 1000 * intervalTime);
            //显示1750ms
            if(usedTime >= 0 && usedTime <= (200+1550)){
                DrawStars(usedTime,spriteBatch,lightingStarRegion);
            }
            // After 1750 ms the effect marks itself complete and resets usedTime to 0 while
            // firstShow stays false, so a later call draws again from the start of the timeline
            // unless Init runs first.
            if(usedTime > (200+1550)){
                hasComplete = true;
                usedTime = 0;
            }
        }
    }

    public void DrawStars(long usedTime, SpriteBatch spriteBatch,
                          TextureRegion drawObjectTexture){
        //限制透明度范围
        if(starsAlpha <= 0.0f){
            starsAlpha = 0.0f;
        }
        if(starsAlpha >= 1.0f){
            starsAlpha = 1.0f;
        }
        //设置透明度
        spriteBatch.setColor(1.0f,1.0f,1.0f,starsAlpha);
        // Motion is measured from 200 ms, with speeds in pixels per second, so for the first 200
        // ms the offset is negative and each star sits on the far side of its start point from its
        // direction of travel.
        float usedTimeSecond = (usedTime - 200) / 1000.0f;
        for(int i = 0 ; i < starsCount ; i++){
            //画扩展状点精灵
            if(starsParticular != null && i < starsParticular.length && starsParticular[i] != null){
                if(drawObjectTexture != null){
                    tempPositionX = starsParticular[i].GetPositionX() +
                            starsParticular[i].GetSpeedX() * usedTimeSecond;
                    tempPositionY = starsParticular[i].GetPositionY() +
                            starsParticular[i].GetSpeedY() * usedTimeSecond;
                    // A star hides once the shared alpha falls to its own minAlpha (0 to 0.2), so
                    // stars vanish at slightly different moments.
                    if(starsAlpha <= starsParticular[i].GetMinAlpha()){
                        spriteBatch.setColor(1.0f,1.0f,1.0f,0);
                    } else {
                        spriteBatch.setColor(1.0f,1.0f,1.0f,starsAlpha);
                    }

                    //缩放并以最新角度显示
                    spriteBatch.draw(
                            drawObjectTexture,  // region
                            tempPositionX,  //x
                            tempPositionY,  //y
                            drawObjectTexture.getRegionWidth() / 2,  // originX
                            drawObjectTexture.getRegionHeight() / 2,  //originY
                           (1.1f * starsAlpha) * drawObjectTexture.getRegionWidth(),
                           (1.1f * starsAlpha) * drawObjectTexture.getRegionHeight(), // width, height
                            1.0f,1.0f,    //scaleX，scaleY
                            starsParticular[i].GetAngle()
                            // rotation
                    );

                    //角度
                    starsParticular[i].SetAngle(starsParticular[i].GetAngle() + 1);
                }
            }
        }
        //取消透明度设置
        spriteBatch.setColor(1.0f,1.0f,1.0f,1.0f);
        // Alpha for the next call falls linearly from 1 at 200 ms to 0 at 1750 ms, e.g. 0.5 at 975
        // ms; before 200 ms it exceeds 1 and is clamped at the top of the next call. Draw size is
        // 1.1 times alpha times the region size, so stars shrink as they fade.
        starsAlpha = 1.0f - (usedTime - 200) / 1550.0f;
        if(starsAlpha <= 0.0f){
            starsAlpha = 0.0f;
        }
    }

    /**
     * 获取显示完成标识
     * @return  bool
     */
    public boolean GetHasComplete(){
        return hasComplete;
    }

    @Override
    public void Init() {
        hasComplete = false;
        firstShow = true;
        starsAlpha = 1.0f;
        usedTime = 0;
        for(int i = 0 ; i < starsCount ; i++){
            if(starsParticular != null && i < starsParticular.length
                    && starsParticular[i] != null){
                starsParticular[i].Init();
            }
        }
    }

    public void InitParticular(){
        firstShow = false;
        InitStars();
    }

    public void InitStars(){
        if(starsParticular != null){
            for(int i = 0 ; i < starsCount ; i ++){
                // Stars are spaced evenly from endPositionX toward beginPositionX. With begin 100,
                // end 250 and 10 stars, star 0 sits at 250, star 5 at 175 and star 9 at 115, so
                // none lands exactly on begin.
                tempPositionX = endPositionX - (endPositionX - beginPositionX)*i/starsCount;
                tempPositionY = positionY + 10*(float)Math.random();

                // speedX lies between -30 and 30. speedY takes the cosine of an angle below 1
                // radian, so it is always positive, between about 32.4 and 60.
                float tempSpeedX = 30*(float)Math.cos(Math.random()*10);
                float tempSpeedY = 60*(float)Math.cos(Math.random());
                float minAlpha = 0.2f*(float)Math.random();
                if(i < starsParticular.length){
                    starsParticular[i].SetPositionXY(tempPositionX,tempPositionY);
                    starsParticular[i].SetSpeedXY(tempSpeedX,tempSpeedY);
                    starsParticular[i].SetMinAlpha(minAlpha);
                }
            }
        }
    }

    public void SetBeginPositionX(float beginPositionX){
        this.beginPositionX = beginPositionX;
    }

    public void SetEndPositionX(float endPositionX){
        this.endPositionX = endPositionX;
    }

    public void SetPositionY(float positionY){
        this.positionY = positionY;
    }

    /**
     * Changing the count does not resize the star array. Every loop here checks the array length,
     * so a larger count touches only existing stars, and a smaller one leaves the rest undrawn.
     */
    public void SetStarsCount(int starsCount){
        this.starsCount = starsCount;
    }
}
