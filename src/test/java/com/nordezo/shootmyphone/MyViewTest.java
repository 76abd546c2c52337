/*
 * Starts the launcher activity under Robolectric and checks MyView by drawing it into a bitmap and
 * reading pixels, which are compared with the centre pixel of each shot drawable. Every
 * MediaPlayer created after setup is recorded through its shadow, so a new entry in players marks
 * a sound. Each test touches the view, then checks colours, player count and player state.
 */
package com.nordezo.shootmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * The jobs of shared/jobs.md, through the launcher activity. Robolectric plays no sound, so the
 * tests give its MediaPlayer the length of gun3.
 */
@RunWith(RobolectricTestRunner.class)
public class MyViewTest {

	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private View view;

	@Before
	public void start() {
		// Every data source reports a 300 ms length, so idling the looper 300 ms lets each sound
		// finish.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new MediaInfo(300, 0));
		view = ((ViewGroup) Robolectric.buildActivity(MainActivity.class).setup().get()
				.findViewById(android.R.id.content)).getChildAt(0);
		// Registered after setup, so players made while the activity starts are not counted; only
		// touches grow the list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private int colourAt(int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	private int colourOf(int shot) {
		return BitmapFactory.decodeResource(view.getResources(), shot).getPixel(32, 32);
	}

	@Test
	public void startShowsShot1CentredAt100() {
		assertTrue(view instanceof MyView);
		assertEquals(view.getResources().getDisplayMetrics().widthPixels, view.getWidth());
		assertEquals(view.getResources().getDisplayMetrics().heightPixels, view.getHeight());
		assertEquals(colourOf(R.drawable.shot1), colourAt(100, 100));
		assertEquals(colourOf(R.drawable.shot1), colourAt(100 - 30, 100));
		// With shot1 centred at x 100, x 70 still shows shot colour and x 67 is transparent, so
		// the drawn half-width lies between 30 and 33.
		assertEquals(0, colourAt(100 - 33, 100));
	}

	@Test
	public void eachShotLiesAtItsTouchWithASound() {
		// A touch need not play a sound, so the down touch repeats until one does, and shot1 at
		// (100, 100) must stay unchanged.
		while (players.isEmpty()) {
			touch(MotionEvent.ACTION_DOWN, 250, 400);
		}
		assertEquals(colourOf(R.drawable.shot1), colourAt(100, 100));
		List<Integer> moved = List.of(colourOf(R.drawable.shot1), colourOf(R.drawable.shot2),
				colourOf(R.drawable.shot3));
		for (int k = 0; k < 8; k++) {
			int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Points step across two rows of four; k 5 gives x 40 + 80 = 120 and y 200 + 100 =
			// 300.
			int x = 40 + k % 4 * 80, y = 200 + k / 4 * 100, before = players.size();
			touch(action, x, y);
			int colour = colourAt(x, y);
			// A touch with no new player must leave its point clear; otherwise exactly one started
			// player appears, with shot4 on down and shot1 to shot3 on move or up.
			if (players.size() == before) {
				assertEquals(0, colour);
				continue;
			}
			assertEquals(before + 1, players.size());
			assertEquals(State.STARTED, players.get(before).getState());
			if (action == MotionEvent.ACTION_DOWN) {
				assertEquals(colourOf(R.drawable.shot4), colour);
			} else {
				assertTrue(moved.contains(colour));
			}
		}
	}

	@Test
	public void eachShotReleasesItsPlayerWhenTheSoundEnds() {
		while (players.size() < 2) {
			touch(MotionEvent.ACTION_MOVE, 150, 150);
		}
		// The 300 ms matches the given sound length.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		for (ShadowMediaPlayer player : players) {
			assertEquals(State.END, player.getState());
		}
	}

}
