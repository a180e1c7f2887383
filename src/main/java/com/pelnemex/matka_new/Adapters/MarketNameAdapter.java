/*
 * Lists market names. Tapping a market stores its id and name in Session and shows the id in a
 * toast. It then opens PanelChart when bttype is "1" and JodiChart when bttype is "2". With any
 * other bttype the tap only stores the values and shows the toast.
 */
package com.pelnemex.matka_new.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Activity.ExtraPages.JodiChart;
import com.pelnemex.matka_new.Activity.PanelChart;
import com.pelnemex.matka_new.MVC.GetMarketResult.GetMarketResultData;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;

import java.util.List;

public class MarketNameAdapter extends RecyclerView.Adapter<MarketNameAdapter.MyViewHolder> {

    private final Context context;
    List<GetMarketResultData> list;
    Session session;
    String bttype;

    /**
     * bttype picks the screen that opens on a tap and must not be null, because equalsIgnoreCase
     * is called on it.
     */
    public MarketNameAdapter(Context context, List<GetMarketResultData> list, String bttype) {
        this.context = context;
        this.list = list;
        this.bttype = bttype;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating recycle view item layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketname_card, parent, false);
        // Session is created per holder, before that holder's click handler can run.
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
        TextView marketName, info, result;


        public MyViewHolder(View view) {
            super(view);
            marketName = view.findViewById(R.id.mrktname);

            marketName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, and the Session writes come before
                    // either screen is started.
                    String id = list.get(getAdapterPosition()).getMarketid();
                    String mrkName = list.get(getAdapterPosition()).getName();
                    session.setMarketId(id);
                    session.setMarketName(mrkName);

                    Toast.makeText(context, id, Toast.LENGTH_SHORT).show();

                    // The match ignores case and surrounding text is not trimmed, so " 1" opens
                    // nothing.
                    if (bttype.equalsIgnoreCase("1")){
                        context.startActivity(new Intent(context, PanelChart.class));
                    }
                    else if (bttype.equalsIgnoreCase("2")){
                        context.startActivity(new Intent(context, JodiChart.class));
                    }

                }
            });
        }
    }

}
