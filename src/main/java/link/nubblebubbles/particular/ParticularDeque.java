/*
 * Keeps object pools for fourteen kinds of particle effect, each as a pair of static linked lists:
 * one holds effects in play and one holds spare objects. InitParticularDeque fills each spare list
 * with a fixed number of pre-built objects and creates an empty in-play list, and it has to run
 * first for objects to be reused and tracked. Each Alloc method takes the head of its spare list,
 * or builds a new object when that list is empty or null, sets it up through the matching
 * Init...Parameter method and appends it to the in-play list. Each Recovery method resets an
 * object with Init and moves it back, and RecoveryAllParticular drains every in-play list that
 * way.
 */
package link.nubblebubbles.particular;

import java.util.LinkedList;

/**
 * Every member is static, so the pools are one shared set for the whole process, and any caller's
 * Alloc or Recovery changes what every other caller sees.
 */
public class ParticularDeque 
{
	/**
	 * Each pair below follows one rule: the used list holds objects handed out by an Alloc method,
	 * and the unused list holds spares waiting to be reused. Both stay null until the matching
	 * Init...Deque method runs.
	 */
	public static LinkedList<ExplosionParticular> usedExplosionBubbleList;//使用中的碰撞形成泡泡粒子
	public static LinkedList<ExplosionParticular> UnUsedExplosionBubbleList;//未使用的碰撞形成泡泡粒子
	
	public static LinkedList<IceParticular> usedIceBubbleList;//使用中的冰泡泡粒子
	public static LinkedList<IceParticular> UnUsedIceBubbleList;//未使用的冰泡泡粒子

	public static LinkedList<LightingParticular> useLightingParticularList;//使用中的碰撞闪电光特效
	public static LinkedList<LightingParticular> UnUseLightingParticularList;//未使用的碰撞闪电光特效
	
	public static LinkedList<LightingStarsParticular> useLightingStarParticularList;//使用中的泡泡充能光球特效
	public static LinkedList<LightingStarsParticular> UnUselightingStarParticularList;//未使用的泡泡充能光球特效
	
	public static LinkedList<SecurityLineParticular> useSecurityLineParticularList;//使用中的危险线特效
	public static LinkedList<SecurityLineParticular> UnUseSecurityLineParticularList;//未使用的危险线特效
	
	public static LinkedList<WaterParticular> useWaterParticularList;//使用中的水滴特效
	public static LinkedList<WaterParticular> UnUseWaterParticularList;//未使用的水滴特效
	
	/**
	 * The wall-collision pair uses the base Particular type and is served by AllocWallParticular,
	 * InitWallParticularDeque and RecoveryWallParticular.
	 */
	public static LinkedList<Particular> useParticularList;//使用中的墙碰撞特效
	public static LinkedList<Particular> UnUseParticularList;//未使用的墙碰撞特效

	public static LinkedList<BombParticular> useBombParticularList;//使用中的炸弹特效
	public static LinkedList<BombParticular> UnuseBombParticularList;//未使用的炸弹特效
	
	public static LinkedList<ScoresParticular> useScoresParticularList;//使用中的加分特效
	public static LinkedList<ScoresParticular> UnuseScoresParticularList;//未使用的加分特效

	public static LinkedList<FireParticular> useFireParticularList;//使用中的武器碰撞特效
	public static LinkedList<FireParticular> UnuseFireParticularList;//未使用的武器碰撞特效

	public static LinkedList<ComboParticular> useComboParticularList;//使用中的连击特效
	public static LinkedList<ComboParticular> UnuseComboParticularList;//未使用的连击特效

	public static LinkedList<GradeParticular> useGradeParticularList;//使用中的加星特效
	public static LinkedList<GradeParticular> UnuseGradeParticularList;//未使用的加星特效
	
	public static LinkedList<LevelUpStarParticular> useLevelUpParticularList;//使用中的升级星星特效
	public static LinkedList<LevelUpStarParticular> UnuseLevelUpParticularList;//未使用的升级星星特效
	
	public static LinkedList<RowScoresParticular> useRowScoresParticularList;//使用中的行分数特效
	public static LinkedList<RowScoresParticular> UnuseRowScoresParticularList;//未使用的行分数特效
	

	/**
	 * Reuses the oldest spare bomb effect when one exists and otherwise builds a new one. Either
	 * way the object is centred by InitBombParameter before it is appended, so callers never see
	 * an unpositioned effect.
	 */
	public static void AllocBombParticular(float centerX, float centerY)
	{
		//取得队列中
		if(UnuseBombParticularList != null && UnuseBombParticularList.size() > 0)
		{
			//取头部第一对象，并删除该对象
			BombParticular bombParticular = UnuseBombParticularList.removeFirst();
			
			//初始化炸弹参数
			InitBombParameter(bombParticular, centerX, centerY);

			//放入尾部，表示当前使用  
			if(useBombParticularList != null)
			{
				//放入尾部，表示当前使用
				useBombParticularList.addLast(bombParticular);
			}
		}
		else//直接新建后放入容器
		{
			// Built fresh because the spare list is empty or null. It joins the spare list only
			// when recovered, so with 4 pooled bombs, a fifth one alive at once leaves five spares
			// once all are recovered.
			BombParticular bombParticular = new BombParticular();
			
			//初始化炸弹参数
			InitBombParameter(bombParticular, centerX, centerY);
			// If the pools were never initialised this list is null, and the new effect is set up
			// but kept in no list, so RecoveryAllParticular cannot reach it.
			if(useBombParticularList != null)
			{
				useBombParticularList.addLast(bombParticular);
			}
		}
	}
	
