/*
 * Shows image-and-text navigation entries as an icon with a name and, on tap, turns the entry's
 * link into a canvas DataBean that TypeMapUtlis.Eventhandling acts on with the link's type text.
 * Icons are loaded through Glide with the decoded result cached on disk. Entries lacking a link
 * object or link data ignore taps. The constructor's list is used as the backing store, so setData
 * and clearData change the caller's list.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.bean.canvasbean.Canvas_ImageTextNav;
import com.evbevia.shop.bean.canvasbean.DataBean;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_Canvas_ImageTextNav extends RecyclerView.Adapter {
    private List<Canvas_ImageTextNav.ImgTextDataBean> data = new ArrayList<>();
    private Context context;
    private OnItemClickListenerselect mListenerselect;
    private int select;
    private int exchangeId;

    /**
     * Holds the caller's list by reference, not a copy.
     */
    public Rlv_Canvas_ImageTextNav(List<Canvas_ImageTextNav.ImgTextDataBean> list) {
        this.data = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_imagetextnav, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneViewHolder viewHolder = ((OneViewHolder) holder);
        // Each bind reads the record at this position and sets a new click handler, so recycled
        // holders follow the entry they now show.
        Canvas_ImageTextNav.ImgTextDataBean recordsBean = data.get(position);
        viewHolder.itemName.setText(recordsBean.getTitle());

        // RESOURCE caches the decoded, transformed image on disk rather than the original
        // download, so a later bind of the same icon at the same size skips decoding.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(recordsBean.getImg())
                .apply(options).into(viewHolder.itemImg);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Canvas_ImageTextNav.ImgTextDataBean.LinkObjBean linkObjBean = recordsBean.getLinkObj();
                // If there is no link object or no link data, the tap does nothing.
                if (linkObjBean == null) {
                    return;
                }
                Canvas_ImageTextNav.ImgTextDataBean.LinkObjBean.DataBean dataBean = linkObjBean.getData();
                if (dataBean == null) {
                    return;
                }
                // Five fields are copied into the shared canvas DataBean; this local named data
                // hides the adapter's data field inside the handler.
                DataBean data = new DataBean();
                data.setContent(dataBean.getContent());
                data.setTitle(dataBean.getTitle());
                data.setProdId(dataBean.getProdId());
                data.setCategoryId(dataBean.getCategoryId());
                data.setParentId(dataBean.getParentId());
                TypeMapUtlis.Eventhandling(context, linkObjBean.getTypeText(), data);

            }
        });

    }


    /**
     * Appends and keeps duplicates: 4 entries plus the same 4 again gives 8 rows, all in the
     * caller's list too.
     */
    public void setData(List<Canvas_ImageTextNav.ImgTextDataBean> bean) {
        data.addAll(bean);
        notifyDataSetChanged(); // 刷新列表
    }

    /**
     * Also empties the caller's list; when it is already empty, nothing is notified.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged(); // 刷新列表
        }
    }

    public List<Canvas_ImageTextNav.ImgTextDataBean> getData() {
        return data;
    }

    public void remove(ProdListByTagId.RecordsBean bean) {
        if (data != null && data.size() > 0) {
            data.remove(bean);
            notifyDataSetChanged(); // 刷新列表
        }
    }

    public void setSelect(int position) {
        select = position;
        notifyDataSetChanged(); // 刷新列表
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setTagId(int tagId) {
        this.exchangeId = tagId;
    }

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View viewtwo, int position, ArrayList<Canvas_ImageTextNav.ImgTextDataBean> dataTwo);
    }

    /**
     * Finds the icon and name once per row inflated from rlvitem_listcanvas_imagetextnav.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView itemImg;
        private final TextView itemName;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemName = itemView.findViewById(R.id.itemName);
        }

    }


}
