/*
 * Keeps the game's saved progress and settings in Android SharedPreferences and mirrors them in
 * public static fields that the rest of the game reads directly. Puzzle progress is split into
 * three scenes of 64 levels. Each scene has its own preference file holding per-level entries
 * under keys "1" to "64" as a stars@@@score string, plus unlocked and stop indexes; arcade mode,
 * the shop, settings and prompt flags use further files. ReadSharedPreferences resets the progress
 * fields and reloads them, so it must run before the Update and add methods that compare against
 * or add to the in-memory values. Numbers are stored as strings and parsed back with
 * Integer.valueOf, and each method that touches storage opens its file through
 * ShootBubbleActivity.currentActivity.
 */
package link.nubblebubbles.shared;

import android.content.Context;
import android.content.SharedPreferences;

import link.nubblebubbles.ShootBubbleActivity;
import link.nubblebubbles.string.TextureName;

public class SharedPreferenceObject 
{
     /**
      * Scratch handle that each storage method reassigns to whichever preference file it is
      * working on; its value carries no meaning between calls.
      */
     private static SharedPreferences sharedPreferences;
     /**
      * Editor from the most recent edit() call; a value reaches storage only through an apply()
      * that follows a put in the same method.
      */
     private static SharedPreferences.Editor editor;
     
     //每个场景通关奖励星星数和最高分数
     public static int[] firstSceneStarsCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
    	  		                                 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
    	  		                                 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    	  		                                 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
     /**
      * Each of these six arrays has 64 slots, one per level, indexed by level number minus one.
      * GetStarsCountAndHighScores fills them from storage and UpdateStarsCountAndHighScores writes
      * them.
      */
     public static int[] secondSceneStarsCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
     public static int[] thirdSceneStarsCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
     /**
      * High scores use the same 64-slot, level-minus-one layout as the star arrays, and
      * InitStaticData clears all six arrays in place rather than reallocating them.
      */
     public static int[] firstHighScores = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
    	  		                                 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
    	  		                                 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    	  		                                 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
     public static int[] secondHighScores = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
     public static int[] thirdHighScores = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
	                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
     
