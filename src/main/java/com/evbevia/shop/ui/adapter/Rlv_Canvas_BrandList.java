/*
 * Shows brand tiles, each an image with a title, and on tap turns the tile's link into a canvas
 * DataBean that TypeMapUtlis.Eventhandling acts on together with the link's type text. A tile
 * whose link object or link data is missing ignores the tap. The constructor's list is the backing
 * store itself, so setData and clearData also change the caller's list.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.bean.canvasbean.Canvas_BrandList;
import com.evbevia.shop.bean.canvasbean.DataBean;
import com.evbevia.shop.utils.ShapedImageView;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_Canvas_BrandList extends RecyclerView.Adapter {
    private List<Canvas_BrandList.ImgListBean>data=new ArrayList<>();
    private Context context;
    private OnItemClickListenerselect mListenerselect;
    private int  select;
    private int exchangeId;

    /**
     * Keeps a reference to the caller's list, not a copy.
     */
    public Rlv_Canvas_BrandList(List<Canvas_BrandList.ImgListBean> list) {
        this.data=list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_brandlist,null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click handler is set on each bind, so a recycled holder always reads the link of the
        // tile it now shows.
        OneViewHolder  viewHolder=((OneViewHolder) holder);
        Canvas_BrandList.ImgListBean  recordsBean=data.get(position);
        viewHolder.title.setText(recordsBean.getTitle());
        Glide.with(context).load(recordsBean.getImgData()).into(viewHolder.pic);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Canvas_BrandList.ImgListBean.LinkObjBean        linkObjBean=    recordsBean.getLinkObj();
                // If either level of the link is missing, the tap ends without navigating.
                if(linkObjBean==null){
                    return;
                }
                Canvas_BrandList.ImgListBean.LinkObjBean.DataBean dataBean=linkObjBean.getData();
                if (dataBean==null){
                    return;
                }
               // Only content, title, product id, category id and parent id are copied across;
               // this local named data hides the adapter's data field inside the handler.
               com.evbevia.shop.bean.canvasbean.DataBean       data  =new com.evbevia.shop.bean.canvasbean.DataBean();
                data.setContent(dataBean.getContent());
                data.setTitle(dataBean.getTitle());
                data.setProdId(dataBean.getProdId());
                data.setCategoryId(dataBean.getCategoryId());
                data.setParentId(dataBean.getParentId());
                TypeMapUtlis.Eventhandling(context,linkObjBean.getTypeText(),data);

            }
        });

    }


    /**
     * Appends and keeps duplicates, and the items land in the caller's list as well.
     */
    public void setData(List<Canvas_BrandList.ImgListBean> bean) {
        data.addAll(bean);
        notifyDataSetChanged(); // 刷新列表
    }

    /**
     * Also empties the caller's list; there is no notify when it is already empty.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged(); // 刷新列表
        }
    }

    public List<Canvas_BrandList.ImgListBean> getData() {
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
        void click(View viewtwo, int position, ArrayList<Canvas_BrandList.ImgListBean> dataTwo);
    }
    /**
     * Looks up the image and title once per row inflated from rlvitem_listcanvas_brandlist.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder{
        private final ShapedImageView pic;
        private final TextView title;
        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            pic=itemView.findViewById(R.id.pic);
            title=itemView.findViewById(R.id.title);
        }

    }




}
