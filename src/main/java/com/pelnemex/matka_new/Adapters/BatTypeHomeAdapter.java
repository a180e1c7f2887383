/*
 * Lists bet type names as plain text for the home screen. Tapping a name stores that type's max
 * number, name and id in Session and opens MarketNames with the id under the extra "ID". It
 * differs from BatTypeAdapter only in its layout, having no icon, and in the click target being
 * the name text.
 */
package com.pelnemex.matka_new.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Activity.MarketNames;
import com.pelnemex.matka_new.MVC.BatTypeModel.BatTypeData;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;

import java.util.List;

public class BatTypeHomeAdapter extends RecyclerView.Adapter<BatTypeHomeAdapter.MyViewHolder> {

    private final Context context;
    List<BatTypeData> list;
    Session session;

    public BatTypeHomeAdapter(Context context, List<BatTypeData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating recycle view item layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_bat_type_home, parent, false);
        // Session is created here rather than in the constructor, and always before any holder's
        // click handler can run.
        session = new Session(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.marketName.setText(list.get(position).getName());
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
        TextView marketName;

        public MyViewHolder(View view) {
            super(view);
            marketName = view.findViewById(R.id.bet_type_name);
            marketName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time so that a reused holder opens its current
                    // row; the Session writes come before startActivity.
                    String id = list.get(getAdapterPosition()).getBettypeid();
                    session.setBatMaxNum(list.get(getAdapterPosition()).getMaxnum());
                    session.setCurrentLocation(list.get(getAdapterPosition()).getName());
                    session.setBetType(list.get(getAdapterPosition()).getBettypeid());

                    Intent i = new Intent(context, MarketNames.class);
                    i.putExtra("ID", id);
                    context.startActivity(i);
                }
            });
        }
    }

}