	/**
	 * Hands out a combo effect carrying the combo count and score. A reused object has been reset
	 * by Init during recovery, and InitComboParameter then writes all three values again.
	 */
	public static void AllocComboParticular(float centerX, float centerY, int comboCount, long scores)
	{
		if(UnuseComboParticularList != null && UnuseComboParticularList.size() > 0)
		{
			ComboParticular comboParticular = UnuseComboParticularList.removeFirst();
			
			InitComboParameter(comboParticular, centerX, centerY, comboCount, scores);
			
			if(useComboParticularList != null)
			{
				useComboParticularList.addLast(comboParticular);
			}
		}
		else
		{
			// The spare list ran dry (10 are pre-built) or was never created, so the pool grows by
			// this object once it is recovered.
			ComboParticular comboParticular = new ComboParticular();
			InitComboParameter(comboParticular, centerX, centerY, comboCount, scores);
			if(useComboParticularList != null)
			{
				useComboParticularList.addLast(comboParticular);
			}
		}
	}
	
	/**
	 * Takes an explosion effect for one bubble colour. InitExplosionParameter also clears the
	 * completion flag and the elapsed time, so a reused object plays from the start, not from
	 * where it stopped last time.
	 */
	public static void AllocExplosionParticular(int color, float centerX, float centerY)
	{
		//取得队列中
		if(UnUsedExplosionBubbleList != null && UnUsedExplosionBubbleList.size() > 0)
		{
			//取头部第一对象，并删除该对象
			ExplosionParticular explosionParticular = UnUsedExplosionBubbleList.removeFirst();
			
			//初始化pExplosion参数
			InitExplosionParameter(explosionParticular, color, centerX, centerY, 0);
			
				//放入尾部，表示当前使用
				if(usedExplosionBubbleList != null)
				{
					usedExplosionBubbleList.addLast(explosionParticular);
				}
			}
		else//直接新建后放入容器
		{
			// New object for the case of more than 50 explosions alive at once, or pools not yet
			// initialised.
			ExplosionParticular explosionParticular = new ExplosionParticular();
			InitExplosionParameter(explosionParticular, color, centerX, centerY, 0);
			if(usedExplosionBubbleList != null)
			{
				//放入尾部，表示当前使用
				usedExplosionBubbleList.addLast(explosionParticular);
			}
		}
	}
	
	/**
	 * Fire effects are placed only by their centre; nothing else is carried over from the caller.
	 */
	public static void AllocFireParticular(float centerX, float centerY)
	{
		if(UnuseFireParticularList != null && UnuseFireParticularList.size() > 0)
		{
			FireParticular fireParticular = UnuseFireParticularList.removeFirst();
			
			InitFireParameter(fireParticular, centerX, centerY);
			
			if(useFireParticularList!= null)
			{
				useFireParticularList.addLast(fireParticular);
			}
		}
		else
		{
			// Built when all 5 pre-built fire effects are in use or the pool does not exist.
			FireParticular fireParticular = new FireParticular();
			InitFireParameter(fireParticular, centerX, centerY);
			if(useFireParticularList!= null)
			{
				useFireParticularList.addLast(fireParticular);
			}
		}
	}
	
	/**
	 * Grade effects carry a centre and a bubble count.
	 */
	public static void AllocGradeParticular(float centerX, float centerY, int bubbleCount)
	{
		if(UnuseGradeParticularList != null &&UnuseGradeParticularList.size() > 0)
		{
			GradeParticular gradeParticular = UnuseGradeParticularList.removeFirst();
			
			InitGradeParameter(gradeParticular, centerX, centerY, bubbleCount);
			
			if(useGradeParticularList != null)
			{
				useGradeParticularList.addLast(gradeParticular);
			}
		}
		else
		{
			// A sixth grade effect alive at once lands here, since only 5 are pre-built.
			GradeParticular gradeParticular = new GradeParticular();
			InitGradeParameter(gradeParticular, centerX, centerY, bubbleCount);
			if(useGradeParticularList != null)
			{
				useGradeParticularList.addLast(gradeParticular);
			}
		}
	}
	
	/**
	 * AllocIceParticular's centre coordinates are stored through the ice effect's position setter.
	 */
	public static void AllocIceParticular(float centerX, float centerY)
	{
		//取得队列中
		if(UnUsedIceBubbleList != null && UnUsedIceBubbleList.size() > 0)
		{
			//取头部第一对象，并删除该对象
			IceParticular iceParticular = UnUsedIceBubbleList.removeFirst();
			
			//初始化pIce参数
			InitIceParameter(iceParticular, centerX, centerY);
			
				//放入尾部，表示当前使用
				if(usedIceBubbleList != null)
				{
					usedIceBubbleList.addLast(iceParticular);
				}
			}
		else//直接新建后放入容器
		{
			// The ice pool starts with 20 objects; a 21st concurrent request builds a new one
			// here.
			IceParticular iceParticular = new IceParticular();
			InitIceParameter(iceParticular, centerX, centerY);
			if(usedIceBubbleList != null)
			{
				//放入尾部，表示当前使用
				usedIceBubbleList.addLast(iceParticular);
			}
		}
	
	}
	
