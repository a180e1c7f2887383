/*
 * Shows the numbers of a jodi chart, one cell per entry. Each number is shown in red when its
 * color field is "red", compared ignoring case, and in black otherwise.
 */
package com.pelnemex.matka_new.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.POJO.JodiChartModel.JodiData;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;

import java.util.List;

public class MarketJodiAdapter extends RecyclerView.Adapter<MarketJodiAdapter.MyViewHolder> {

    private final Context context;
    List<JodiData> list;
    Session session;
    String bttype;

    public MarketJodiAdapter(Context context, List<JodiData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating recycle view item layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jodi_card, parent, false);
        session = new Session(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getColor must not be null. Both branches set the text color, so a recycled cell never
        // keeps red from an earlier number; for example, "RED" and "Red" both give red.
        if (list.get(position).getColor().equalsIgnoreCase("red")){
            holder.marketName.setText(list.get(position).getNo());
            holder.marketName.setTextColor(context.getResources().getColor(R.color.red));
        }
        else {
            holder.marketName.setText(list.get(position).getNo());
            holder.marketName.setTextColor(context.getResources().getColor(R.color.black));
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
        TextView marketName, optime, info, closetime, result;


        public MyViewHolder(View view) {
            super(view);
            marketName = view.findViewById(R.id.jodi_num);


        }
    }

}
