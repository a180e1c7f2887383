/*
 * Lists bet types with their name and an icon loaded by Picasso. Tapping a row stores that type's
 * max number, name and id in Session, then opens MarketNames with the id under the extra "ID". The
 * Session is created in onCreateViewHolder, which always runs before a row exists to be tapped.
 */
package com.pelnemex.matka_new.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelnemex.matka_new.Activity.MarketNames;
import com.pelnemex.matka_new.MVC.BatTypeModel.BatTypeData;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;

import java.util.List;

public class BatTypeAdapter extends RecyclerView.Adapter<BatTypeAdapter.MyViewHolder> {

    private final Context context;
    List<BatTypeData> list;
    Session session;

    public BatTypeAdapter(Context context, List<BatTypeData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating recycle view item layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_bat_type, parent, false);
        // A new Session is made for each created holder. The click handler reads this field, so it
        // must be set before the holder below is built.
        session = new Session(context);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.marketName.setText(list.get(position).getName());
        // Picasso loads the icon asynchronously. A new load into the same ImageView replaces the
        // earlier request, so a rebound holder ends with its current row's icon.
        Picasso.get().load(list.get(position).getIcom()).into(holder.icon);

    }

    // return the size of list is not null otherwise zero
    @Override
    public int getItemCount() {
        // A null list is shown as no rows rather than failing.
        if (list != null)
            return list.size();
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView marketName, optime, info, closetime, result;
        LinearLayout navi_item;
        ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            marketName = view.findViewById(R.id.title);

            navi_item = view.findViewById(R.id.navi_item);
            icon = view.findViewById(R.id.icon);

            navi_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition is read when the click happens, so the tapped row's
                    // current data is used even after holders are reused. The Session values are
                    // written before the new screen is started.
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