	/**
	 * Hands out a level-up star effect at the given point, from a pool of 5.
	 */
	public static void AllocLevelUpParticular(float centerX, float centerY)
	{
		if(UnuseLevelUpParticularList != null && UnuseLevelUpParticularList.size() > 0)
		{
			LevelUpStarParticular levelUpStarParticular = UnuseLevelUpParticularList.removeFirst();
			
			
			InitLevelUpParameter(levelUpStarParticular, centerX, centerY);
			
			if(useLevelUpParticularList != null)
			{
				useLevelUpParticularList.addLast(levelUpStarParticular);
			}
		}
		else
		{
			LevelUpStarParticular levelUpStarParticular = new LevelUpStarParticular();
			InitLevelUpParameter(levelUpStarParticular, centerX, centerY);
			if(useLevelUpParticularList != null)
			{
				useLevelUpParticularList.addLast(levelUpStarParticular);
			}
		}
	}
	
	/**
	 * Lightning effects take a position plus a separate starting X, both written by
	 * InitLightingParameter.
	 */
	public static void AllocLightingParticular(float centerX, float centerY, float beginPositionX)
	{
		if(UnUseLightingParticularList != null && UnUseLightingParticularList.size() > 0)
		{
			LightingParticular lightingParticular = UnUseLightingParticularList.removeFirst();
			
			InitLightingParameter(lightingParticular, centerX, centerY, beginPositionX);
			
			if(useLightingParticularList != null)
			{
				useLightingParticularList.addLast(lightingParticular);
			}
		}
		else
		{
			LightingParticular lightingParticular = new LightingParticular();
			InitLightingParameter(lightingParticular, centerX, centerY, beginPositionX);
			if(useLightingParticularList != null)
			{
				useLightingParticularList.addLast(lightingParticular);
			}
		}
	}
	
	/**
	 * Lightning-star effects span from beginPositionX to endPositionX at height positionY and
	 * carry a star count; the pool holds 5.
	 */
	public static void AllocLightingStarParticular(float beginPositionX,float endPositionX,float positionY,int starsCount)
	{
		if(UnUselightingStarParticularList != null && UnUselightingStarParticularList.size() > 0)
		{
			LightingStarsParticular lightingStarsParticular = UnUselightingStarParticularList.removeFirst();
			InitLightintStarParameter(lightingStarsParticular, beginPositionX, endPositionX, positionY, starsCount);
			
			if(useLightingStarParticularList != null)
			{
				useLightingStarParticularList.addLast(lightingStarsParticular);
			}
		}
		else
		{
			// Built with the same constructor argument as the pre-built objects, so fresh and
			// reused lightning-star effects are alike.
			LightingStarsParticular lightingStarsParticular = new LightingStarsParticular(50);
			InitLightintStarParameter(lightingStarsParticular, beginPositionX, endPositionX, positionY, starsCount);
			if(useLightingStarParticularList != null)
			{
				useLightingStarParticularList.addLast(lightingStarsParticular);
			}
		}
	}
	
	/**
	 * Row-score effects carry a centre and a delay; the pool holds 20.
	 */
	public static void AllocRowScoresParticular(float centerX, float centerY, long delayTime)
	{
		if(UnuseRowScoresParticularList != null && UnuseRowScoresParticularList.size() > 0)
		{
			RowScoresParticular rowScoresParticular = UnuseRowScoresParticularList.removeFirst();
			InitRowScoresParameter(rowScoresParticular, centerX, centerY, delayTime);
			if(useRowScoresParticularList != null)
			{
				useRowScoresParticularList.addLast(rowScoresParticular);
			}
			
		}
		else
		{
			RowScoresParticular rowScoresParticular = new RowScoresParticular();
			InitRowScoresParameter(rowScoresParticular, centerX, centerY, delayTime);
			if(useRowScoresParticularList != null)
			{
				useRowScoresParticularList.addLast(rowScoresParticular);
			}
		}
	}
	
	/**
	 * Score effects have the largest free pool after security lines, 100 objects, and carry an int
	 * score.
	 */
	public static void AllocScoresParticular(float centerX, float centerY, int scores)
	{
		if(UnuseScoresParticularList != null && UnuseScoresParticularList.size() > 0)
		{
		     ScoresParticular scoresParticular = UnuseScoresParticularList.removeFirst();
		     
		     InitScoresParameter(scoresParticular, centerX, centerY, scores);
		     
		     if(useScoresParticularList != null)
		     {
					useScoresParticularList.addLast(scoresParticular);
		     }
			
		}
		else
		{
			// Reached only after 100 score effects are alive at once, or before the pool is
			// initialised.
			ScoresParticular scoresParticular = new ScoresParticular();
			InitScoresParameter(scoresParticular, centerX, centerY, scores);
		     if(useScoresParticularList != null)
		     {
					useScoresParticularList.addLast(scoresParticular);
		     }
		}	
	}
	
	/**
	 * Security-line effects take a colour and a position; the pool holds 160.
	 */
	public static void AllocSecurityLineParticular(int color, float centerX, float centerY)
	{
		if(UnUseSecurityLineParticularList != null && UnUseSecurityLineParticularList.size() > 0)
		{
		     SecurityLineParticular securityLineParticular = UnUseSecurityLineParticularList.removeFirst();
		     
		     InitSecurityLineParameter(securityLineParticular, color, centerX, centerY);
		     if(useSecurityLineParticularList != null)
		     {
					useSecurityLineParticularList.addLast(securityLineParticular);
		     }
		}
		else
		{
			// Only a 161st concurrent security line, or a call before initialisation, builds a new
			// object here.
			SecurityLineParticular securityLineParticular = new SecurityLineParticular();
			InitSecurityLineParameter(securityLineParticular, color, centerX, centerY);
		     if(useSecurityLineParticularList != null)
		     {
					useSecurityLineParticularList.addLast(securityLineParticular);
		     }
		}
	}
	
