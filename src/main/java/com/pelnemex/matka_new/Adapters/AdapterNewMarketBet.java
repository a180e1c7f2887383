/*
 * Shows one bet number per row beside an editable points field, keeping the typed points keyed by
 * number rather than by row so they survive scrolling. Each holder is its own TextWatcher.
 * onBindViewHolder detaches it, restores the field from points and reattaches it; afterTextChanged
 * writes the new value into points and hands the whole map to callback.
 */
package com.pelnemex.matka_new.Adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.MVC.getMarkets.MarketListData;
import com.pelnemex.matka_new.POJO.PojoGetBetNumData;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A row per bet number with a points field. points maps each number to its typed points (an
 * emptied field gives 0), and callback receives the whole map after each change.
 */
public class AdapterNewMarketBet extends RecyclerView.Adapter<AdapterNewMarketBet.MyViewHolder> {

    List<PojoGetBetNumData> data = new ArrayList<>();
    List<MarketListData> markets;
    /**
     * Keyed by the number's integer value, so "05" and "5" share one entry. Once an entry is typed
     * it stays, holding 0 after the field is cleared.
     */
    HashMap<Integer, Integer> points = new HashMap<>();
    Callback callback;

    /**
     * Replaces the list by reference and does not notify the RecyclerView.
     */
    public void setdata(List<PojoGetBetNumData> data, List<MarketListData> markets) {
        this.data = data;
        this.markets = markets;
    }

    /**
     * Must be set before any typing, because afterTextChanged calls it without a null check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_bat_num, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The watcher is off while a recycled row gets its own number's points back.
        holder.edNumber.removeTextChangedListener(holder);
        holder.num.setText(data.get(position).getVal());
        // The value is trimmed before parsing, so " 12 " looks up key 12; a non-numeric value
        // throws NumberFormatException.
        Integer typed = points.get(Integer.valueOf(data.get(position).getVal().trim()));
        // A number never typed shows an empty field, while a cleared one shows "0".
        holder.edNumber.setText(typed == null ? "" : String.valueOf(typed));
        holder.edNumber.addTextChangedListener(holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        TextView num;
        EditText edNumber;

        public MyViewHolder(View view) {
            super(view);
            num = view.findViewById(R.id.num);
            edNumber = view.findViewById(R.id.inputValue);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            Integer number = Integer.valueOf(data.get(getAdapterPosition()).getVal().trim());
            // Empty text is stored as 0. For example, typing 25 on number 12 puts 12 -> 25, and
            // clearing it then puts 12 -> 0.
            points.put(number, editable.toString().isEmpty() ? 0 : Integer.valueOf(editable.toString()));
            callback.callback(points);
        }
    }
}
