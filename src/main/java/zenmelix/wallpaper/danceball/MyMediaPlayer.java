package zenmelix.wallpaper.danceball;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashSet;

/**
 * A singleton around one static MediaPlayer. mpSet tracks the players that are prepared and not
 * yet completed.
 */
public class MyMediaPlayer {

	private Context mContext;

	public MediaPlayer get_mp() {
		return _mp;
	}

	public static void set_mp(MediaPlayer _mp) {
		MyMediaPlayer._mp = _mp;
	}

	private static MediaPlayer _mp;

	private static HashSet<MediaPlayer> mpSet = new HashSet<MediaPlayer>();

	private static MyMediaPlayer _instance;

	//volume di gioco
	private  AudioManager mAudioManager;
	
	private MyMediaPlayer(Context context) {
		mContext = context;
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * The first caller's context is kept. Later calls return the same instance whatever is passed.
	 */
	public static MyMediaPlayer getInstance(Context context) {
		if (_instance == null) {
			//if there is no instance available... create new one
			_instance = new MyMediaPlayer(context);
		}
		return _instance;
	}

	
	/**
	 * A null filePath only creates the player and returns true. Any exception returns false.
	 */
	boolean play(String filePath) {

		boolean value = true;
		try {
			if (_mp == null)
				_mp = new MediaPlayer();

			if (filePath != null) {

				if(_mp.isPlaying())
					_mp.stop();

				// reset returns the player to idle, so setDataSource is allowed after earlier
				// playback.
				_mp.reset();

				//setto la canzone da riprodurre
				_mp.setDataSource(filePath);

				// we want the stream to be treated as a music stream for reporting
				// purposes - this will cause the music volume controls to be used
				_mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

				// When the track ends the player is stopped, released and removed from mpSet, and the
				// next play makes a new one.
				_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mpSet.remove(mp);
						mp.stop();
						mp.release();
						_mp = null;
					}
				});

				// prepare blocks until the file is ready. start is only allowed once the player is
				// prepared.
				_mp.prepare();
				mpSet.add(_mp);
				
				// The volume follows the ring stream level, not the music stream level, as a 0..1 gain.
				float volume = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_RING)
						/ mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
				//setto il volume
		        _mp.setVolume(volume,volume);
		        
				//riproduco il brano
				_mp.start();

			}
		} catch (IOException e) {
			// reset is allowed in every state, also on a player left unprepared by the failure.
			_mp.reset();
			e.printStackTrace();
			value = false;
		} catch (Exception e1) {
			e1.printStackTrace();
			value = false;
		}
		return value;
	}

	boolean play() {
		boolean value = true;

		try {
			if (_mp == null)
				_mp = new MediaPlayer();
			//controllo se è in riproduzione
			if (_mp.isPlaying())
				_mp.stop();

			_mp.reset();
			// Plays the bundled raw resource test3 instead of a file path.
			AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(R.raw.test3);

			if (afd == null) {
				return false;

			} else {
				_mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				// The descriptor may be closed once setDataSource has returned.
				afd.close();

				// we want the stream to be treated as a music stream for reporting
				// purposes - this will cause the music volume controls to be used
				_mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				
				_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mpSet.remove(mp);
						mp.stop();
						mp.release();
						_mp = null;
					}
				});

				_mp.prepare();
				mpSet.add(_mp);
				float volume = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_RING)
						/ mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
				//setto il volume
		        _mp.setVolume(volume,volume);
		        
				//riproduco il brano
				_mp.start();
			

			}
		} catch (IOException e) {
			e.printStackTrace();
			value = false;
		} catch (Exception e1) {
			e1.printStackTrace();
			value = false;
		}
		return value;

	}

	/**
	 * An IllegalStateException, for example from a player that was never prepared, is printed and
	 * ignored. After a track has ended there is no player to stop.
	 */
	void stop() {
		try {
			if (_mp != null)
				_mp.stop();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stops every player still tracked but does not release them. Clearing the set drops the
	 * references.
	 */
	void clean() {
		for (MediaPlayer mp : mpSet) {
			if (mp != null)
				mp.stop();
		}
		mpSet.clear();

	}

}