	/**
	 * Wall effects record which wall was hit and where. The left and right flags are stored
	 * independently, so both may be true.
	 */
	public static void AllocWallParticular(boolean isLeftWall, boolean isRightWall,	int currentLeftWallParticularFrame,float positionX,float positionY)
	{
		if(UnUseParticularList != null && UnUseParticularList.size() > 0)
		{
			Particular particular = UnUseParticularList.removeFirst();
			
			InitParameter(particular, isLeftWall, isRightWall, currentLeftWallParticularFrame, positionX, positionY);
			
			if(useParticularList != null)
			{
				useParticularList.addLast(particular);
			}
			
		}
		else
		{
			// Same constructor argument as the pre-built wall effects, so new and pooled objects
			// are set up alike.
			Particular particular = new Particular(6);
			InitParameter(particular, isLeftWall, isRightWall, currentLeftWallParticularFrame, positionX, positionY);
			if(useParticularList != null)
			{
				useParticularList.addLast(particular);
			}
		}
	}
	
	/**
	 * Water effects carry only a position; the pool holds 20.
	 */
	public static void AllocWaterParticular(float centerX, float centerY)
	{
		if(UnUseWaterParticularList != null && UnUseWaterParticularList.size() > 0)
		{
			WaterParticular waterParticular = UnUseWaterParticularList.removeFirst();
			
			InitWaterParameter(waterParticular, centerX, centerY);
			
			if(useWaterParticularList != null)
			{
				useWaterParticularList.addLast(waterParticular);
			}
		}
		else
		{
			WaterParticular waterParticular = new WaterParticular();
			InitWaterParameter(waterParticular, centerX, centerY);
			if(useWaterParticularList != null)
			{
				useWaterParticularList.addLast(waterParticular);
			}
		}
	}
	
	/**
	 * Pre-builds 20 row-score effects with zero centre and zero delay, then creates an empty
	 * in-play list. Calling it again replaces both lists, and any effects in play are then tracked
	 * by neither.
	 */
	public static void IniRowScoresParticular()
	{
		UnuseRowScoresParticularList = new LinkedList<RowScoresParticular>();
		for(int i = 0; i < 20;i++)
		{
			RowScoresParticular rowScoresParticular = new RowScoresParticular();
			InitRowScoresParameter(rowScoresParticular, 0, 0, 0);
			UnuseRowScoresParticularList.addLast(rowScoresParticular);
		}
		useRowScoresParticularList = new LinkedList<RowScoresParticular>();
	}
	
	/**
	 * A null argument is ignored, so the Alloc methods may pass whatever their spare list
	 * returned.
	 */
	public static void InitBombParameter(BombParticular bombParticular, float centerX, float centerY)
	{
		if(bombParticular != null)
		{
			bombParticular.SetCenterXY(centerX, centerY);
		}
	}
	
	/**
	 * Pre-builds the largest number of bomb effects used at once, 4, each centred at the origin.
	 * Like every Init...Deque method, a repeat call discards the old lists and their contents.
	 */
	public static void InitBombParticularDeque()
	{
		//分配最大炸弹使用的粒子数
		UnuseBombParticularList = new LinkedList<BombParticular>();
		for(int i = 0; i < 4; i++)
		{
			BombParticular bombParticular = new BombParticular();	
			//初始化炸弹参数
			InitBombParameter(bombParticular, 0, 0);
			UnuseBombParticularList.addLast(bombParticular);
		}
		
		useBombParticularList = new LinkedList<BombParticular>();
	}
	
	/**
	 * Writes combo count, centre and score. Pool filling passes zeros for all of them.
	 */
	public static void InitComboParameter(ComboParticular comboParticular, float centerX, float centerY, int comboCount, long scores)
	{
		if(comboParticular != null)
		{
			comboParticular.SetComboCount(comboCount);
			comboParticular.SetCenterXY(centerX, centerY);
			comboParticular.SetScores(scores);
		}
	}
	
	/**
	 * Pre-builds 10 combo effects with zero values, then an empty in-play list.
	 */
	public static void InitComboParticularDeque()
	{
		UnuseComboParticularList = new LinkedList<ComboParticular>();
		for( int i = 0; i < 10; i++)
		{
			ComboParticular comboParticular = new ComboParticular();
			
			//初始化连击参数
			InitComboParameter(comboParticular, 0, 0,0,0);
			UnuseComboParticularList.addLast(comboParticular);
		}
		
		useComboParticularList = new LinkedList<ComboParticular>();
	}
	
	/**
	 * Sets centre and colour, then clears the completion flag and sets the elapsed time to 0. Both
	 * resets are what make a recycled explosion replay from its beginning.
	 */
	public static void InitExplosionParameter(ExplosionParticular explosionParticular, int color, float centerX, float centerY, int movedisstance)
	{
		if(explosionParticular != null)
		{
			explosionParticular.SetCenterXY(centerX, centerY);
			explosionParticular.SetColor(color);
			explosionParticular.SetHasComplete(false);
			explosionParticular.SetExplosionUsedTime(0L);
		}
	}
	
	/**
	 * Pre-builds 50 explosion effects. Spare objects hold colour -1 until AllocExplosionParticular
	 * passes its own colour.
	 */
	public static void InitExplosionParticularDeque()
	{
		//分配泡泡最大使用的粒子数
		UnUsedExplosionBubbleList = new LinkedList<ExplosionParticular>();
		for(int i = 0; i < 50; i++)
		{
			ExplosionParticular explosionParticular = new ExplosionParticular();
			InitExplosionParameter(explosionParticular, -1, 0, 0, 0);
			UnUsedExplosionBubbleList.addLast(explosionParticular);
		}
		usedExplosionBubbleList = new LinkedList<ExplosionParticular>();
	}
	
