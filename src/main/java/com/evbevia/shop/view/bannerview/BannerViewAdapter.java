/*
 * Binds banner group entries into slide pages for the banner view. createViewHolder keeps the
 * parent's context and wraps each inflated item_slide_mode page in a holder. bindData then loads
 * the entry's getIpDisplay value through Glide into the rounded image and shows the entry's name.
 */
package com.evbevia.shop.view.bannerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.IndexImgs;

public class BannerViewAdapter extends BaseBannerAdapter<IndexImgs.BannerGroupDtoListBean> {

    private Context context;

    @Override
    public BaseViewHolder<IndexImgs.BannerGroupDtoListBean> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        this.context= parent.getContext();
        return new BannerViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, IndexImgs.BannerGroupDtoListBean data, int position, int pageSize) {

        BannerViewHolder bannerViewHolder= (BannerViewHolder) holder;
        // Glide uses the context saved in createViewHolder, which runs before any bind.
        Glide.with(context).load(data.getIpDisplay()).into(bannerViewHolder.banner_image);
        // The radius of 45 is applied again on every bind through CornerImageView, which hands it
        // to ViewStyleSetter.
        bannerViewHolder.banner_image.setRoundCorner(45);
        bannerViewHolder.name.setText(data.getName());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode;
    }


    /**
     * Looks up both child views once, so each later bind reuses them instead of searching the page
     * again.
     */
    class BannerViewHolder extends BaseViewHolder{

        private CornerImageView banner_image;
        private TextView name;



        public BannerViewHolder(View itemView) {
            super(itemView);
            banner_image=itemView.findViewById(R.id.banner_image);
            name=itemView.findViewById(R.id.name);
        }
    }
}
