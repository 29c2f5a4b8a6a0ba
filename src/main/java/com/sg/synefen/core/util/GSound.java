/*
 * Plays background music and sound effects through libGDX Music and Sound, with all state held in
 * static fields. Assets are loaded on first use by name and cached in two pools. playSound only
 * queues a name, and an update service registered with GStage plays the queue once per update.
 * Looping effects are tracked from sound id to name, so they can be restarted or have their volume
 * changed. initMusic must pick a track before playMusic does anything, and clear unloads
 * everything and resets the pools.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.LongMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.gameLogic.data.game.MyData;

/**
 * 背景音乐播放、音效播放工具类
 */
public class GSound {
	private static float volume_music = 1;// 背景音乐默认音量
	private static float volume_sound = 1;// 音效音量
	private static Music music; // 当前背景音乐
	private static boolean silence_music;// 是否禁用背景音乐
	private static boolean silence_sound;// 是否禁用音效

	// 用来存储所有的背景音乐素材
	private static ObjectMap<String, Music> musicPool = new ObjectMap<String, Music>();
	// 用来存储所有的音效素材
	private static ObjectMap<String, Sound> soundPool = new ObjectMap<String, Sound>();
	// 存储播放中的循环音效素材，用作恢复加载使用
	private static LongMap<String> loopSound = new LongMap<String>();
	// 等待在下一次更新时播放的音效
	private static Array<String> curSound = new Array<String>();
	static {
		// The static block runs when the class is first used, so the queue starts draining from
		// that point on.
		GStage.registerUpdateService("soundPlay", new GStage.GUpdateService() {

			@Override
			public boolean update(float delta) {
				// Each queued name plays once through playSimpleSound, so the silence flag is
				// checked at play time rather than when the name was queued.
				for (int i = 0; i < curSound.size; i++) {
					playSimpleSound(curSound.get(i));
				}
				// Emptying the queue after the loop lets names queued before the next update play
				// then.
				curSound.clear();
				return false;
			}
		});
	}

	/**
	 * 加载并设置背景音乐
	 * 
	 * @param musicName
	 */
	public static void initMusic(String musicName) {
		// The old track is stopped before switching, so two tracks never overlap.
		stopMusic();
		if (!musicPool.containsKey(musicName)) {
			music = GAssetsManager.getMusic(musicName);
			musicPool.put(musicName, music);
		}
		// Whether the track was just loaded or was already cached, music now points at the pooled
		// instance for this name.
		music = musicPool.get(musicName);
	}

