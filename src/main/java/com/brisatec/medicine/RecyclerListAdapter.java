/*
 * Binds a list of CustomView entries to rows showing name, AM/PM time and capacity, and handles
 * swipe and drag events from an item touch helper. State is shared through static fields of
 * MainActivity: animation flags that onBindViewHolder reads and clears, drag flags that the view
 * holder sets, and the database used to delete a swiped row. The adapter holds the list reference
 * it is given, so the caller and the adapter see the same changes. A move changes only the
 * in-memory order and records the last swap in static fields.
 */
package com.brisatec.medicine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.brisatec.medicine.helper.ItemTouchHelperAdapter;
import com.brisatec.medicine.helper.ItemTouchHelperViewHolder;
import com.brisatec.medicine.helper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    public ArrayList<CustomView> mItems;
    Context mContext;
    private final OnStartDragListener mDragStartListener;
    /**
     * Hold the positions of the last successful swap and are overwritten on each one. Being
     * static, they can be read without an adapter instance.
     */
    static int swapFromPosition;
    static int swapToPosition;

    public RecyclerListAdapter(Context context, OnStartDragListener dragStartListener, ArrayList<CustomView> item) {
        mDragStartListener = dragStartListener;
        mItems = item;
        mContext = context;
        Log.i("sinwhod","RecyclerListAdapter");
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.txvName.setText(mItems.get(position).getName());
        // getTimeDisplayAmPm formats its argument, so the item's own time is passed in.
        holder.txvTime.setText(mItems.get(position).getTimeDisplayAmPm(mItems.get(position).getTime()));
        holder.txvCapacity.setText(mItems.get(position).getCapacity());
        //한개 추가되었을 때 애니메이션 적용시키기 위해서 isCompleteAnimation 변수를 만들었다 (true일때에만 적용됨)
        if(MainActivity.isCompleteAnimation && position == MainActivity.selectPosition){
            Log.i("sinwhod","position = "+position+", mItem.size() = "+mItems.size());
            Animation ani = AnimationUtils.loadAnimation(mContext, R.anim.ani1);
            holder.txvName.startAnimation(ani);
            //한개가 추가되었을 때 한번만 애니메이션을 적용하기 위해서 다시 false로 바꾸어 줌
            MainActivity.isCompleteAnimation = false;
        }

        //isCompleteCancleAnimation이 true일때 선택된 항목에 애니메이션 적용
        if(MainActivity.isCompleteCancleAnimation && position == MainActivity.selectPosition){
            Log.i("sinwhod","position = "+position+", mItem.size() = "+mItems.size());
            Animation ani = AnimationUtils.loadAnimation(mContext, R.anim.ani1);
            holder.txvName.startAnimation(ani);
            //한번만 애니메이션을 적용하기 위해서 다시 false로 바꾸어 줌
            MainActivity.isCompleteCancleAnimation = false;
        }

        // Status 1 marks an entry as taken, and its text is struck through. Any other status
        // resets the paint flags to anti-alias only, which also removes a strike left on a
        // recycled view.
        if(mItems.get(position).getStatus() == 1){
            holder.txvName.setPaintFlags(holder.txvName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txvTime.setPaintFlags(holder.txvTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txvCapacity.setPaintFlags(holder.txvTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }else{
            holder.txvName.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.txvTime.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.txvCapacity.setPaintFlags(Paint.ANTI_ALIAS_FLAG);

        }
    }

    public void addItem(int position, CustomView data){
        mItems.add(data);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws every row instead of animating a single insertion.
     */
    public void addItem(CustomView data){
        mItems.add(data);
        notifyDataSetChanged();
    }

    public void refreshItem(){
        notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
        Log.i("sinwhod","onItemDismiss");
        // Deletes by the row's _id through MainActivity's shared database before removing the item
        // from the list, while the position still points at that item.
        String dbData = "DELETE FROM medicine WHERE _id = "+mItems.get(position).getDbId()+";";
        MainActivity.db.execSQL(dbData);
        mItems.remove(position);

        Log.i("sinwhod","남은 갯수 = "+mItems.size());

        // When the last entry is removed, isNotAdd = true is saved and the empty-list text is
        // shown. commit() writes synchronously.
        if(mItems.size() == 0){
            SharedPreferences saveSetting = mContext.getSharedPreferences(Define.SPF_NAME,Context.MODE_PRIVATE);//설정값을 저장하는 함수
            SharedPreferences.Editor editor = saveSetting.edit();//설정값을 저장하기 위해 editor이용
            editor.putBoolean("isNotAdd",true);//key,value 형식으로 저장
            editor.commit();//최종 커밋. 커밋을 해야 저장이 된다.

            MainActivity.txvEmpty.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A taken entry (status 1) cannot move and cannot be jumped over. For example, dragging
        // row 2 onto row 3 when row 3 is taken leaves the order unchanged, yet true is still
        // returned in every case.
        if(mItems.get(fromPosition).getStatus() == 1){
            //복용완료가 된 것은 이동시키지 않는다.
        }else if(mItems.get(toPosition).getStatus() == 1){
            //복용완료가 된 것은 이동시키지 않는다.
        }else{
            // The list order follows the drag one swap at a time, each swap animated by
            // notifyItemMoved.
            Collections.swap(mItems,fromPosition,toPosition);
            notifyItemMoved(fromPosition,toPosition);
            // Set to true here, and never reset anywhere in this class.
            MainActivity.isItemMoveStart = true;
            swapFromPosition = fromPosition;
            swapToPosition = toPosition;
            Log.i("sinwhod","fromPosition = "+fromPosition+", toPosition = "+toPosition);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Row holder whose selection callbacks set and clear MainActivity's drag flags.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder{
        public final TextView txvName;
        TextView txvTime;
        TextView txvCapacity;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txvName = (TextView) itemView.findViewById(R.id.txv_name);
            txvTime = (TextView) itemView.findViewById(R.id.txv_time);
            txvCapacity = (TextView) itemView.findViewById(R.id.txv_capacity);
        }

        @Override
        public void onItemSelected() {
            Log.i("sinwhod","onItemSelected");
            // The row turns grey while it is picked up and white again in onItemClear. Both flags
            // are set on select and cleared on clear, so they are true only while a row is held.
            itemView.setBackgroundColor(Color.LTGRAY);
            MainActivity.isMoveFocus = true;
            MainActivity.isMoveAndDrag = true;

        }

        @Override
        public void onItemClear() {
            Log.i("sinwhod","onItemClear");
            itemView.setBackgroundColor(Color.WHITE);
            MainActivity.isMoveAndDrag = false;
            MainActivity.isMoveFocus = false;
        }
    }
}
