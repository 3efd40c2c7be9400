/*
 * Shows a custom canvas block as one image row: the adapter always reports a single item and loads
 * into it the src of the first entry in the block's image list. The block's layoutType sets the
 * view type, with "L1" and "L2" mapped to Canvas_Custom's constants and anything else to -1, and
 * every type inflates the L1 layout. When the image list is null or empty the row is bound with no
 * drawable.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.bean.canvasbean.Canvas_Custom;
import com.evbevia.shop.bean.canvasbean.Canvas_ImageTextNav;
import com.evbevia.shop.utils.LogUili;

import java.util.ArrayList;
import java.util.List;

public class Rlv_Canvas_Custom extends RecyclerView.Adapter {
    private List<Canvas_Custom.ImgDataBean> data = new ArrayList<>();
    private Context context;
    private OnItemClickListenerselect mListenerselect;

    private Canvas_Custom canvas_custom;


    /**
     * Uses the list returned by getImgData as the backing store, so clearData acts on that list.
     */
    public Rlv_Canvas_Custom(Canvas_Custom canvas_custom) {
        this.canvas_custom = canvas_custom;
        this.data = canvas_custom.getImgData();
    }

    @Override
    public int getItemViewType(int position) {
        String layoutType = canvas_custom.getLayoutType();
        if (!TextUtils.isEmpty(layoutType)) {
            if (layoutType.equals("L1")) return Canvas_Custom.Custom_L1;

        }
        if (!TextUtils.isEmpty(layoutType)) {
            if (layoutType.equals("L2")) return Canvas_Custom.Custom_L2;

        }

        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();

        // L2 and -1 fall through to the same layout below.
        if (viewType==Canvas_Custom.Custom_L1){
            View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_l1, null);
            return new OneViewHolder(view);
        }


        return new OneViewHolder(LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_l1, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneViewHolder viewHolder = ((OneViewHolder) holder);
        // Clearing the drawable stops a recycled holder from still showing an earlier image when
        // there is nothing to load.
        if (data == null || data.isEmpty()) {
            viewHolder.itemImg.setImageDrawable(null);
            return;
        }
        Canvas_Custom.ImgDataBean recordsBean = data.get(position);

        canvas_custom.getImgClearance();
        canvas_custom.getPageSpacing();
        // This is always the first entry, whatever the position; with one row the position is 0
        // anyway.
        String imgData = data.get(0).getSrc();
        //加载图片
        Glide.with(context).load(imgData).into(viewHolder.itemImg);


        if (imgData != null && "".equals(imgData)) {

        }
        LogUili.getInstance().e(imgData);

    }


    /**
     * After clearing, the count stays 1, so the row rebinds through the empty-list branch and
     * shows no image.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged(); // 刷新列表
        }
    }

    public void remove(ProdListByTagId.RecordsBean bean) {
        if (data != null && data.size() > 0) {
            data.remove(bean);
            notifyDataSetChanged(); // 刷新列表
        }
    }

    /**
     * Fixed at one even for an empty or null image list; onBindViewHolder handles that case.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View viewtwo, int position, ArrayList<Canvas_ImageTextNav.ImgTextDataBean> dataTwo);
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView itemImg;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.itemImg);
        }

    }




}
