/*
 * Shows a list of bet numbers, each row with an amount field, and keeps a map from number to
 * amount that it passes to the callback after every edit. setData must be called before rows are
 * shown, because it sets both the list and the balance that edits are checked against. Each row's
 * TextWatcher parses the row's number, stores the typed amount, sums all stored amounts and, if
 * the sum goes over the balance, clears the field and stores 0 for that number. Typed text is
 * saved by position when a row is recycled and restored on bind. Clicking a row or its field plays
 * a short sound through one shared MediaPlayer.
 */
package com.pelnemex.matka_new.Adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.POJO.PojoGetBetNumData;
import com.pelnemex.matka_new.R;
import com.pelnemex.matka_new.Utility.Callback;
import com.pelnemex.matka_new.Utility.session.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BatNumberAdapter extends RecyclerView.Adapter<BatNumberAdapter.MyViewHolder> {

    private final Context context;
    List<PojoGetBetNumData> data = new ArrayList<>(); //item list
    /**
     * Maps each row's number, parsed from getVal, to its amount. Because the number is the key,
     * two rows with the same number share one entry. Entries are only ever set to 0 and never
     * removed, so the callback always gets every number touched so far.
     */
    HashMap<Integer,Integer> temp = new HashMap<>();
    Callback callback;
    /**
     * Balance parsed in setData; afterTextChanged rejects any edit that makes the sum of amounts
     * in temp larger than this.
     */
    int bal;
    MediaPlayer mp;
    /**
     * mText keeps each row's typed text by position so recycled rows get their own amount back. It
     * holds 200 entries, and setData grows it to the size of a longer list.
     */
    String[] mText;
    Session session;

    public BatNumberAdapter(Context context) {
        this.context = context;
        session = new Session(context);
        mText = new String[200];
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflating recycle view item layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_bat_num, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Restoring saved text with the watcher still attached would run afterTextChanged, writing
        // this row's amount into temp and calling the callback during bind.
        holder.disableTextChangeListner();    //disable listener which defined in ViewHolder constructor

        holder.num.setText(data.get(position).getVal());
        // mText[position] is null for a row that was never recycled; TextView shows null text as
        // empty.
        holder.edNumber.setText(mText[position]);

        holder.addTextChangeListner(); //active TextWatcher

    }

    // return the size of list
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * balance must be an integer string, or Integer.parseInt throws NumberFormatException. mText
     * is grown to at least data.size(), so it never shrinks: for example, 250 items grow it to 250
     * entries, while 100 items keep it at 200.
     */
    public void setData(List<PojoGetBetNumData> data, String balance) {
        this.data = data;
        mText = Arrays.copyOf(mText, Math.max(mText.length, data.size()));
        bal = Integer.parseInt(balance);

    }

    @Override
    public void onViewRecycled(BatNumberAdapter.MyViewHolder holder) {
        super.onViewRecycled(holder);
        // getAdapterPosition returns -1 when the holder is no longer tied to a row, and that row's
        // text is then not saved.
        if (holder.getAdapterPosition() >= 0) {
            mText[holder.getAdapterPosition()] = holder.edNumber.getText().toString();
        }
    }

    /**
     * Each holder is its own TextWatcher, so it can detach and reattach exactly itself around text
     * it sets in code.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        TextView num;
        EditText edNumber;
        ImageView rightMark;
        RelativeLayout rel_lay;

        public MyViewHolder(View view) {
            super(view);

            num = view.findViewById(R.id.num);
            edNumber = view.findViewById(R.id.inputValue);
            rightMark = view.findViewById(R.id.rightMark);
            rel_lay = view.findViewById(R.id.rel_lay);


            edNumber.addTextChangedListener(this); // add TextChangeListener
            // mp is one adapter-wide player, so each new holder releases and replaces the one
            // created before it.
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(context, R.raw.btn_sound);

            rel_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A stopped MediaPlayer cannot start again without being prepared, so a
                        // player that is still sounding is released and replaced by a new prepared
                        // one from create.
                        if (mp.isPlaying()) {
                            mp.stop();
                            mp.release();
                            mp = MediaPlayer.create(context, R.raw.btn_sound);
                        }
                        mp.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            edNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (mp.isPlaying()) {
                            mp.stop();
                            mp.release();
                            mp = MediaPlayer.create(context, R.raw.btn_sound);
                        }
                        mp.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A value of "0" is not stored here; it is stored as 0 below, as empty text is.
            if (!editable.toString().isEmpty()) {

                if (!editable.toString().equals("0")) {
                    // The amount is stored before the balance check so that the sum below includes
                    // it. Integer.valueOf throws if the typed text or the row's number is not an
                    // integer.
                    temp.put(Integer.valueOf(data.get(getAdapterPosition()).getVal().trim()), Integer.valueOf(editable.toString()));

                    edNumber.setTextColor(context.getResources().getColor(R.color.selectedBetColor));
                }
            }

            // The key set prints as "[12, 34]". Stripping the brackets and splitting on commas
            // gives back each number, which is then used to look up its amount. An empty map gives
            // "", which the empty check below skips.
            String mine = temp.keySet().toString().replace("[", "").replace("]", "");

            // total of all entered bet amounts
            int ss = 0;

            for (String num : mine.split(",")) {
                if (!num.trim().isEmpty())
                    ss += temp.get(Integer.valueOf(num.trim()));
            }


            // Example: balance 100, number 12 holds 80, and typing 30 for number 34 gives a sum of
            // 110, which is over 100. The field is cleared with the watcher off, so clearing is
            // not handled as a new edit. Number 34 is set to 0 and the callback still gets the
            // map.
            if (ss > bal) {
                disableTextChangeListner();
                edNumber.setText("");
                addTextChangeListner();
                edNumber.setTextColor(context.getResources().getColor(R.color.themecolor));
                Toast.makeText(context, "You donot have enough points", Toast.LENGTH_SHORT).show();
                temp.put(Integer.valueOf(data.get(getAdapterPosition()).getVal().trim()), 0);
                callback.callback(temp);
                return;
            }

            // Empty text or "0" stores 0 instead of removing the key, so the number stays in the map
            // that callback receives.
            if (editable.toString().isEmpty() || editable.toString().equals("0")) {

                // This also covers clearing a field, so the number's old amount no longer counts
                // toward the balance.
                temp.put(Integer.valueOf(data.get(getAdapterPosition()).getVal().trim()), 0);

                edNumber.setTextColor(context.getResources().getColor(R.color.themecolor));
                callback.callback(temp);


            } else if (!editable.toString().equals("0")) {

                temp.put(Integer.valueOf(data.get(getAdapterPosition()).getVal().trim()), Integer.valueOf(editable.toString()));
                callback.callback(temp);


                edNumber.setTextColor(context.getResources().getColor(R.color.selectedBetColor));
            }


        }

        /**
         * Used around every setText done in code (on bind and in the over-balance path), so that
         * only text the user types reaches afterTextChanged.
         */
        public void disableTextChangeListner() {
            edNumber.removeTextChangedListener(this);
        }

        public void addTextChangeListner() {
            edNumber.addTextChangedListener(this);
        }
    }

}
