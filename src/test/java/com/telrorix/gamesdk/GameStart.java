/*
 * A single Robolectric test with no assertions: it makes the same calls as the tests against the
 * default SDK classes and prints what comes out, so it fails only if a call throws. It reuses
 * GameSdkTest's launch, redeemOnKeyActivity and sent, so it depends on their view positions and
 * log tag.
 */
package com.telrorix.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app and makes the calls that the game's scripts make, as the Unity engine would;
 * prints what reaches the game and what the screen shows. Run: mvn test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() {
        GameSdkTest.launch();
        MyApplication.getInt();
        MyApplication.setVolumn("5");
        System.out.println("music volume: " + MyApplication.GetCurrentVolumn() + " of " + MyApplication.maxVolumn);
        PPBpaySDK.ChaPingGG();
        PPBpaySDK.ChaPingGG("interstitial");
        PPBpaySDK.HengFuGG();
        PPBpaySDK.ShiPinGG();
        PPBpaySDK.ShiPinGG("video");
        // The default manager answers unpaid, so nothing from this purchase is expected to reach
        // the game.
        PPBpaySDK.BeforePAY("Pack2");
        PPBpaySDK.Exit();
        GameSdkTest.redeemOnKeyActivity("GIFT2026");
        System.out.println("KeyActivity shows: " + ShadowToast.getTextOfLatestToast());
        // Advances the main Looper by the 1000 ms the missed-order check waits; the default
        // orderQuery never answers, so no LouDanPay follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Printed only after the idle, so delayed messages are included.
        for (String message : GameSdkTest.sent()) {
            System.out.println("to the game: " + message);
        }
    }
}
