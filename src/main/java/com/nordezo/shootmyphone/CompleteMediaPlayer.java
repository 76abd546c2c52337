/*
 * Frees each shot's MediaPlayer as soon as its sound finishes playing, so the view never has to
 * track or release the players itself.
 */
package com.nordezo.shootmyphone;

import android.media.MediaPlayer;

/**
 * On Completion Release the Media player 
 */
public class CompleteMediaPlayer implements MediaPlayer.OnCompletionListener {

	final MyView myView;
	
	
	CompleteMediaPlayer(MyView myView){
		this.myView = myView;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {

		try {
			mp.release();
		} catch (Exception e) {
			e.printStackTrace();			
		}
		
	}

}
