/*
 * Binds each market's name into a card and starts BidActivity when the name is tapped. setData
 * must be called before the adapter is attached or refreshed; it replaces the list and bet type by
 * reference and does not notify the RecyclerView itself.
 */
package com.pelnemex.matka_new.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Activity.BidActivity;
import com.pelnemex.matka_new.MVC.getMarkets.MarketListData;
import com.pelnemex.matka_new.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the markets of a bet type. A tap opens BidActivity with the bet type in "ID", the market's
 * id in "market_id" and its open/close session in "market_op_cl".
 */
public class AdapterMarketNames extends RecyclerView.Adapter<AdapterMarketNames.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData.
     */
    List<MarketListData> list = new ArrayList<>();
    String btype;

    public void setData(List<MarketListData> list, String btype) {
        this.list = list;
        this.btype = btype;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketname_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.marketName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The click listener is set once per holder and finds the market by the holder's current
     * adapter position, so a recycled holder opens the market it now shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView marketName;

        public MyViewHolder(View view) {
            super(view);
            marketName = view.findViewById(R.id.mrktname);
            marketName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MarketListData market = list.get(getAdapterPosition());
                    Context context = view.getContext();
                    Intent i = new Intent(context, BidActivity.class);
                    // btype is read at tap time, so a later setData changes what already-bound
                    // rows send.
                    i.putExtra("ID", btype);
                    i.putExtra("market_id", market.getMid());
                    i.putExtra("market_op_cl", market.getMarketOpCl());
                    context.startActivity(i);
                }
            });
        }
    }
}
