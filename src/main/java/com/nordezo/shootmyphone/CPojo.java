package com.nordezo.shootmyphone;

import android.graphics.Bitmap;

/**
 * Purpose :::Bullet
 */
public final class CPojo {
	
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