     /**
      * Loaded from the separate scene preference file by GetSceneStopIndex, default 0.
      */
     public static int sceneStopIndex    = 0;              //场景的停止索引
     public static int firstTotalStars   = 0;              //第一大关总共获得的星星数
     public static int secondTotalStars  = 0;              //第二大关总共获得的星星数
     public static int thirdTotalStars   = 0;              //第三大关总共获得的星星数
     /**
      * Stop indexes are 1-based level numbers read by GetStopUseIndex. UpdateStopIndex writes only
      * to storage, so these fields change only on the next ReadSharedPreferences.
      */
     public static int firstStopIndex     = 1;             //第一大关的关卡索引
     public static int secondStopIndex    = 1;             //第二大关的关卡索引
     public static int thirdStopIndex     = 1;             //第三大关的关卡索引
     /**
      * Unlocked counts run from 1 to 64 and only grow through UpdateCanUseIndex.
      */
     public static int firstCanUseIndex = 1;               //第一大关的可以用的关卡数
     public static int secondCanUseIndex = 1;              //第二大关的可以用的关卡数
     public static int thirdCanUseIndex  = 1;              //第三大关的可以用的关卡数
     /**
      * Only the first scene starts unlocked. Each later scene is switched on when the previous
      * scene's level 64 has at least one star at load time, or when UpdateCanUseIndex is told that
      * level 64 was cleared.
      */
     public static boolean firstCanUse = true;             //第一大关是否可以玩
     public static boolean secondCanUse = false;           //第二大关是否可以玩
     public static boolean thirdCanUse = false;            //第三大关是否可以玩
     /**
      * The three setting flags default to true and are loaded by ReadSettingParameter, not by
      * ReadSharedPreferences; InitStaticData leaves them untouched.
      */
     public static boolean soundOpen = true;               //音效是否打开
     public static boolean musicOpen = true;               //背景音乐是否打开
     public static boolean colorBilingOpen = true;         //新手指导
     public static boolean firstLaterClicked = false;      //场景1结算面板处的later
     public static boolean secondLaterClicked = false;     //场景2结算面板处的later
     public static boolean isRateClicked = false;          //结算面板处的后退
     /**
      * In-memory copy of the shop bubble count. addBubblesCount adds to this value and persists
      * the sum, so ReadSharedPreferences must have loaded it first.
      */
     public static int bubbleCount = 0;                    //泡泡数目
     
     
     /**
      * 读取存储的数据信息
      */
     public static void ReadSharedPreferences()
     {
    	 // Reset first so the total-star counters start at zero, because ParseSharedPerferenceData
    	 // adds onto them while the level entries are read.
    	 InitStaticData();
    	 sceneStopIndex = GetSceneStopIndex();
    	 firstLaterClicked = GetLaterClickedFirst();
    	 secondLaterClicked = GetLaterClickedSecond();
    	 isRateClicked = GetRateClickedFirst();
    	 firstCanUseIndex = GetCanUseIndex(0);
    	 // Totals are zeroed again before GetStarsCountAndHighScores, which rebuilds them by
    	 // summing the stars of each parsed level.
    	 firstTotalStars = 0;
    	 firstStopIndex = GetStopUseIndex(0);
    	 secondCanUseIndex = GetCanUseIndex(1);
    	 secondTotalStars = 0;
    	 secondStopIndex = GetStopUseIndex(1);
    	 thirdCanUseIndex = GetCanUseIndex(2);
    	 thirdTotalStars = 0;
    	 thirdStopIndex = GetStopUseIndex(2);
    	 bubbleCount = GetBubbleCount();
    	 // Fills the six per-level arrays and the three totals; it must come before the unlock
    	 // checks below, which read those arrays.
    	 GetStarsCountAndHighScores();
    	 firstCanUse = true;
    	 // Index 63 is level 64, the last level of the first scene, and any star there unlocks the
    	 // second scene. Example: a saved entry "1@@@900" under key "64" gives
    	 // firstSceneStarsCount[63] = 1, so secondCanUse becomes true; with no star it keeps the
    	 // false set by InitStaticData.
    	 if(firstSceneStarsCount[63] >= 1)
    	 {
    		 secondCanUse = true;
    	 }
    	 // The same rule applied to the second scene's level 64 unlocks the third scene.
    	 if(secondSceneStarsCount[63] >= 1)
    	 {
    		 thirdCanUse = true;
    	 }    	 
     }
     
     
     /**
      * 初始化所有数据
      */
     public static void InitStaticData()
     {
    	 // Null arrays are skipped. Other arrays are zeroed in place, so any code already holding
    	 // a reference to one sees the reset.
    	 if(firstSceneStarsCount != null)
    	 {
    		 for(int i = 0; i < firstSceneStarsCount.length; i++)
        	 {
        		 firstSceneStarsCount[i] = 0;
        	 }
    	 }
    	 if(secondSceneStarsCount != null)
    	 {
    		 for(int i = 0; i < secondSceneStarsCount.length; i++)
        	 {
        		 secondSceneStarsCount[i] = 0;
        	 } 
    	 }
    	 if(thirdSceneStarsCount != null)
    	 {
    		 for(int i = 0; i < thirdSceneStarsCount.length; i++)
        	 {
        		 thirdSceneStarsCount[i] = 0;
        	 }
    	 }
    	 if(firstHighScores != null)
    	 {
    		 for(int i = 0; i < firstHighScores.length; i++)
        	 {
        		 firstHighScores[i] = 0;
        	 }
    	 }
    	 if(secondHighScores != null)
    	 {
    		 for(int i = 0; i < secondHighScores.length; i++)
        	 {
        		 secondHighScores[i] = 0;
        	 } 
    	 }
    	 if(thirdHighScores != null)
    	 {
    		 for(int i = 0; i < thirdHighScores.length; i++)
        	 {
        		 thirdHighScores[i] = 0;
        	 }
    	 }
    	 
    	 // Restores the first-run state: level 1 unlocked and current in every scene, scene index
    	 // 0, no bubbles, only the first scene playable and no prompt flags set.
    	 firstTotalStars   = 0;        
    	 secondTotalStars  = 0;      
    	 thirdTotalStars   = 0;       
    	 firstCanUseIndex = 1;
    	 secondCanUseIndex = 1;
    	 thirdCanUseIndex  = 1; 
    	 firstStopIndex = 1;
    	 secondStopIndex = 1;
    	 thirdStopIndex = 1;
    	 sceneStopIndex = 0;
    	 bubbleCount = 0;
    	 firstCanUse = true;
    	 secondCanUse = false;
    	 thirdCanUse = false;
    	 firstLaterClicked = false;
    	 secondLaterClicked = false;
    	 isRateClicked = false;
     }
     /**
      * 获取竞速模式的可以玩的关卡索引
      */
     public static int GetArcadeCanUseIndex()
     {
    	  // Returns 1 when the key is absent, and on that first read also stores "1" so later
    	  // reads find it.
    	  int arcadeCanUseIndex = 1; 
    	  sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
    	  if(sharedPreferences != null && sharedPreferences.contains("arcade_can_use"))
    	  {
        	  editor = sharedPreferences.edit();
        	  // This method has no try block, so a stored value that is not a number raises
        	  // NumberFormatException to the caller.
        	  String canUse = sharedPreferences.getString("arcade_can_use", "not");
        	  arcadeCanUseIndex = Integer.valueOf(canUse).intValue();
    	  }
    	  else if(sharedPreferences != null)
    	  {
    		  editor = sharedPreferences.edit();
    		  editor.putString("arcade_can_use", "1");
    		  editor.apply();
    	  } 
    	  return arcadeCanUseIndex;
    }
     
     /**
      * 获取每个场景的关卡索引
      * @param sceneIndex
      */
     public static int GetCanUseIndex(int sceneIndex)
     {
    	 // Any scene index other than 0, 1 or 2 falls through the switch and returns the default 1
    	 // without touching storage.
    	 int canUsePassIndex = 1;
    	 switch(sceneIndex)
    	 {
    	 case 0:
    		 canUsePassIndex = GetCanUsePassIndex(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, TextureName.PUZZLE_FIRST_CAN_USE_INDEX);
    		 break;
    	 case 1:
    		 canUsePassIndex = GetCanUsePassIndex(TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, TextureName.PUZZLE_SECOND_CAN_USE_INDEX);
    		 break;
    	 case 2:
    		 canUsePassIndex = GetCanUsePassIndex(TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, TextureName.PUZZLE_THIRD_CAN_USE_INDEX);
    		 break;
    	 }
    	 return canUsePassIndex;
     }
     
