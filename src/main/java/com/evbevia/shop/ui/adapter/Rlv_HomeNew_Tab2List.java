/*
 * Renders a row of tab names in which the selected tab is drawn in bold black and the others in
 * plain text with the backg535353 color. The selected flag lives on each HomeDetailDtoListBean, so
 * it survives rebinding. The type counter makes the first item selected by default only on the
 * first bind after creation or clearData. A tap moves the flag to the tapped tab, rebinds every
 * row, and reports the tap to the listener along with the whole list.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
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

public class Rlv_HomeNew_Tab2List extends RecyclerView.Adapter {
 private Context context;
 private OnItemClickListenerselect mListenerselect;
 private ArrayList<IndexHome.HomeDetailDtoListBean> data =new ArrayList<>();
 /**
  * Counts binds. While it is 0, binding position 0 marks that item selected. For example, the
  * first bind at position 0 selects item 0 and raises type to 1, so later binds never force a
  * default again until clearData sets it back to 0.
  */
 private int type;

 @NonNull
 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  context = parent.getContext();
  View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homenewtablist2,null);
  return new OneViewHolder(view);
 }

 @Override
 public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
  OneViewHolder oneViewHolder = (OneViewHolder) holder;
  IndexHome.HomeDetailDtoListBean recordsBean = data.get(position);

  if(type ==0&&position==0){
   recordsBean.setSelect(true);
  }
  type++;
  // Read once at bind time and captured by the click handler below. It stays current because every
  // selection change calls notifyDataSetChanged, which rebinds the rows.
  boolean select = recordsBean.isSelect();
  if(select){
   SpannableString ss1=new SpannableString(recordsBean.getName());
   // The bold span runs from index 0 to the name's length, so the whole label is bold.
   ss1.setSpan(new StyleSpan(Typeface.BOLD),0,recordsBean.getName().length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置粗体
   oneViewHolder.textview1.setText(ss1);

   oneViewHolder.textview1.setTextSize(16);
   oneViewHolder.textview1.setTextColor(context.getResources().getColor(R.color.black));
  }else{
   oneViewHolder.textview1.setText(recordsBean.getName());
   oneViewHolder.textview1.setTextSize(16);
   oneViewHolder.textview1.setTextColor(context.getResources().getColor(R.color.backg535353));
  }


  oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    if(!select){
     for (int i=0;i<data.size();i++){
      data.get(i).setSelect(false);
     }
     recordsBean.setSelect(true);
     notifyDataSetChanged();
    }

    // Runs on every tap, including a tap on the tab that is already selected. A listener must be
    // set through setOnItemClickListener before any tap, since it is called directly.
    mListenerselect.click(v,position,data);
   }
  });

 }



 public Rlv_HomeNew_Tab2List() {
 }

 public void setData(List<IndexHome.HomeDetailDtoListBean> data1) {
  data.addAll(data1);
  notifyDataSetChanged();
 }

 public void clearData(){
  if(data!=null&&data.size()>0){
   // Resetting the counter lets the first item of the next data set be selected by default.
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

  public OneViewHolder(@NonNull View itemView) {
   super(itemView);

   textview1 = itemView.findViewById(R.id.textview1);
  }
 }

 public void setOnItemClickListener(OnItemClickListenerselect onItemClickListeners) {
  this.mListenerselect = onItemClickListeners;
 }

 public interface OnItemClickListenerselect {
  void click(View view, int position, ArrayList<IndexHome.HomeDetailDtoListBean> dataList);
 }
}
