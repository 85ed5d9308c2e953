/*
 * Runs a full-screen music pad: toggles start and stop looping clips, held buttons play looping
 * vocal clips, a main player plays a bundled track or a picked mp3 file, and the microphone can be
 * recorded and played back. onCreate wires every control; each loop toggle creates its MediaPlayer
 * when checked and releases it through its matching stopPlaying method when unchecked, and the
 * stop-all button and onBackPressed call all of those methods. The main track's seek bar follows
 * updateThread on handler every 250 ms between play() and notPlaying(), while the recording's seek
 * bar follows runnable on mHandler every 100 ms between startPlaying and stopPlaying, with
 * lastProgress shared so playback resumes where it stopped. A banner ad and an interstitial ad
 * load alongside, and a short countdown keeps its remaining time across pause and resume through
 * gameIsInProgress and timerMilliseconds.
 */
package com.dallera.dubstep;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the click listener for playBtn and openFile, handled in onClick. It also
 * implements the seek bar callbacks, but every seek bar here is given its own anonymous listener
 * instead.
 */
public class LauncMain extends Activity implements OnClickListener,
		OnSeekBarChangeListener {
	/**
	 * Music stream volume is changed through this by the volume seek bar, the up and down buttons
	 * and the hardware volume keys in onKeyDown.
	 */
	private AudioManager audio;
	/**
	 * Last music stream volume read back from audio; the up and down handlers and onKeyDown derive
	 * the volume seek bar position from it.
	 */
	private int current_volume;
	/**
	 * List view created fresh by each getFile call and shown inside the showFile dialog.
	 */
	private ListView fileListView;
	/**
	 * Backing list of the file browser. A folder click clears and refills this same instance, so
	 * the adapter built on it sees the new entries after notifyDataSetChanged.
	 */
	private List<File> allFiles;
	/**
	 * Starting folder of the file browser, read once when the class loads from the external
	 * storage root.
	 */
	private static String path = Environment.getExternalStorageDirectory().toString();
	/**
	 * File picker dialog; a click on any file entry dismisses it, whether or not the file was an
	 * mp3.
	 */
	private AlertDialog showFile;
	/**
	 * Given the bundled track's stream in onCreate and each picked file's stream in playMp3,
	 * before that track is played.
	 */
	private MainFileAlbum mainFileAlbum;
	/**
	 * Adapter over allFiles; item clicks look the clicked File up through it by position.
	 */
	private MainFileAdapter fileAdapter;
	/**
	 * seekBarMusic follows the main track in ms, sbVolume holds the music stream volume,
	 * seekBar_recorded follows playback of the latest recording in ms.
	 */
	private SeekBar seekBarMusic, sbVolume, seekBar_recorded;
	/**
	 * playBtn flips between play and pause icons; upButton and downButton change the music volume.
	 */
	private Button playBtn, openFile, downButton, upButton;
	private ImageView list_recorded;
	private LinearLayout linearLayout_dis;
	/**
	 * Main track player. initMediaPlayer creates it for the bundled track, playMp3 resets and
	 * reuses it for picked files, and onPause releases it only when the activity is finishing.
	 */
	private MediaPlayer mMediaPlayer;
	private static final String TAG = "LauncMain";
	// 广告
	private AdView adView;
	/**
	 * Length of the countdown in ms. The tick text shows millisUntilFinished / 1000 + 1, so 3000
	 * ms shows 3, then 2, then 1, for example 2999 gives 3 and 500 gives 1, and onFinish blanks
	 * it.
	 */
	private static final long GAME_LENGTH_MILLISECONDS = 3000;
	/**
	 * Holds a loaded interstitial. It is null until a load succeeds and is set back to null when
	 * the ad is dismissed, fails to show or fails to load, which lets startGame request another.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * True from resumeGame until the timer's onFinish; onResume restarts the countdown only while
	 * it is true.
	 */
	private boolean gameIsInProgress;
	/**
	 * Remaining countdown time, updated on every 50 ms tick, so onResume can restart from where
	 * the countdown was when onPause cancelled it.
	 */
	private long timerMilliseconds;
	/**
	 * Ad unit id passed to every InterstitialAd.load call.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Current countdown; createTimer cancels the old one before replacing it, so one timer ticks
	 * at a time. onPause cancels it.
	 */
	private CountDownTimer countDownTimer;

	/**
	 * Runs updateThread for the main track's seek bar; notPlaying and onPause remove it again.
	 */
	Handler handler = new Handler();
	/**
	 * Copies the main player's position in ms into seekBarMusic and reposts itself every 250 ms
	 * until notPlaying or onPause removes it.
	 */
	Runnable updateThread = new Runnable() {
		public void run() {
			// This progress comes from code, so fromUser is false and the seek listener in
			// initMediaPlayer does not seek the player back to it.
			seekBarMusic.setProgress(mMediaPlayer.getCurrentPosition());
			handler.postDelayed(updateThread, 250);
		}
	};
	/**
	 * Ten hold-to-play vocal buttons, each handled by its own touch listener in onCreate.
	 */
	Button button_vocal_a_1, button_vocal_a_2, button_vocal_a_3, button_vocal_a_4,
			button_vocal_a_5, button_vocal_a_6, button_vocal_a_7, button_vocal_a_8,
			button_vocal_a_9, button_vocal_a_10;
	/**
	 * Loop players, one per toggle. Each is null while its toggle is off, is created when the
	 * toggle is checked, and is released and nulled by its stopPlaying method.
	 */
	private MediaPlayer mp1, mp2, mp3, mp4, mp5, mp6, mp7, mp8, mp9, mp10, mp11, mp12;
	/**
	 * Loop players for toggles 13 to 15, handled like mp1.
	 */
	private MediaPlayer mp13, mp14, mp15;

	/**
	 * Loop players for toggles 26 to 35, handled like mp1.
	 */
	private MediaPlayer mp26, mp27, mp28, mp29, mp30, mp31, mp32, mp33, mp34, mp35;
	/**
	 * Vocal players, static, so they are shared by every instance of this activity. Each is
	 * created on ACTION_DOWN and released on ACTION_UP but keeps its reference afterwards; calls
	 * on a null or released player throw and are caught by the try blocks in the touch listeners.
	 */
	private static MediaPlayer vocal_mp_a_1, vocal_mp_a_2, vocal_mp_a_3, vocal_mp_a_4,
			vocal_mp_a_5, vocal_mp_a_6, vocal_mp_a_7, vocal_mp_a_8, vocal_mp_a_9,
			vocal_mp_a_10;
	/**
	 * Loop players for toggles 46 to 55, handled like mp1.
	 */
	private MediaPlayer mp46, mp47, mp48, mp49, mp50, mp51, mp52, mp53, mp54, mp55;
	/**
	 * Loop players for toggles 56 to 60, handled like mp1.
	 */
	private MediaPlayer mp56, mp57, mp58, mp59, mp60;

	/**
	 * Microphone recorder, set by startRecording and nulled by a prepare failure or by
	 * stopRecording.
	 */
	private MediaRecorder mRecorder;
	/**
	 * Path of the latest recording. It stays null until a recording starts, which keeps the play
	 * button from starting playback.
	 */
	private String fileName = null;
	/**
	 * Start and stop recording buttons swap visibility: while recording only the stop button
	 * shows.
	 */
	private ImageView button_startRecord;
	private ImageView button_stopRecord;
	private ImageView button_playRecordedAudio;

	/**
	 * Player for the latest recording; it is non-null only between startPlaying and stopPlaying.
	 */
	private MediaPlayer mPlayer;
	/**
	 * Playback position of the recording in ms. startPlaying seeks to it, seekUpdation and user
	 * drags update it, and a new recording or a finished playback sets it to 0.
	 */
	private int lastProgress = 0;
	/**
	 * Counts time while recording and while the recording plays back.
	 */
	private Chronometer recorder_chronometer;
	/**
	 * Runs runnable, the 100 ms seek bar loop for the recording.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Request code 123 is used by every permission request here, so onRequestPermissionsResult
	 * tells the requests apart only by the grant results.
	 */
	private int REQUEST_CODE = 123;
	/**
	 * Set once the three permissions have been asked for, so a denial is not asked again.
	 */
	private boolean allThreeRequested = false;
	/**
	 * Play state of the recording, flipped by the play button's click handler and cleared by
	 * stopPlaying and by the completion listener.
	 */
	private boolean isPlaying = false;
	/**
	 * Each run calls seekUpdation, which posts this runnable again after 100 ms.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			seekUpdation();
		}
	};

	/**
	 * One animation shared by all ten vocal buttons, so releasing any one of them stops it even
	 * while another is still held.
	 */
	AnimationDrawable rocketAnimation_vocal_a;
	/**
	 * Animation for each loop toggle, assigned when that toggle is checked; the uncheck branch
	 * stops the one stored by the latest check.
	 */
	AnimationDrawable rocketAnimation_1, rocketAnimation_2, rocketAnimation_3,
			rocketAnimation_4, rocketAnimation_5, rocketAnimation_6, rocketAnimation_7,
			rocketAnimation_8, rocketAnimation_9, rocketAnimation_10,
			rocketAnimation_11, rocketAnimation_12, rocketAnimation_13,
			rocketAnimation_14, rocketAnimation_15;

	/**
	 * Animations for toggles 26 to 35, handled like rocketAnimation_1.
	 */
	AnimationDrawable rocketAnimation_26, rocketAnimation_27, rocketAnimation_28,
			rocketAnimation_29, rocketAnimation_30, rocketAnimation_31,
			rocketAnimation_32, rocketAnimation_33, rocketAnimation_34,
			rocketAnimation_35;
	/**
	 * Animations for toggles 46 to 55, handled like rocketAnimation_1.
	 */
	AnimationDrawable rocketAnimation_46, rocketAnimation_47, rocketAnimation_48,
			rocketAnimation_49, rocketAnimation_50, rocketAnimation_51,
			rocketAnimation_52, rocketAnimation_53, rocketAnimation_54,
			rocketAnimation_55;
	/**
	 * Animations for toggles 56 to 60, handled like rocketAnimation_1.
	 */
	AnimationDrawable rocketAnimation_56, rocketAnimation_57, rocketAnimation_58,
			rocketAnimation_59, rocketAnimation_60;
	/**
	 * Root layout whose background follows MainActivity.tema in onCreate.
	 */
	LinearLayout theme_app;

	/**
	 * Builds the whole screen: window flags, layout, ads and countdown, theme background, volume
	 * controls, recorder controls, every loop toggle and vocal button, the main player, the
	 * permission request and the stop-all button. Later handlers only use fields set here.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取当前窗体对象
		Window mWindow = getWindow();
		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Together with FLAG_KEEP_SCREEN_ON added just before, the screen stays on from launch
		// until notPlaying clears that flag.
		mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 设置布局内容
		setContentView(R.layout.activity_dubstep);
		// The completion callback is empty, so nothing waits for initialization; loadAd runs right
		// after.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		// Starts an asynchronous load; the result arrives later in the callback, so interstitialAd
		// is still null when the next line runs on a first launch.
		loadAd();
		// With no ad loaded yet this takes the startGame branch, which calls loadAd again and
		// starts a 3000 ms countdown.
		showInterstitial();
		// Calls startGame again; createTimer cancels the countdown started just before and begins
		// a new one of GAME_LENGTH_MILLISECONDS.
		startGame();
		// STARTS AdMob *****************************************
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			// Second initialize call, again with an empty completion callback.
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		// The banner ad view comes from the layout and gets its own request; onPause, onResume and
		// onDestroy pause, resume and destroy it.
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// FINISHES AdMob *****************************************
		theme_app = findViewById(R.id.layout_container);
		// Theme values 1 to 5 each pick one background drawable; any other value leaves the
		// layout's own background.
		if (MainActivity.tema == 1) {
			theme_app.setBackgroundResource(R.drawable.im_bg_5);
		} else if (MainActivity.tema == 2) {
			theme_app.setBackgroundResource(R.drawable.im_bg_3);
		} else if (MainActivity.tema == 3) {
			theme_app.setBackgroundResource(R.drawable.im_bg_4);
		} else if (MainActivity.tema == 4) {
			theme_app.setBackgroundResource(R.drawable.im_bg_2);
		} else if (MainActivity.tema == 5) {
			theme_app.setBackgroundResource(R.drawable.im_bg_1);
		}

		// 音频控制进度条
		seekBarMusic = findViewById(R.id.seekBar);

		// Both buttons go to this activity's onClick, which switches on the view id.
		playBtn = findViewById(R.id.playBtn);
		playBtn.setOnClickListener(this);
		openFile = findViewById(R.id.openFile);
		openFile.setOnClickListener(this);
		// Volume seek bar; its progress is written straight to the music stream volume by its
		// listener below.
		sbVolume = findViewById(R.id.seskontrol_id);
		// The audio service is fetched once and kept for every volume change in this class.
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// Points the hardware volume keys at the music stream while this window has focus; play()
		// and notPlaying() switch this later.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// 获取目前媒体音量
		current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The seek bar starts at the current music volume, so its first change does not jump the
		// volume.
		sbVolume.setProgress(current_volume);// 調整SeekBar
		// Up and down buttons each change the volume and then move the seek bar, as set up further
		// below.
		upButton = findViewById(R.id.button_art);
		downButton = findViewById(R.id.button_azalt);
		// Found here, and not read elsewhere in this class.
		linearLayout_dis = findViewById(R.id.my_linearlayout);

		// 录音
		recorder_chronometer = findViewById(R.id.recorder_chronometer);
		// Base set to now, so the chronometer shows zero until recording or playback starts it.
		recorder_chronometer.setBase(SystemClock.elapsedRealtime());
		// Recording seek bar and the button that opens the recordings list.
		seekBar_recorded = findViewById(R.id.seekBar_recorder);
		list_recorded = findViewById(R.id.record_menu_list);

		// Recording buttons; their click handlers below call startRecording, stopRecording and
		// startPlaying or stopPlaying.
		button_startRecord = findViewById(R.id.btn_start_recorder);
		button_stopRecord = findViewById(R.id.btn_stop_recorder);
		button_playRecordedAudio = findViewById(R.id.play_RecordedSound);

		// Stop-all button, local because only its listener at the end of onCreate uses it.
		Button button_stopall = findViewById(R.id.buttton_stopall_id);

		// Break
		final ToggleButton toggleButton1 = findViewById(R.id.toggleButton1);
		// The toggles are final locals so the anonymous listeners and the stop-all handler can
		// reach them.
		final ToggleButton toggleButton2 = findViewById(R.id.toggleButton2);
		final ToggleButton toggleButton3 = findViewById(R.id.toggleButton3);
		final ToggleButton toggleButton4 = findViewById(R.id.toggleButton4);
		final ToggleButton toggleButton5 = findViewById(R.id.toggleButton5);
		final ToggleButton toggleButton6 = findViewById(R.id.toggleButton6);
		final ToggleButton toggleButton7 = findViewById(R.id.toggleButton7);
		final ToggleButton toggleButton8 = findViewById(R.id.toggleButton8);
		final ToggleButton toggleButton9 = findViewById(R.id.toggleButton9);
		final ToggleButton toggleButton10 = findViewById(R.id.toggleButton10);
		final ToggleButton toggleButton11 = findViewById(R.id.toggleButton11);
		final ToggleButton toggleButton12 = findViewById(R.id.toggleButton12);
		final ToggleButton toggleButton13 = findViewById(R.id.toggleButton13);

		final ToggleButton toggleButton14 = findViewById(R.id.toggleButton14);
		final ToggleButton toggleButton15 = findViewById(R.id.toggleButton15);

		final ToggleButton toggleButton26 = findViewById(R.id.toggleButton26);
		final ToggleButton toggleButton27 = findViewById(R.id.toggleButton27);
		final ToggleButton toggleButton28 = findViewById(R.id.toggleButton28);
		final ToggleButton toggleButton29 = findViewById(R.id.toggleButton29);
		final ToggleButton toggleButton30 = findViewById(R.id.toggleButton30);
		final ToggleButton toggleButton31 = findViewById(R.id.toggleButton31);
		final ToggleButton toggleButton32 = findViewById(R.id.toggleButton32);
		final ToggleButton toggleButton33 = findViewById(R.id.toggleButton33);
		final ToggleButton toggleButton34 = findViewById(R.id.toggleButton34);
		final ToggleButton toggleButton35 = findViewById(R.id.toggleButton35);

		final ToggleButton toggleButton46 = findViewById(R.id.toggleButton46);
		final ToggleButton toggleButton47 = findViewById(R.id.toggleButton47);
		final ToggleButton toggleButton48 = findViewById(R.id.toggleButton48);
		final ToggleButton toggleButton49 = findViewById(R.id.toggleButton49);
		final ToggleButton toggleButton50 = findViewById(R.id.toggleButton50);
		final ToggleButton toggleButton51 = findViewById(R.id.toggleButton51);
		final ToggleButton toggleButton52 = findViewById(R.id.toggleButton52);
		final ToggleButton toggleButton53 = findViewById(R.id.toggleButton53);
		final ToggleButton toggleButton54 = findViewById(R.id.toggleButton54);
		final ToggleButton toggleButton55 = findViewById(R.id.toggleButton55);

		final ToggleButton toggleButton56 = findViewById(R.id.toggleButton56);
		final ToggleButton toggleButton57 = findViewById(R.id.toggleButton57);
		final ToggleButton toggleButton58 = findViewById(R.id.toggleButton58);
		final ToggleButton toggleButton59 = findViewById(R.id.toggleButton59);
		final ToggleButton toggleButton60 = findViewById(R.id.toggleButton60);

		// Checking the toggle shows an animated green background, starts that animation and starts
		// loop_1 looping in a new player; unchecking restores the static background, releases the
		// player and stops the animation. Unchecking through stop-all runs the same else branch,
		// where stopPlaying1 finds mp1 already null and does nothing.
		toggleButton1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// The background must be set before getBackground, so the cast below sees the
					// animated drawable and not the static one.
					toggleButton1.setBackgroundResource(R.drawable.anim_green);

					// Start the animation (looped playback by default).
					rocketAnimation_1 = (AnimationDrawable) toggleButton1.getBackground();
					// Started only after the cast, since the drawable is the one just set as
					// background.
					rocketAnimation_1.start();

					// A fresh player per check; the previous one was released when the toggle was
					// last unchecked, since a toggle alternates between checked and unchecked.
					mp1 = MediaPlayer.create(LauncMain.this, R.raw.loop_1); // create
																			// an
																			// song
																			// media
																			// object
					mp1.setLooping(true);
					// Looping was turned on just before, so the clip repeats until the toggle is
					// unchecked or stop-all runs.
					mp1.start(); // start the song
				} else {
					// Static drawable, which also replaces the animated background that is being
					// stopped.
					toggleButton1.setBackgroundResource(R.drawable.bttn_green_n);
					// Releases mp1 and nulls it, so the next check creates a new player.
					stopPlaying1();
					// Stops the animation stored at the last check.
					rocketAnimation_1.stop();
				}
			}
		});

		// Same pattern as toggleButton1 with loop_2 and the green drawables.
		toggleButton2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton2.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_2 = (AnimationDrawable) toggleButton2.getBackground();
					rocketAnimation_2.start();

					mp2 = MediaPlayer.create(LauncMain.this, R.raw.loop_2); // create
																			// an
																			// song
																			// media
																			// object
					mp2.setLooping(true);
					mp2.start(); // start the song
				} else {
					toggleButton2.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying2();
					rocketAnimation_2.stop();
				}
			}
		});

		// Same pattern with loop_3, green.
		toggleButton3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton3.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_3 = (AnimationDrawable) toggleButton3.getBackground();
					rocketAnimation_3.start();

					mp3 = MediaPlayer.create(LauncMain.this, R.raw.loop_3); // create
																			// an
																			// song
																			// media
																			// object
					mp3.setLooping(true);
					mp3.start(); // start the song
				} else {
					toggleButton3.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying3();
					rocketAnimation_3.stop();
				}
			}
		});

		// Same pattern with loop_4, green.
		toggleButton4.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton4.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_4 = (AnimationDrawable) toggleButton4.getBackground();
					rocketAnimation_4.start();

					mp4 = MediaPlayer.create(LauncMain.this, R.raw.loop_4); // create
																			// an
																			// song
																			// media
																			// object
					mp4.setLooping(true);
					mp4.start(); // start the song
				} else {
					toggleButton4.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying4();
					rocketAnimation_4.stop();
				}
			}
		});

		// Same pattern with loop_5, green; toggles 1 to 5 form the green group.
		toggleButton5.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton5.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_5 = (AnimationDrawable) toggleButton5.getBackground();
					rocketAnimation_5.start();

					mp5 = MediaPlayer.create(LauncMain.this, R.raw.loop_5); // create
																			// an
																			// song
																			// media
																			// object
					mp5.setLooping(true);
					mp5.start(); // start the song
				} else {
					toggleButton5.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying5();
					rocketAnimation_5.stop();
				}
			}
		});

		// Toggles 6 to 10 follow the same pattern with the orange drawables; this one plays
		// loop_6.
		toggleButton6.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton6.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_6 = (AnimationDrawable) toggleButton6.getBackground();
					rocketAnimation_6.start();

					mp6 = MediaPlayer.create(LauncMain.this, R.raw.loop_6); // create
																			// an
																			// song
																			// media
																			// object
					mp6.setLooping(true);
					mp6.start(); // start the song
				} else {
					toggleButton6.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying6();
					rocketAnimation_6.stop();
				}
			}
		});

		// Same pattern with loop_7, orange.
		toggleButton7.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton7.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_7 = (AnimationDrawable) toggleButton7.getBackground();
					rocketAnimation_7.start();

					mp7 = MediaPlayer.create(LauncMain.this, R.raw.loop_7); // create
																			// an
																			// song
																			// media
																			// object
					mp7.setLooping(true);
					mp7.start(); // start the song
				} else {
					toggleButton7.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying7();
					rocketAnimation_7.stop();
				}
			}
		});

		// Same pattern with loop_8, orange.
		toggleButton8.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton8.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_8 = (AnimationDrawable) toggleButton8.getBackground();
					rocketAnimation_8.start();

					mp8 = MediaPlayer.create(LauncMain.this, R.raw.loop_8); // create
																			// an
																			// song
																			// media
																			// object
					mp8.setLooping(true);
					mp8.start(); // start the song
				} else {
					toggleButton8.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying8();
					rocketAnimation_8.stop();
				}
			}
		});

		// Same pattern with loop_9, orange.
		toggleButton9.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton9.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_9 = (AnimationDrawable) toggleButton9.getBackground();
					rocketAnimation_9.start();

					mp9 = MediaPlayer.create(LauncMain.this, R.raw.loop_9); // create
																			// an
																			// song
																			// media
																			// object
					mp9.setLooping(true);
					mp9.start(); // start the song
				} else {
					toggleButton9.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying9();
					rocketAnimation_9.stop();
				}
			}
		});

		// Same pattern with loop_10, orange.
		toggleButton10.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton10.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_10 = (AnimationDrawable) toggleButton10.getBackground();
					rocketAnimation_10.start();

					mp10 = MediaPlayer.create(LauncMain.this, R.raw.loop_10); // create
																				// an
																				// song
																				// media
																				// object
					mp10.setLooping(true);
					mp10.start(); // start the song
				} else {
					toggleButton10.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying10();
					rocketAnimation_10.stop();
				}
			}
		});

		// Toggles 11 to 15 use the pink drawables; this one plays loop_11.
		toggleButton11.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton11.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_11 = (AnimationDrawable) toggleButton11.getBackground();
					rocketAnimation_11.start();

					mp11 = MediaPlayer.create(LauncMain.this, R.raw.loop_11); // create
																				// an
																				// song
																				// media
																				// object
					mp11.setLooping(true);
					mp11.start(); // start the song
				} else {
					toggleButton11.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying11();
					rocketAnimation_11.stop();
				}
			}
		});

		// Same pattern with loop_12, pink.
		toggleButton12.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton12.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_12 = (AnimationDrawable) toggleButton12.getBackground();
					rocketAnimation_12.start();

					mp12 = MediaPlayer.create(LauncMain.this, R.raw.loop_12); // create
																				// an
																				// song
																				// media
																				// object
					mp12.setLooping(true);
					mp12.start(); // start the song
				} else {
					toggleButton12.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying12();
					rocketAnimation_12.stop();
				}
			}
		});

		// Same pattern with loop_13, pink.
		toggleButton13.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton13.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_13 = (AnimationDrawable) toggleButton13.getBackground();
					rocketAnimation_13.start();

					mp13 = MediaPlayer.create(LauncMain.this, R.raw.loop_13); // create
																				// an
																				// song
																				// media
																				// object
					mp13.setLooping(true);
					mp13.start(); // start the song
				} else {
					toggleButton13.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying13();
					rocketAnimation_13.stop();
				}
			}
		});

		// Same pattern with loop_14, pink.
		toggleButton14.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton14.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_14 = (AnimationDrawable) toggleButton14.getBackground();
					rocketAnimation_14.start();

					mp14 = MediaPlayer.create(LauncMain.this, R.raw.loop_14); // create
																				// an
																				// song
																				// media
																				// object
					mp14.setLooping(true);
					mp14.start(); // start the song
				} else {
					toggleButton14.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying14();
					rocketAnimation_14.stop();
				}
			}
		});

		// Same pattern with loop_15, pink.
		toggleButton15.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton15.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_15 = (AnimationDrawable) toggleButton15.getBackground();
					rocketAnimation_15.start();

					mp15 = MediaPlayer.create(LauncMain.this, R.raw.loop_15); // create
																				// an
																				// song
																				// media
																				// object
					mp15.setLooping(true);
					mp15.start(); // start the song
				} else {
					toggleButton15.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying15();
					rocketAnimation_15.stop();
				}
			}
		});

		// Toggles 26 to 35 use the blue drawables; this one plays loop_26.
		toggleButton26.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton26.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_26 = (AnimationDrawable) toggleButton26.getBackground();
					rocketAnimation_26.start();

					mp26 = MediaPlayer.create(LauncMain.this, R.raw.loop_26); // create
																				// an
																				// song
																				// media
																				// object
					mp26.setLooping(true);
					mp26.start(); // start the song
				} else {
					toggleButton26.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying26();
					rocketAnimation_26.stop();
				}
			}
		});

		// Same pattern with loop_27, blue.
		toggleButton27.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton27.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_27 = (AnimationDrawable) toggleButton27.getBackground();
					rocketAnimation_27.start();

					mp27 = MediaPlayer.create(LauncMain.this, R.raw.loop_27); // create
																				// an
																				// song
																				// media
																				// object
					mp27.setLooping(true);
					mp27.start(); // start the song
				} else {
					toggleButton27.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying27();
					rocketAnimation_27.stop();
				}
			}
		});

		// Same pattern with loop_28, blue.
		toggleButton28.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton28.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_28 = (AnimationDrawable) toggleButton28.getBackground();
					rocketAnimation_28.start();

					mp28 = MediaPlayer.create(LauncMain.this, R.raw.loop_28); // create
																				// an
																				// song
																				// media
																				// object
					mp28.setLooping(true);
					mp28.start(); // start the song
				} else {
					toggleButton28.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying28();
					rocketAnimation_28.stop();
				}
			}
		});

		// Same pattern with loop_29, blue.
		toggleButton29.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton29.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_29 = (AnimationDrawable) toggleButton29.getBackground();
					rocketAnimation_29.start();

					mp29 = MediaPlayer.create(LauncMain.this, R.raw.loop_29); // create
																				// an
																				// song
																				// media
																				// object
					mp29.setLooping(true);
					mp29.start(); // start the song
				} else {
					toggleButton29.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying29();
					rocketAnimation_29.stop();
				}
			}
		});

		// Same pattern with loop_30, blue.
		toggleButton30.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton30.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_30 = (AnimationDrawable) toggleButton30.getBackground();
					rocketAnimation_30.start();

					mp30 = MediaPlayer.create(LauncMain.this, R.raw.loop_30); // create
																				// an
																				// song
																				// media
																				// object
					mp30.setLooping(true);
					mp30.start(); // start the song
				} else {
					toggleButton30.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying30();
					rocketAnimation_30.stop();
				}
			}
		});

		// Same pattern with loop_31, blue.
		toggleButton31.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton31.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_31 = (AnimationDrawable) toggleButton31.getBackground();
					rocketAnimation_31.start();

					mp31 = MediaPlayer.create(LauncMain.this, R.raw.loop_31); // create
																				// an
																				// song
																				// media
																				// object
					mp31.setLooping(true);
					mp31.start(); // start the song
				} else {
					toggleButton31.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying31();
					rocketAnimation_31.stop();
				}
			}
		});

		// Same pattern with loop_32, blue.
		toggleButton32.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton32.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_32 = (AnimationDrawable) toggleButton32.getBackground();
					rocketAnimation_32.start();

					mp32 = MediaPlayer.create(LauncMain.this, R.raw.loop_32); // create
																				// an
																				// song
																				// media
																				// object
					mp32.setLooping(true);
					mp32.start(); // start the song
				} else {
					toggleButton32.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying32();
					rocketAnimation_32.stop();
				}
			}
		});

		// Same pattern with loop_33, blue.
		toggleButton33.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton33.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_33 = (AnimationDrawable) toggleButton33.getBackground();
					rocketAnimation_33.start();

					mp33 = MediaPlayer.create(LauncMain.this, R.raw.loop_33); // create
																				// an
																				// song
																				// media
																				// object
					mp33.setLooping(true);
					mp33.start(); // start the song
				} else {
					toggleButton33.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying33();
					rocketAnimation_33.stop();
				}
			}
		});

		// Same pattern with loop_34, blue.
		toggleButton34.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton34.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_34 = (AnimationDrawable) toggleButton34.getBackground();
					rocketAnimation_34.start();

					mp34 = MediaPlayer.create(LauncMain.this, R.raw.loop_34); // create
																				// an
																				// song
																				// media
																				// object
					mp34.setLooping(true);
					mp34.start(); // start the song
				} else {
					toggleButton34.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying34();
					rocketAnimation_34.stop();
				}
			}
		});

		// Same pattern with loop_35, blue.
		toggleButton35.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton35.setBackgroundResource(R.drawable.anim_blue);
					rocketAnimation_35 = (AnimationDrawable) toggleButton35.getBackground();
					rocketAnimation_35.start();

					mp35 = MediaPlayer.create(LauncMain.this, R.raw.loop_35); // create
																				// an
																				// song
																				// media
																				// object
					mp35.setLooping(true);
					mp35.start(); // start the song
				} else {
					toggleButton35.setBackgroundResource(R.drawable.bttn_blue_n);
					stopPlaying35();
					rocketAnimation_35.stop();
				}
			}
		});

		// Toggles 46 to 50 use the pink drawables; this one plays loop_46.
		toggleButton46.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton46.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_46 = (AnimationDrawable) toggleButton46.getBackground();
					rocketAnimation_46.start();

					mp46 = MediaPlayer.create(LauncMain.this, R.raw.loop_46); // create
																				// an
																				// song
																				// media
																				// object
					mp46.setLooping(true);
					mp46.start(); // start the song
				} else {
					toggleButton46.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying46();
					rocketAnimation_46.stop();
				}
			}
		});

		// Same pattern with loop_47, pink.
		toggleButton47.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton47.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_47 = (AnimationDrawable) toggleButton47.getBackground();
					rocketAnimation_47.start();

					mp47 = MediaPlayer.create(LauncMain.this, R.raw.loop_47); // create
																				// an
																				// song
																				// media
																				// object
					mp47.setLooping(true);
					mp47.start(); // start the song
				} else {
					toggleButton47.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying47();
					rocketAnimation_47.stop();
				}
			}
		});

		// Same pattern with loop_48, pink.
		toggleButton48.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton48.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_48 = (AnimationDrawable) toggleButton48.getBackground();
					rocketAnimation_48.start();

					mp48 = MediaPlayer.create(LauncMain.this, R.raw.loop_48); // create
																				// an
																				// song
																				// media
																				// object
					mp48.setLooping(true);
					mp48.start(); // start the song
				} else {
					toggleButton48.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying48();
					rocketAnimation_48.stop();
				}
			}
		});

		// Same pattern with loop_49, pink.
		toggleButton49.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton49.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_49 = (AnimationDrawable) toggleButton49.getBackground();
					rocketAnimation_49.start();

					mp49 = MediaPlayer.create(LauncMain.this, R.raw.loop_49); // create
																				// an
																				// song
																				// media
																				// object
					mp49.setLooping(true);
					mp49.start(); // start the song
				} else {
					toggleButton49.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying49();
					rocketAnimation_49.stop();
				}
			}
		});

		// Same pattern with loop_50, pink.
		toggleButton50.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton50.setBackgroundResource(R.drawable.anim_pink);
					rocketAnimation_50 = (AnimationDrawable) toggleButton50.getBackground();
					rocketAnimation_50.start();

					mp50 = MediaPlayer.create(LauncMain.this, R.raw.loop_50); // create
																				// an
																				// song
																				// media
																				// object
					mp50.setLooping(true);
					mp50.start(); // start the song
				} else {
					toggleButton50.setBackgroundResource(R.drawable.bttn_pink_n);
					stopPlaying50();
					rocketAnimation_50.stop();
				}
			}
		});

		// Toggles 51 to 55 use the orange drawables; this one plays loop_51.
		toggleButton51.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton51.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_51 = (AnimationDrawable) toggleButton51.getBackground();
					rocketAnimation_51.start();

					mp51 = MediaPlayer.create(LauncMain.this, R.raw.loop_51); // create
																				// an
																				// song
																				// media
																				// object
					mp51.setLooping(true);
					mp51.start(); // start the song
				} else {
					toggleButton51.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying51();
					rocketAnimation_51.stop();
				}
			}
		});

		// Same pattern with loop_52, orange.
		toggleButton52.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton52.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_52 = (AnimationDrawable) toggleButton52.getBackground();
					rocketAnimation_52.start();

					mp52 = MediaPlayer.create(LauncMain.this, R.raw.loop_52); // create
																				// an
																				// song
																				// media
																				// object
					mp52.setLooping(true);
					mp52.start(); // start the song
				} else {
					toggleButton52.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying52();
					rocketAnimation_52.stop();
				}
			}
		});

		// Same pattern with loop_53, orange.
		toggleButton53.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton53.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_53 = (AnimationDrawable) toggleButton53.getBackground();
					rocketAnimation_53.start();

					mp53 = MediaPlayer.create(LauncMain.this, R.raw.loop_53); // create
																				// an
																				// song
																				// media
																				// object
					mp53.setLooping(true);
					mp53.start(); // start the song
				} else {
					toggleButton53.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying53();
					rocketAnimation_53.stop();
				}
			}
		});

		// Same pattern with loop_54, orange.
		toggleButton54.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton54.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_54 = (AnimationDrawable) toggleButton54.getBackground();
					rocketAnimation_54.start();

					mp54 = MediaPlayer.create(LauncMain.this, R.raw.loop_54); // create
																				// an
																				// song
																				// media
																				// object
					mp54.setLooping(true);
					mp54.start(); // start the song
				} else {
					toggleButton54.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying54();
					rocketAnimation_54.stop();
				}
			}
		});

		// Same pattern with loop_55, orange.
		toggleButton55.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton55.setBackgroundResource(R.drawable.anim_orange);
					rocketAnimation_55 = (AnimationDrawable) toggleButton55.getBackground();
					rocketAnimation_55.start();

					mp55 = MediaPlayer.create(LauncMain.this, R.raw.loop_55); // create
																				// an
																				// song
																				// media
																				// object
					mp55.setLooping(true);
					mp55.start(); // start the song
				} else {
					toggleButton55.setBackgroundResource(R.drawable.bttn_orange_n);
					stopPlaying55();
					rocketAnimation_55.stop();
				}
			}
		});

		// Toggles 56 to 60 use the green drawables; this one plays loop_56.
		toggleButton56.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton56.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_56 = (AnimationDrawable) toggleButton56.getBackground();
					rocketAnimation_56.start();

					mp56 = MediaPlayer.create(LauncMain.this, R.raw.loop_56); // create
																				// an
																				// song
																				// media
																				// object
					mp56.setLooping(true);
					mp56.start(); // start the song
				} else {
					toggleButton56.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying56();
					rocketAnimation_56.stop();
				}
			}
		});

		// Same pattern with loop_57, green.
		toggleButton57.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton57.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_57 = (AnimationDrawable) toggleButton57.getBackground();
					rocketAnimation_57.start();

					mp57 = MediaPlayer.create(LauncMain.this, R.raw.loop_57); // create
																				// an
																				// song
																				// media
																				// object
					mp57.setLooping(true);
					mp57.start(); // start the song
				} else {
					toggleButton57.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying57();
					rocketAnimation_57.stop();
				}
			}
		});

		// Same pattern with loop_58, green.
		toggleButton58.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton58.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_58 = (AnimationDrawable) toggleButton58.getBackground();
					rocketAnimation_58.start();

					mp58 = MediaPlayer.create(LauncMain.this, R.raw.loop_58); // create
																				// an
																				// song
																				// media
																				// object
					mp58.setLooping(true);
					mp58.start(); // start the song
				} else {
					toggleButton58.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying58();
					rocketAnimation_58.stop();
				}
			}
		});

		// Same pattern with loop_59, green.
		toggleButton59.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton59.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_59 = (AnimationDrawable) toggleButton59.getBackground();
					rocketAnimation_59.start();

					mp59 = MediaPlayer.create(LauncMain.this, R.raw.loop_59); // create
																				// an
																				// song
																				// media
																				// object
					mp59.setLooping(true);
					mp59.start(); // start the song
				} else {
					toggleButton59.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying59();
					rocketAnimation_59.stop();
				}
			}
		});

		// Same pattern with loop_60, green.
		toggleButton60.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					toggleButton60.setBackgroundResource(R.drawable.anim_green);
					rocketAnimation_60 = (AnimationDrawable) toggleButton60.getBackground();
					rocketAnimation_60.start();

					mp60 = MediaPlayer.create(LauncMain.this, R.raw.loop_60); // create
																				// an
																				// song
																				// media
																				// object
					mp60.setLooping(true);
					mp60.start(); // start the song
				} else {
					toggleButton60.setBackgroundResource(R.drawable.bttn_green_n);
					stopPlaying60();
					rocketAnimation_60.stop();
				}
			}
		});

		// VOCAL
		ImageView imageView_a = findViewById(R.id.imageView_a);
		// The vocal image gets its animated background once here, and the ten vocal buttons all
		// start and stop this one animation.
		imageView_a.setBackgroundResource(R.drawable.animasyon_vocal);

		// Get the background, which has been compiled to an AnimationDrawable
		// object.
		rocketAnimation_vocal_a = (AnimationDrawable) imageView_a
				.getBackground();

		// Vocal buttons, stored in fields so each touch listener can change its own button's
		// background.
		button_vocal_a_1 = findViewById(R.id.button_vocal_a_1);
		button_vocal_a_2 = findViewById(R.id.button_vocal_a_2);
		button_vocal_a_3 = findViewById(R.id.button_vocal_a_3);
		button_vocal_a_4 = findViewById(R.id.button_vocal_a_4);
		button_vocal_a_5 = findViewById(R.id.button_vocal_a_5);
		button_vocal_a_6 = findViewById(R.id.button_vocal_a_6);
		button_vocal_a_7 = findViewById(R.id.button_vocal_a_7);
		button_vocal_a_8 = findViewById(R.id.button_vocal_a_8);
		button_vocal_a_9 = findViewById(R.id.button_vocal_a_9);
		button_vocal_a_10 = findViewById(R.id.button_vocal_a_10);

		// Holding the button plays vocal_1 on a loop and runs the shared animation; lifting the
		// finger stops and releases the player and restores the idle drawable.
		button_vocal_a_1.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Any earlier player for this button is stopped and released before a new one
				// replaces the static reference.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						// On the first press the player is null, and after an ACTION_UP it is
						// already released, so this stop() throws; the catch then skips the rest
						// of this cleanup.
						vocal_mp_a_1.stop();
						vocal_mp_a_1.release();
						rocketAnimation_vocal_a.stop();
					} catch (Exception ex) {
					}
					// Created with the application context and stored in a static field, so it
					// does not hold this activity.
					vocal_mp_a_1 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_1); // create
																		// an
																		// vocal
																		// media
																		// object
					vocal_mp_a_1.setLooping(true);
					// Looping is on, so the clip keeps repeating for as long as the finger stays
					// down.
					vocal_mp_a_1.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					// Pressed look for this button; ACTION_UP puts the idle drawable back.
					button_vocal_a_1.setBackgroundResource(R.drawable.bttn_yellow_1);
				}
				// Release of the finger: stop, stop the animation, release, then restore the
				// background. An exception in any step skips the steps after it.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_1.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_1.release();
						button_vocal_a_1.setBackgroundResource(R.drawable.bttn_yellow_n);

					} catch (Exception ext) {
					}
				}
				// Returning true consumes the gesture, so this listener also receives the
				// ACTION_UP of the same touch.
				return true;
			}
		});

		// Same hold-to-play pattern with vocal_2; here the animation is stopped before the
		// release.
		button_vocal_a_2.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_2.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_2.release();
					} catch (Exception ex) {
					}
					vocal_mp_a_2 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_2);
					vocal_mp_a_2.setLooping(true);
					vocal_mp_a_2.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					// Pressed drawable bttn_yellow_2, idle bttn_yellow_n.
					button_vocal_a_2.setBackgroundResource(R.drawable.bttn_yellow_2);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_2.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_2.release();
						button_vocal_a_2.setBackgroundResource(R.drawable.bttn_yellow_n);
					} catch (Exception ext) {

					}
				}
				return true;
			}
		});

		// Same pattern with vocal_3 and bttn_yellow_3.
		button_vocal_a_3.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_3.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_3.release();
					} catch (Exception ex) {
					}
					vocal_mp_a_3 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_3);
					vocal_mp_a_3.setLooping(true);
					vocal_mp_a_3.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					button_vocal_a_3.setBackgroundResource(R.drawable.bttn_yellow_3);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_3.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_3.release();
						button_vocal_a_3.setBackgroundResource(R.drawable.bttn_yellow_n);
					} catch (Exception ext) {

					}
				}
				return true;
			}
		});

		// Same pattern with vocal_4; buttons 4, 5, 8 and 9 use the red drawables.
		button_vocal_a_4.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_4.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_4.release();
					} catch (Exception ex) {
					}
					vocal_mp_a_4 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_4);
					vocal_mp_a_4.setLooping(true);
					vocal_mp_a_4.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					button_vocal_a_4.setBackgroundResource(R.drawable.bttn_red_1);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_4.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_4.release();
						button_vocal_a_4.setBackgroundResource(R.drawable.bttn_red_n);
					} catch (Exception ext) {

					}
				}
				return true;
			}
		});

		// Same pattern with vocal_5 and bttn_red_2.
		button_vocal_a_5.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_5.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_5.release();
					} catch (Exception ex) {
					}
					vocal_mp_a_5 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_5);
					vocal_mp_a_5.setLooping(true);
					vocal_mp_a_5.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					button_vocal_a_5.setBackgroundResource(R.drawable.bttn_red_2);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_5.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_5.release();
						button_vocal_a_5.setBackgroundResource(R.drawable.bttn_red_n);
					} catch (Exception ext) {

					}
				}
				return true;
			}
		});

		// Same pattern with vocal_6 and bttn_yellow_4.
		button_vocal_a_6.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_6.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_6.release();
					} catch (Exception ex) {
					}
					vocal_mp_a_6 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_6);
					vocal_mp_a_6.setLooping(true);
					vocal_mp_a_6.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					button_vocal_a_6
							.setBackgroundResource(R.drawable.bttn_yellow_4);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_6.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_6.release();
						button_vocal_a_6
								.setBackgroundResource(R.drawable.bttn_yellow_n);
					} catch (Exception ext) {

					}
				}
				return true;
			}
		});

		// Same pattern with vocal_7; it shares bttn_yellow_4 with button 6.
		button_vocal_a_7.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_7.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_7.release();
					} catch (Exception ex) {
					}
					vocal_mp_a_7 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_7);
					vocal_mp_a_7.setLooping(true);
					vocal_mp_a_7.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					button_vocal_a_7
							.setBackgroundResource(R.drawable.bttn_yellow_4);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_7.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_7.release();
						button_vocal_a_7
								.setBackgroundResource(R.drawable.bttn_yellow_n);
					} catch (Exception ext) {

					}
				}
				return true;
			}
		});

		// Same pattern with vocal_8 and bttn_red_3.
		button_vocal_a_8.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_8.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_8.release();
					} catch (Exception ex) {
					}
					vocal_mp_a_8 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_8);
					vocal_mp_a_8.setLooping(true);
					vocal_mp_a_8.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					button_vocal_a_8.setBackgroundResource(R.drawable.bttn_red_3);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_8.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_8.release();
						button_vocal_a_8
								.setBackgroundResource(R.drawable.bttn_red_n);
					} catch (Exception ext) {

					}
				}
				return true;
			}
		});

		// Same pattern with vocal_9 and bttn_red_4.
		button_vocal_a_9.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_9.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_9.release();
					} catch (Exception ex) {
					}
					vocal_mp_a_9 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_9);
					vocal_mp_a_9.setLooping(true);
					vocal_mp_a_9.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					button_vocal_a_9.setBackgroundResource(R.drawable.bttn_red_4);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_9.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_9.release();
						button_vocal_a_9
								.setBackgroundResource(R.drawable.bttn_red_n);
					} catch (Exception ext) {

					}
				}
				return true;
			}
		});

		// Same pattern with vocal_10; like button 1 it releases before stopping the animation and
		// uses bttn_yellow_1 when pressed.
		button_vocal_a_10.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					try {
						vocal_mp_a_10.stop();
						vocal_mp_a_10.release();
						rocketAnimation_vocal_a.stop();
					} catch (Exception ex) {
					}
					vocal_mp_a_10 = MediaPlayer.create(
							getApplicationContext(), R.raw.vocal_10); // create
																		// an
																		// vocal
																		// media
																		// object
					vocal_mp_a_10.setLooping(true);
					vocal_mp_a_10.start(); // start the vocal
					rocketAnimation_vocal_a.start();
					button_vocal_a_10.setBackgroundResource(R.drawable.bttn_yellow_1);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					try {
						vocal_mp_a_10.stop();
						rocketAnimation_vocal_a.stop();
						vocal_mp_a_10.release();
						button_vocal_a_10
								.setBackgroundResource(R.drawable.bttn_yellow_n);
					} catch (Exception ext) {
					}
				}
				return true;
			}
		});

		// 音频播放
		AssetFileDescriptor afd = getResources().openRawResourceFd(
				R.raw.play_music);
		// The bundled track's stream is handed to mainFileAlbum before initMediaPlayer creates the
		// player for the same resource.
		mainFileAlbum = new MainFileAlbum();
		// 获取歌曲名称
		try {
			mainFileAlbum.getMainFileAlbum(afd.createInputStream());
		} catch (IOException e2) {
			// An IOException is only logged, and startup goes on to create the player.
			e2.printStackTrace();
		}
		// Must run after seekBarMusic is found, since it sets that bar's max and listener.
		initMediaPlayer();

		// Any progress change, including setProgress from the up and down handlers and onKeyDown,
		// is written to the music volume, since fromUser is not checked.
		sbVolume.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Flag 0 changes the volume without showing the system volume panel.
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		// Each tap raises the volume twice. Example: at 5, adjustStreamVolume raises it to 6, the
		// read returns 6, setStreamVolume sets 7, and the seek bar moves to 7, whose listener sets
		// 7 again.
		upButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, 0);
				// Reading back after the adjustment picks up the new volume, which the next lines
				// raise by one.
				current_volume = audio
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				audio.setStreamVolume(AudioManager.STREAM_MUSIC,
						current_volume + 1, 0);
				sbVolume.setProgress(current_volume + 1);
			}
		});

		// Each tap lowers the volume twice. Example: at 5, the adjustment gives 4, the read
		// returns 4, and 3 is set on the stream and on the seek bar.
		downButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, 0);
				current_volume = audio
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				audio.setStreamVolume(AudioManager.STREAM_MUSIC,
						current_volume - 1, 0);
				sbVolume.setProgress(current_volume - 1);
			}
		});

		// Opens the MainRecList activity; this screen keeps running beneath it.
		list_recorded.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(LauncMain.this, MainRecList.class);
				startActivity(i);
			}
		});

		// Starting hides the play, seek and start controls and shows the stop button, as done in
		// startRecording.
		button_startRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startRecording();
			}
		});

		// Stopping brings the play controls back and resets the chronometer.
		button_stopRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopRecording();
			}
		});

		// One button both starts and stops playback of the latest recording, depending on
		// isPlaying.
		button_playRecordedAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Playback starts only when nothing is playing and a recording exists. Otherwise
				// the else branch runs, and with no recording it only resets the button, because
				// release on a null player is caught in stopPlaying.
				if (!isPlaying && fileName != null) {
					isPlaying = true;
					startPlaying();
				} else {
					// Cleared before stopPlaying, which clears it as well.
					isPlaying = false;
					stopPlaying();
				}
			}
		});

		// Runtime permissions exist from Android M; on older versions the permissions come with
		// the install and nothing is requested here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Only microphone access is checked here; its result goes to
			// onRequestPermissionsResult, which then asks for the three-permission set.
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
				// True after an earlier denial, in which case a short toast explains the request
				// before the system dialog.
				boolean shouldProvideRationale = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
				if (shouldProvideRationale) {
					Toast.makeText(this, "App required access to audio",
							Toast.LENGTH_SHORT).show();
				}
				// The request is asynchronous; onCreate carries on without waiting for the answer.
				requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO },
						REQUEST_CODE);
			}
		}

		// Releases every loop player and then unchecks every toggle. Unchecking a toggle that was
		// on runs its listener's else branch, which restores its drawable and stops its animation,
		// while its stopPlaying call there finds the player already null. Vocal players and the
		// main track are left playing.
		button_stopall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Players are released before the toggles are unchecked, so each listener's own
				// stopPlaying call finds nothing left to release.
				stopPlaying1();
				stopPlaying2();
				stopPlaying3();
				stopPlaying4();
				stopPlaying5();
				stopPlaying6();
				stopPlaying7();
				stopPlaying8();
				stopPlaying9();
				stopPlaying10();
				stopPlaying11();
				stopPlaying12();
				stopPlaying13();

				stopPlaying14();
				stopPlaying15();

				stopPlaying26();
				stopPlaying27();
				stopPlaying28();
				stopPlaying29();
				stopPlaying30();
				stopPlaying31();
				stopPlaying32();
				stopPlaying33();
				stopPlaying34();
				stopPlaying35();

				stopPlaying46();
				stopPlaying47();
				stopPlaying48();
				stopPlaying49();
				stopPlaying50();
				stopPlaying51();
				stopPlaying52();
				stopPlaying53();
				stopPlaying54();
				stopPlaying55();

				stopPlaying56();
				stopPlaying57();
				stopPlaying58();
				stopPlaying59();
				stopPlaying60();

				// setChecked only calls the listener when the state changes, so toggles that were
				// already off are untouched.
				toggleButton1.setChecked(false);
				toggleButton2.setChecked(false);
				toggleButton3.setChecked(false);
				toggleButton4.setChecked(false);
				toggleButton5.setChecked(false);
				toggleButton6.setChecked(false);
				toggleButton7.setChecked(false);
				toggleButton8.setChecked(false);
				toggleButton9.setChecked(false);
				toggleButton10.setChecked(false);

				toggleButton11.setChecked(false);
				toggleButton12.setChecked(false);
				toggleButton13.setChecked(false);

				toggleButton14.setChecked(false);
				toggleButton15.setChecked(false);

				toggleButton26.setChecked(false);
				toggleButton27.setChecked(false);
				toggleButton28.setChecked(false);
				toggleButton29.setChecked(false);
				toggleButton30.setChecked(false);
				toggleButton31.setChecked(false);
				toggleButton32.setChecked(false);
				toggleButton33.setChecked(false);
				toggleButton34.setChecked(false);
				toggleButton35.setChecked(false);

				toggleButton46.setChecked(false);
				toggleButton47.setChecked(false);
				toggleButton48.setChecked(false);
				toggleButton49.setChecked(false);
				toggleButton50.setChecked(false);
				toggleButton51.setChecked(false);
				toggleButton52.setChecked(false);
				toggleButton53.setChecked(false);
				toggleButton54.setChecked(false);
				toggleButton55.setChecked(false);

				toggleButton56.setChecked(false);
				toggleButton57.setChecked(false);
				toggleButton58.setChecked(false);
				toggleButton59.setChecked(false);
				toggleButton60.setChecked(false);

			}

		});

	}// OnCreate finish

	/**
	 * The null check makes repeated calls harmless: stop, release and nulling run only once per
	 * player, and the next check of the toggle creates a new one. The other stopPlaying methods
	 * for loop players follow this same pattern.
	 */
	private void stopPlaying1() {
		if (mp1 != null) {
			mp1.stop();
			mp1.release();
			mp1 = null;
		}
	}

	private void stopPlaying2() {
		if (mp2 != null) {
			mp2.stop();
			mp2.release();
			mp2 = null;
		}
	}

	private void stopPlaying3() {
		if (mp3 != null) {
			mp3.stop();
			mp3.release();
			mp3 = null;
		}
	}

	private void stopPlaying4() {
		if (mp4 != null) {
			mp4.stop();
			mp4.release();
			mp4 = null;
		}
	}

	private void stopPlaying5() {
		if (mp5 != null) {
			mp5.stop();
			mp5.release();
			mp5 = null;
		}
	}

	private void stopPlaying6() {
		if (mp6 != null) {
			mp6.stop();
			mp6.release();
			mp6 = null;
		}
	}

	private void stopPlaying7() {
		if (mp7 != null) {
			mp7.stop();
			mp7.release();
			mp7 = null;
		}
	}

	private void stopPlaying8() {
		if (mp8 != null) {
			mp8.stop();
			mp8.release();
			mp8 = null;
		}
	}

	private void stopPlaying9() {
		if (mp9 != null) {
			mp9.stop();
			mp9.release();
			mp9 = null;
		}
	}

	private void stopPlaying10() {
		if (mp10 != null) {
			mp10.stop();
			mp10.release();
			mp10 = null;
		}
	}

	private void stopPlaying11() {
		if (mp11 != null) {
			mp11.stop();
			mp11.release();
			mp11 = null;
		}
	}

	private void stopPlaying12() {
		if (mp12 != null) {
			mp12.stop();
			mp12.release();
			mp12 = null;
		}
	}

	private void stopPlaying13() {
		if (mp13 != null) {
			mp13.stop();
			mp13.release();
			mp13 = null;
		}
	}

	private void stopPlaying14() {
		if (mp14 != null) {
			mp14.stop();
			mp14.release();
			mp14 = null;
		}
	}

	private void stopPlaying15() {
		if (mp15 != null) {
			mp15.stop();
			mp15.release();
			mp15 = null;
		}
	}

	/**
	 * Same release pattern for the first blue group player.
	 */
	private void stopPlaying26() {
		if (mp26 != null) {
			mp26.stop();
			mp26.release();
			mp26 = null;
		}
	}

	private void stopPlaying27() {
		if (mp27 != null) {
			mp27.stop();
			mp27.release();
			mp27 = null;
		}
	}

	private void stopPlaying28() {
		if (mp28 != null) {
			mp28.stop();
			mp28.release();
			mp28 = null;
		}
	}

	private void stopPlaying29() {
		if (mp29 != null) {
			mp29.stop();
			mp29.release();
			mp29 = null;
		}
	}

	private void stopPlaying30() {
		if (mp30 != null) {
			mp30.stop();
			mp30.release();
			mp30 = null;
		}
	}

	private void stopPlaying31() {
		if (mp31 != null) {
			mp31.stop();
			mp31.release();
			mp31 = null;
		}
	}

	private void stopPlaying32() {
		if (mp32 != null) {
			mp32.stop();
			mp32.release();
			mp32 = null;
		}
	}

	private void stopPlaying33() {
		if (mp33 != null) {
			mp33.stop();
			mp33.release();
			mp33 = null;
		}
	}

	private void stopPlaying34() {
		if (mp34 != null) {
			mp34.stop();
			mp34.release();
			mp34 = null;
		}
	}

	private void stopPlaying35() {
		if (mp35 != null) {
			mp35.stop();
			mp35.release();
			mp35 = null;
		}
	}

	/**
	 * Same release pattern for the players of toggles 46 and up.
	 */
	private void stopPlaying46() {
		if (mp46 != null) {
			mp46.stop();
			mp46.release();
			mp46 = null;
		}
	}

	private void stopPlaying47() {
		if (mp47 != null) {
			mp47.stop();
			mp47.release();
			mp47 = null;
		}
	}

	private void stopPlaying48() {
		if (mp48 != null) {
			mp48.stop();
			mp48.release();
			mp48 = null;
		}
	}

	private void stopPlaying49() {
		if (mp49 != null) {
			mp49.stop();
			mp49.release();
			mp49 = null;
		}
	}

	private void stopPlaying50() {
		if (mp50 != null) {
			mp50.stop();
			mp50.release();
			mp50 = null;
		}
	}

	private void stopPlaying51() {
		if (mp51 != null) {
			mp51.stop();
			mp51.release();
			mp51 = null;
		}
	}

	private void stopPlaying52() {
		if (mp52 != null) {
			mp52.stop();
			mp52.release();
			mp52 = null;
		}
	}

	private void stopPlaying53() {
		if (mp53 != null) {
			mp53.stop();
			mp53.release();
			mp53 = null;
		}
	}

	private void stopPlaying54() {
		if (mp54 != null) {
			mp54.stop();
			mp54.release();
			mp54 = null;
		}
	}

	private void stopPlaying55() {
		if (mp55 != null) {
			mp55.stop();
			mp55.release();
			mp55 = null;
		}
	}

	private void stopPlaying56() {
		if (mp56 != null) {
			mp56.stop();
			mp56.release();
			mp56 = null;
		}
	}

	private void stopPlaying57() {
		if (mp57 != null) {
			mp57.stop();
			mp57.release();
			mp57 = null;
		}
	}

	private void stopPlaying58() {
		if (mp58 != null) {
			mp58.stop();
			mp58.release();
			mp58 = null;
		}
	}

	private void stopPlaying59() {
		if (mp59 != null) {
			mp59.stop();
			mp59.release();
			mp59 = null;
		}
	}

	private void stopPlaying60() {
		if (mp60 != null) {
			mp60.stop();
			mp60.release();
			mp60 = null;
		}
	}

	/**
	 * Back key handling: finish() is requested first, then the recorder and every loop player are
	 * released before the default back handling runs.
	 */
	public void onBackPressed() {
		// finish() only schedules the activity's end, so the cleanup below still runs in this
		// call.
		this.finish();

		// With no recording under way mRecorder is null or already stopped, and the resulting
		// exception is only logged.
		try {
			mRecorder.stop();
			mRecorder.release();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Releases each loop player; the toggles keep their checked state, since the activity is
		// finishing.
		stopPlaying1();
		stopPlaying2();
		stopPlaying3();
		stopPlaying4();
		stopPlaying5();
		stopPlaying6();
		stopPlaying7();
		stopPlaying8();
		stopPlaying9();
		stopPlaying10();
		stopPlaying11();
		stopPlaying12();
		stopPlaying13();

		stopPlaying14();
		stopPlaying15();

		stopPlaying26();
		stopPlaying27();
		stopPlaying28();
		stopPlaying29();
		stopPlaying30();
		stopPlaying31();
		stopPlaying32();
		stopPlaying33();
		stopPlaying34();
		stopPlaying35();

		stopPlaying46();
		stopPlaying47();
		stopPlaying48();
		stopPlaying49();
		stopPlaying50();
		stopPlaying51();
		stopPlaying52();
		stopPlaying53();
		stopPlaying54();
		stopPlaying55();

		stopPlaying56();
		stopPlaying57();
		stopPlaying58();
		stopPlaying59();
		stopPlaying60();
		// 返回方法关闭销毁音效
		super.onBackPressed();
	}

	/**
	 * Creates the main track player for the bundled resource; create() returns it prepared, so
	 * getDuration is valid right after. Completion restores the idle UI through notPlaying, and
	 * the seek bar max is the duration in ms, which makes seek bar progress equal to player
	 * position.
	 */
	private void initMediaPlayer() {
		mMediaPlayer = MediaPlayer.create(this, R.raw.play_music);
		mMediaPlayer
				.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// 播放完成后调用的方法
						notPlaying();
					}
				});
		// Max in ms, matching the positions updateThread writes, so the bar fills exactly at the
		// end of the track.
		seekBarMusic.setMax(mMediaPlayer.getDuration());
		seekBarMusic.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// 用户拖动时跳转到对应位置
				if (fromUser) {
					// Only drags by the user seek; progress set by updateThread has fromUser
					// false, so the player is not pulled back to its own position every 250 ms.
					mMediaPlayer.seekTo(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	/**
	 * Pauses the banner and cancels the countdown; timerMilliseconds keeps the last tick so
	 * onResume can restart from it. The main track is released only when the activity is
	 * finishing; otherwise it is left as it is.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// 暂停时，暂停广告
		if (null != adView) {
			adView.pause();
		}
		// The countdown exists from the startGame calls in onCreate, so it is set by the time the
		// first pause arrives.
		countDownTimer.cancel();

		// Removing updateThread before release keeps a queued tick from reading the position of a
		// released player.
		if (isFinishing() && mMediaPlayer != null) {
			handler.removeCallbacks(updateThread);
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * Handles the two buttons registered with this activity as listener; other ids fall through
	 * the switch and do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.playBtn:
			// The player's own playing state decides between pause and play, so the button stays
			// in step after a track finishes on its own.
			if (mMediaPlayer.isPlaying()) {
				pause();
			} else {
				play();
			}

			break;
		case R.id.openFile:
			// The main track is paused before the file browser opens.
			pause();
			getFile();
			break;
		}

	}

	// 暂停
	private void pause() {
		// Pauses the player and then restores the idle UI, so stopping seek updates also happens
		// on a manual pause.
		mMediaPlayer.pause();
		notPlaying();
	}

	// 没有播放时调用的方法
	private void notPlaying() {
		// Stops the 250 ms seek updates, points the volume keys at the system stream, shows the
		// play icon and lets the screen turn off again. Both pause() and the player's completion
		// call it.
		handler.removeCallbacks(updateThread);
		this.setVolumeControlStream(AudioManager.STREAM_SYSTEM);
		playBtn.setBackgroundResource(R.drawable.button_play);
		// Clears the flag that onCreate and play() add.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	// 开始播放
	private void play() {
		// Starts the player, posts updateThread at once so the bar moves without a 250 ms wait,
		// points volume keys at music, shows the pause icon and keeps the screen on.
		mMediaPlayer.start();
		handler.post(updateThread);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// 修改播放按钮背景
		playBtn.setBackgroundResource(R.drawable.button_pause);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	// 获取文件
	public void getFile() {
		// 创建一个ListView，用户显示所有的文件，如果对文件不熟悉的用户可能只能浏览mp3结尾的文件
		fileListView = new ListView(this);
		// Lists the starting folder: mp3 files first, then subfolders.
		allFiles = updatePath(path);
		// An empty result, from a missing or unreadable folder or one with no mp3 files or
		// subfolders, falls back to listing the external storage root.
		if (allFiles.size() == 0) {
			allFiles = updatePath(Environment.getExternalStorageDirectory().toString());
		}
		// Adapter and list are rebuilt on every call, so each dialog starts at the starting folder
		// again.
		fileAdapter = new MainFileAdapter(allFiles, this);
		fileListView.setAdapter(fileAdapter);
		// 调整一下padding，不会太丑
		fileListView.setPadding(5, 10, 0, 10);
		// 监听文件夹选择，用来浏览到正确的文件
		fileListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The adapter maps the clicked position back to the File it shows.
				final File file = (File) fileAdapter.getItem(position);
				// A file click ends the browsing: an mp3 plays, any other file shows a toast, and
				// the dialog closes either way. A folder click keeps the dialog open and shows
				// that folder's contents.
				if (file.isFile()) {
					// 选择的是文件
					if (!file.getName().endsWith(".mp3")) {
						// 不是mp3格式，给用户提示
						Toast.makeText(LauncMain.this, "Please select the correct mp3 file",
								Toast.LENGTH_SHORT).show();
					} else {
						// 是mp3文件，则播放
						playMp3(file);
					}
					// Dismissed for both branches above, so a non-mp3 pick also closes the dialog
					// after its toast.
					showFile.dismiss();
				} else if (file.isDirectory()) {
					// 选择的是文件夹，补充新文件
					allFiles.clear();
					// The same list instance is refilled, so the adapter built on allFiles shows
					// the new folder after the next line.
					allFiles.addAll(updatePath(file.getPath()));
					// Without this the list view would keep showing the old rows over the changed
					// list.
					fileAdapter.notifyDataSetChanged();
				}
			}
		});
		// 创建依赖与用户的dialog
		showFile = new AlertDialog.Builder(this)
				.setTitle("Please Select a Mp3 File：").setView(fileListView)
				.setNegativeButton("Cancel", null).create();
		// The Cancel button has no listener, so it only closes the dialog.
		showFile.show();
	}

	/**
	 * Plays a picked file on the existing main player: pause stops seek updates, reset returns the
	 * player to its idle state, because setDataSource is only allowed there, and prepare loads the
	 * file synchronously before play() starts it.
	 */
	private void playMp3(File file) {
		// 如果正在播放则暂停
		pause();
		// 重置播放器
		mMediaPlayer.reset();
		// 重新读取音乐
		try {
			// The picked file's stream goes to mainFileAlbum before the player opens the same
			// path.
			mainFileAlbum.getMainFileAlbum(new FileInputStream(file));
			// The player opens the file by path, separately from the stream just created.
			mMediaPlayer.setDataSource(file.getPath());
			// Synchronous prepare: the call blocks until the file is ready, so getDuration just
			// after is valid.
			mMediaPlayer.prepare();
			// The bar's max follows the picked track's own length.
			seekBarMusic.setMax(mMediaPlayer.getDuration());
		} catch (IOException e) {
			// The player stays reset and the play button stays in its idle look set by pause().
			e.printStackTrace();
			// A track that cannot be opened is not played.
			return;
		}
		// 开始播放音乐
		play();
	}

	// 获取目录中的MP3文件和文件夹
	private List<File> updatePath(String path) {
		// listFiles returns null for a path that is not a readable folder, which yields the empty
		// list below.
		File[] listFiles = new File(path).listFiles();
		List<File> result = new ArrayList<File>();
		// An empty folder also gives an empty list, which getFile treats as a reason to fall back
		// to the storage root.
		if (listFiles != null && listFiles.length > 0) {
			List<File> mp3Files = new ArrayList<>();
			List<File> folders = new ArrayList<>();
			// Example: [a.mp3, Music/, notes.txt, c.mp3] becomes [a.mp3, c.mp3, Music/], and
			// notes.txt is dropped. The ".mp3" test is case sensitive, so SONG.MP3 is dropped as
			// well.
			for (File file : listFiles) {
				// 获取到正确的mp3格式的音乐
				if (file.isFile() && file.getName().endsWith(".mp3")) {
					mp3Files.add(file);
				} else if (file.isDirectory()) {
					// 如果file是一个文件夹，也会显示
					folders.add(file);
				}
			}
			// Files before folders, each group in the order listFiles returned.
			result.addAll(mp3Files);
			result.addAll(folders);
		}
		// Never null, so callers can call size() on it directly.
		return result;
	}

	/**
	 * Empty callbacks; no seek bar in this class registers the activity itself as its listener.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	// Android復寫音量鍵
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys are handled here, so the system never applies its own volume step for them.
		switch (keyCode) {
		// Each press raises two steps. Example: at 5, the adjustment gives 6, the read returns 6,
		// 7 is set on the stream, and the seek bar moves to 7, whose listener sets 7 again.
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, 0);
			current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			// 設定音量加1
			audio.setStreamVolume(AudioManager.STREAM_MUSIC,
					current_volume + 1, 0);
			// 調整SeekBar
			sbVolume.setProgress(current_volume + 1);
			// Returning true consumes the key, so the default handling does not change the volume
			// once more.
			return true;

		// Each press lowers two steps: 5 becomes 4 through the adjustment, then 3 is set on the
		// stream and on the seek bar.
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, 0);
			current_volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			// 設定音量減1
			audio.setStreamVolume(AudioManager.STREAM_MUSIC,
					current_volume - 1, 0);
			// 調整SeekBar
			sbVolume.setProgress(current_volume - 1);
			return true;

		// Other keys, including back, go to the default handling.
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Hides the playback controls, builds a microphone recorder writing a new time-stamped file
	 * under SoundRecorder on external storage, starts it, and only then makes that file the one to
	 * play back. The recorder setters run in MediaRecorder's required order: source, output
	 * format, output file and encoder, then prepare and start.
	 */
	private void startRecording() {
		button_playRecordedAudio.setVisibility(View.GONE);
		seekBar_recorded.setVisibility(View.GONE);
		button_startRecord.setVisibility(View.GONE);
		button_stopRecord.setVisibility(View.VISIBLE);

		// A new recorder for every recording; stopRecording releases it and nulls the field.
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// The output format must be set after the audio source and before the encoder and output
		// file.
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

		File root = android.os.Environment.getExternalStorageDirectory();
		// The SoundRecorder folder is created when missing, so the output path below has a parent
		// folder.
		File file = new File(root.getAbsolutePath() + "/SoundRecorder");
		if (!file.exists()) {
			file.mkdirs();
		}

		// The name holds the current time in ms, so each start writes a new file. The container is
		// the THREE_GPP format set above, whatever the .mp3 ending.
		String recording = root.getAbsolutePath() + "/SoundRecorder"
				+ "/Rec_"
				+ System.currentTimeMillis()
				+ ".mp3";
		mRecorder.setOutputFile(recording);
		// AMR narrowband encoder, set after the output format as MediaRecorder requires.
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		// A failure in prepare releases the recorder and puts the buttons back as they were. The
		// name of the previous recording is kept, since nothing new was recorded.
		try {
			mRecorder.prepare();
			mRecorder.start();
		} catch (IOException e) {
			e.printStackTrace();
			mRecorder.release();
			mRecorder = null;
			button_playRecordedAudio.setVisibility(View.VISIBLE);
			seekBar_recorded.setVisibility(View.VISIBLE);
			button_startRecord.setVisibility(View.VISIBLE);
			button_stopRecord.setVisibility(View.GONE);
			return;
		}
		// fileName changes only after start succeeded, so a failed prepare leaves the previous
		// recording playable.
		fileName = recording;

		// The new recording plays from its beginning.
		lastProgress = 0;
		seekBar_recorded.setProgress(0);
		// Stops playback of the previous recording. stopPlaying also stops the chronometer, so it
		// runs before the chronometer is reset and started below.
		stopPlaying();
		// Starting recording section
		recorder_chronometer.setBase(SystemClock.elapsedRealtime());
		// Counts from zero, because the base was set to now on the line before.
		recorder_chronometer.start();
	}

	/**
	 * Brings back the playback controls, stops and releases the recorder, and resets the
	 * chronometer to zero.
	 */
	private void stopRecording() {
		button_playRecordedAudio.setVisibility(View.VISIBLE);
		seekBar_recorded.setVisibility(View.VISIBLE);
		button_startRecord.setVisibility(View.VISIBLE);
		button_stopRecord.setVisibility(View.GONE);
		// Exceptions from stop or release are only logged, and the field is nulled after the try
		// either way.
		try {
			mRecorder.stop();
			mRecorder.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mRecorder = null;
		// Stopping recording section
		recorder_chronometer.stop();
		// Resetting the base shows zero while the chronometer is stopped.
		recorder_chronometer.setBase(SystemClock.elapsedRealtime());

	}

	/**
	 * Plays the latest recording from lastProgress: prepare loads the file, start begins playback,
	 * and the position is then moved to lastProgress. The seek bar max becomes the clip's length
	 * in ms, and seekUpdation starts the 100 ms loop that tracks the position.
	 */
	private void startPlaying() {
		// A new player for each start; stopPlaying releases it and nulls the field.
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(fileName);
			// Synchronous prepare, so getDuration and seekTo below work on a ready player.
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			// stopPlaying also clears the isPlaying flag that the click handler set just before
			// this call.
			Log.e("LOG_TAG", "prepare() failed");
			// Nothing can play: the player is released and the play button shows again.
			stopPlaying();
			return;
		}
		// showing the pause button
		button_playRecordedAudio.setImageResource(R.drawable.button_pause);
		// Example: a playback stopped at 3200 ms resumes with the bar at 3200 and the player moved
		// to 3200 ms.
		seekBar_recorded.setProgress(lastProgress);
		mPlayer.seekTo(lastProgress);
		// Max in ms, so progress values and player positions share one scale.
		seekBar_recorded.setMax(mPlayer.getDuration());
		// Runs the first update now; each later one follows 100 ms after the last.
		seekUpdation();

		// Starts from the chronometer's current base, which is not moved to the resume position
		// here.
		recorder_chronometer.start();

		// Chronometer runs as long as the player is running
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				button_playRecordedAudio
						.setImageResource(R.drawable.button_play);
				// Cleared here so the next tap of the play button starts playback again.
				isPlaying = false;
				// The finished player is released, and the next play starts the clip from 0.
				lastProgress = 0;
				stopPlaying();
				// stopping the chronometer
				recorder_chronometer.stop();
				// Base set to now so the chronometer shows zero after a finished playback.
				recorder_chronometer.setBase(SystemClock.elapsedRealtime());
			}
		});

		// Replaced on every startPlaying. The listener reacts only to user drags while a player
		// exists, so progress set by seekUpdation does not seek.
		seekBar_recorded
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// With no player, a drag only moves the bar, and lastProgress keeps its
						// old value.
						if (mPlayer != null && fromUser) {
							// Seeks to the dragged position; the chronometer and lastProgress then
							// follow the player's new position.
							mPlayer.seekTo(progress);
							// showing the time according to the viewing of user
							recorder_chronometer.setBase(SystemClock
									.elapsedRealtime()
									- mPlayer.getCurrentPosition());
							// The next startPlaying resumes from the dragged position.
							lastProgress = progress;
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

	}

	/**
	 * release() also ends playback, so no stop() comes first. The try covers a null mPlayer.
	 * lastProgress is kept, so the next play resumes there. The seek bar updates end, and the next
	 * play tap starts playback.
	 */
	private void stopPlaying() {
		// On a null player the call throws and the catch only logs it, so the method also works
		// when nothing is playing.
		try {
			mPlayer.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With the field null, seekUpdation ticks skip the seek bar and drags no longer seek.
		mPlayer = null;
		isPlaying = false;
		// Removing the queued runnable ends the 100 ms loop that seekUpdation keeps reposting.
		mHandler.removeCallbacks(runnable);
		// showing play Button
		button_playRecordedAudio.setImageResource(R.drawable.button_play);
		// stopping Chronometer
		recorder_chronometer.stop();
	}
	/**
	 * Reschedules itself every 100 ms whether or not a player exists, until stopPlaying removes it.
	 * With no player, a tick only reposts. While playing, lastProgress tracks the position in ms.
	 */
	private void seekUpdation() {
		// Between stopPlaying and the next startPlaying no tick is queued, since stopPlaying
		// removed it.
		if (mPlayer != null) {
			int mCurrentPosition = mPlayer.getCurrentPosition();
			// Progress is the position in ms, on the same scale as the max set from getDuration.
			seekBar_recorded.setProgress(mCurrentPosition);
			lastProgress = mCurrentPosition;
		}
		// The next tick is queued in any case, so the loop runs until stopPlaying removes it.
		mHandler.postDelayed(runnable, 100);
	}

	/**
	 * Requests microphone, read storage and write storage together when any one of them is
	 * missing, using the shared REQUEST_CODE so onRequestPermissionsResult handles the answer.
	 */
	private void getPermissionHandler() {
		// A single missing permission is enough to ask for all three in one dialog.
		if (ContextCompat.checkSelfPermission(this,
				android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
				||
				ContextCompat.checkSelfPermission(this,
						android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				||
				ContextCompat.checkSelfPermission(this,
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { android.Manifest.permission.RECORD_AUDIO,
					android.Manifest.permission.READ_EXTERNAL_STORAGE,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE
			}, REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Results for other request codes are ignored.
		if (requestCode == REQUEST_CODE) {
			// Only a result with exactly three grants, in the order requested, is accepted. The
			// single RECORD_AUDIO request from onCreate returns one result, so it always leads to
			// the three-permission request below. An empty result from a cancelled dialog does the
			// same. That request is made once, so a denial or a permission that the system refuses
			// ends the asking.
			if (!allThreeRequested && (grantResults.length != 3 || grantResults[0] != PackageManager.PERMISSION_GRANTED
					|| grantResults[1] != PackageManager.PERMISSION_GRANTED
					|| grantResults[2] != PackageManager.PERMISSION_GRANTED)) {

				// Example: the onCreate request returns one result, so this branch sets the flag
				// and asks for all three; when that answer arrives the flag is set, and nothing
				// more is requested whatever it holds.
				allThreeRequested = true;
				requestPermissions(new String[] {
						android.Manifest.permission.RECORD_AUDIO,
						android.Manifest.permission.READ_EXTERNAL_STORAGE,
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE
				}, REQUEST_CODE);
			}
		}
	}

	/** Called when leaving the activity */
	@Override
	public void onDestroy() {
		// The AdView and the recording's player are released here. Loop players are released by
		// their toggles, stop-all and onBackPressed, and vocal players on ACTION_UP.
		stopPlaying();
		// Only the banner and the recording's player are handled here; the vocal players and the
		// recorder are not touched.
		if (adView != null) {
			adView.destroy();
		}
		// Called last, after this activity's own cleanup.
		super.onDestroy();
	}


	/**
	* Load an ad.
	*/
	public void loadAd() {
		// Loads an interstitial in the background. On success the ad is stored and given a
		// full-screen callback that clears the field once the ad is dismissed or fails to show; on
		// failure the field is cleared. A null field makes the next startGame request another
		// load.
		InterstitialAd.load(
				this,
				AD_UNIT_ID,
				new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						// Stored for showInterstitial, which shows it only when it is non-null.
						interstitialAd = ad;
						interstitialAd.setFullScreenContentCallback(
								new FullScreenContentCallback() {
									@Override
									public void onAdDismissedFullScreenContent() {
										// A shown ad is not reused; clearing the field lets
										// startGame load a new one.
										interstitialAd = null;
									}

									@Override
									public void onAdFailedToShowFullScreenContent(AdError adError) {
										interstitialAd = null;
									}

									@Override
									public void onAdShowedFullScreenContent() {
										}
								});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// A failed load leaves no ad, so showInterstitial falls back to startGame.
						interstitialAd = null;
					}
				});
	}

	/**
	 * Builds, but does not start, a countdown of the given length that ticks every 50 ms, writes
	 * the whole seconds left plus one into the timer text, and on finish blanks the text and
	 * clears gameIsInProgress. resumeGame starts it.
	 */
	private void createTimer(long milliseconds) {
		// Create the countdown timer shown in the timer text view.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		// Looked up on each call; the timer's callbacks keep this reference.
		final TextView textView = findViewById(R.id.timer);

		// 50 ms ticks keep timerMilliseconds close to the true remaining time for a pause and
		// resume.
		countDownTimer = new CountDownTimer(milliseconds, 50) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Saved on each tick so onResume can restart from here.
				timerMilliseconds = millisUntilFinished;
				// Example: 2999 ms left gives 2 + 1 = 3, 1200 ms gives 2, 500 ms gives 1.
				textView.setText(" " + ((millisUntilFinished / 1000) + 1));
			}

			@Override
			public void onFinish() {
				// Cleared so onResume does not restart a finished countdown.
				gameIsInProgress = false;
				textView.setText(" ");
			}
		};
	}

	/** Called when the activity resumes. */
	@Override
	public void onResume() {
		// Restarts a countdown that was still running when onPause cancelled it, from the saved
		// remaining time, and resumes the banner. Example: paused with 1200 ms left, the countdown
		// restarts at 1200 ms and shows 2, then 1.
		super.onResume();

		// Restart the countdown with the remaining time.
		if (gameIsInProgress) {
			// After onCreate the flag is already true, so the first resume also recreates the
			// countdown from the current timerMilliseconds.
			resumeGame(timerMilliseconds);
		}

		// Resume the AdView.
		if (adView != null) {
			// Resumes the banner that onPause paused.
			adView.resume();
		}
	}

	/** Shows an interstitial if one is available, otherwise starts the game. */
	private void showInterstitial() {
		// A loaded ad is shown. With none loaded, the countdown starts instead.
		if (interstitialAd != null) {
			// The ad's full-screen callback clears the field when the ad is dismissed.
			interstitialAd.show(this);
		} else {
			// With no ad ready, startGame both requests one and starts the countdown.
			startGame();
		}
	}

	/** Starts a game. */
	private void startGame() {
		// A load is requested only while no ad is held, so an ad that has loaded but not yet shown
		// is kept.
		if (interstitialAd == null) {
			loadAd();
		}
		// Every start uses the full 3000 ms length.
		resumeGame(GAME_LENGTH_MILLISECONDS);
	}

	/** Resumes the game with the specified amount of time remaining. */
	private void resumeGame(long milliseconds) {
		// Create a new timer for the correct length and start it.
		gameIsInProgress = true;
		// Saved before the first tick, so an onResume that comes first restarts the full length.
		timerMilliseconds = milliseconds;
		// createTimer cancels any running countdown, so this start leaves one timer ticking.
		createTimer(milliseconds);
		// Started only after createTimer has replaced the field with the new timer.
		countDownTimer.start();
	}
}
