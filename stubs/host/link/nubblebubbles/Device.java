// Stand-in for the Android device under Robolectric: it launches ShootBubbleActivity, gives
// libGDX a GL10 that draws nothing, and plays the GL thread's frames, the touch screen, the BACK
// key and the main looper. Frames take real time (about 16 ms), as the game's fades use the wall
// clock.
package link.nubblebubbles;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    public static final long FRAME_MILLIS = 16;

    public final ActivityController<ShootBubbleActivity> controller;
    public final ShootBubbleActivity activity;
    public final AndroidGraphics graphics;
    private final GL10 gl;

    private Device(ActivityController<ShootBubbleActivity> controller) throws Exception {
        this.controller = controller;
        this.activity = controller.get();
        this.graphics = (AndroidGraphics) Gdx.graphics;
        this.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return blank(method.getReturnType());
                    }
                });
        Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
        setupGL.setAccessible(true);
        setupGL.invoke(graphics, gl);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        idle();
    }

    /** Starts the activity and the game's create(); the loading screen is then the current one. */
    public static Device launch() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(3000, 0);
            }
        });
        GdxNativesLoader.disableNativesLoading = true;
        ActivityController<ShootBubbleActivity> controller = Robolectric.buildActivity(ShootBubbleActivity.class).setup();
        controller.get().onWindowFocusChanged(true);
        return new Device(controller);
    }

    /**
     * Every GL10 call returns this blank value, so queries answer with zero, false, an empty
     * string or null and fill no buffers, unlike a real GL context.
     */
    static Object blank(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == String.class) {
            return "";
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }

    public Screen screen() {
        return ((Game) activity.getApplicationListener()).getScreen();
    }

    /** One frame of the GL thread, then the main looper's due messages. */
    public void frame() {
        graphics.onDrawFrame(gl);
        idle();
        try {
            Thread.sleep(FRAME_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Plays frames for about the given real time. */
    public void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            frame();
        } while (System.currentTimeMillis() < end);
    }

    /** Plays frames until the condition holds or the time runs out; tells which. */
    public boolean runUntil(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            frame();
        }
        return true;
    }

    /** Plays frames until the given screen is the current one, at most the given time. */
    public boolean runUntilScreen(final Class<? extends Screen> type, long timeoutMillis) throws Exception {
        return runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return type.isInstance(screen());
            }
        }, timeoutMillis);
    }

    private void touch(int action, float worldX, float worldY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, worldX, HEIGHT - worldY, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    public void down(float worldX, float worldY) {
        touch(MotionEvent.ACTION_DOWN, worldX, worldY);
        frame();
    }

    public void move(float worldX, float worldY) {
        touch(MotionEvent.ACTION_MOVE, worldX, worldY);
        frame();
    }

    public void up(float worldX, float worldY) {
        touch(MotionEvent.ACTION_UP, worldX, worldY);
        frame();
    }

    /** A press and release at one point of the 480x800 world. */
    public void tap(float worldX, float worldY) {
        down(worldX, worldY);
        up(worldX, worldY);
    }

    /** A press, a move in steps and a release. */
    public void drag(float fromX, float fromY, float toX, float toY, int steps) {
        down(fromX, fromY);
        for (int i = 1; i <= steps; i++) {
            move(fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
        }
        up(toX, toY);
    }

    public void back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /**
     * Runs a lifecycle call while another thread plays the GL thread's part: libGDX's pause waits
     * until a frame answers it.
     */
    public void lifecycle(Runnable call) {
        final AtomicBoolean done = new AtomicBoolean();
        Thread glThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!done.get()) {
                    graphics.onDrawFrame(gl);
                    try {
                        Thread.sleep(FRAME_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        glThread.start();
        try {
            call.run();
        } finally {
            done.set(true);
            try {
                glThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void pause() {
        lifecycle(new Runnable() {
            @Override
            public void run() {
                controller.pause();
            }
        });
    }
}
