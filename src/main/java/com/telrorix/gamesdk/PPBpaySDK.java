/*
 * Static entry points that Unity calls to show interstitial, banner and rewarded video ads, redeem
 * codes, buy catalogue items, re-check unfinished orders and exit through the SDK manager,
 * reporting each outcome back with UnityPlayer.UnitySendMessage. Purchases rest on two parallel
 * arrays whose index is the SKU ID: GetSkuDetail turns them into msSkuDetail, BeforePAY looks a
 * name up there and calls PAY, and the success callbacks convert the ID back to a name with
 * orderQueryAward. GetSkuDetail therefore has to run before BeforePAY, which finds nothing in an
 * empty list.
 */
package com.telrorix.gamesdk;

import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.dhm.AdcCallBack;
import com.wpp.yjtool.util.dhm.AdcsdkManager;
import com.wpp.yjtool.util.tool.YJSDKManager;
import com.wpp.yjtool.util.tool.interfac.ExitGameInterface;
import com.wpp.yjtool.util.tool.interfac.PaySuccessInterface;

import java.util.ArrayList;

public class PPBpaySDK {
    /**
     * Read only by CDKEY, so it must be assigned before that method is called.
     */
    EditText et;

    public static String dhm = "YOUR_REDEEM_CODE";

    /**
     * The no-argument overloads report only the close event, via "GGClose1"; failures and clicks
     * are just logged.
     */
    public static void ChaPingGG() {
        YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
                System.out.println("这里是展示广告成功的方法");
            }

            @Override
            public void onAdFailed(String s) {
                System.out.println("这里是加载失败的方法");
            }

            @Override
            public void onAdClose() {
                System.out.println("这里是关闭广告的方法");
                UnityPlayer.UnitySendMessage("Ads_manager","GGClose1","yes");
            }

            @Override
            public void onAdClick() {

                System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");
            }

