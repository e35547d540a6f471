/*
 * Gives a libGDX Android activity a GameHelper, built in onCreate only after the superclass has
 * set up. getGameHelper hands that helper out, and beginUserInitiatedSignIn only forwards to it,
 * so neither may run before onCreate.
 */
package link.nubblebubbles;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.example.games.basegameutils.GameHelper;

/**
 * Base of the game's activity: a libGDX application that owns the sign-in helper. Sign-in results
 * reach the subclass through onSignInFailed and onSignInSucceeded.
 */
public abstract class BaseActivity extends AndroidApplication implements GameHelper.GameHelperListener {
    protected GameHelper mHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new GameHelper(this);
    }

    public GameHelper getGameHelper() {
        return mHelper;
    }

    protected void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }
}
