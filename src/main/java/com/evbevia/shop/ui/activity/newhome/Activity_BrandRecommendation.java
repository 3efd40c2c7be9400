/*
 * Shows one shop's detail screen. The id from the launching intent is sent as "detailId" to a
 * detail endpoint, and the response fills the title, the logo and one pager page per category.
 * init reads the id and starts the request. The success callback parses the JSON into
 * HomeShopDetail and passes its category list to Tabreuse, which builds the tab titles and page
 * fragments together. The id field is shared with every page fragment, and each fragment also
 * receives its own category id.
 */
package com.evbevia.shop.ui.activity.newhome;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.HomeShopDetail;
import com.evbevia.shop.ui.adapter.ViewPagerFragmentAdapter;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_BrandRecommendation  extends BaseActivity {


    private Context context;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Shop id from the intent extra "id", or null if the extra is absent. It is passed as-is to
     * the detail request and to each category fragment.
     */
    private String id;


    @Override
    protected void init() {
        context = this;
        ButterKnife.bind(this);


        id = getIntent().getStringExtra("id");


        homeShopDetail(id);

    }



    /**
     * Shows the waiting dialog, then runs the request on the io scheduler and delivers both
     * callbacks on the main thread, where views may be touched. Each callback dismisses the dialog
     * first, so it is closed on either outcome.
     */
    public void homeShopDetail(String id) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("detailId",id);

        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().homeShopDetail(DemoApplication.getToken(), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultResponse(new ResponseInterface() {
            @Override
            public void _onSuccess(Object json) {
                dismissWaitingDialog();
                // A page destroyed meanwhile (turned, say) is left alone: Glide refuses a destroyed
                // activity, and that would show as a network error.
                if (isDestroyed()) {
                    return;
                }

                HomeShopDetail homeShopDetail = JSONObject.parseObject(json.toString(), HomeShopDetail.class);

                tvTitle.setText(homeShopDetail.getShopName());

                Glide.with(context).load(homeShopDetail.getShopLogo()).into(shopLogo);

                List<HomeShopDetail.CategoryNameDtoListBean> categoryNameDtoList = homeShopDetail.getCategoryNameDtoList();
                // The order of the category list sets the order of the tabs and pages.
                Tabreuse(categoryNameDtoList);
                LogUili.getInstance().d(json.toString());
            }

            @Override
            public void _onError(Object json) {


                dismissWaitingDialog();

                MyToast.showToast(json.toString());

            }
        }));
    }

    /**
     * Titles and fragments are built in one loop, so tab i always matches page i. For example,
     * categories A (id 3) and B (id 8) give tabs "A" and "B" and fragments for "3" and "8", both
     * carrying the shop id. The titles are copied into an array because setViewPager takes a
     * String[].
     */
    private void Tabreuse(List<HomeShopDetail.CategoryNameDtoListBean> data) {

        List<String> title = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            title.add(data.get(i).getCategoryName());
            fragments.add(Fragment_BrandRecommendationList.newInstance(String.valueOf(data.get(i).getCategoryId()),id));
        }

        String[] strings = new String[title.size()];

        for (int i = 0; i < title.size(); i++) {
            strings[i] = title.get(i);
        }



        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        viewPagerFragmentAdapter.setFragments(fragments);
        viewPager.setAdapter(viewPagerFragmentAdapter);

        tabLayout.setViewPager(viewPager, strings);

        // Keeps the tab highlight in step with swipes by selecting the tab at the index of the
        // newly selected page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }


    @Override
    protected int getLayout() {
        return R.layout.activity_brandrecommendation;

    }


}
