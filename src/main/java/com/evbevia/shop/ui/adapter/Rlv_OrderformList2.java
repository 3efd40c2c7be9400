/*
 * Shows the items of an order as a row of product pictures in a RecyclerView. setData appends to
 * the adapter's own list and redraws every row, and clearData and remove shrink that list the same
 * way. onCreateViewHolder saves the parent's context, and onBindViewHolder later passes it to
 * Glide to load each picture, so binding relies on a holder having been created first. A tap on a
 * row goes to the listener given to setOnItemClickListener, if one is set, along with the row's
 * position and the whole backing list.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.MyOrder;

import java.util.ArrayList;
import java.util.List;

public class Rlv_OrderformList2 extends RecyclerView.Adapter {


    /**
     * The adapter owns this list and setData copies items into it, so passing the same items twice
     * shows them twice.
     */
    private ArrayList<MyOrder.RecordsBean.OrderItemDtosBean> data = new ArrayList<>();
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // Inflated with a null parent, so the inflater does not apply the layout parameters set on
        // the root of the row layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rlvitem_orderformlist2, null);
        Rlv_OrderformList2.OneViewHolder oneViewHolder = new Rlv_OrderformList2.OneViewHolder(view);
        return oneViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Rlv_OrderformList2.OneViewHolder  oneViewHolder = (Rlv_OrderformList2.OneViewHolder) viewHolder;

        MyOrder.RecordsBean.OrderItemDtosBean recordsBean = data.get(position);
        Glide.with(context).load(recordsBean. getPic()).into( oneViewHolder. pic);
        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListenerselect!= null){
                    // Passes the position this row had when it was bound, captured by the listener
                    // created in this call.
                    mListenerselect.click(v,position,data);
                }
            }
        });

    }

    public void setData(List<MyOrder.RecordsBean.OrderItemDtosBean> recordsBeans){

        data.addAll(recordsBeans);
        notifyDataSetChanged();

    }

    public void clearData() {


        // Notifies only when something was actually removed, so clearing an empty list causes no
        // redraw.
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }

    }

    public  void remove(MyOrder.RecordsBean.OrderItemDtosBean recordsBean) {
        if (data != null && data.size() > 0) {
            // ArrayList.remove drops the first element equal to the argument; when none matches,
            // the list is unchanged but every row is still redrawn.
            data.remove(recordsBean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static  class OneViewHolder extends RecyclerView.ViewHolder{
        private final ImageView  pic;


        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.pic);
        }
    }
    private Rlv_OrderformList2.OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(Rlv_OrderformList2.OnItemClickListenerselect chatItemListeners) {
        this.mListenerselect = chatItemListeners;
    }

    /**
     * Receives the tapped view, its position and the adapter's live backing list, not a copy.
     */
    public interface OnItemClickListenerselect {
        void click(View view, int position, ArrayList<MyOrder.RecordsBean.OrderItemDtosBean> data);
    }
}
