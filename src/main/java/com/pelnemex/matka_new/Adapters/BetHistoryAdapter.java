/*
 * Shows past bets, one row each: date, market name, bet number prefixed with "BN ", bet type, and
 * amount prefixed with "P ". A win section is shown only when the win status is exactly "1", with
 * the win amount in green on black. Otherwise the section is hidden and its text is cleared.
 */
package com.pelnemex.matka_new.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.MVC.getHistoryModel.HistoryData;
import com.pelnemex.matka_new.R;

import java.util.List;

public class BetHistoryAdapter extends RecyclerView.Adapter<BetHistoryAdapter.MyViewHolder> {

    private final Context context;
    List<HistoryData> list;

    public BetHistoryAdapter(Context context, List<HistoryData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating recycle view item layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.date.setText(list.get(position).getDateTime());
        holder.open.setText(list.get(position).getMarketname());
        holder.result_num.setText("BN "+ list.get(position).getBatNumber());
        holder.battype.setText(list.get(position).getBetTypeName());
        holder.amount.setText("P "+list.get(position).getBatAmount());

        // Logs each bound row's win status under the tag onBindViewHolder.
        Log.d("onBindViewHolder", "onBindViewHolder: "+list.get(position).getWinStatus() );

        // getWinStatus must not be null, because equals is called on it. Both branches set lay's
        // visibility and winAMT, so a recycled holder never keeps a previous row's win display.
        if (list.get(position).getWinStatus().equals("1")) {

            holder.lay.setVisibility(View.VISIBLE);
            holder.lay.setBackgroundColor(context.getResources().getColor(R.color.black));
            holder.winAMT.setText(" + "+list.get(position).getWin());
            holder.winAMT.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.winAMT.setText("");
            holder.lay.setVisibility(View.GONE);
        }

    }

    // return the size of list is not null otherwise zero
    @Override
    public int getItemCount() {
        // A null list is shown as no rows.
        if (list != null)
            return list.size();
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView open, result_num, date, battype, amount, winAMT;
        RelativeLayout lay;


        public MyViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            open = view.findViewById(R.id.open);

            result_num = view.findViewById(R.id.result_num);
            battype = view.findViewById(R.id.battype);
            amount = view.findViewById(R.id.amount);
            winAMT = view.findViewById(R.id.winAMT);
            lay = view.findViewById(R.id.lay);
        }
    }

}
