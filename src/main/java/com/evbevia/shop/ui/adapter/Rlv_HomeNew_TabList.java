/*
 * Renders tab names with an indicator view that is visible under the selected tab and gone under
 * the others. Text stays at size 15, and only its color follows the selection. Selection is stored
 * on each HomeDetailDtoListBean. The first item is selected by default on the first bind after
 * creation or clearData. A tap on an unselected tab moves the flag to it, rebinds all rows and
 * reports the change to the listener.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.HomeTagList;
import com.evbevia.shop.bean.IndexHome;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomeNew_TabList extends RecyclerView.Adapter {
 private Context context;
 private OnItemClickListenerselect mListenerselect;
 private ArrayList<IndexHome.HomeDetailDtoListBean> data =new ArrayList<>();
 /**
  * Counts binds. Only while it is 0 does binding position 0 force that item to selected; each bind
  * then raises it, so the default applies once per data set.
  */
 private int type;

 @NonNull
 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  context = parent.getContext();
  View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homenewtablist,null);
  return new OneViewHolder(view);
 }

 @Override
 public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
  OneViewHolder oneViewHolder = (OneViewHolder) holder;
  IndexHome.HomeDetailDtoListBean recordsBean = data.get(position);
  oneViewHolder.textview1.setText(recordsBean.getName());

  if(type ==0&&position==0){
   recordsBean.setSelect(true);
  }
  type++;
  // Captured for the click handler; rebinding after each change keeps it in step with the bean.
  boolean select = recordsBean.isSelect();
  if(select){
   oneViewHolder.textview1.setTextSize(15);
   oneViewHolder.textview1.setTextColor(context.getResources().getColor(R.color.black));
   oneViewHolder.view1.setVisibility(View.VISIBLE);
  }else{
   oneViewHolder.textview1.setTextSize(15);
   oneViewHolder.textview1.setTextColor(context.getResources().getColor(R.color.backg727272));

   // GONE rather than INVISIBLE, so the indicator takes no space in unselected rows.
   oneViewHolder.view1.setVisibility(View.GONE);
  }

  oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // A tap on the tab that is already selected does nothing, so the listener hears only about
    // real changes of selection.
    if(!select){
     for (int i=0;i<data.size();i++){
      data.get(i).setSelect(false);
     }
     recordsBean.setSelect(true);
     notifyDataSetChanged();
     // Called after the flags are updated, so dataList already has only the tapped item selected.
     // A listener must have been set before any tap.
     mListenerselect.click(v,position,data);
    }
   }
  });

 }



 public Rlv_HomeNew_TabList() {
 }

 public void setData(List<IndexHome.HomeDetailDtoListBean> data1) {
  data.addAll(data1);
  notifyDataSetChanged();
 }

 public void clearData(){
  if(data!=null&&data.size()>0){
   // Zeroing the counter turns the default selection of position 0 back on for the next data set.
   type=0;
   data.clear();
   notifyDataSetChanged();
  }
 }

 public void remove(HomeTagList homeTagList){
  if(data!=null&&data.size()>0){
   data.remove(homeTagList);
   notifyDataSetChanged();
  }
 }

 @Override
 public int getItemCount() {
  return data.size();
 }

 static class OneViewHolder extends RecyclerView.ViewHolder {
  private final TextView textview1;
  private final View view1;

  public OneViewHolder(@NonNull View itemView) {
   super(itemView);

   textview1 = itemView.findViewById(R.id.textview1);
   view1 = itemView.findViewById(R.id.view1);
  }
 }

 public void setOnItemClickListener(OnItemClickListenerselect onItemClickListeners) {
  this.mListenerselect = onItemClickListeners;
 }

 public interface OnItemClickListenerselect {
  void click(View view, int position, ArrayList<IndexHome.HomeDetailDtoListBean> dataList);
 }
}
