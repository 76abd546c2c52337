/*
 * A touchable view that stamps shot bitmaps where the screen is touched and plays a gunshot sound
 * for each one. The constructor decodes four shot images and seeds the sprite list with one shot
 * at (100,100). On each touch event a random number from 0 to 3 decides whether a shot is added
 * and which image it uses. The new sprite is placed at the touch point, and invalidate makes
 * onDraw repaint the whole list. Each shot gets its own MediaPlayer, and CompleteMediaPlayer
 * releases it when playback ends.
 */
package com.nordezo.shootmyphone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyView extends View {


	/**
	 * Holds the most recently made sprite; every non-down event replaces it, even when nothing is
	 * added to the list.
	 */
	private Sprite sprite;
	/**
	 * Sprites are never removed, and they are drawn in insertion order, so later shots paint over
	 * earlier ones.
	 */
	private List<Sprite> sprites;

	private Bitmap shot1Bitmap, shot2Bitmap, shot3Bitmap, shot4Bitmap;

	private Context context;
	private MediaPlayer soundPlayer;

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;

		shot1Bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.shot1);

		shot2Bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.shot2);

		shot3Bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.shot3);

		shot4Bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.shot4);

		sprites = new ArrayList<Sprite>();
		sprite = new Sprite();

		sprite.setBitmap(shot1Bitmap);
		sprite.setX(100);
		sprite.setY(100);
		sprites.add(sprite);	
		
		
		// Create the media player up front
		soundPlayer = MediaPlayer.create(context, R.raw.gun3);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		try {

			for (int i = 0; i < sprites.size(); i++) {
				// Subtracting half the width and height centres each bitmap on its point; for
				// example, a 40x20 bitmap at (100,100) is drawn from (80,90).
				canvas.drawBitmap(sprites.get(i).getBitmap(),
						sprites.get(i).getX()
								- sprites.get(i).getBitmap()
										.getWidth() / 2,
						sprites.get(i).getY()
								- sprites.get(i).getBitmap()
										.getHeight() / 2, null);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);

		// Pick a random shot image
		// nextInt(4) yields a value from 0 to 3.
		final int i = new Random().nextInt(4);

		try {

			// On ACTION_DOWN a sprite is added only when i is 0.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				if (i == 0) {
					
					Log.d("i0...", "io.." + i);
					
					sprite = new Sprite();
					sprite.setBitmap(shot4Bitmap);
					
					// A fresh player per shot lets sounds overlap instead of restarting one shared
					// player.
					soundPlayer = MediaPlayer.create(context,
							R.raw.gun3);
					
					if (soundPlayer != null) {
						soundPlayer.start();
					}

					soundPlayer.setOnCompletionListener(
							new CompleteMediaPlayer(MyView.this));

					// Touch coordinates are relative to this view, the same space onDraw's canvas
					// uses, so the shot lands under the finger.
					sprite.setX(event.getX());
					sprite.setY(event.getY());
					sprites.add(sprite);
					// invalidate only schedules a redraw; onDraw then paints every sprite in the
					// list, not just the new one.
					invalidate();
					
				}
			}

			else {
				
				// For any other action, such as a move or up, a fresh sprite is made first. When i
				// is 0 nothing is added, yet sprite is still replaced.
				sprite = new Sprite();

				// A drag delivers many move events, and about three in four of them leave a shot,
				// so shots trail along the finger's path.
				if (i == 1) {
					
					Log.d("i1...", "i1.." + i);
					
					sprite.setBitmap(shot1Bitmap);

					soundPlayer = MediaPlayer.create(context,
							R.raw.gun3);
					if (soundPlayer != null) {
						soundPlayer.start();
					}

					soundPlayer.setOnCompletionListener(
							new CompleteMediaPlayer(MyView.this));

					sprite.setX(event.getX());
					sprite.setY(event.getY());
					sprites.add(sprite);
					invalidate();
				}
							
				else if (i == 2) {
					
					Log.d("i2...", "i2.." + i);
					
					sprite.setBitmap(shot2Bitmap);
					
					soundPlayer = MediaPlayer.create(context,
							R.raw.gun3);
					if (soundPlayer != null) {
						soundPlayer.start();
					}

					soundPlayer.setOnCompletionListener(
							new CompleteMediaPlayer(MyView.this));

					sprite.setX(event.getX());
					sprite.setY(event.getY());
					sprites.add(sprite);
					invalidate();
				}
				
				else if (i == 3) {
					
					Log.d("i3...", "i3.." + i);
					
					sprite.setBitmap(shot3Bitmap);
					
					soundPlayer = MediaPlayer.create(context,
							R.raw.gun3);
					if (soundPlayer != null) {
						soundPlayer.start();
					}

					soundPlayer.setOnCompletionListener(
							new CompleteMediaPlayer(MyView.this));

					sprite.setX(event.getX());
					sprite.setY(event.getY());
					sprites.add(sprite);
					invalidate();
				}
				
				else if (i == 4) {
					
					Log.d("i4...", "i4.." + i);
					
					sprite.setBitmap(shot4Bitmap);
					
					soundPlayer = MediaPlayer.create(context,
							R.raw.gun3);
					if (soundPlayer != null) {
						soundPlayer.start();
					}

					soundPlayer.setOnCompletionListener(
							new CompleteMediaPlayer(MyView.this));

					sprite.setX(event.getX());
					sprite.setY(event.getY());
					sprites.add(sprite);
					invalidate();

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returning true claims the gesture, so the view keeps receiving the move and up events
		// that the else branch handles.
		return true;
	}

}
