// Stand-in for the Unity engine's UnityPlayerActivity (the engine is not rebuilt here): a plain
// Activity, the base that the game's activity extends.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's own class, which creates and shows the game view.
 */
public class UnityPlayerActivity extends Activity {
}
