/*
 * Sets up a screen with a fixed title and a list backed by an Rlv_HomeLiveShowList adapter built
 * with no arguments. Nothing is fetched here, and the bound header, refresh and empty-state views
 * keep whatever state the layout gives them.
 */
package com.evbevia.shop.ui.activity.newhome;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.ui.adapter.Rlv_HomeLiveShowList;

public class Actiivty_LiveShow extends BaseActivity {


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
    @BindView(R.id.recycleview)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvno)
    TextView tvno;
    private Context context;




    /**
     * Views are bound before anything else because tvTitle and rlv stay null until ButterKnife
     * fills them, so the title and adapter lines would fail if the order were swapped.
     */
    @Override
    protected void init() {

        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("直播专场");

        Rlv_HomeLiveShowList rlv_homeLiveShowList = new Rlv_HomeLiveShowList();
        rlv.setAdapter(rlv_homeLiveShowList);



    }


    @Override
    protected int getLayout() {
        // This layout must contain every id named in the @BindView fields, because each lookup in
        // the binding is required.
        return R.layout.actiivty_liveshow;
    }
}