	/**
	 * 播放背景音乐
	 * 
	 * @param isLooping 是否循环播放
	 */
	public static void playMusic(boolean isLooping) {
		// Volume is set again on each play, so a volume change made while nothing was loaded still
		// takes effect. The isPlaying check keeps a running track from restarting.
		if ((music != null) && !silence_music && !music.isPlaying()) {
			music.setVolume(volume_music);
			music.setLooping(isLooping);
			music.play();
		}
	}

	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}

	/**
	 * 查询背景音乐是否处于播放状态
	 */
	public static boolean isMusicPlaying() {
		return (music != null) && music.isPlaying();
	}

	/**
	 * 停止播放背景音乐
	 */
	public static void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}

	/**
	 * 设置背景音乐音量 [范围0~1]
	 */
	public static float setMusicVolume(float volume) {
		// The volume is clamped to 0..1. For example, 1.5 becomes 1 after max then min, and -0.2
		// becomes 0.
		volume_music = Math.max(0, volume);
		volume_music = Math.min(volume_music, 1);
		if (music != null) {
			music.setVolume(volume_music);
		}
		return volume_music;
	}

	/**
	 * 当前背景音乐音量大小
	 */
	public float getMusicVolume() {
		return volume_music;
	}

	/**
	 * 是否禁用背景音乐，isSilence=true，禁止播放
	 */
	public static void setMusicSilence(boolean isSilence) {
		silence_music = isSilence;
		if (music != null) {
			if (silence_music) {
				music.stop();
			} else {
				// Turning silence off restarts the music as looping, whatever looping flag was
				// used before.
				playMusic(true);
			}
		}
	}

	/**
	 * 加载音效
	 */
	public static void initSound(String soundName) {
		if (!soundPool.containsKey(soundName)) {
			Sound sound = GAssetsManager.getSound(soundName);
			soundPool.put(soundName, sound);
		}
		soundPool.put(soundName, GAssetsManager.getSound(soundName));
	}

	/**
	 * 从缓存中移除音效
	 */
	public static void clearSound(String soundName) {
		if (soundPool.containsKey(soundName)) {
			soundPool.remove(soundName);
		}
	}

	/**
	 * 获取音效素材对象
	 */
	public static Sound getSound(String soundName) {
		// On a cache miss the sound is loaded and cached first, so this never returns from an
		// empty pool slot.
		if (!soundPool.containsKey(soundName)) {
			initSound(soundName);
		}
		return soundPool.get(soundName);
	}

	/**
	 * 将音效加入待播放队列，同一音效在一次更新中只播放一次
	 */
	public static void playSound(int nameID) {
		String soundName = PAK_ASSETS.SOUND_NAME[nameID];
		// The contains call uses identity, which matches because names come from the same
		// SOUND_NAME entries. Nothing is queued if game sound is off or rolePlayTime is positive.
		if (MyData.gameData.isSound() && !(MyUItools.rolePlayTime > 0) && !curSound.contains(soundName, true)) {
			curSound.add(soundName);
		}
	}

	public static long playSimpleSound(String soundName) {
		if (silence_sound) {
			// -1 stands in for a sound id when silenced.
			return -1;
		} else {
			return getSound(soundName).play(volume_sound);
		}
	}

	/**
	 * 循环播放音效
	 */
	public static long playLoopSound(String soundName) {
		long soundID;
		if (silence_sound) {
			soundID = -1;
		} else {
			Sound sound = getSound(soundName);
			soundID = sound.loop(volume_sound);
			// The id is recorded only when the sound actually starts, so silenced loops are never
			// restarted later.
			loopSound.put(soundID, soundName);
		}
		return soundID;
	}

	/**
	 * 停止播放音效
	 */
	public static void stopSound() {
		ObjectMap.Values<Sound> sounds = soundPool.values();
		for (Sound sound : sounds) {
			sound.stop();
		}
	}

	/**
	 * 循环重新播放音效
	 */
	public static void playLoopSound() {
		// Names are collected first and the map is cleared before replaying, because
		// playLoopSound(name) writes new ids into the same map.
		Array<String> soundNames = new Array<String>();
		for (LongMap.Entry<String> entry : loopSound.entries()) {
			getSound(entry.value).stop(entry.key);
			soundNames.add(entry.value);
		}
		loopSound.clear();
		for (String name : soundNames) {
			// Old ids are stopped and dropped above; each restart puts a new id under the same name.
			playLoopSound(name);
		}
	}

	/**
	 * 恢复暂停的音效
	 */
	public static void resumeSound() {
		ObjectMap.Values<Sound> sounds = soundPool.values();
		for (Sound sound : sounds) {
			sound.resume();
		}
	}

	public static void resumeSound(String soundName) {
		Sound sound = getSound(soundName);
		sound.resume();
	}

	/**
	 * 暂停音效播放
	 */
	public static void pauseSound() {
		ObjectMap.Values<Sound> sounds = soundPool.values();
		for (Sound sound : sounds) {
			sound.pause();
		}
	}

	public static void pauseSound(String soundName) {
		Sound sound = getSound(soundName);
		sound.pause();
	}

	public static void stopSound(String soundName) {
		Sound sound = getSound(soundName);
		sound.stop();
	}

	public static void stopSound(String soundName, long soundID) {
		Sound sound = getSound(soundName);
		sound.stop(soundID);
		// Dropping the id keeps later restarts and volume changes from touching a stopped loop.
		loopSound.remove(soundID);
	}

	/**
	 * 设置音效的音量(循环的和非循环的都会改变)
	 */
	public static float setSoundVolume(float volume) {
		volume_sound = Math.max(0, volume);
		volume_sound = Math.min(volume_sound, 1);
		// Only tracked loops are changed here. One-shot sounds pick up volume_sound when they next
		// play.
		setLoopSoundVolume(volume_sound);
		return volume_sound;
	}

	/**
	 * 当前音效音量大小
	 */
	public float getSoundVolume() {
		return volume_sound;
	}

	/**
	 * 是否禁用音效,isSilence=true,禁用
	 */
	public static void setSoundSilence(boolean isSilence) {
		GSound.silence_sound = isSilence;
		if (silence_sound) {
			GSound.stopSound();
		}
	}

	/**
	 * 暂停播放背景音乐和音效
	 */
	public static void pause() {
		if (music != null) {
			music.pause();
		}
		pauseSound();
	}

	/**
	 * 修改播放中的循环播放音量
	 */
	private static void setLoopSoundVolume(float volume) {
		LongMap.Values<String> values = loopSound.values();
		for (String value : values) {
			Sound sound = (Sound) GAssetsManager.getRes(value);
			// The id is found by the identity of the stored name.
			long key = loopSound.findKey(value, true, -1);
			sound.setVolume(key, volume);
		}
	}

	/**
	 * 恢复播放
	 */
	public static void resume() {
		// resume always restarts the music as looping.
		playMusic(true);
		resumeSound();
	}

	/**
	 * 释放素材资源
	 */
	public static void clear() {
		// Playback is stopped before the assets are unloaded.
		GSound.stopMusic();// 停止播放背景音乐
		GSound.stopSound();// 停止播放音效
		ObjectMap.Values<Music> musics = musicPool.values();
		for (Music music : musics) {
			GAssetsManager.unload(music);
		}
		ObjectMap.Values<Sound> sounds = soundPool.values();
		for (Sound sound : sounds) {
			GAssetsManager.unload(sound);
		}
		musicPool.clear();
		// With music set to null, playMusic does nothing until initMusic is called again.
		GSound.music = null;
		soundPool.clear();
		loopSound.clear();
	}
}
