/*
 * Hosts the libGDX game in a full-screen immersive activity with a banner ad over its bottom edge.
 * It turns message codes posted by the game into ad visibility changes and Google Play Games
 * leaderboard or achievement screens. Static fields carry state both ways: the game reads
 * has_show, window_focus_changed and current_screen_index, and reaches the handler through
 * currentActivity. onResume loads the saved score and submits it, and the achievement thresholds
 * later test that same score.
 */
package link.nubblebubbles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;

import link.nubblebubbles.shared.SharedPreferenceObject;

public class ShootBubbleActivity extends BaseActivity {
    private static final String TAG = "BubbleTag";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Set in InitGameParams; ShootBubbleGame.makePlatform casts it to reach this activity's
     * handler.
     */
    public static Activity currentActivity = null;
    /**
     * Raised by onResume on every resume after the first, and cleared by the game after it posts
     * to the handler.
     */
    public static boolean has_show = false;
    public static boolean exit_application = false;
    /**
     * Holds the last hasFocus value; the game starts music only while it is true.
     */
    public static boolean window_focus_changed = false;
    /**
     * Stays -1 until set elsewhere; ShootBubbleGame.makeMusic picks a track only for values 0 to
     * 3.
     */
    public static int current_screen_index = -1;
    /**
     * Created while the activity is constructed, so it runs messages from the game's render thread
     * on the thread that built the activity, where view and activity calls belong.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // 100 shows the banner and 101 hides it.
                case 100: {
                    adView.setVisibility(View.VISIBLE);
                }
                break;

                case 101: {
                    adView.setVisibility(View.GONE);
                }
                break;

                // 200 opens the leaderboard with request code 2. If not signed in it first starts
                // sign-in, and the leaderboard opens only if the second check finds the helper
                // signed in.
                case 200: {
                    if (getGameHelper() != null && !(getGameHelper()).isSignedIn()) {
                        beginUserInitiatedSignIn();
                        mHelper.onStart(ShootBubbleActivity.this);
                    }
                    if (getGameHelper() != null && (getGameHelper()).isSignedIn()) {
                        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getGameHelper().getApiClient(), getString(R.string.lead_string)), 2);
                    }
                }
                break;

                case 300: {
                    if (getGameHelper() != null && !(getGameHelper()).isSignedIn()) {
                        beginUserInitiatedSignIn();
                        mHelper.onStart(ShootBubbleActivity.this);
                    }
                    if (getGameHelper() != null && (getGameHelper()).isSignedIn()) {
                        // Thresholds are cumulative: a score of 600000 unlocks rookie, advanced
                        // and commander, then the achievements screen opens with request code 1.
                        if (score >= 100000) {
                            Games.Achievements.unlock(getGameHelper().getApiClient(), getString(R.string.ach_rookie));
                        }
                        if (score >= 250000) {
                            Games.Achievements.unlock(getGameHelper().getApiClient(), getString(R.string.ach_advanced));
                        }
                        if (score >= 500000) {
                            Games.Achievements.unlock(getGameHelper().getApiClient(), getString(R.string.ach_commander));
                        }
                        if (score >= 750000) {
                            Games.Achievements.unlock(getGameHelper().getApiClient(), getString(R.string.ach_master));
                        }
                        if (score >= 1000000) {
                            Games.Achievements.unlock(getGameHelper().getApiClient(), getString(R.string.ach_guru));
                        }
                        startActivityForResult(Games.Achievements.getAchievementsIntent(getGameHelper().getApiClient()), 1);
                    }
                }
                break;

                // Any other code, such as the 1 sent by ShootBubbleGame.makePlatform, is ignored.
                default:
                    break;
            }
        }
    };
    public boolean first_loading = true;
    RelativeLayout.LayoutParams adParams;
    View decorView;
    AdView adView;
    int score = 0;
    int numButton = 0;
    int interaction = 0;
    boolean clickedAd = false;
    private RelativeLayout layout;
    private final String gameName = "shootbubble";

    public void CreateLoadingTexture() {
        try {
            has_show = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disposes the asset managers of both loading screens when they exist; called only before the
     * forced exit in onDestroy.
     */
    public void DisposeAssetManager() {
        if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
            ShootBubbleGame.loadingScreen.GetAssetsManager().dispose();
        }
        if (ShootBubbleGame.loadingToGameScreen != null && ShootBubbleGame.loadingToGameScreen.GetAssetsManager() != null) {
            ShootBubbleGame.loadingToGameScreen.GetAssetsManager().dispose();
        }
    }

    /**
     * Resets static state on each create, since static fields outlive an activity instance within
     * the same process.
     */
    public void InitGameParams() {
        ShootBubbleActivity.currentActivity = this;
        first_loading = true;
        has_show = false;
        exit_application = false;
        window_focus_changed = false;
        current_screen_index = -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the reconnect-required result is acted on, by disconnecting the client; other
        // results are ignored and super is not called.
        if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
            getGameHelper().getApiClient().disconnect();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE)
        ;
        // Must run before the game is built so currentActivity and the static flags are set before
        // its first frame.
        InitGameParams();
        layout = new RelativeLayout(this);
        adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The game view is added first so the ad view, added later with a bottom-aligned rule,
        // draws over it.
        View gameView = initializeForView(new ShootBubbleGame(handler), false);
        layout.addView(gameView);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The ad loads now but stays hidden until the game posts code 100.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onAdFailedToLoad " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "onAdLoaded ");
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened ");
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed ");
                // Each closed ad adds 3 to the stored bubble count.
                SharedPreferenceObject.addBubblesCount(3);
                super.onAdClosed();
            }
        });
        layout.addView(adView, adParams);
        setContentView(layout);
        CreateLoadingTexture();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (getGameHelper() != null && !(getGameHelper()).isSignedIn()) {
            getGameHelper().beginUserInitiatedSignIn();
            getGameHelper().onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (getGameHelper() != null) {
            (getGameHelper()).onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // When exit_application has been set, the assets are disposed and the process exits, so
        // super.onDestroy is never reached on that path.
        if (exit_application) {
            DisposeAssetManager();
            System.exit(0);
        }
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        // The first resume after create clears has_show, undoing the value set by
        // CreateLoadingTexture; later resumes set it so the game posts to the handler on its next
        // frame.
        if (first_loading) {
            has_show = false;
            first_loading = false;
        } else {
            has_show = true;
        }
        SharedPreferences pref = getSharedPreferences("bleshoo", MODE_PRIVATE);
        // Any exception while reading the score or submitting it is swallowed, so super.onResume
        // still runs.
        try {
            score = pref.getInt("score", 0);
            Games.Leaderboards.submitScore(getGameHelper().getApiClient(), getString(R.string.lead_string), score);
        } catch (Exception e) {
        }
        super.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        window_focus_changed = hasFocus;
        super.onWindowFocusChanged(hasFocus);
        // API 19 and up regain sticky immersive mode each time focus returns.
        if (Build.VERSION.SDK_INT >= 19 && hasFocus) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }
}
