/*
 * Shows product records as image-only rows: onCreateViewHolder inflates the row and caches the
 * parent's Context, which onBindViewHolder then uses to load each record's pic with Glide and to
 * open the product details by prodId on tap. The adapter owns its list, which grows through
 * setData and shrinks through clearData or remove.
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
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomeNewProdList extends RecyclerView.Adapter {
 private Context context;
 private OnItemClickListenerselect mListenerselect;
 /**
  * Owned by the adapter; getItemCount reads its size and binding indexes it by position, so each
  * change here is followed by a notify call.
  */
 private ArrayList<ProdListByTagId.RecordsBean> data =new ArrayList<>();

 @NonNull
 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  // Kept for binding, which has no parent to ask; RecyclerView always creates a holder before it
  // binds one.
  context = parent.getContext();
  View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homenewprodlist,null);
  return new OneViewHolder(view);
 }

 @Override
 public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
  OneViewHolder oneViewHolder = (OneViewHolder) holder;
  ProdListByTagId.RecordsBean recordsBean = data.get(position);


  Glide.with(context).load(recordsBean.getPic()).into(oneViewHolder.pic);
  oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // The int prodId becomes a string by concatenation before it is handed to the detail
    // navigation.
    TypeMapUtlis.skipparticulars(context,recordsBean.getProdId()+"");
   }
  });

 }



 public Rlv_HomeNewProdList() {
 }

 /**
  * Appends rather than replaces: two calls with 3 items each give 6 rows, so call clearData first
  * to reload.
  */
 public void setData(List<ProdListByTagId.RecordsBean> data1) {
  data.addAll(data1);
  notifyDataSetChanged();
 }

 public void clearData(){
  if(data!=null&&data.size()>0){
   data.clear();
   notifyDataSetChanged();
  }
 }

 public void remove(ProdListByTagId.RecordsBean bean){
  if(data!=null&&data.size()>0){
   data.remove(bean);
   notifyDataSetChanged();
  }
 }

 @Override
 public int getItemCount() {
  return data.size();
 }

 static class OneViewHolder extends RecyclerView.ViewHolder {
  private final ImageView pic;

  public OneViewHolder(@NonNull View itemView) {
   super(itemView);

   pic = itemView.findViewById(R.id.pic);
  }
 }

 public void setOnItemClickListener(OnItemClickListenerselect onItemClickListeners) {
  this.mListenerselect = onItemClickListeners;
 }

 public interface OnItemClickListenerselect {
  void click(View view, int position, ArrayList<ProdListByTagId.RecordsBean> dataList);
 }
}
