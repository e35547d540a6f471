/*
 * Animates a score number through a NumberClass in 37 ms frames: frames 1–10 scale it up from 0.1
 * to 1, 11–25 hold it, 26–49 raise it while fading, and frame 50 marks it complete. Callers set
 * the score and centre, call DrawScores each render with the delta in seconds, and poll
 * GetHasComplete.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import link.nubblebubbles.font.NumberClass;

public class ScoresParticular extends SingleParticular{
	/**
	 * 50 frames of 37 ms make the full run about 1850 ms.
	 */
	private int SHOW_TIME = 37;
	private final int frame[] = {10,25,50};
	private float centerX = 0;
	private float centerY = 0;
	private int currentScoresFrame = 0;
	private float currentScoresAlpha = 1;
	private boolean hasComplete = false;
	private int scores = 0;
	private long usedTime = 0;
	public ScoresParticular(){
		super();
	}
	public void DrawScores(SpriteBatch batch,NumberClass dedicatedNumberClass,float delta){
		usedTime += delta*1000;
		currentScoresFrame = (int)(usedTime/SHOW_TIME);
		// Frame 0, the first 37 ms, draws nothing; frame 5 (185–221 ms) draws at half scale.
		if(frame.length > 0 && currentScoresFrame > 0 && currentScoresFrame <= frame[0]){
			float scoresScale = 1.0f/frame[0] * (currentScoresFrame);
			float heightScale = 1.0f/frame[0] * (currentScoresFrame);
			if(dedicatedNumberClass != null){
				dedicatedNumberClass.SetRGB(1, 1, 1, 1);
				dedicatedNumberClass.SetScale(scoresScale, heightScale);
				// x is centerX minus 47.5 with a 95-wide wrap box, so centred text sits on
				// centerX.
				dedicatedNumberClass.DrawWrapped(batch, scores, centerX-22.5f-25.0f, centerY, 95.0f, NumberClass.HAlignment.CENTER);
				dedicatedNumberClass.ClearNumberArray();
			}
		}
		else if(frame.length > 1 && currentScoresFrame > frame[0] && currentScoresFrame <= frame[1]){
			if(dedicatedNumberClass != null){
				dedicatedNumberClass.SetRGB(1, 1, 1, 1);
				dedicatedNumberClass.SetScale(1, 1);
				dedicatedNumberClass.DrawWrapped(batch, scores, centerX-22.5f-25.0f, centerY, 95.0f, NumberClass.HAlignment.CENTER);
				dedicatedNumberClass.ClearNumberArray();
			}
		}
		else if(frame.length > 2 && currentScoresFrame > frame[1] && currentScoresFrame < frame[2]){
			if(dedicatedNumberClass != null){
				dedicatedNumberClass.SetScale(1,1);
				dedicatedNumberClass.SetRGB(1,1,1,currentScoresAlpha);
				dedicatedNumberClass.DrawWrapped(batch, scores, centerX-22.5f-25.0f, centerY+ (currentScoresFrame-frame[1])*1.0f, 95.0f, NumberClass.HAlignment.CENTER);
				dedicatedNumberClass.SetRGB(1, 1, 1, 1);
                dedicatedNumberClass.ClearNumberArray();
			}
			
			// Computed after the draw, so frame 26 draws at the alpha 1 left by Init or
			// completion; frame 37 gives 1 - 12/25 = 0.52.
			currentScoresAlpha = 1-(float)(currentScoresFrame-frame[1])/(frame[2]-frame[1]);
			if(currentScoresAlpha <= 0){
				currentScoresAlpha = 0;
			}
			if(currentScoresAlpha >= 1){
				currentScoresAlpha = 1;
			}
		}
		// usedTime returns to 0 while hasComplete stays true, so further calls replay from frame 0
		// until the caller stops or calls Init.
		if(frame.length > 2 && currentScoresFrame >= frame[2]){
			hasComplete = true;
			usedTime = 0;
			currentScoresAlpha = 1;
		}
	}
	public boolean GetHasComplete(){
		return hasComplete;
	}
	public void Init(){
		super.Init();
		centerX = 0;
		centerY = 0;
		currentScoresFrame = 0;
		currentScoresAlpha = 1;
		scores = 0;
		usedTime = 0;
		hasComplete = false;
	}
	public void SetCenterXY(float x,float y){
		centerX = x;
		centerY = y;
	}
	public void SetScores(int score){
		this.scores = score;
	}
}
