/*
 * Robolectric tests for the jodi betting board and for the panel and jodi charts reached from the
 * home screen. tapChartMarket walks from the home link to the chart market list, taps one row and
 * returns the started intent, so each chart test builds its chart screen from that intent. Results
 * declared on the backend before the walk decide which numbers the jodi chart lists.
 */
package com.pelnemex.matka_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Activity.Charts;
import com.pelnemex.matka_new.Activity.ExtraPages.JodiChart;
import com.pelnemex.matka_new.Activity.MainActivity;
import com.pelnemex.matka_new.Activity.NewMarketBet;
import com.pelnemex.matka_new.Activity.PanelChart;
import com.pelnemex.matka_new.Adapters.MarketJodiAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/** The jodi board, and the panel and jodi charts from the home. */
public class ChartsTest extends StandIn {

    /** Opens the chart markets from the home's link and taps one. */
    private static Intent tapChartMarket(int link, int row) throws Exception {
        signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(link).performClick();
        // Charts is built from the intent the home link started, so it gets whatever extras the
        // home put on it.
        Charts charts = Robolectric.buildActivity(Charts.class, shadowOf(home).getNextStartedActivity()).setup().get();
        list(charts, R.id.recycler, 2).getChildAt(row).performClick();
        // The intent is taken off the shadow's queue here, so the caller receives it exactly once.
        return shadowOf(charts).getNextStartedActivity();
    }

    @Test
    public void aPanelChartTapLoadsThatMarketsChart() throws Exception {
        // Tapping the second row is expected to open the panel chart of market 2, whose page URL
        // ends in marketid2.php.
        Intent chart = tapChartMarket(R.id.link_panel_chart, 1);
        assertEquals(PanelChart.class.getName(), chart.getComponent().getClassName());
        PanelChart panel = Robolectric.buildActivity(PanelChart.class, chart).setup().get();
        assertEquals("Milan Day", ((TextView) panel.findViewById(R.id.title)).getText().toString());
        WebView page = panel.findViewById(R.id.webview);
        assertEquals("https://charts.example/panel/marketid2.php", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aJodiChartTapShowsThatMarketsNumbersWithTheRedOnesRed() throws Exception {
        // Results are declared on market 1 for today (27) and tomorrow (12); the first row of the
        // chart list is that market.
        backend.declareResult("1", LocalDate.now().toString(), "27");
        backend.declareResult("1", LocalDate.now().plusDays(1).toString(), "12");
        Intent chart = tapChartMarket(R.id.link_jodi_chart, 0);
        assertEquals(JodiChart.class.getName(), chart.getComponent().getClassName());
        JodiChart jodi = Robolectric.buildActivity(JodiChart.class, chart).setup().get();
        RecyclerView grid = list(jodi, R.id.recycler, 9);
        // The two declared numbers land in the grid's last two cells, positions 7 and 8 of 9,
        // where 27 is drawn red and 12 is not.
        TextView red = (TextView) grid.getChildAt(7);
        TextView black = (TextView) grid.getChildAt(8);
        assertEquals("27", red.getText().toString());
        assertEquals(jodi.getResources().getColor(R.color.red), red.getCurrentTextColor());
        assertEquals("12", black.getText().toString());
        assertNotEquals(jodi.getResources().getColor(R.color.red), black.getCurrentTextColor());

        // The red cell recycled for the black number
        ((MarketJodiAdapter) grid.getAdapter()).bindViewHolder((MarketJodiAdapter.MyViewHolder) grid.getChildViewHolder(red), 8);
        // Rebinding a red cell to a plain number must reset its colour as well as its text. An
        // adapter that only ever sets red would leave 12 red here.
        assertEquals("12", red.getText().toString());
        assertNotEquals(jodi.getResources().getColor(R.color.red), red.getCurrentTextColor());
    }

    @Test
    public void pointsTypedOnTwoJodiNumbersGiveTheirTotal() throws Exception {
        // The board lists 100 two-digit numbers starting at 00.
        NewMarketBet board = Robolectric.buildActivity(NewMarketBet.class).setup().get();
        RecyclerView numbers = list(board, R.id.recylerNewMarketBet, 100);
        assertEquals("00", ((TextView) numbers.getChildAt(0).findViewById(R.id.num)).getText().toString());
        ((EditText) numbers.getChildAt(1).findViewById(R.id.inputValue)).setText("10");
        ((EditText) numbers.getChildAt(4).findViewById(R.id.inputValue)).setText("25");
        // 10 + 25 = 35 is expected as the toast after the second entry.
        assertEquals("35", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJodiBoardWithNoMarketsStaysOpenAndEmpty() throws Exception {
        serve(Map.of("markets.php", NO_MARKETS));
        NewMarketBet board = Robolectric.buildActivity(NewMarketBet.class).setup().get();
        await(() -> asked.contains("markets.php"));
        // The short sleep and the looper idle let the markets answer be handled on the main thread
        // before the count is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // With no markets the board's list stays at zero items.
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.recylerNewMarketBet)).getAdapter().getItemCount());
    }
}
