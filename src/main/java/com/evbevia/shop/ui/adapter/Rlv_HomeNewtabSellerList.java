/*
 * Shows products from a home section as rows with name, price and picture, and opens the product
 * detail page by prodId when a row is tapped. Data enters only through setData, which appends. It
 * leaves through clearData or remove. getData hands out the same list the adapter draws from, and
 * the Context cached when holders are created serves both Glide loading and navigation.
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
import com.evbevia.shop.bean.IndexHome;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.RadiuImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomeNewtabSellerList extends RecyclerView.Adapter {
 private Context context;
 private OnItemClickListenerselect mListenerselect;
 /**
  * Owned by the adapter; getItemCount reads its size and onBindViewHolder indexes it by position,
  * so changes must go through the methods below or be followed by a notify call.
  */
 private ArrayList<IndexHome.HomeDetailDtoListBean.HomeDetailRelatedDtoListBean> data =new ArrayList<>();
 private int select;
 private int exchangeId;

 @NonNull
 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  context = parent.getContext();
  // With a null parent, the root layout attributes of the row are not applied, and RecyclerView
  // supplies default layout params for the row.
  View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homenewtabbestsellerlist,null);
  return new OneViewHolder(view);
 }

 @Override
 public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
  OneViewHolder oneViewHolder = (OneViewHolder) holder;
  IndexHome.HomeDetailDtoListBean.HomeDetailRelatedDtoListBean recordsBean = data.get(position);
  oneViewHolder.prodName.setText(recordsBean.getProdName());
  // Prefixes a ￥ sign to whatever getPrice returns, with no further formatting.
  oneViewHolder.price.setText("￥"+recordsBean.getPrice());

  Glide.with(context).load(recordsBean.getPic()).into(oneViewHolder.pic);
  oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    TypeMapUtlis.skipparticulars(context,recordsBean.getProdId()+"");
   }
  });

 }



 public Rlv_HomeNewtabSellerList() {
 }

 public void setData(List<IndexHome.HomeDetailDtoListBean.HomeDetailRelatedDtoListBean> data1) {
  data.addAll(data1);
  notifyDataSetChanged();
 }

 public void clearData(){
  if(data!=null&&data.size()>0){
   data.clear();
   notifyDataSetChanged();
  }
 }

 /**
  * Returns the live list, not a copy. A caller that edits it must call notifyDataSetChanged
  * itself.
  */
 public List<IndexHome.HomeDetailDtoListBean.HomeDetailRelatedDtoListBean> getData() {
  return data;
 }

 public void remove(ProdListByTagId.RecordsBean tag){
  if(data!=null&&data.size()>0){
   data.remove(tag);
   notifyDataSetChanged();
  }
 }

 /**
  * Stores the value and rebinds every row.
  */
 public void setSelect(int select) {
  this.select = select;
  notifyDataSetChanged();
 }

 @Override
 public int getItemCount() {
  return data.size();
 }

 static class OneViewHolder extends RecyclerView.ViewHolder {
  private final TextView prodName;
  private final TextView price;
  private final TextView soldNumBase;
  private final RadiuImageView pic;

  public OneViewHolder(@NonNull View itemView) {
   super(itemView);

   prodName = itemView.findViewById(R.id.prodName);
   price = itemView.findViewById(R.id.price);
   soldNumBase = itemView.findViewById(R.id.soldNumBase);
   pic = itemView.findViewById(R.id.pic);
  }
 }

 public void setTagId(int tagId) {
  this.exchangeId = tagId;
 }

 public void setOnItemClickListener(OnItemClickListenerselect onItemClickListeners) {
  this.mListenerselect = onItemClickListeners;
 }

 public interface OnItemClickListenerselect {
  void click(View view, int position, ArrayList<IndexHome.HomeDetailDtoListBean.HomeDetailRelatedDtoListBean> dataList);
 }
}