            @Override
            public void onVideoPlayComplete() {
            }
        });
    }

    public static void HengFuGG(){
        YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }


            @Override
            public void onAdShow() {
                System.out.println("这里是展示横屏广告成功的方法");
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClose() {
                System.out.println("这里是关闭横屏广告的方法");
            }

            @Override
            public void onAdClick() {
                System.out.println("点击广告的方法，横屏点击");
            }

            @Override
            public void onVideoPlayComplete() {
            }
        });
    }

    public static void ShiPinGG(){
        YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(String s) {
                System.out.println("视频失败");
            }

            @Override
            public void onAdClose() {
                System.out.println("视频关闭");
                UnityPlayer.UnitySendMessage("Ads_manager","GGClose1","yes");
            }

            @Override
            public void onAdClick() {
                System.out.println("点击视频");
            }

            @Override
            public void onVideoPlayComplete() {
                System.out.println("一般在这里播放完毕发放道具");
            }
        });
    }

    /**
     * The parameter is only logged; the Unity side tells outcomes apart by method name: "GGFail"
     * on load failure, "GGSuccess" when playback completes, "GGClose" on close.
     */
    public static void ShiPinGG(String s){

        System.out.println("UNITY视频激励ID" + s);
        YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(String s) {
                System.out.println("视频失败");
                UnityPlayer.UnitySendMessage("Ads_manager", "GGFail", "yes");
            }

            @Override
            public void onAdClose() {
                System.out.println("视频关闭");
                UnityPlayer.UnitySendMessage("Ads_manager", "GGClose", "yes");
            }

            @Override
            public void onAdClick() {
                System.out.println("点击视频");
            }

            @Override
            public void onVideoPlayComplete() {
                System.out.println("一般在这里播放完毕发放道具");
                UnityPlayer.UnitySendMessage("Ads_manager", "GGSuccess", "yes");
            }
        });
    }

    /**
     * Unlike the video version, the reward signal "GGSuccess" is sent when the ad is clicked, not
     * when it finishes, so a close without a click yields only "GGClose".
     */
    public static void ChaPingGG(String s) {
        System.out.println("UNITY插屏激励ID"+s);
        YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
                System.out.println("这里是展示广告成功的方法");
            }

            @Override
            public void onAdFailed(String s) {
                System.out.println("这里是加载失败的方法");
                UnityPlayer.UnitySendMessage("Ads_manager","GGFail","yes");
            }

            @Override
            public void onAdClose() {
                System.out.println("这里是关闭广告的方法");
                UnityPlayer.UnitySendMessage("Ads_manager","GGClose","yes");
            }

            @Override
            public void onAdClick() {

                System.out.println("点击广告的方法，一般在这里点击广告的时候发放道具");
                UnityPlayer.UnitySendMessage("Ads_manager", "GGSuccess", "yes");

            }

            @Override
            public void onVideoPlayComplete() {
            }
        });
    }

    /**
     * Result code 0 means the code was accepted; any other code is shown to the player with the
     * SDK message in a long toast on MainActivity.mcActivity.
     */
    public void CDKEY(){
        String key = et.getText().toString();
        AdcsdkManager.getInstane().awardByADC(key, new AdcCallBack() {
            @Override
            public void onResult(int code, String msg) {
                if (code == 0) {
                    //进行发放奖励操作
                    Toast.makeText(MainActivity.mcActivity, "兑换成功发放道具", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MainActivity.mcActivity, "兑换失败code:" + code + ",msg:" + msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Results go to KeyActivity.checkResult; on success the map manager object in Unity is also
     * told to refresh via "debug1".
     */
    public static void DuiHuanMa(String key){
        AdcsdkManager.getInstane().awardByADC(key, new AdcCallBack() {
            @Override
            public void onResult(int code, String msg) {
                if (code == 0) {
                    //进行发放奖励操作
                    KeyActivity.checkResult("获得100钻石+1000金币，请刷新界面！");
                    UnityPlayer.UnitySendMessage("Map Manager","debug1","Map YES");
                } else {
                    KeyActivity.checkResult(msg);
                    System.out.println("失败");
                }
            }
        });
    }

    /**
     * Compared with SKU IDs in BeforePAY; the starting value -1 matches no ID because IDs start at
     * 0, so no purchase is blocked until it changes.
     */
    public static int orderID = -1;

    public static ArrayList<SkuDetail> msSkuDetail = new ArrayList<>();
    public static ArrayList<SkuDetail> msSkuDetail_1 = new ArrayList<>();
    /**
     * Must stay the same length and order as Good_Item and the switch in orderQueryAward: index i
     * is the SKU ID, e.g. ID 7 is "Pack2" at price 10.
     */
    public static float Good_Prices[] = {3,3,5,6,3,3,3,10,5,5,5,12,0.1f,0.1f,0.1f,10,30,68,128};
    public static String Good_Item[] = {"Apples","Coconut1","Coconut2","Pack1"
    ,"Woods","Stones","Fibers","Pack2","Metals","CookedMeats",
            "RawHides","Pack3","com.sora.metal.squad.dailysale.pack3","com.sora.metal.squad.dailysale.pack4","com.sora.metal.squad.dailysale.pack5",
            "X500","X2400","X5800","X12000"};


    /**
     * Clears and refills the catalogue, so a second call does not duplicate any SKU.
     */
    public static void GetSkuDetail(){
        System.out.println("添加商品");
        msSkuDetail.clear();
        for(int i = 0;i < Good_Item.length;i++){
            msSkuDetail.add(new SkuDetail(i,Good_Prices[i],Good_Item[i]));
        }
    }

    /**
     * Scans the whole list instead of stopping at the first match, so a name present twice would
     * start two payments; with the current unique names at most one PAY call results, and an
     * unknown name does nothing.
     */
    public static void BeforePAY(String ITEM_Name){
        for (SkuDetail skuDetail : msSkuDetail) {
            if(skuDetail.GoodItem.equals(ITEM_Name)){
                System.out.println(orderID);
                if(orderID == skuDetail.ID){
                    System.out.println("请不要重复购买！！！");
                }
                else{
                    PAY(skuDetail.ID,skuDetail.Price,Item_Name(skuDetail.GoodItem));
                }
            }
        }
    }

    /**
     * Maps a catalogue name to the display name passed to the payment dialog; any name not listed
     * returns null.
     */
    public static String Item_Name(String Item) {
        if(Item.equals("Apples")){
            return "20苹果";
        }
        else if(Item.equals("Coconut1")){
            return "20椰子";
        }
        else if(Item.equals("Coconut2")){
            return "50椰子";
        }
        else if(Item.equals("Pack1")){
            return "20苹果30椰子4熟肉";
        }
        else if(Item.equals("Woods")){
            return "20木头";
        }
        else if(Item.equals("Stones")){
            return "20石头";
        }
        else if(Item.equals("Fibers")){
            return "30纤维";
        }
        else if(Item.equals("Pack2")){
            return "20木头20石头20纤维20金属";
        }
        else if(Item.equals("Metals")){
            return "10金属";
        }
        else if(Item.equals("CookedMeats")){
            return "5熟肉";
        }
        else if(Item.equals("RawHides")){
            return "10兽皮";
        }
        else if(Item.equals("Pack3")){
            return "10金属10熟肉10兽皮5皮革";
        }
        else if(Item.equals("com.sora.metal.squad.dailysale.pack3")){
            return "金币加成包";
        }
        else if(Item.equals("com.sora.metal.squad.dailysale.pack4")){
            return "医疗补给包";
        }
        else if(Item.equals("com.sora.metal.squad.dailysale.pack5")){
            return "时间效率包";
        }
        else if(Item.equals("com.sora.metal.squad.dailysale.pack6")){
            return "强力近战包";
        }
        else if(Item.equals("com.sora.metal.squad.dailysale.pack7")){
            return "神兵利器包";
        }
        else if(Item.equals("com.sora.metal.squad.dailysale.pack8")){
            return "死亡组合包";
        }
        else if(Item.equals("com.sora.metal.squad.dailysale.pack9")){
            return "全能力量包";
        }
        else{
            return null;
        }
    }

    /**
     * ID is final so the success callback can use the ID captured at purchase time rather than the
     * goodsId the SDK passes back; Unity receives the catalogue name in "ZhiFuPay", e.g. ID 3
     * sends "Pack1". Failure and cancel are only logged.
     */
    public static void PAY(final int ID,float price,String goodName){
        YJSDKManager.getInstance().pay(ID,price, goodName, new PaySuccessInterface() {
            @Override
            public void doPaySuccess(int goodsId) {
                System.out.println("支付成功发放道具");
                //在这里发放道具
                UnityPlayer.UnitySendMessage("GameController", "ZhiFuPay", PPBpaySDK.orderQueryAward(ID));
            }
            @Override
            public void doPayFalse(int goodsId) {
                System.out.println("支付失败");
            }

            @Override
            public void doPayCancel(int goodsId) {

                System.out.println("支付取消");
            }
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the main thread; the SDK query starts 1000 ms later.
     */
    public static void orderQuery(){
        System.out.println("进入漏单检查");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //这里可主动执行此操作进行漏单查询
                YJSDKManager.getInstance().orderQuery(new PaySuccessInterface() {
                    @Override
                    public void doPaySuccess(int goodsId) {
                        // Orders the SDK reports as paid but not yet delivered are sent under
                        // "LouDanPay", separate from "ZhiFuPay", using the goodsId supplied by the
                        // SDK.
                        UnityPlayer.UnitySendMessage("GameController", "LouDanPay", PPBpaySDK.orderQueryAward(goodsId));
                    }


                    @Override
                    public void doPayCancel(int goodsId) {
                    }

                    @Override
                    public void doPayFalse(int goodsId) {
                    }
                });
            }
        },1000);

    }

    /**
     * Inverse of the Good_Item index: 0 to 18 give the same names the arrays hold, e.g. 15 gives
     * "X500"; any other ID leaves the result null.
     */
    public static String orderQueryAward(int goodsId) {

        String Item_Name = null;
        switch (goodsId){
            case 0:Item_Name = "Apples"; break;
            case 1:Item_Name = "Coconut1"; break;
            case 2:Item_Name = "Coconut2"; break;
            case 3:Item_Name = "Pack1"; break;
            case 4:Item_Name = "Woods"; break;
            case 5:Item_Name = "Stones"; break;
            case 6:Item_Name = "Fibers"; break;
            case 7:Item_Name = "Pack2"; break;
            case 8:Item_Name = "Metals"; break;
            case 9:Item_Name = "CookedMeats"; break;
            case 10:Item_Name = "RawHides"; break;
            case 11:Item_Name = "Pack3"; break;
            case 12:Item_Name = "com.sora.metal.squad.dailysale.pack3"; break;
            case 13:Item_Name = "com.sora.metal.squad.dailysale.pack4"; break;
            case 14:Item_Name = "com.sora.metal.squad.dailysale.pack5"; break;
            case 15:Item_Name = "X500"; break;
            case 16:Item_Name = "X2400"; break;
            case 17:Item_Name = "X5800"; break;
            case 18:Item_Name = "X12000"; break;
        }
        return  Item_Name;
    }

    /**
     * Both the confirm and cancel callbacks only log; closing the game, if any, is left to the
     * SDK.
     */
    public static void Exit(){
        YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
            @Override
            public void exit() {
                System.out.println("exit====");
            }

            @Override
            public void cancel() {
                System.out.println("cancel====");
            }
        });
    }
}
