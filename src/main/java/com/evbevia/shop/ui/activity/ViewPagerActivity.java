/*
 * Main tabbed screen that hosts four fragments (home, classify, shopping cart, my) in fl_layout
 * through FragmentTabAdapter, with a badge showing the cart item count. Tabs change from taps on
 * the tab layouts or from OpenidEventBus events. In either case the adapter's tab-change callback
 * repaints every tab label and icon so that only the current one is highlighted. The cart badge is
 * fetched at start when a token exists and refreshed on NumMarkEventBus events. Both event
 * handlers run on the main thread while the activity is registered with EventBus, from onCreate
 * until onDestroy. The back key needs two presses within two seconds to leave the app.
 */
package com.evbevia.shop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.bean.NumMarkEventBus;
import com.evbevia.shop.bean.OpenidEventBus;
import com.evbevia.shop.ui.adapter.FragmentTabAdapter;
import com.evbevia.shop.ui.fragment.TabClassify_Fragment;
import com.evbevia.shop.ui.fragment.TabMy_Fragment;
import com.evbevia.shop.ui.fragment.TabNewHome_Fragment;
import com.evbevia.shop.ui.fragment.TabNewShoppingCart_Fragment;
import com.evbevia.shop.utils.KeyboardWatcher;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.http.UnifiedCall;
import com.evbevia.shop.view.NavigationBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewPagerActivity extends AppCompatActivity implements KeyboardWatcher.SoftKeyboardStateListener {
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.iv_tab_one)
    ImageView ivTabOne;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.ll_tab_one)
    LinearLayout llTabOne;
    @BindView(R.id.iv_tab_two)
    ImageView ivTabTwo;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.ll_tab_two)
    LinearLayout llTabTwo;
    @BindView(R.id.iv_tab_four)
    ImageView ivTabFour;
    @BindView(R.id.tv_tab_four)
    TextView tvTabFour;
    @BindView(R.id.ll_tab_four)
    LinearLayout llTabFour;
    @BindView(R.id.iv_tab_five)
    ImageView ivTabFive;
    @BindView(R.id.tv_tab_five)
    TextView tvTabFive;
    @BindView(R.id.ll_tab_five)
    LinearLayout llTabFive;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.content_frame)
    RelativeLayout contentFrame;
    @BindView(R.id.numcornermark)
    TextView numcornermark;

    private FragmentTabAdapter tabAdapter;
    /**
     * Performs the cart-count request used by prodCount.
     */
    UnifiedCall unifiedCall = new UnifiedCall();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_new);
        ButterKnife.bind(this);
        // The navigation-bar adjustment is applied only on devices that report a navigation bar.
        if (NavigationBarUtil.hasNavigationBar(ViewPagerActivity.this)) {
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
        EventBus.getDefault().register(this);
        setmImmersionBar(true);
        KeyboardWatcher.with(this).setListener(this);

        // The extra is expected to look like "key=value". It is split on '=' and the second piece
        // is passed on, so "prodId=123" yields "123". Only null and empty values are skipped.
        String activityid = getIntent().getStringExtra("prodId");

        if (activityid != null && !"".equals(activityid)) {
            String[] split = activityid.split("=");
            TypeMapUtlis.skipparticulars(this, String.valueOf(split[1]));
        }

        /** 初始化各fragment */
        initView();

        /** 获取购物车数量 */
        if (DemoApplication.getToken() != null) {
            // The count is requested only when a token exists; otherwise the badge keeps its
            // layout default.
            prodCount();
        }
    }

    /**
     * 获取购物车数量
     */
    public void prodCount() {

        unifiedCall.prodCount(new ResponseInterface() {
            @Override
            public void _onSuccess(Object response) {
                // Expects the response text to be an integer count.
                Long cartGoods = Long.valueOf(response.toString());
                String str = String.valueOf(cartGoods);
                // Worked values: 150 shows "99+", 7 shows "7", and 0 hides the badge entirely.
                if (cartGoods > 99) {
                    str = "99+";
                }
                if (cartGoods != 0) {
                    numcornermark.setText(str);
                    numcornermark.setVisibility(View.VISIBLE);
                } else {
                    numcornermark.setVisibility(View.GONE);
                }
                LogUili.getInstance().e("获取购物车商品数量:" + response.toString());

            }

            @Override
            public void _onError(Object response) {
                MyToast.showToast(response.toString());
                LogUili.getInstance().d(response.toString());
            }
        });
    }

    /**
     * 动态改变购物车数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NumMarkEventBus(NumMarkEventBus EventBus) {
        // A quantity of 999 hides the badge without a request. Any other value triggers a fresh
        // fetch instead of using the event's quantity.
        if (EventBus.getQuantity() == 999) {
            numcornermark.setVisibility(View.GONE);
        } else {
            prodCount();
        }

    }

    /**
     * 切换fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenidEventBus(OpenidEventBus EventBus) {
        String ticket_switch = EventBus.getTicket_switch();
        // The event text is compared against three fixed labels that select indexes 2, 0 and 1,
        // matching the fragment order in initView. A null or unmatched text changes nothing.
        if (ticket_switch != null && "切换到购物车".equals(ticket_switch)) {
            setmImmersionBar(true);
            tabAdapter.setCurrentFragment(2);
        }
        if (ticket_switch != null && "切换到首页".equals(ticket_switch)) {
            setmImmersionBar(true);
            tabAdapter.setCurrentFragment(0);
        }
        if (ticket_switch != null && "分类".equals(ticket_switch)) {
            setmImmersionBar(true);
            tabAdapter.setCurrentFragment(1);
        }
    }

    /**
     * 设置状态栏
     */
    public void setmImmersionBar(boolean status) {
        // Dark status-bar font when status is true; every caller in this class passes true.
        ImmersionBar.with(this).statusBarDarkFont(status).init();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so that no bus event reaches views that are being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // init fragments
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        TabNewHome_Fragment tabHome_fragment = (TabNewHome_Fragment) TabNewHome_Fragment.newInstance();
        TabClassify_Fragment tabSort_fragment = (TabClassify_Fragment) TabClassify_Fragment.newInstance();
        TabNewShoppingCart_Fragment tabHouse_fragment = (TabNewShoppingCart_Fragment) TabNewShoppingCart_Fragment.newInstance();
        TabMy_Fragment tabRecommend_fragment = (TabMy_Fragment) TabMy_Fragment.newInstance();
        // The insertion order fixes the tab indexes (0 home, 1 classify, 2 cart, 3 my), which
        // setCurrentFragment, the event handlers and OnTabChanged all depend on.
        fragments.add(tabHome_fragment);
        fragments.add(tabSort_fragment);
        fragments.add(tabHouse_fragment);
        fragments.add(tabRecommend_fragment);
        // Fragments are shown inside fl_layout.
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.fl_layout);
        // Must run after tabAdapter is assigned, because initListener registers on it.
        initListener();
    }

    /**
     * ll_tab_one and ll_tab_two select indexes 0 and 1, ll_tab_four selects 2 (cart), and
     * ll_tab_five selects 3.
     */
    @OnClick({R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_four, R.id.ll_tab_five})

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_one:
                setmImmersionBar(true);
                tabAdapter.setCurrentFragment(0);
                break;
            case R.id.ll_tab_two:
                setmImmersionBar(true);
                tabAdapter.setCurrentFragment(1);
                break;
            case R.id.ll_tab_four:
                setmImmersionBar(true);
                tabAdapter.setCurrentFragment(2);
                break;
            case R.id.ll_tab_five:
                setmImmersionBar(true);
                tabAdapter.setCurrentFragment(3);
                break;
        }
    }

    protected void initListener() {
        tabAdapter.setOnTabChangeListener(new FragmentTabAdapter.OnTabChangeListener() {
            @Override
            public void OnTabChanged(int currentFragment) {
                // Every tab is first reset to the normal color and icon, then only the current
                // index is highlighted. An index outside 0 to 3 leaves all tabs unhighlighted.
                tvTabOne.setTextColor(getResources().getColor(R.color.hometext));
                tvTabTwo.setTextColor(getResources().getColor(R.color.hometext));
                tvTabFour.setTextColor(getResources().getColor(R.color.hometext));
                tvTabFive.setTextColor(getResources().getColor(R.color.hometext));
                ivTabOne.setImageResource(R.mipmap.home);
                ivTabTwo.setImageResource(R.mipmap.classify);
                ivTabFour.setImageResource(R.mipmap.shopping);
                ivTabFive.setImageResource(R.mipmap.my);
                switch (currentFragment) {
                    case 0:
                        tvTabOne.setTextColor(getResources().getColor(R.color.FE5E10));
                        ivTabOne.setImageResource(R.mipmap.home_get);

                        break;
                    case 1:
                        tvTabTwo.setTextColor(getResources().getColor(R.color.FE5E10));
                        ivTabTwo.setImageResource(R.mipmap.classify_get);

                        break;
                    case 2:
                        tvTabFour.setTextColor(getResources().getColor(R.color.FE5E10));
                        ivTabFour.setImageResource(R.mipmap.shopping_get);

                        break;
                    case 3:
                        tvTabFive.setTextColor(getResources().getColor(R.color.FE5E10));
                        ivTabFive.setImageResource(R.mipmap.my_get);
                        break;
                }
            }
        });
    }


    /**
     * When the delayed message posted by exit arrives, it clears isExit and so closes the
     * double-press window.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };

    /**
     * True during the two-second window after the first back press.
     */
    boolean isExit;

    // 监听点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Back is always routed to exit() and never passed to super, so the default back
            // handling does not run.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    // 退出程序
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Resets the flag after 2000 ms. A press at 0 s shows the toast, a press at 1.5 s
            // exits, and a press at 3 s shows the toast again.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // Brings up the home screen and then ends the process with System.exit(0).
            startActivity(intent);
            System.exit(0);
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }
}
