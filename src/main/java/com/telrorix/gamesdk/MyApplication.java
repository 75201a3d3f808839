/*
 * Bridges the Android application to Unity: on startup it caches the music-stream audio manager
 * and volume values, getInt forwards three numeric settings read from the SDK to the Unity object
 * "Ads_manager", and the static volume methods let the game read or set the music volume. The
 * static fields are shared process-wide and are valid only after onCreate has run.
 */
package com.telrorix.gamesdk;

import android.media.AudioManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.wpp.yjtool.util.takeNum.MessageUtil;
import com.wpp.yjtool.util.tool.SDKApplication;
import com.wpp.yjtool.util.tool.YJSDKManager;

public class MyApplication extends SDKApplication{

    static MyApplication myApplication;
    /**
     * Each value is parsed with Integer.valueOf, so a null or non-numeric string from the SDK
     * throws before any Unity message is sent; the three messages go out in the order jifeitType,
     * free, ggType as strings.
     */
    public static void getInt(){
        jifeitType = Integer.valueOf(MessageUtil.getInstance().getUm_Number());
        free = Integer.valueOf(MessageUtil.getInstance().getFree());
        ggType = YJSDKManager.getInstance().getGGType();
        System.out.println("广告取值"+ggType);
        System.out.println(jifeitType+","+free+","+ggType);
        UnityPlayer.UnitySendMessage("Ads_manager","JifeiIDSuccess", String.valueOf(jifeitType));
        UnityPlayer.UnitySendMessage("Ads_manager","CeshiIDSuccess", String.valueOf(free));
        UnityPlayer.UnitySendMessage("Ads_manager","AdsIDPaySuccess", String.valueOf(ggType));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance and audio manager must be set here before GetCurrentVolumn or
        // setVolumn are called, since both dereference mAudioManager.
        myApplication = this;
        mAudioManager =(AudioManager)getSystemService(AUDIO_SERVICE);
        maxVolumn = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolumn = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        System.out.println("需继承QDApplication");

    }
    public static int jifeitType;
    public static int free;
    public static int ggType;

    public static int currentVolumn;        // 当前音量
    public static int maxVolumn;            // 最大音量
    public static AudioManager mAudioManager;

    /**
     * Re-reads the live music-stream volume rather than trusting the cached field, so changes made
     * with the hardware keys are picked up.
     */
    public static int GetCurrentVolumn() {
        currentVolumn = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.i("unity",currentVolumn+"");
        return currentVolumn;
    }
    /**
     * The string is parsed with Integer.parseInt, so non-numeric input throws; a value above the
     * stream maximum (e.g. "20" when the maximum is 15) returns without touching the system
     * volume, and FLAG_PLAY_SOUND makes the system play a feedback sound on change.
     */
    public static void setVolumn(String s) {
        currentVolumn = Integer.parseInt(s);
        Log.i("unity",currentVolumn+"");
        if(currentVolumn > mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        {
            return;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolumn, AudioManager.FLAG_PLAY_SOUND);
    }
}