     /**
      * 获取竞速模式的最高分数 
      */
     public static int GetArcadeSceneHighScores()
     {
    	 // Returns 0 when no arcade high score has been saved, and unlike most getters here it
    	 // seeds no default in that case.
    	 int arcadeHighScores = 0;
    	 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
 		 editor = sharedPreferences.edit();
     	 if(sharedPreferences != null && sharedPreferences.contains("arcade_highscores"))
     	 {
     		 editor = sharedPreferences.edit();
     		 String highScores = sharedPreferences.getString("arcade_highscores", "not");
    		 // As in GetArcadeCanUseIndex, the parse has no try block, so a stored value that is
    		 // not a number throws.
    		 arcadeHighScores = Integer.valueOf(highScores).intValue();
     	 }
    	 return arcadeHighScores;
     }
     
     /**
      * 获取竞速模式的上次分数 
      */
     public static int GetArcadeLastScores()
     {
         // A missing key returns 0 and seeds "0". Any exception, including a failed parse, is
         // swallowed and also returns 0.
         int arcadeLastScores = 0;
         try
         {
        	 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
        	 if(sharedPreferences != null && sharedPreferences.contains("arcade_last_scores"))
        	 {
        		 editor = sharedPreferences.edit();
        		 String lastScores = sharedPreferences.getString("arcade_last_scores", "not");
        		 arcadeLastScores = Integer.valueOf(lastScores).intValue();
        	 }
        	 else if(sharedPreferences != null)
             {
             	editor = sharedPreferences.edit();
             	editor.putString("arcade_last_scores", "0");
             	editor.apply();
             }
         }
         catch(Exception e)
         {

         }
         return arcadeLastScores;
     }
     
     /**
      * 获取每个场景的可使用关卡索引
      * @param sharedPreferenceName
      * @param sharekCanUseKeyName
      */
     public static int GetCanUsePassIndex(String sharedPreferenceName, String sharekCanUseKeyName)
     {
    	  // Shared reader behind GetCanUseIndex. A missing key returns 1 and seeds "1", and a
    	  // failed parse or other exception is swallowed and returns 1.
    	  int canUseIndex = 1;
    	  try
    	  {
    		  sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
        	  if(sharedPreferences != null && sharedPreferences.contains(sharekCanUseKeyName))
        	  {
            	  editor = sharedPreferences.edit();
            	  String canUse = sharedPreferences.getString(sharekCanUseKeyName, "not");
            	  canUseIndex = Integer.valueOf(canUse).intValue();
        	  }
        	  else if(sharedPreferences != null)
        	  {
        		  editor = sharedPreferences.edit();
        		  editor.putString(sharekCanUseKeyName, "1");
        		  editor.apply();
        	  } 
    	  }
    	  catch(Exception e)
    	  {
    		  
    	  }
    	  return canUseIndex;
     }
     
     /**
      * 获取某个大关中某一关卡的最高分数(关卡索引从1开始)
      * @param sceneIndex
      * @param passIndex
      */
     public static int GetHighScoresByScenePassIndex(int sceneIndex, int passIndex)
     {
    	 // passIndex is 1-based, so it is shifted down to the array slot; for example, scene 1,
    	 // pass 10 reads secondHighScores[9]. Pass 0, pass 65 or an unknown scene gives 0. Only
    	 // memory is read, so the result depends on ReadSharedPreferences having run.
    	 int highScores = 0;
    	 if(sceneIndex == 0)
    	 {
    		 if(firstHighScores != null && (passIndex - 1) >= 0 && (passIndex - 1) < firstHighScores.length)
    		 {
    			 highScores = firstHighScores[passIndex - 1];
    		 }
    	 }
    	 else if(sceneIndex == 1)
    	 {
    		 if(secondHighScores != null && (passIndex - 1) >= 0 && (passIndex - 1) < secondHighScores.length)
    		 {
    			 highScores = secondHighScores[passIndex - 1];
    		 }
    	 }
    	 else if(sceneIndex == 2)
    	 {
    		 if(thirdHighScores != null && (passIndex - 1) >= 0 && (passIndex - 1) < thirdHighScores.length)
    		 {
    			 highScores = thirdHighScores[passIndex - 1];
    		 }
    	 }
    	 return highScores;
     }
     
