package com.nordezo.shootmyphone;

import android.graphics.Bitmap;

/**
 * A bullet: the shot bitmap and the point it is drawn around.
 */
public final class Sprite {
	
	/**
	 * X and Y mark the bitmap's centre, since MyView.onDraw subtracts half its width and height.
	 */
	private float positionX;
	private float positionY;

	private Bitmap bitmap;
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public float getX() {
		return positionX;
	}
	public void setX(float x) {
		this.positionX = x;
	}
	public float getY() {
		return positionY;
	}
	public void setY(float y) {
		this.positionY = y;
	}
	
}