	/**
	 * Only the centre is written, and nothing happens for a null object.
	 */
	public static void InitFireParameter(FireParticular fireParticular, float centerX, float centerY)
	{
		if(fireParticular != null)
		{
			fireParticular.SetCenterXY(centerX, centerY);
		}
	}
	
	/**
	 * Pre-builds 5 fire effects at the origin.
	 */
	public static void InitFireParticularDeque()
	{
		UnuseFireParticularList = new LinkedList<FireParticular>();
		for(int i = 0; i < 5; i++)
		{
			FireParticular fireParticular = new FireParticular();
			
			InitFireParameter(fireParticular, 0, 0);
			
			UnuseFireParticularList.addLast(fireParticular);
			
		}
		
		useFireParticularList = new LinkedList<FireParticular>();

	}
	
	/**
	 * The bubble count from AllocGradeParticular is stored through SetBubbleCount.
	 */
	public static void InitGradeParameter(GradeParticular gradeParticular, float centerX, float centerY, int bubbleCount)
	{
		if(gradeParticular != null)
		{
			gradeParticular.SetCenterXY(centerX, centerY);
			gradeParticular.SetBubbleCount(bubbleCount);
		}
	}
	
	/**
	 * Pre-builds 5 grade effects at the origin with a bubble count of 0.
	 */
	public static void InitGradeParticularDeque()
	{
		UnuseGradeParticularList = new LinkedList<GradeParticular>();
		for(int i = 0; i < 5; i++)
		{
			GradeParticular gradeParticular = new GradeParticular();
			
			InitGradeParameter(gradeParticular, 0, 0, 0);
			
			UnuseGradeParticularList.addLast(gradeParticular);
			
		}
		
		useGradeParticularList = new LinkedList<GradeParticular>();
		
	}
	
	/**
	 * The ice effect exposes a position setter, so the centre that AllocIceParticular receives is
	 * stored through it.
	 */
	public static void InitIceParameter(IceParticular iceParticular, float positionX, float positionY)
	{
		if(iceParticular != null)
		{
			iceParticular.SetPositionXY(positionX, positionY);
		}
	}
	
	/**
	 * Ice spares are pre-built only when the explosion spare list already exists, so
	 * InitExplosionParticularDeque has to run before this. InitParticularDeque calls them in that
	 * order; called alone first, this leaves the ice spare list empty and every ice allocation
	 * builds a new object.
	 */
	public static void InitIceParticularDeque()
	{
		//分配泡泡最大使用的粒子数
		UnUsedIceBubbleList = new LinkedList<IceParticular>();
		if(UnUsedExplosionBubbleList != null)
		{
			for(int i = 0; i < 20; i++)
			{
				IceParticular iceParticular = new IceParticular();
				InitIceParameter(iceParticular, 0, 0);
				UnUsedIceBubbleList.addLast(iceParticular);
			}
		}
		
		// Created whether or not the spares were built, so ice allocation always has a list to
		// track effects in once this has run.
		usedIceBubbleList = new LinkedList<IceParticular>();
	}
	
	/**
	 * Stores the level-up star's position and ignores a null object.
	 */
	public static void InitLevelUpParameter(LevelUpStarParticular levelUpStarParticular, float positionX, float positionY)
	{
		if(levelUpStarParticular != null)
		{
			levelUpStarParticular.SetPositionXY(positionX, positionY);
		}
	}
	
	/**
	 * Pre-builds 5 level-up star effects at the origin.
	 */
	public static void InitLevelUpParticularDeque()
	{
		UnuseLevelUpParticularList = new LinkedList<LevelUpStarParticular>();
		for(int i = 0; i < 5; i++)
		{
			LevelUpStarParticular levelUpStarParticular = new LevelUpStarParticular();
			
			InitLevelUpParameter(levelUpStarParticular, 0, 0);
			
			UnuseLevelUpParticularList.addLast(levelUpStarParticular);
			
		}
		
		useLevelUpParticularList = new LinkedList<LevelUpStarParticular>();
	}
	
    /**
     * Writes the position and the separate starting X of a lightning effect.
     */
    public static void InitLightingParameter(LightingParticular lightingParticular, float positionX, float positionY, float beginPositionX)
    {
		if(lightingParticular != null)
		{
			lightingParticular.SetPositionXY(positionX, positionY);
			lightingParticular.SetBeginPositionX(beginPositionX);
		}
	}
	
	/**
	 * Pre-builds 10 lightning effects with all coordinates at 0.
	 */
	public static void InitLightingParticularDeque()
	{
		UnUseLightingParticularList = new LinkedList<LightingParticular>();
		for(int i = 0; i < 10; i++)
		{
			LightingParticular lightingParticular = new LightingParticular();
			InitLightingParameter(lightingParticular, 0, 0, 0);
			UnUseLightingParticularList.addLast(lightingParticular);
		}
		
		useLightingParticularList = new LinkedList<LightingParticular>();
	}
	
	/**
	 * Pre-builds 5 lightning-star effects with the constructor argument 50, then an empty in-play
	 * list.
	 */
	public static void InitLightingStarParticularDeque()
	{
		UnUselightingStarParticularList = new LinkedList<LightingStarsParticular>();
		for(int i = 0; i < 5; i++)
		{
			LightingStarsParticular lightingStarsParticular = new LightingStarsParticular(50);
			InitLightintStarParameter(lightingStarsParticular, 0, 0, 0, 0);
			UnUselightingStarParticularList.addLast(lightingStarsParticular);
		}
		
		useLightingStarParticularList = new LinkedList<LightingStarsParticular>();
	}
	
