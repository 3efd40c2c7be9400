/*
 * Shows each banner page as a three-column vertical grid of product records, like
 * BannerViewAdapter2, using the same item_slide_mode2 layout. Here the inner list is drawn by
 * Rlv_BannerList2. createViewHolder keeps the parent's context for building the grid layout
 * manager, and bindData sets a new manager and adapter on the page's RecyclerView before handing
 * it the page's list.
 */
package com.evbevia.shop.view.bannerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.ui.adapter.Rlv_BannerList2;

import java.util.List;

public class BannerViewAdapter3 extends BaseBannerAdapter<List<ProdListByTagId.RecordsBean>> {

    private Context context;

    @Override
    public BaseViewHolder<List<ProdListByTagId.RecordsBean>> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        this.context= parent.getContext();
        return new BannerViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder<List<ProdListByTagId.RecordsBean>> holder, List<ProdListByTagId.RecordsBean> data, int position, int pageSize) {
        BannerViewHolder bannerViewHolder= (BannerViewHolder) holder;

        // Built again on every bind, so a recycled page never keeps the previous list's adapter.
        // With span count 3, 5 records give rows of 3 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        bannerViewHolder.rlv.setLayoutManager(gridLayoutManager);

        Rlv_BannerList2 rlv_banner2=new Rlv_BannerList2();
        bannerViewHolder.rlv.setAdapter(rlv_banner2);
        rlv_banner2.setData(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode2;
    }


    class BannerViewHolder extends BaseViewHolder{

        private RecyclerView rlv;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rlv=itemView.findViewById(R.id.rlv);

        }
    }
}
