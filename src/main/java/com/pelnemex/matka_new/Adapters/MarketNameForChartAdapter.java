/*
 * Lists market names for charts. A tap does something only when bttype is "1": it stores the
 * market name, opens PanelChart, and stores the market id and a panel chart URL built from that
 * id. With any other bttype, taps are ignored.
 */
package com.pelnemex.matka_new.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Activity.PanelChart;
import com.pelnemex.matka_new.MVC.GetMarketResult.GetMarketResultData;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.session.Session;

import java.util.List;

public class MarketNameForChartAdapter extends RecyclerView.Adapter<MarketNameForChartAdapter.MyViewHolder> {

    private final Context context;
    List<GetMarketResultData> list;
    Session session;
    String bttype;

    /**
     * bttype must not be null, because equalsIgnoreCase is called on it in the click handler.
     */
    public MarketNameForChartAdapter(Context context, List<GetMarketResultData> list, String bttype) {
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
                    // The position is read at click time, so a reused holder uses its current
                    // row's market.
                    String id = list.get(getAdapterPosition()).getMarketid();

                    if (bttype.equalsIgnoreCase("1")){
                        // The market id is placed between the fixed text "marketid" and ".php";
                        // for example, id 7 gives a path ending in "marketid7.php".
                        String url = "https://charts.example/panel/marketid"+id+".php";
                        session.setMarketName(list.get(getAdapterPosition()).getName());
                        context.startActivity(new Intent(context, PanelChart.class));
                        session.setMarketId(id);
                        session.setURL(url);
                    }
                }
            });
        }
    }

}