	/**
	 * Copies the horizontal span, the height and the star count in one step. Pool filling uses
	 * zeros, so a spare holds an empty span until it is allocated.
	 */
	public static void InitLightintStarParameter(LightingStarsParticular lightingStarsParticular, float beginPositionX, float endPositionX, float positionY,int starsCount)
	{
		if(lightingStarsParticular != null)
		{
			lightingStarsParticular.SetBeginPositionX(beginPositionX);
			lightingStarsParticular.SetEndPositionX(endPositionX);
			lightingStarsParticular.SetPositionY(positionY);
			lightingStarsParticular.SetStarsCount(starsCount);
		}
	}
	
	/**
	 * Sets the wall-hit flags and the collision point on a wall effect; null is skipped.
	 */
	public static void InitParameter(Particular particular, boolean isLeftWall, boolean isRightWall,	int currentLeftWallParticularFrame,float positionX,float positionY)
	{
		if(particular != null)
		{
			particular.SetIsConllisionLeftWall(isLeftWall);
			particular.SetIsConllisionRightWall(isRightWall);
			//帧序号总是从0开始
			particular.SetCurrentLeftWallParticularFrame(0);
			particular.SetConllisionPointXY(positionX, positionY);
		}
	}
	
	/**
	 * Builds every pool in a fixed order that keeps explosions before ice, which the ice pool
	 * depends on. Call it before any Alloc method; calling it again replaces every list, and
	 * objects still in play then belong to no list.
	 */
	public static void InitParticularDeque()
	{
		//初始化粒子队列
		InitExplosionParticularDeque();
		InitIceParticularDeque();
		InitLightingParticularDeque();
		InitSecurityLineParticularDeque();
		InitWaterParticularDeque();
		InitWallParticularDeque();
		InitLightingStarParticularDeque();
		InitBombParticularDeque();
		InitScoresParticularDeque();
		InitFireParticularDeque();
		InitComboParticularDeque();
		InitGradeParticularDeque();
		InitLevelUpParticularDeque();
		IniRowScoresParticular();
	}

	/**
	 * The delayTime that AllocRowScoresParticular receives arrives here unchanged and is stored
	 * through SetDelayTime.
	 */
	public static void InitRowScoresParameter(RowScoresParticular rowScoresParticular, float centerX, float centerY, long delayTime)
	{
		if(rowScoresParticular != null)
		{
			rowScoresParticular.SetCenterXY(centerX, centerY);
			rowScoresParticular.SetDelayTime(delayTime);
		}
		
	}
	
	/**
	 * Writes centre and score to a score effect; null is skipped.
	 */
	public static void InitScoresParameter(ScoresParticular scoresParticular, float centerX, float centerY, int scores)
	{
		if( scoresParticular != null)
		{
			scoresParticular.SetCenterXY(centerX, centerY);
			scoresParticular.SetScores(scores);
		}
	}
	
	/**
	 * Pre-builds 100 score effects with zero score at the origin.
	 */
	public static void InitScoresParticularDeque()
	{
		UnuseScoresParticularList = new LinkedList<ScoresParticular>();
		for(int i = 0; i < 100; i++)
		{
			ScoresParticular scoresParticular = new ScoresParticular();
			
			InitScoresParameter(scoresParticular, 0, 0, 0);
			
			UnuseScoresParticularList.addLast(scoresParticular);
		}
		
		useScoresParticularList = new LinkedList<ScoresParticular>();

	}
	
	/**
	 * Writes colour and position to a security-line effect; null is skipped.
	 */
	public static void InitSecurityLineParameter(SecurityLineParticular securityLineParticular, int color, float positionX, float positionY)
	{
		if(securityLineParticular != null)
		{
			securityLineParticular.SetColor(color);
			securityLineParticular.SetPositionXY(positionX, positionY);
		}
	}
	
	/**
	 * Pre-builds 160 security-line effects, each with colour -1 until an allocation passes one.
	 */
	public static void InitSecurityLineParticularDeque()
	{
		UnUseSecurityLineParticularList = new LinkedList<SecurityLineParticular>();
		for(int i = 0; i < 160; i++)
		{
			SecurityLineParticular securityLineParticular = new SecurityLineParticular();
			InitSecurityLineParameter(securityLineParticular, -1, 0, 0);
			UnUseSecurityLineParticularList.addLast(securityLineParticular);
		}
		useSecurityLineParticularList = new LinkedList<SecurityLineParticular>();
	}
	
	/**
	 * Pre-builds 10 wall effects with both wall flags false and the collision point at the origin.
	 */
	public static void InitWallParticularDeque()
	{
		UnUseParticularList = new LinkedList<Particular>();
		for(int i = 0; i < 10; i++)
		{
			Particular particular = new Particular(6);
			InitParameter(particular, false, false,0,0, 0);
			UnUseParticularList.addLast(particular);
		}
		useParticularList = new LinkedList<Particular>();
	}
	
	/**
	 * Stores the water effect's position; null is skipped.
	 */
	public static void InitWaterParameter(WaterParticular waterParticular, float positionX, float positionY)
	{
		if(waterParticular != null)
		{
			waterParticular.SetPositionXY(positionX, positionY);
		}
	}
	