     /**
      * 更新每个场景的可以玩的地图索引
      * @param sceneIndex
      * @param canUseIndex
      */
     public static void UpdateCanUseIndex(int sceneIndex, int canUseIndex)
     {
    	 // canUseIndex is the level just finished, and the next level number is stored only when
    	 // it raises the current value. Example: clearing level 5 with firstCanUseIndex 3 stores
    	 // "6", and replaying level 2 afterwards writes nothing because 3 is not above 6. Clearing
    	 // level 64 gives 65, which is clamped to 64.
    	 if(sceneIndex == 0)
    	 {
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 if((canUseIndex + 1) <= 64)
        	 {
        		 if((canUseIndex + 1) > firstCanUseIndex)
            	 {
            		 editor.putString(TextureName.PUZZLE_FIRST_CAN_USE_INDEX, String.valueOf(canUseIndex + 1));
            		 firstCanUseIndex = canUseIndex + 1;
            	 }
        	 }
        	 else
        	 {
        		 editor.putString(TextureName.PUZZLE_FIRST_CAN_USE_INDEX, String.valueOf(64));
        		 firstCanUseIndex = 64;
        	 }
        	 // apply() writes to disk in the background; the static field was already set above,
        	 // so callers see the new value at once.
        	 editor.apply();
        	 // Finishing level 64 unlocks the second scene in memory only. On the next load the
        	 // same unlock is instead derived from the star count of level 64.
        	 if(canUseIndex == 64)
        	 {
        		 secondCanUse = true; 
        	 }
    	 }
    	 else if(sceneIndex == 1)
    	 {
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 if((canUseIndex + 1) <= 64)
        	 {
        		 if((canUseIndex + 1) > secondCanUseIndex)
            	 {
            		 editor.putString(TextureName.PUZZLE_SECOND_CAN_USE_INDEX, String.valueOf(canUseIndex + 1));
            		 secondCanUseIndex = canUseIndex + 1;
            	 }
        	 }
        	 else
        	 {
        		 editor.putString(TextureName.PUZZLE_SECOND_CAN_USE_INDEX, String.valueOf(64));
        		 secondCanUseIndex = 64;
        	 }
        	 editor.apply();
        	 // Finishing the second scene's last level unlocks the third scene in the same way.
        	 if(canUseIndex == 64)
        	 {
        		 thirdCanUse = true; 
        	 }
    	 }
    	 else if(sceneIndex == 2)
    	 {
    		 // The third scene has no later scene to unlock, so only its index is updated.
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 if((canUseIndex + 1) <= 64)
        	 {
        		 if((canUseIndex + 1) > thirdCanUseIndex)
            	 {
            		 editor.putString(TextureName.PUZZLE_THIRD_CAN_USE_INDEX, String.valueOf(canUseIndex + 1));
            		 thirdCanUseIndex = canUseIndex + 1;
            	 }
        	 }
        	 else
        	 {
        		 editor.putString(TextureName.PUZZLE_THIRD_CAN_USE_INDEX, String.valueOf(64));
        		 thirdCanUseIndex = 64;
        	 }
        	 editor.apply();
    	 }
     }
     
     /**
      * 设置竞速可以使用的地图索引
      * @param enableIndex
      */
     public static void SetArcadeCanUseIndex(int enableIndex)
     {
    	  // Overwrites the arcade unlocked index unconditionally, with no check that the value
    	  // grows.
    	  sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
    	  editor = sharedPreferences.edit();
          editor.putString("arcade_can_use", String.valueOf(enableIndex));
      	  editor.apply();	         
     }
     
     /**
      * 设置竞速的最高分数
      * @param highScores
      */
     public static void SetArcadeSceneHighScores(int highScores)
     {
         // Writes the given score as is, with no comparison against the stored best. Exceptions,
         // such as a null currentActivity, are swallowed.
         try
         {
        	 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 editor.putString("arcade_highscores", String.valueOf(highScores));
        	 editor.apply();
         }
         catch(Exception e)
         {
        	  
         }
     }
     
