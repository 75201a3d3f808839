/*
 * Robolectric tests that call the bridge as the game's scripts would and check what comes out:
 * messages to the game, read back from the UnityPlayer log tag by sent; toasts; and the calls
 * TestSdk records. Most tests first start MainActivity through launch, so that the application and
 * PPBpaySDK's catalogue exist. Some tests install TestSdk to script ad, payment, missed-order and
 * exit answers. restore runs after every test and resets the SDK instance and PPBpaySDK.orderID,
 * because both are static and would otherwise carry over into the next test.
 */
package com.telrorix.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.tool.YJSDKManager;
import com.wpp.yjtool.util.tool.interfac.ExitGameInterface;
import com.wpp.yjtool.util.tool.interfac.PaySuccessInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {

    /** An SDK that only the tests swap in: it records each call, pays, and fails or clicks ads. */
    static class TestSdk extends YJSDKManager {
        /**
         * Keeps banner, pay and exit calls in the order they arrive; interstitial and video calls
         * are not recorded.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * When true, every ad answers onAdFailed instead of show, click and close. Tests flip it
         * between calls on the same instance.
         */
        boolean failAd;

        /**
         * Installs a new TestSdk as the object that YJSDKManager.getInstance returns, so bridge
         * code that goes through getInstance reaches it until reset runs.
         */
        static TestSdk use() {
            TestSdk sdk = new TestSdk();
            instance = sdk;
            return sdk;
        }

        /**
         * Installs a new default manager; restore calls this after every test so that a TestSdk
         * never outlives its test.
         */
        static void reset() {
            instance = new YJSDKManager();
        }

        @Override
        public void showInertAd(AdAllCallBackListener listener) {
            answer(listener);
        }

        @Override
        public void showBannerAd(AdAllCallBackListener listener) {
            calls.add("banner");
            answer(listener);
        }

        @Override
        public void showVideoAd(AdAllCallBackListener listener) {
            answer(listener);
        }

        /**
         * Unlike the default manager, it never calls onAdReady or onVideoPlayComplete, so a video
         * run through TestSdk closes without completing.
         */
        void answer(AdAllCallBackListener listener) {
            if (failAd) {
                listener.onAdFailed("no fill");
            } else {
                listener.onAdShow();
                listener.onAdClick();
                listener.onAdClose();
            }
        }

        /**
         * Records id, price and name as one string; the float price prints with a decimal, for
         * example 7,10.0,name. It then answers paid at once with the same id.
         */
        @Override
        public void pay(int goodsId, float price, String goodName, PaySuccessInterface callback) {
            calls.add(goodsId + "," + price + "," + goodName);
            callback.doPaySuccess(goodsId);
        }

        /**
         * Always reports item 17 as a paid order that was missed;
         * missedOrderIsRecoveredAfterOneSecond expects it to reach the game as LouDanPay(X5800).
         */
        @Override
        public void orderQuery(PaySuccessInterface callback) {
            callback.doPaySuccess(17);
        }

        /**
         * Answers both exit and cancel in one call, so a single test covers both callbacks.
         */
        @Override
        public void exitGame(ExitGameInterface callback) {
            calls.add("exit");
            callback.exit();
            callback.cancel();
        }
    }

    @After
    public void restore() {
        // Statics survive from one test to the next within a run, so a TestSdk left installed, or
        // an orderID left set, would change the results of later tests.
        TestSdk.reset();
        // -1 is the value every test starts from; unpaidRefusedAndUnknownItemsSendNothing sets it
        // to 7 and relies on this reset.
        PPBpaySDK.orderID = -1;
    }

    /**
     * Starts MainActivity with the package's launch intent. setup takes it through create, start
     * and resume, so onCreate's catalogue and order-query calls have already run when this
     * returns.
     */
    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telrorix.gamesdk");
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Collects what the game would receive. UnityPlayer.UnitySendMessage logs each message under
     * this tag as GameObject.Method(arg), and Robolectric clears ShadowLog between tests.
     */
    static List<String> sent() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Opens a KeyActivity, types the code and clicks the button, as a player would. Views are
     * found by position: the content frame's first child is the LinearLayout, with the field at
     * index 0 and the button at index 1. Reordering the addView calls in onCreate breaks this
     * helper.
     */
    static void redeemOnKeyActivity(String code) {
        KeyActivity key = Robolectric.buildActivity(KeyActivity.class).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) key.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
    }

    @Test
    public void startSetsUpAppCatalogueAndMissedOrderCheck() {
        MainActivity activity = launch();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals(activity, MainActivity.mcActivity);
        // maxVolumn must equal the music stream's maximum, as read from the same AudioManager.
        assertEquals(MyApplication.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), MyApplication.maxVolumn);
        assertTrue(MyApplication.maxVolumn > 0);
        // Nineteen items are expected; adding or removing an item in GetSkuDetail changes this
        // count.
        assertEquals(19, PPBpaySDK.msSkuDetail.size());
        // A non-zero time for the next scheduled task shows that orderQuery posted a delayed task
        // on the main Looper instead of running it at once.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void volumeIsSetAndAValueAboveTheMaximumIsNotApplied() {
        launch();
        MyApplication.setVolumn("3");
        assertEquals(3, MyApplication.GetCurrentVolumn());
        // One step above the maximum must leave the volume at the 3 set before.
        MyApplication.setVolumn(String.valueOf(MyApplication.maxVolumn + 1));
        assertEquals(3, MyApplication.GetCurrentVolumn());
    }

    @Test
    public void sdkSwitchesReachAdsManager() {
        launch();
        MyApplication.getInt();
        // getInt is expected to send exactly these three messages, in this order.
        assertEquals(Arrays.asList("Ads_manager.JifeiIDSuccess(1)", "Ads_manager.CeshiIDSuccess(0)",
                "Ads_manager.AdsIDPaySuccess(1)"), sent());
    }

    @Test
    public void interstitialSendsItsClose() {
        launch();
        PPBpaySDK.ChaPingGG();
        PPBpaySDK.ChaPingGG("id");
        // The default manager shows and closes an interstitial at once. The no-argument form is
        // expected to answer GGClose1, and the form taking an id to answer GGClose.
        assertEquals(Arrays.asList("Ads_manager.GGClose1(yes)", "Ads_manager.GGClose(yes)"), sent());
    }

    @Test
    public void videoSendsSuccessOnlyWhenPlayedToTheEnd() {
        launch();
        PPBpaySDK.ShiPinGG();
        PPBpaySDK.ShiPinGG("id");
        // The default manager calls onVideoPlayComplete before onAdClose. The no-argument form is
        // still expected to send only GGClose1, while the id form sends GGSuccess and then
        // GGClose.
        assertEquals(Arrays.asList("Ads_manager.GGClose1(yes)", "Ads_manager.GGSuccess(yes)",
                "Ads_manager.GGClose(yes)"), sent());
    }

    @Test
    public void adFailureAndInterstitialClick() {
        launch();
        TestSdk sdk = TestSdk.use();
        PPBpaySDK.ChaPingGG("id");
        PPBpaySDK.ShiPinGG("id");
        sdk.failAd = true;
        PPBpaySDK.ChaPingGG("id");
        PPBpaySDK.ShiPinGG("id");
        // Tracing the calls: the clicked interstitial gives GGSuccess and then GGClose. The video
        // closes without completing and gives only GGClose. Once failAd is set, each ad gives
        // GGFail.
        assertEquals(Arrays.asList("Ads_manager.GGSuccess(yes)", "Ads_manager.GGClose(yes)",
                "Ads_manager.GGClose(yes)", "Ads_manager.GGFail(yes)", "Ads_manager.GGFail(yes)"), sent());
    }

    @Test
    public void bannerAndExitOnlyLog() {
        launch();
        TestSdk sdk = TestSdk.use();
        PPBpaySDK.HengFuGG();
        PPBpaySDK.Exit();
        assertEquals(Arrays.asList("banner", "exit"), sdk.calls);
        // Both calls reach the SDK, yet nothing reaches the game, even though TestSdk shows the
        // banner and answers both exit and cancel.
        assertEquals(0, sent().size());
    }

    @Test
    public void redeemCodeFromKeyActivityShowsTheRefusal() {
        launch();
        redeemOnKeyActivity("ABC123");
        // AdcsdkManager.awardByADC refuses with its own message, and the screen must show that
        // message unchanged.
        assertEquals("redeem server unavailable: ABC123", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent().size());
    }

    @Test
    public void cdkeyToastsTheAnswerOnMainActivity() {
        // The instance is built directly, and its et field is given a field whose context is the
        // launched MainActivity.
        PPBpaySDK sdk = new PPBpaySDK();
        sdk.et = new EditText(launch());
        sdk.et.setText("K1");
        sdk.CDKEY();
        // The expected toast puts the refusal's code 1 and its message after a fixed prefix.
        assertEquals("兑换失败code:1,msg:redeem server unavailable: K1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidItemIsBoughtOnceAfterTwoStarts() {
        launch();
        launch();
        TestSdk sdk = TestSdk.use();
        PPBpaySDK.BeforePAY("Pack2");
        // A second launch must not lead to a duplicate payment: Pack2 gives exactly one pay call,
        // with id 7, price 10.0 and its item name, and one ZhiFuPay message.
        assertEquals(Arrays.asList("7,10.0,20木头20石头20纤维20金属"), sdk.calls);
        assertEquals(Arrays.asList("GameController.ZhiFuPay(Pack2)"), sent());
    }

    @Test
    public void unpaidRefusedAndUnknownItemsSendNothing() {
        launch();
        // Goes to the default manager, which answers unpaid, so this call sends nothing to the
        // game.
        PPBpaySDK.BeforePAY("Pack2");
        TestSdk sdk = TestSdk.use();
        // With orderID equal to Pack2's id 7, BeforePAY is expected to make no pay call at all,
        // and an unknown name is expected to be ignored.
        PPBpaySDK.orderID = 7;
        PPBpaySDK.BeforePAY("Pack2");
        PPBpaySDK.BeforePAY("Unknown");
        assertEquals(0, sdk.calls.size());
        assertEquals(0, sent().size());
    }

    @Test
    public void missedOrderIsRecoveredAfterOneSecond() {
        TestSdk.use();
        PPBpaySDK.orderQuery();
        // 999 ms must deliver nothing, and one more millisecond must deliver the recovery, so the
        // delay is pinned at exactly 1000 ms. No activity is started here; orderQuery is called
        // directly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, sent().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("GameController.LouDanPay(X5800)"), sent());
    }
}
