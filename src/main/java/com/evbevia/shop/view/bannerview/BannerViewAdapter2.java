/*
 * Renders each banner page as a nested three-column vertical grid of product records.
 * createViewHolder stores the parent's context, and the holder finds the RecyclerView in
 * item_slide_mode2. bindData then gives that RecyclerView a fresh GridLayoutManager and a fresh
 * Rlv_BannerList1 fed with the page's list. One banner item is therefore a whole list of products
 * rather than a single product.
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
import com.evbevia.shop.ui.adapter.Rlv_BannerList1;

import java.util.List;

public class BannerViewAdapter2 extends BaseBannerAdapter<List<ProdListByTagId.RecordsBean>> {

    private Context context;

    @Override
    public BaseViewHolder<List<ProdListByTagId.RecordsBean>> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        this.context= parent.getContext();
        return new BannerViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder<List<ProdListByTagId.RecordsBean>> holder, List<ProdListByTagId.RecordsBean> data, int position, int pageSize) {
        BannerViewHolder bannerViewHolder= (BannerViewHolder) holder;

        // A new layout manager and adapter are built on every bind, replacing what a recycled page
        // held before. The span count is 3, so a list of 7 records fills rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        bannerViewHolder.rlv.setLayoutManager(gridLayoutManager);

        Rlv_BannerList1 rlv_banner=new Rlv_BannerList1();
        bannerViewHolder.rlv.setAdapter(rlv_banner);
        rlv_banner.setData(data);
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