	/**
	 * Pre-builds 20 water effects at the origin.
	 */
	public static void InitWaterParticularDeque()
	{
		UnUseWaterParticularList = new LinkedList<WaterParticular>();
		for(int i = 0; i < 20; i++)
		{
			WaterParticular waterParticular = new WaterParticular();
			InitWaterParameter(waterParticular, 0, 0);
			UnUseWaterParticularList.addLast(waterParticular);
		}
		
		useWaterParticularList = new LinkedList<WaterParticular>();
	}
	
	/**
	 * Returns every in-play effect of every kind to its spare list. Each loop passes the head of a
	 * used list to its Recovery method, which removes that object from the same list, so the list
	 * shrinks by one per pass. For example, 3 live explosions take three passes and leave the
	 * explosion spare list 3 longer. The kinds are handled one after another because the lists
	 * share no objects.
	 */
	public static void RecoveryAllParticular()
	{
		// Ends only because RecoveryExplosionParticular removes the head it was given. A Recovery
		// method that returned without removing it would repeat this pass forever.
		while(usedExplosionBubbleList != null && usedExplosionBubbleList.size() > 0)
		{
			RecoveryExplosionParticular(usedExplosionBubbleList.get(0));
		}
		
		while(usedIceBubbleList != null && usedIceBubbleList.size() > 0)
		{
			RecoveryIceParticular(usedIceBubbleList.get(0));
		}
		
		while(useLightingParticularList != null && useLightingParticularList.size() > 0)
		{
			RecoveryLightingParticular(useLightingParticularList.get(0));
		}
		
		while(useSecurityLineParticularList != null && useSecurityLineParticularList.size() > 0)
		{
			RecoverySecurityLineParticular(useSecurityLineParticularList.get(0));
		}
		
		while(useWaterParticularList != null && useWaterParticularList.size() > 0)
		{
			RecoveryWaterParticular(useWaterParticularList.get(0));
		}
		
		while(useParticularList != null && useParticularList.size() > 0)
		{
			RecoveryWallParticular(useParticularList.get(0));
		}
		
		while(useLightingStarParticularList != null && useLightingStarParticularList.size() > 0)
		{
			RecoveryLightingStarParticular(useLightingStarParticularList.get(0));
		}
		
		while(useBombParticularList != null && useBombParticularList.size() > 0)
		{
			RecoveryBombParticular(useBombParticularList.get(0));
		}
		
		while(useScoresParticularList != null && useScoresParticularList.size() > 0)
		{
			RecoveryScoresParticular(useScoresParticularList.get(0));
		}
		
		while(useFireParticularList != null && useFireParticularList.size() > 0)
		{
			RecoveryFireParticular(useFireParticularList.get(0));
		}
		
		while(useComboParticularList != null && useComboParticularList.size() > 0)
		{
			RecoveryComboParticular(useComboParticularList.get(0));
		}
		
		while(useGradeParticularList != null && useGradeParticularList.size() > 0)
		{
			RecoveryGradeParticularList(useGradeParticularList.get(0));
		}
		
		while(useLevelUpParticularList != null && useLevelUpParticularList.size() > 0)
		{
			RecoveryLevelUpParticularList(useLevelUpParticularList.get(0));
		}
		
		while(useRowScoresParticularList != null && useRowScoresParticularList.size() > 0)
		{
			RecoveryRowScoresParticularList(useRowScoresParticularList.get(0));
		}

	}
	
	/**
	 * Needs both bomb lists to exist; otherwise it returns and the object stays where it was. Init
	 * resets the object before it is stored. LinkedList.remove(Object) drops the first matching
	 * element, so one call per allocated object keeps each object in exactly one list, while a
	 * second call for the same object would queue it twice among the spares.
	 */
	public static void RecoveryBombParticular( BombParticular bombParticular)
	{
		if(UnuseBombParticularList == null || useBombParticularList == null)
		{
			return;
		}
		
		if(bombParticular != null)
		{
			bombParticular.Init();
		}
		
		//押入队列尾部
		UnuseBombParticularList.addLast(bombParticular);
		
		//在活动队列中删除该节点
		useBombParticularList.remove(bombParticular);
	}
	
	/**
	 * Removes before appending, unlike the other Recovery methods. The result is the same either
	 * way because the two lists are separate.
	 */
	public static void RecoveryComboParticular(ComboParticular comboParticular)
	{
		if(UnuseComboParticularList == null || useComboParticularList == null)
		{
			return;
		}
		
		if(comboParticular != null)
		{
			comboParticular.Init();
		}
		
		useComboParticularList.remove(comboParticular);
		UnuseComboParticularList.addLast(comboParticular);
	}
	
	/**
	 * The explosion is reset by Init before it becomes a spare, and AllocExplosionParticular then
	 * sets colour, completion and time again on reuse.
	 */
	public static void RecoveryExplosionParticular(ExplosionParticular explosionParticular)
	{
		if(UnUsedExplosionBubbleList == null || usedExplosionBubbleList == null)
		{
			return;
		}
		
		if(explosionParticular != null)
		{
			explosionParticular.Init();
		}
		
		//押入队列尾部
		UnUsedExplosionBubbleList.addLast(explosionParticular);
		
		//在活动队列中删除该节点
		usedExplosionBubbleList.remove(explosionParticular);
	}
	
	/**
	 * Returns a fire effect to its pool. The same rule holds as for bombs: call once per allocated
	 * object.
	 */
	public static void RecoveryFireParticular(FireParticular fireParticular)
	{
		if(UnuseFireParticularList == null || useFireParticularList == null)
		{
			return;
		}
		
		if(fireParticular != null)
		{
			fireParticular.Init();
		}
		
		UnuseFireParticularList.addLast(fireParticular);
		
		useFireParticularList.remove(fireParticular);
	}
	
