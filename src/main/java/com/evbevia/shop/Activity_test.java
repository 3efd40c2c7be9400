/*
 * Loads and plays a reward video ad through the ad SDK when the button is pressed, logging and
 * toasting each stage. onCreate takes the shared TTAdManager from TTAdManagerHolder, asks it for
 * any needed permissions and creates a TTAdNative loader. Each press builds a new AdSlot and a new
 * AdLoadListener, which stores the first ad it receives and shows it once the video is cached.
 * AdLifeListener reports the playback events of a shown ad, including a notice when the viewing
 * meets the reward condition.
 */
package com.evbevia.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.evbevia.shop.config.TTAdManagerHolder;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 激励视频
 */
public class Activity_test extends AppCompatActivity {
    private static final String TAG = "FullScreenVideoActivity";

    /**
     * Created once in onCreate from the application context and reused for every load request.
     */
    private TTAdNative mTTAdNative;
    /**
     * Replaced on each loadAd call, so each request gets a listener whose stored ad starts out
     * null.
     */
    private AdLoadListener mAdLoadListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        //获取TTAdManager实例
        TTAdManager ttAdManager = TTAdManagerHolder.get();

        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        Button bto = findViewById(R.id.bto);
        bto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press starts a new load; the ad is played from the listener once it is
                // cached, not from this click.
                loadAd("YOUR_AD_CODE_ID");
                LogUili.getInstance().e("bto");
            }
        });

    }

    //构造广告请求参数AdSlot对象，用于传入广告位ID等必要参数
    private void loadAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) // 广告位id
                .setAdLoadType(TTAdLoadType.LOAD) //标注此次的广告请求用途
                .build();

        mAdLoadListener = new AdLoadListener(this);

        //请求激励视频广告
        mTTAdNative.loadRewardVideoAd(adSlot, mAdLoadListener);
    }



    /**
     * Receives the results of one load request: the load callback only stores the ad, while the
     * cached callback stores it if none is held yet and then plays it.
     */
    private class AdLoadListener implements TTAdNative.RewardVideoAdListener {
        private final Activity mActivity;
        /**
         * Ad held between being received and being shown; null before the first callback and again
         * after showAd.
         */
        private TTRewardVideoAd mAd;
        /**
         * Attached to the held ad for its authorization events; only event 1 with a non-null extra
         * is acted on, by logging its open_uid value.
         */
        private TTAdInteractionListener mInteractionListener = new TTAdInteractionListener() {
            @Override
            public void onAdEvent(int event, Map extra) {
                //event为1表示授权事件，extra会传递相应的数据
                if (event == 1 && extra != null) {
                    String openUid = (String) extra.get("open_uid");
                    //授权成功
                    LogUili.getInstance().e("授权成功 --> uid：" + openUid);
                }
            }
        };

        public AdLoadListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onError(int code, String message) {
            // A failed load shows the SDK's message to the user as a toast as well as logging it.
            LogUili.getInstance().e("Callback --> onError: " + code + ", " + message);
            MyToast.showToast(message);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            LogUili.getInstance().e("Callback --> onRewardVideoAdLoad");
            handleAd(ad);
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            LogUili.getInstance().e("Callback --> onRewardVideoCached");
            // If onRewardVideoAdLoad already stored an ad, handleAd keeps that one and showAd
            // plays it instead of this argument.
            handleAd(ad);
            showAd();
        }

        @Override
        public void onRewardVideoCached() {

        }



        //广告处理
        public void handleAd(TTRewardVideoAd ad) {
            // Keeps only the first ad: one arriving while another is held is ignored, so its
            // listeners are never set.
            if (mAd != null) {
                return;
            }
            // Both listeners are attached as soon as the ad is held, before it is shown.
            mAd = ad;
            //初始化广告行为监听事件
            mAd.setRewardAdInteractionListener(new AdLifeListener(mActivity));


            //监听广告的授权行为并注册
            mAd.setAdInteractionListener(mInteractionListener);

        }

        //展示广告
        public void showAd() {
            if (mAd == null) {
                MyToast.showToast("当前广告未加载好，请先点击加载广告");
                return;
            }

            // Plays the ad over mActivity, then drops the reference so the same ad cannot be shown
            // twice; a later showAd call reports that no ad is loaded.
            mAd.showRewardVideoAd(mActivity);
            mAd = null;
        }
    }

    //广告事件的监听
    private class AdLifeListener implements TTRewardVideoAd.RewardAdInteractionListener {

        /**
         * A weak reference does not keep the activity reachable while the ad SDK holds this
         * listener.
         */
        private final WeakReference<Context> mContextRef;

        public AdLifeListener(Context context) {
            mContextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onAdShow() {
            LogUili.getInstance().e("Callback --> rewardVideoAd show");
            MyToast.showToast("rewardVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            LogUili.getInstance().e("Callback --> rewardVideoAd bar click");
            MyToast.showToast("rewardVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            LogUili.getInstance().e("Callback --> rewardVideoAd close");
            MyToast.showToast("rewardVideoAd close");
        }

        @Override
        public void onVideoComplete() {
            LogUili.getInstance().e("Callback --> rewardVideoAd complete");
            MyToast.showToast("rewardVideoAd complete");
        }

        @Override
        public void onVideoError() {
            LogUili.getInstance().e("Callback --> rewardVideoAd error");

            MyToast.showToast("rewardVideoAd error");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // Logs the extra bundle as JSON, then tells the user the viewing met the reward
            // condition.
            LogUili.getInstance().e(new Gson().toJson(extraInfo));
            MyToast.showToast("用户的观看行为满足了奖励条件");
        }

        @Override
        public void onSkippedVideo() {
            LogUili.getInstance().e("Callback --> rewardVideoAd has onSkippedVideo");

            MyToast.showToast("rewardVideoAd has onSkippedVideo");
        }
    }


}
