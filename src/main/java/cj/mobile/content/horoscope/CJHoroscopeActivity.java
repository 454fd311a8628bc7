/*
 * Shows a grid of twelve fixed horoscope signs, a banner and an interstitial, and opens a sign's
 * details only after a reward video is watched to its reward. onCreate reads the ad IDs and userId
 * from the intent, builds the sign list, and loads the banner after layout and the interstitial at
 * once. Tapping a cell calls showReward with that sign's name and image. The listener records the
 * reward in isReward and opens CJHoroscopeDetailsActivity when the video closes. onDestroy
 * destroys the banner and interstitial and releases the reward listener.
 */
package cj.mobile.content.horoscope;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import cj.ad.ly.R;
import cj.mobile.CJBanner;
import cj.mobile.CJInterstitial;
import cj.mobile.CJRewardVideo;
import cj.mobile.content.ContentCommon;
import cj.mobile.dialog.LoadingDialog;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJRewardListener;

import java.util.ArrayList;
import java.util.List;

public class CJHoroscopeActivity extends Activity {
    public Activity activity;
    public String bannerId;
    public String insertId;
    public String rewardId;
    public String userId;
    public CJHoroscopeAdapter adapter;
    public List<CJHoroscopeBean> data;
    public LoadingDialog dialog;
    public GridView gv_dial;
    public FrameLayout fl_banenr;
    public ImageView oset_iv_back;
    /**
     * Set when showReward must wait for a load; onLoad shows the video once and clears it.
     */
    public boolean isOnLoadReward;
    /**
     * Reset at the start of each showReward, set in onReward, read in onClose: it gates opening
     * the details for the current tap.
     */
    public boolean isReward;
    public CJInterstitial cjInterstitial = new CJInterstitial();
    public CJBanner cjBanner = new CJBanner();
    public CJRewardVideo cjRewardVideo = CJRewardVideo.getInstance();
    public CJRewardListener rewardListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ly_activity_constellatory);

        activity = this;

        dialog = new LoadingDialog(activity);

        gv_dial = (GridView) findViewById(R.id.gv_dial);
        fl_banenr = (FrameLayout) findViewById(R.id.fl_banenr);
        oset_iv_back = (ImageView) findViewById(R.id.oset_iv_back);

        bannerId = getIntent().getStringExtra("bannerId");
        // The interstitial ID arrives under the "interstitialId" extra but is kept as insertId.
        insertId = getIntent().getStringExtra("interstitialId");
        rewardId = getIntent().getStringExtra("rewardId");
        userId = getIntent().getStringExtra("userId");

        // Twelve entries, each a name and a mipmap drawable; a grid position is an index into this
        // list.
        data = new ArrayList<>();
        data.add(new CJHoroscopeBean("白羊座", R.mipmap.ly_constellatory_baiyang));
        data.add(new CJHoroscopeBean("金牛座", R.mipmap.ly_constellatory_jinniu));
        data.add(new CJHoroscopeBean("双子座", R.mipmap.ly_constellatory_shuangzi));
        data.add(new CJHoroscopeBean("巨蟹座", R.mipmap.ly_constellatory_juxie));
        data.add(new CJHoroscopeBean("狮子座", R.mipmap.ly_constellatory_shizi));
        data.add(new CJHoroscopeBean("处女座", R.mipmap.ly_constellatory_chunv));
        data.add(new CJHoroscopeBean("天秤座", R.mipmap.ly_constellatory_tiancheng));
        data.add(new CJHoroscopeBean("天蝎座", R.mipmap.ly_constellatory_tianxie));
        data.add(new CJHoroscopeBean("射手座", R.mipmap.ly_constellatory_sheshou));
        data.add(new CJHoroscopeBean("摩羯座", R.mipmap.ly_constellatory_mojie));
        data.add(new CJHoroscopeBean("水瓶座", R.mipmap.ly_constellatory_shuiping));
        data.add(new CJHoroscopeBean("双鱼座", R.mipmap.ly_constellatory_shuangyu));

        adapter = new CJHoroscopeAdapter(this, data);
        gv_dial.setAdapter(adapter);

        gv_dial.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped sign's name and drawable are captured by the reward listener and
                // reach the details screen only through onClose.
                showReward(data.get(position).getName(), data.get(position).getResImg());
            }
        });

        oset_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // fl_banenr has no size until it is laid out, so the banner is loaded after layout
        fl_banenr.post(new Runnable() {
            @Override
            public void run() {
                showBanner();
            }
        });
        showInsert();

    }

    /**
     * Releases the banner and interstitial owned by this screen. The reward video is obtained from
     * getInstance() and is not destroyed here; only the listener and activity set on it here are.
     */
    @Override
    public void onDestroy() {
        // Super runs first, then the ads owned by this screen are destroyed.
        super.onDestroy();
        cjInterstitial.destroy();
        cjBanner.destroy();
        cjRewardVideo.release(rewardListener, activity);
    }

    private void showBanner() {
        // Runs from the posted Runnable, so the container's measured width and height are used as
        // the banner size.
        cjBanner.loadAd(this, bannerId, fl_banenr.getWidth(), fl_banenr.getHeight(), new CJBannerListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onLoad() {
                // The banner is attached to fl_banenr only once it has loaded.
                cjBanner.showAd(fl_banenr);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(String i, String error) {

            }
        });
    }

    private void showInsert() {
        cjInterstitial.loadAd(this, insertId, new CJInterstitialListener() {
            @Override
            public void onLoad() {
                // The interstitial is displayed as soon as it loads, with no other condition.
                cjInterstitial.showAd(activity);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(String i, String error) {
            }
        });
    }

    /**
     * Passes "name" and "drawable" extras, the keys CJHoroscopeDetailsActivity reads in onCreate.
     */
    private void reward(String name, int drawable) {
        Intent intent = new Intent(activity, CJHoroscopeDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("drawable", drawable);
        startActivity(intent);
    }

    private void showReward(String name, int drawable) {
        dialog.show();
        // Cleared so a reward earned for an earlier tap cannot open the details for this one.
        isReward = false;
        // Each tap installs a new listener on the shared instance, replacing the last one; the
        // field keeps it for onDestroy.
        cjRewardVideo.setListener(rewardListener = new CJRewardListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
                // Open the details only once the reward has been earned
                if (isReward) {
                    // Closing the video without a reward leaves the grid as it is.
                    reward(name, drawable);
                }
            }

            @Override
            public void onError(String i, String error) {
                dialog.dismiss();
                // An error dismisses the dialog and shows a short toast; nothing opens.
                Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoad() {
                // Only a load this screen requested is shown, and only once.
                if (isOnLoadReward) {
                    isOnLoadReward = false;
                    cjRewardVideo.setUserId(userId);
                    cjRewardVideo.showAd(activity);
                }
            }

            @Override
            public void onReward(String requested) {
                // Set before forwarding to ContentCommon.rewardListener, so onClose still sees the
                // reward if the forwarded call throws.
                isReward = true;
                CJRewardListener cjRewardListener = ContentCommon.rewardListener;
                if (cjRewardListener != null) {
                    cjRewardListener.onReward(requested);
                }
            }

            @Override
            public void onShow() {
                dialog.dismiss();
            }

            @Override
            public void onVideoEnd() {

            }

            @Override
            public void onVideoStart() {

            }
        });
        // Ready video: shown now. Already loading: only flagged, so onLoad shows it. Otherwise:
        // bound to this activity, loaded, and shown from onLoad.
        if (cjRewardVideo.isValid()) {
            cjRewardVideo.setUserId(userId);
            cjRewardVideo.showAd(CJHoroscopeActivity.this);
        } else {
            if (cjRewardVideo.isLoading()) {
                isOnLoadReward = true;
            } else {
                isOnLoadReward = true;
                cjRewardVideo.setMainActivity(activity);
                cjRewardVideo.loadAd(rewardId);
            }
        }
    }
}