     /**
      * 设置竞速的上次分数
      * @param lastScores
      */
     public static void SetArcadeLastScores(int lastScores)
     {
    	 // This write has no try block, so a null ShootBubbleActivity.currentActivity raises
    	 // NullPointerException.
    	 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
    	 editor = sharedPreferences.edit();
    	 editor.putString("arcade_last_scores", String.valueOf(lastScores));
      	 editor.apply();
     }
     /**
      * 获取关卡星星数和最高分数
      */
     public static void GetStarsCountAndHighScores()
     {
    	 // For each scene, levels 1 to 64 are read from keys "1" to "64" into slots 0 to 63. The
    	 // loop bound is fixed at 64 rather than taken from the arrays.
    	 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, Context.MODE_PRIVATE);
		 editor = sharedPreferences.edit();
		 for(int i = 0; i < 64; i++)
    	 {
			 // The "not" default marks an absent entry, and that case zeroes both slots.
			 String result = sharedPreferences.getString(String.valueOf(i + 1), "not");
       	     if(!result.equals("not"))
       	     {
       	    	 try
       	    	 {
       	    		 // Adds the level's stars onto firstTotalStars, so the total is correct only
       	    		 // if it was zeroed first, as ReadSharedPreferences does.
       	    		 ParseSharedPerferenceData(firstSceneStarsCount, firstHighScores, i, result, 0);
       	    	 }
       	    	 catch(Exception e)
       	    	 {
       	    		 // A malformed entry such as "x@@@100" makes Integer.valueOf throw. Both slots
       	    		 // are zeroed here so that a score already assigned before the stars failed to
       	    		 // parse is not kept.
       	    		 firstSceneStarsCount[i] = 0;
       	    		 firstHighScores[i] = 0;
       	    	 }     	    	  
       	     }
       	     else
       	     {
       	    	 firstSceneStarsCount[i] = 0;
       	    	 firstHighScores[i] = 0;
       	     }	  
    	 }
		 // Runs the same pass over the second scene's file, adding into secondTotalStars.
		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, Context.MODE_PRIVATE);
		 editor = sharedPreferences.edit();
		 for(int i = 0; i < 64; i++)
    	 {
			 String result = sharedPreferences.getString(String.valueOf(i + 1), "not");
       	     if(!result.equals("not"))
       	     {
       	    	 try
       	    	 {
       	    		 ParseSharedPerferenceData(secondSceneStarsCount, secondHighScores, i, result, 1);
       	    	 }
       	    	 catch(Exception e)
       	    	 {
       	    		 secondSceneStarsCount[i] = 0;
       	    		 secondHighScores[i] = 0;
       	    	 }     	    	  
       	     }
       	     else
       	     {
       	    	 secondSceneStarsCount[i] = 0;
       	    	 secondHighScores[i] = 0;
       	     }	  
    	 }
		 // Runs the same pass over the third scene's file, adding into thirdTotalStars.
		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, Context.MODE_PRIVATE);
		 editor = sharedPreferences.edit();
		 for(int i = 0; i < 64; i++)
    	 {
			 String result = sharedPreferences.getString(String.valueOf(i + 1), "not");
       	     if(!result.equals("not"))
       	     {
       	    	try
       	    	{
       	    		 ParseSharedPerferenceData(thirdSceneStarsCount, thirdHighScores, i, result, 2);
       	    	}
       	    	catch(Exception e)
       	    	{
       	    		 thirdSceneStarsCount[i] = 0;
       	    		 thirdHighScores[i] = 0;
       	    	}    	    	  
       	     }
       	     else
       	     {
       	    	 thirdSceneStarsCount[i] = 0;
       	    	 thirdHighScores[i] = 0;
       	     }	  
    	 }
     }
     
     /**
      * 解析存储数据
      * @param starsCount: 要存储星星数的数组
      * @param highScores: 要存储的分数数组
      * @param levelIndex: 存储的数据对应数组的下标
      * @param result: 从文件中读取的数据
      * @param sceneIndex: 存储的那个大关
      */
     public static void ParseSharedPerferenceData(int[] starsCount, int[] highScores, int levelIndex, String result, int sceneIndex)
     {
    	 // Entries have the form stars@@@score. Example: "3@@@1200" gives a separator position of
    	 // 1, stars parsed from "3" and the score from index 4 onward, "1200". A string without
    	 // the separator zeroes the slot and adds nothing to the total.
    	 int firstCharpos = result.indexOf("@@@");
    	 if(firstCharpos == -1)
    	 {
    		 if(starsCount != null && highScores != null)
        	 {
    			 // levelIndex is checked against both arrays only at the upper end; the callers in
    			 // this class pass 0 to 63.
    			 if(levelIndex < starsCount.length && levelIndex < highScores.length)
        		 {
        			 starsCount[levelIndex] = 0;
            		 highScores[levelIndex] = 0;
        		 }  		 
        	 }
    	 }
       	 else
       	 {
       		 String starsString = result.substring(0, firstCharpos);
       		 String highScoresString = result.substring(firstCharpos + 3, result.length());
       		 if(starsCount != null && highScores != null)
           	 {
       			 if(levelIndex < starsCount.length && levelIndex < highScores.length)
           		{
           			// The score is stored before the stars are parsed, so a bad stars part throws
           			// after the score slot has been written, and the exception goes to the caller.
           			highScores[levelIndex] = Integer.valueOf(highScoresString).intValue();
               		starsCount[levelIndex] = Integer.valueOf(starsString).intValue();
               		// sceneIndex only picks which total is increased. Values outside 0 to 2 still
               		// fill the arrays but change no total.
               		if(sceneIndex == 0)
               		{
               			firstTotalStars += starsCount[levelIndex];
               		}
               		else if(sceneIndex == 1)
               		{
               			secondTotalStars += starsCount[levelIndex];
               		}
               		else if(sceneIndex == 2)
               		{
               			thirdTotalStars += starsCount[levelIndex];
               		}
           		} 
           	 }    		 
       	 } 
     }
     
    /**
     * 保存每个关卡的分数和获取的星星数
     * @param sceneIndex
     * @param stopIndex
     * @param starsCount
     * @param highScores
     */
   public static void UpdateStarsCountAndHighScores(int sceneIndex, int stopIndex, int starsCount, int highScores)
   {
	   // stopIndex is the 1-based level number, used both as the preference key and, minus one, as
	   // the array slot. Example: scene 0, level 7, 2 stars and 3500 points stores key "7" =
	   // "2@@@3500" and sets slot 6 of both arrays. The new value replaces the old one with no
	   // best-score comparison.
	   if(sceneIndex == 0)
	   {
		   sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, Context.MODE_PRIVATE);
		   editor = sharedPreferences.edit();
		   editor.putString(String.valueOf(stopIndex), String.valueOf(starsCount) + "@@@" + String.valueOf(highScores));
		   editor.apply();
		   if(firstSceneStarsCount != null)
		   {
			   // A level number out of range is still written to storage but leaves the arrays
			   // unchanged in memory.
			   if(((stopIndex - 1) >= 0) && ((stopIndex - 1) < firstSceneStarsCount.length))
			   {			    
				   firstSceneStarsCount[stopIndex - 1] = starsCount;
			   }	   
		   }
		   // The total is recomputed from all 64 slots rather than adjusted, so replaying a level
		   // for fewer stars lowers it. Example: slots holding 3, 2 and 1 with the rest zero give
		   // firstTotalStars 6.
		   firstTotalStars = 0;
		   if(firstSceneStarsCount != null)
		   {
			   for(int i = 0; i < firstSceneStarsCount.length; i++)
			   {
				   firstTotalStars += firstSceneStarsCount[i];
			   }
		   }		   
		   if(firstHighScores != null)
		   {
			   if(((stopIndex - 1) >= 0) && ((stopIndex - 1) < firstHighScores.length))
			   {
				   firstHighScores[stopIndex - 1] = highScores;
			   }	   
		   }
	   }
	   else if(sceneIndex == 1)
	   {
		   sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, Context.MODE_PRIVATE);
		   editor = sharedPreferences.edit();
		   editor.putString(String.valueOf(stopIndex), String.valueOf(starsCount) + "@@@" + String.valueOf(highScores));
		   editor.apply();
		   if(secondSceneStarsCount != null)
		   {
			   if(((stopIndex - 1) >= 0) && ((stopIndex - 1) < secondSceneStarsCount.length))
			   {
				   secondSceneStarsCount[stopIndex - 1] = starsCount;
			   }	   
		   }
		   // The second scene's total is rebuilt from every slot in the same way.
		   secondTotalStars = 0;
		   if(secondSceneStarsCount != null)
		   {
			   for(int i = 0; i < secondSceneStarsCount.length; i++)
			   {
				   secondTotalStars += secondSceneStarsCount[i];
			   }
		   }
		   if(secondHighScores != null)
		   {
			   if(((stopIndex - 1) >= 0) && ((stopIndex - 1) < secondHighScores.length))
			   {
				   secondHighScores[stopIndex - 1] = highScores;
			   }	   
		   }
	   }
	   else if(sceneIndex == 2)
	   {
		   sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, Context.MODE_PRIVATE);
		   editor = sharedPreferences.edit();
		   editor.putString(String.valueOf(stopIndex), String.valueOf(starsCount) + "@@@" + String.valueOf(highScores));
		   editor.apply();
		   if(thirdSceneStarsCount != null)
		   {
			   if(((stopIndex - 1) >= 0) && ((stopIndex - 1) < thirdSceneStarsCount.length))
			   {
				   thirdSceneStarsCount[stopIndex - 1] = starsCount;
				   thirdTotalStars += (starsCount - thirdSceneStarsCount[stopIndex - 1]);
			   }	   
		   }
		   // As in the other scenes, the total is rebuilt from every one of the 64 slots.
		   thirdTotalStars = 0;
		   if(thirdSceneStarsCount != null)
		   {
			   for(int i = 0; i < thirdSceneStarsCount.length; i++)
			   {
				   thirdTotalStars += thirdSceneStarsCount[i];
			   }
		   }
		   if(thirdHighScores != null)
		   {
			   if(((stopIndex - 1) >= 0) && ((stopIndex - 1) < thirdHighScores.length))
			   {
				   thirdHighScores[stopIndex - 1] = highScores;
			   }	   
		   }
	   }
   }
   
    /**
      * 获取场景的最近停止索引
      */
     public static int GetSceneStopIndex()
     {
             // Returns 0 when the key is absent and seeds "0"; failures are swallowed and also
             // give 0. The local variable shadows the static field, so the field is set only by
             // the caller's assignment.
             int sceneStopIndex = 0;
             try
             {
            	 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SCENE_NAME, Context.MODE_PRIVATE);
            	 if(sharedPreferences != null && sharedPreferences.contains(TextureName.PUZZLE_SCENE_STOP_INDEX))
            	 {
            		 editor = sharedPreferences.edit();
            		 String stopIndex = sharedPreferences.getString(TextureName.PUZZLE_SCENE_STOP_INDEX, "not");
            		 sceneStopIndex = Integer.valueOf(stopIndex).intValue();
            	 }
            	 else if(sharedPreferences != null)
                 {
                 	editor = sharedPreferences.edit();
                 	editor.putString(TextureName.PUZZLE_SCENE_STOP_INDEX, "0");
                 	editor.apply();
                 }
             }
             catch(Exception e)
             {
            	 
             }		       
             return sceneStopIndex;
     }
     
     /**
      * 获取场景1结算面板处的later是否已点击
      */
     public static boolean GetLaterClickedFirst()
     {
    	 // A missing flag returns false and stores false; only UpdateLaterFirstClicked turns the
    	 // stored flag to true.
    	 boolean isLaterFirstClicked = false;
    	 try
         {
    		sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_LATER_FILE_NAME_FIRST, Context.MODE_PRIVATE);
           	if(sharedPreferences != null && sharedPreferences.contains("later_clicked_first"))
           	{
           		editor = sharedPreferences.edit();
           		isLaterFirstClicked = sharedPreferences.getBoolean("later_clicked_first", false);
           	}
           	else
           	{
           		editor = sharedPreferences.edit();
           		editor.putBoolean("later_clicked_first", false);
           		editor.apply();
           		editor.apply();
           	} 	 
         }
         catch(Exception e)
         {
         	
         }     
         return isLaterFirstClicked;
     }
     
     /**
      * 获取场景2结算面板处的later是否已点击
      */
     public static boolean GetLaterClickedSecond()
     {
    	 // Follows the GetLaterClickedFirst pattern, using the second scene's file and key.
    	 boolean isLatersecondClicked = false;
    	 try
         {
    		sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_LATER_FILE_NAME_SECOND, Context.MODE_PRIVATE);
           	if(sharedPreferences != null && sharedPreferences.contains("later_clicked_second"))
           	{
           		editor = sharedPreferences.edit();
           		isLatersecondClicked = sharedPreferences.getBoolean("later_clicked_second", false);
           	}
           	else
           	{
           		editor = sharedPreferences.edit();
           		editor.putBoolean("later_clicked_second", false);
           		editor.apply();
           		editor.apply();
           	} 	 
         }
         catch(Exception e)
         {
         	
         }     
         return isLatersecondClicked;
     }
     
     /**
      * 获取结算面板后退点击
      */
     public static boolean GetRateClickedFirst()
     {
    	 // Reads the rate_clicked flag, defaulting to false and seeding false when absent; only
    	 // UpdateRateClicked sets it to true.
    	 boolean backClicked = false;
    	 try
         {
    		sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_RATE_FILE_NAME, Context.MODE_PRIVATE);
           	if(sharedPreferences != null && sharedPreferences.contains("rate_clicked"))
           	{
           		editor = sharedPreferences.edit();
           		backClicked = sharedPreferences.getBoolean("rate_clicked", false);
           	}
           	else
           	{
           		editor = sharedPreferences.edit();
           		editor.putBoolean("rate_clicked", false);
           		editor.apply();
           		editor.apply();
           	} 	 
         }
         catch(Exception e)
         {
         	
         }     
         return backClicked;
     }
     
     /**
      * 获取指定大关的停止索引
      */
     public static int GetStopPassIndex(String sharedPreferenceName, String sharekStopPreferenceName)
     {
    	 // Shared reader for GetStopUseIndex. A missing key returns 1 and seeds "1", and any
    	 // exception is swallowed and returns 1.
    	 int stopIndex = 1;
    	 try
    	 {
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
        	 if(sharedPreferences != null && sharedPreferences.contains(sharekStopPreferenceName))
        	 {
        		 editor = sharedPreferences.edit();
        		 String stopPassIndex = sharedPreferences.getString(sharekStopPreferenceName, "not");
        		 stopIndex = Integer.valueOf(stopPassIndex).intValue();
        	 }
        	 else if(sharedPreferences != null)
             {
             	editor = sharedPreferences.edit();
             	editor.putString(sharekStopPreferenceName, "1");
             	editor.apply();
             } 
    	 }
    	 catch(Exception e)
    	 {
    		 
    	 }
    	 return stopIndex;
     }
     
     /**
      * 获取最近的停止索引
      * @param sceneIndex
      */
     public static int GetStopUseIndex(int sceneIndex)
     {
    	 // Unknown scene indexes skip the switch and return 1 without reading storage.
    	 int stopPassIndex = 1;
    	 switch (sceneIndex) {
		case 0:

			stopPassIndex = GetStopPassIndex(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, TextureName.PUZZLE_FIRST_STOP_INDEX);
			break;
		case 1:
			stopPassIndex = GetStopPassIndex(TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, TextureName.PUZZLE_SECOND_STOP_INDEX);
			break;
		case 2:
			stopPassIndex = GetStopPassIndex(TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, TextureName.PUZZLE_THIRD_STOP_INDEX);
			break;
		}
    	 return stopPassIndex;
     }
     
     /**
      * 设置停止索引
      */
     public static void LoadStopIndex(String sharedPreferenceName, String stopKeyName, int stopIndex)
     {
    	 // Writes the stop index with no range check and does not update the matching static
    	 // field.
    	 try
    	 {
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 editor.putString(stopKeyName, String.valueOf(stopIndex));
        	 editor.apply();
    	 }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
     
     /**
      * 设置每个场景停止索引
      * @param sceneIndex
      * @param stopIndex
      */
     public static void UpdateStopIndex(int sceneIndex, int stopIndex)
     {
    	 // Scene indexes outside 0 to 2 write nothing.
    	 switch (sceneIndex)
    	 {
    	 case 0:
    		 LoadStopIndex(TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME, TextureName.PUZZLE_FIRST_STOP_INDEX, stopIndex);
    		 break;
    	 case 1:
    		 LoadStopIndex(TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME, TextureName.PUZZLE_SECOND_STOP_INDEX, stopIndex);
    		 break;
    	 case 2:
    		 LoadStopIndex(TextureName.PUZZLE_SHAREPREFERENCE_THIRD_NAME, TextureName.PUZZLE_THIRD_STOP_INDEX, stopIndex);
    		 break;
    	 }
    	
     }
     
     /**
      * 设置场景停止的索引
      */
     public static void SetSceneStopIndex(int stopIndex)
     {
    	 // Both branches store the value, but the static sceneStopIndex is updated only when the
    	 // key already existed. On a first save, memory keeps its earlier value until the next
    	 // load.
    	 try
    	 {
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SCENE_NAME, Context.MODE_PRIVATE);
        	 if(sharedPreferences != null && sharedPreferences.contains(TextureName.PUZZLE_SCENE_STOP_INDEX))
        	 {
        		 editor = sharedPreferences.edit();
            	 editor.putString(TextureName.PUZZLE_SCENE_STOP_INDEX, String.valueOf(stopIndex));
            	 editor.apply();
            	 sceneStopIndex = stopIndex;
        	 }
        	 else if(sharedPreferences != null)
             {
             	editor = sharedPreferences.edit();
             	editor.putString(TextureName.PUZZLE_SCENE_STOP_INDEX, String.valueOf(stopIndex));
             	editor.apply();
             } 
    	 }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
     
     /**
      * 获取是否显示广告
      */
     public static int GetShowAds()
     {
    	 // Returns 0 and seeds "0" when the key is absent; any exception also yields 0.
    	 int showAds = 0;
    	 try
         {
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_show_ads", Context.MODE_PRIVATE);
        	 if(sharedPreferences != null && sharedPreferences.contains("shootbubble_ads_show"))
        	 {
        		 editor = sharedPreferences.edit();
        		 String isShowAds = sharedPreferences.getString("shootbubble_ads_show", "not");
        		 showAds = Integer.valueOf(isShowAds).intValue();
        	 }
        	 else if(sharedPreferences != null)
             {
             	editor = sharedPreferences.edit();
             	editor.putString("shootbubble_ads_show", "0");
             	editor.apply();
             } 
         }
         catch(Exception e)
         {
        	  
         }
         return showAds;	 
     }
     
     /**
      * 获取当前拥有的泡沫数目
      */
     public static int GetBubbleCount()
     {
    	 // A new player starts with 3 bubbles: 3 is returned and written when the key is missing.
    	 // A failed parse is swallowed and also returns 3.
    	 int bubbleCount = 3;
    	 try
         {
    		sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_shop", Context.MODE_PRIVATE);
           	if(sharedPreferences != null && sharedPreferences.contains("shootbubble_bubbleCount"))
           	{
           		editor = sharedPreferences.edit();
           		String count = sharedPreferences.getString("shootbubble_bubbleCount", "not");
           		bubbleCount = Integer.valueOf(count).intValue();
           	}
           	else if(sharedPreferences != null)
           	{
           		editor = sharedPreferences.edit();
           		editor.putString("shootbubble_bubbleCount", "3");
           		editor.apply();
           	} 	 
         }
         catch(Exception e)
         {
         	
         }
         return bubbleCount;
     }
     
     /**
      * 设置泡沫数目
      */
     public static void SetBubbleCount(int bubbleCount)
     {
    	 // Stores the count as a string with no range check. There is no try block, so a null
    	 // currentActivity raises NullPointerException.
    	 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_shop", Context.MODE_PRIVATE);
    	 editor = sharedPreferences.edit();
    	 editor.putString("shootbubble_bubbleCount", String.valueOf(bubbleCount));
    	 editor.apply();
     }
     
     /**
      * 增加泡沫数目
      * @param addCount
      */
     public static void addBubblesCount(int addCount)
     {
    	// Adds to the in-memory count and saves the sum; a negative addCount spends bubbles, with
    	// no floor at zero. Example: bubbleCount 3 and addCount -1 saves "2".
    	SharedPreferenceObject.bubbleCount += addCount;
    	SetBubbleCount(SharedPreferenceObject.bubbleCount);
     }
      
     /**
      * 更新音效设置
      */
     public static void UpdateSoundSetting(boolean isOpen)
     {
    	 try
    	 {
    		 // Sound, music and the colorBiling flag share one settings file under separate keys.
    		 // This method changes storage only and does not update soundOpen.
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 editor.putBoolean("sound_open", isOpen);
        	 editor.apply();
    	 }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
    
     /**
      * 更新背景音乐设置
      */
     public static void UpdateMusicSetting(boolean isOpen)
     {
    	 try
    	 {
    		 // Stores the flag only; musicOpen itself is not changed here.
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 editor.putBoolean("music_open", isOpen);
        	 editor.apply();
    	 }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
     
     /**
      * 记录场景1结算面板处的later已点击
      */
     public static void UpdateLaterFirstClicked()
     {
    	 try
         {
    		 // Writes true under later_clicked_first. The in-memory firstLaterClicked is not
    		 // changed here and picks up the value on the next ReadSharedPreferences.
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_LATER_FILE_NAME_FIRST, Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 editor.putBoolean("later_clicked_first", true);
        	 editor.apply();
         }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
     
     /**
      * 记录场景2结算面板处的later已点击
      */
     public static void UpdateLaterSecondClicked()
     {
    	 try
         {
    		 // Writes true under later_clicked_second, and secondLaterClicked is likewise
    		 // refreshed only on the next load.
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_LATER_FILE_NAME_SECOND, Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 editor.putBoolean("later_clicked_second", true);
        	 editor.apply();
         }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
     
     /**
      * 更新点击了结算面板的后退
      */
     public static void UpdateRateClicked()
     {
    	 try
         {
    		 // Marks rate_clicked true in storage; isRateClicked is refreshed only on the next
    		 // load.
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences(TextureName.PUZZLE_RATE_FILE_NAME, Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 editor.putBoolean("rate_clicked", true);
        	 editor.apply();
         }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
     
     /**
      * 更新新手指导
      */
     public static void UpdateColorBilingSetting(boolean isColorBiling)
     {
    	 try
    	 {
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 // Stores the flag under colorBiling_open; ReadSettingParameter later reads it back
        	 // into colorBilingOpen.
        	 editor.putBoolean("colorBiling_open", isColorBiling);
        	 editor.apply();
    	 }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
     
     /**
      * 读取设置的参数
      */
     public static void ReadSettingParameter()
     {
    	 try
    	 {
    		 sharedPreferences = ShootBubbleActivity.currentActivity.getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
        	 editor = sharedPreferences.edit();
        	 // Each flag is true unless a stored false exists, so a fresh install has sound, music
        	 // and colorBiling on. If an exception is thrown partway, the flags not yet read keep
        	 // their current values.
        	 soundOpen = sharedPreferences.contains("sound_open") ? sharedPreferences.getBoolean("sound_open", true) : true;
        	 musicOpen = sharedPreferences.contains("music_open") ? sharedPreferences.getBoolean("music_open", true)
        			 :true;
        	 colorBilingOpen = sharedPreferences.contains("colorBiling_open") ? sharedPreferences.getBoolean("colorBiling_open", true) : true;
    	 }
    	 catch(Exception e)
    	 {
    		 
    	 }
     }
}
