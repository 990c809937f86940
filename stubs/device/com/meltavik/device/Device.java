/*
 * Device stand-in: under Robolectric no GPU and no GL thread run, so this class plays both for
 * MainActivity. Its GL is a no-op (a Proxy of GL10 and GL11). It makes the surface and draws the
 * frames by calling libGDX's renderer as the GL thread would, a steady 1/60 s apart, plays that
 * thread's side of the pause and destroy handshake, and hands touches and keys to the game view.
 * libGDX 0.9.9 ships its natives for x86 only, so on any other machine start() ends the calling
 * test through one JUnit assumption.
 */
package com.meltavik.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.meltavik.main.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Device {
	public static final int WIDTH = 960;
	public static final int HEIGHT = 640;
	private static final long FRAME = 1000000000L / 60;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final AndroidGraphics graphics;
	private final GL10 gl;

	/** Ends the calling test where libGDX 0.9.9 has no natives. */
	public static void assumeNatives() {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("libGDX 0.9.9 has no natives for " + arch + ": no Arm build of them exists",
				arch.equals("amd64") || arch.equals("x86_64") || arch.equals("x86"));
	}

	/** Starts MainActivity as the launcher does and draws its first frame. */
	public static Device start() throws Exception {
		assumeNatives();
		// Every media source reports a length of 1000 ms and no preparation delay, whereas on a
		// device these come from the real file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return new Device(Robolectric.buildActivity(MainActivity.class).setup());
	}

	private Device(ActivityController<MainActivity> controller) throws Exception {
		this.controller = controller;
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class, GL11.class},
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (type == String.class) return "device stand-in";
					if (type == int.class) return 0;
					if (type == boolean.class) return false;
					return null;
				});
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, gl);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		frames(1);
	}

	public void frames(int count) throws Exception {
		Field lastFrameTime = field(AndroidGraphics.class, "lastFrameTime");
		for (int i = 0; i < count; i++) {
			// Backdating lastFrameTime by one frame makes libGDX's delta 1/60 s however long the
			// call took, whereas a device measures the real gap between frames.
			lastFrameTime.setLong(graphics, System.nanoTime() - FRAME);
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public void seconds(float seconds) throws Exception {
		frames(Math.round(seconds * 60));
	}

	/** A finger's press and release at a point of the 960x640 stage, whose y runs up. */
	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(Actor actor) throws Exception {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(centre.x, centre.y);
	}

	/** One step of a touch, a MotionEvent action, at a point of the stage. */
	public void touch(int action, float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		// MotionEvent y counts down from the top, so the stage's upward y is flipped against
		// HEIGHT.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frames(1);
	}

	public void key(int keyCode) throws Exception {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}

	/** Text from the on-screen keyboard. */
	public void type(String text) throws Exception {
		activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
		frames(1);
	}

	/** Pauses the activity and resumes it, as when the user leaves the game and comes back. */
	public void pauseAndResume() throws Exception {
		whileGlThreadRuns(() -> controller.pause().stop());
		controller.restart().resume();
		frames(1);
	}

	/** Takes the finishing activity through its last steps. */
	public void destroy() throws Exception {
		whileGlThreadRuns(() -> controller.pause().stop().destroy());
	}

	/** Runs a lifecycle step while a thread draws the frame that libGDX's pause or destroy waits for. */
	private void whileGlThreadRuns(Runnable step) throws Exception {
		Field pause = field(AndroidGraphics.class, "pause");
		Field destroy = field(AndroidGraphics.class, "destroy");
		AtomicBoolean done = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			try {
				while (!done.get()) {
					// Draws only while a pause or destroy request is pending, as the GL thread
					// would; that frame clears the flag the lifecycle step is waiting on.
					if (pause.getBoolean(graphics) || destroy.getBoolean(graphics)) graphics.onDrawFrame(gl);
					Thread.sleep(1);
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		glThread.start();
		try {
			step.run();
		} finally {
			done.set(true);
			glThread.join();
		}
	}

	/** Runs the UI thread's queue until the condition holds, for up to 10 s of real time. */
	public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
			Thread.sleep(10);
		}
	}

	/** A private member of the game's objects, read as the screen shows it. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) throws Exception {
		return (T) field(owner.getClass(), name).get(owner);
	}

	public static void set(Object owner, String name, Object value) throws Exception {
		field(owner.getClass(), name).set(owner, value);
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