	/**
	 * Returns a grade effect to its pool after resetting it; a missing list on either side makes
	 * this do nothing.
	 */
	public static void RecoveryGradeParticularList(GradeParticular gradeParticular)
	{
		if(UnuseGradeParticularList == null || useGradeParticularList == null)
		{
			return;
		}
		
		if(gradeParticular != null)
		{
			gradeParticular.Init();
		}
		
		UnuseGradeParticularList.addLast(gradeParticular);
		
		useGradeParticularList.remove(gradeParticular);
	}
	
	/**
	 * A null argument skips Init but is still appended to the spare list, and remove(null) then
	 * drops the first null in the used list, if any.
	 */
	public static void RecoveryIceParticular(IceParticular iceParticular)
	{		
		if(UnUsedIceBubbleList == null || usedIceBubbleList == null)
		{
			return;
		}
		
		if(iceParticular!= null)
		{
			iceParticular.Init();
		}
		
		//押入队列尾部
		UnUsedIceBubbleList.addLast(iceParticular);
		
		//在活动队列中删除该节点
		usedIceBubbleList.remove(iceParticular);
	}
	
	/**
	 * Returns a level-up star effect to its pool after Init.
	 */
	public static void RecoveryLevelUpParticularList(LevelUpStarParticular levelUpStarParticular)
	{
		if(UnuseLevelUpParticularList == null || useLevelUpParticularList == null)
		{
			return;
		}
		
		if(levelUpStarParticular != null)
		{
			levelUpStarParticular.Init();
		}
		
		UnuseLevelUpParticularList.addLast(levelUpStarParticular);
		
		useLevelUpParticularList.remove(levelUpStarParticular);
	}
	
	/**
	 * Returns a lightning effect to its pool after Init.
	 */
	public static void RecoveryLightingParticular(LightingParticular lightingParticular)
	{
		if(UnUseLightingParticularList == null || useLightingParticularList== null)
		{
			return;
		}
		
		if(lightingParticular != null)
		{
			lightingParticular.Init();
		}
		
		//押入队列尾部
		UnUseLightingParticularList.addLast(lightingParticular);
		
		//在活动队列中删除该节点
		useLightingParticularList.remove(lightingParticular);
	}

	/**
	 * Returns a lightning-star effect to its pool after Init.
	 */
	public static void RecoveryLightingStarParticular(LightingStarsParticular lightingStarParticular)
	{
		if(UnUselightingStarParticularList == null || useLightingStarParticularList == null)
		{
			return;
		}
		
		if(lightingStarParticular != null)
		{
			lightingStarParticular.Init();
		}
		
		//押入队列尾部
		UnUselightingStarParticularList.addLast(lightingStarParticular);
		
		//在活动队列中删除该节点
		useLightingStarParticularList.remove(lightingStarParticular);
	}
	
	/**
	 * Returns a row-score effect to its pool. Its delay is set again on the next
	 * AllocRowScoresParticular call.
	 */
	public static void RecoveryRowScoresParticularList(RowScoresParticular rowScoresParticular)
	{
		if(UnuseRowScoresParticularList == null || useRowScoresParticularList == null)
		{
			return;
		}
		
		if(rowScoresParticular != null)
		{
			rowScoresParticular.Init();
		}
		
		UnuseRowScoresParticularList.addLast(rowScoresParticular);
		useRowScoresParticularList.remove(rowScoresParticular);
	}
	
	/**
	 * Returns a score effect to its pool. The search through the used list goes from the head, so
	 * recovering the oldest effects first keeps each search short.
	 */
	public static void RecoveryScoresParticular(ScoresParticular scoresParticular)
	{
		if(UnuseScoresParticularList == null || useScoresParticularList == null)
		{
			return;
		}
		
		if(scoresParticular != null)
		{
			scoresParticular.Init();
		}
		
		UnuseScoresParticularList.addLast(scoresParticular);

		useScoresParticularList.remove(scoresParticular);
	}
	
	/**
	 * Returns a security-line effect to its pool. With up to 160 in play, each removal is a linear
	 * search of the used list.
	 */
	public static void RecoverySecurityLineParticular(SecurityLineParticular securityLineParticular)
	{
		if(UnUseSecurityLineParticularList == null || useSecurityLineParticularList == null)
		{
			return;
		}
		
		if(securityLineParticular != null)
		{
			securityLineParticular.Init();
		}
		
		//押入队列尾部
		 UnUseSecurityLineParticularList.addLast(securityLineParticular);
		
		//在活动队列中删除该节点
		useSecurityLineParticularList.remove(securityLineParticular);
	}
	
	/**
	 * Returns a wall effect to its pool after Init.
	 */
	public static void RecoveryWallParticular(Particular particular)
	{
		if(UnUseParticularList == null || useParticularList == null)
		{
			return;
		}
		
		if(particular != null)
		{
			particular.Init();
		}
		
		//押入队列尾部
		UnUseParticularList.addLast(particular);
		
		//在活动队列中删除该节点
		useParticularList.remove(particular);
	}
	
	/**
	 * Returns a water effect to its pool after Init; both water lists have to exist for anything
	 * to happen.
	 */
	public static void RecoveryWaterParticular(WaterParticular waterParticular)
	{
		if(UnUseWaterParticularList == null || useWaterParticularList == null)
		{
			return;
		}
		
		if(waterParticular != null)
		{
			waterParticular.Init();
		}
		
		//押入队列尾部
		  UnUseWaterParticularList.addLast(waterParticular);
		
		//在活动队列中删除该节点
		useWaterParticularList.remove(waterParticular);
	}
}
