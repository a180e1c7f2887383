/*
 * Robolectric tests for the betting path: choosing a game, choosing a market, typing points on
 * numbers, placing the bet and reading the result in the history. Helpers such as signIn, serve,
 * list, await and the backend come from StandIn. serve replaces the answers for named endpoints,
 * and asked records which endpoints were requested. BidActivity loads the balance, the numbers and
 * the dates on its own, so placing goes through place, which keeps clicking until the dates are
 * in.
 */
package com.pelnemex.matka_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.matka_new.Activity.BatTypes;
import com.pelnemex.matka_new.Activity.BidActivity;
import com.pelnemex.matka_new.Activity.History;
import com.pelnemex.matka_new.Activity.MarketNames;
import com.pelnemex.matka_new.Utility.session.Session;
import com.pelnemex.matka_new.api.RestClientMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/** Games, markets, a placed bet and the bet history. */
public class BetFlowTest extends StandIn {
    /**
     * Balance answer of 1000 used when a test serves its own endpoint map, so the bid screen still
     * has points to work with.
     */
    private static final String BALANCE = "{\"status\":\"success\",\"balance\":\"1000\"}";

    /**
     * Opens the bid screen for game 1 and market 1 in its open session, the extras that the market
     * tap hands on.
     */
    private static BidActivity openBid() {
        Intent bid = new Intent().putExtra("ID", "1").putExtra("market_id", "1").putExtra("market_op_cl", "open");
        return Robolectric.buildActivity(BidActivity.class, bid).setup().get();
    }

    /** Taps "place bet" once the screen has its dates, which may come after its numbers. */
    private static void place(View button) throws InterruptedException {
        // A one-element array, because a lambda can only capture effectively final locals yet must
        // remember that the click landed.
        boolean[] placed = {false};
        await(() -> {
            if (!placed[0]) {
                // Clearing toasts first means the latest toast belongs to this click only.
                ShadowToast.reset();
                // performClick returns false while no listener is set. A click counts only if it
                // also did not produce the dates-not-loaded toast. Once a click counts, no further
                // click is made, so the bet is placed once.
                placed[0] = button.performClick() && !"Dates not loaded yet".equals(ShadowToast.getTextOfLatestToast());
            }
            return placed[0];
        });
    }

    /**
     * Uses the row's child index, which equals the number's position only while the list has not
     * scrolled.
     */
    private static void type(RecyclerView numbers, int row, String points) {
        ((EditText) numbers.getChildAt(row).findViewById(R.id.inputValue)).setText(points);
    }

    @Test
    public void aGameTapOpensItsMarketsAndAMarketTapHandsOnItsThreeExtras() throws Exception {
        signIn();
        BatTypes games = Robolectric.buildActivity(BatTypes.class).setup().get();
        RecyclerView types = list(games, R.id.rec_bat_type, 2);
        ImageView icon = types.getChildAt(1).findViewById(R.id.icon);
        // The game icon loads asynchronously, so the test waits for its drawable before tapping.
        await(() -> icon.getDrawable() != null);
        // Tapping the second game is expected to store its id 2 as both the max number and the bet
        // type in Session, and to pass ID 2 on to the markets screen.
        types.getChildAt(1).findViewById(R.id.navi_item).performClick();
        Session session = new Session(games);
        assertEquals("2", session.getBatMaxNum());
        assertEquals("2", session.getBetType());
        Intent markets = shadowOf(games).getNextStartedActivity();
        assertEquals("2", markets.getStringExtra("ID"));

        MarketNames marketNames = Robolectric.buildActivity(MarketNames.class, markets).setup().get();
        // The second market is expected to hand on ID 2, market_id 2 and close.
        list(marketNames, R.id.recyclerMarketNames, 2).getChildAt(1).performClick();
        Intent bid = shadowOf(marketNames).getNextStartedActivity();
        assertEquals(BidActivity.class.getName(), bid.getComponent().getClassName());
        assertEquals("2", bid.getStringExtra("ID"));
        assertEquals("2", bid.getStringExtra("market_id"));
        assertEquals("close", bid.getStringExtra("market_op_cl"));
    }

    @Test
    public void aPlacedBetLowersTheBalanceAndShowsInTheHistoryWithItsWin() throws Exception {
        signIn();
        BidActivity bid = openBid();
        RecyclerView numbers = list(bid, R.id.batNum, 10);
        TextView remaining = bid.findViewById(R.id.txt_remainig);
        assertEquals("1000", remaining.getText().toString());
        // Points 50 + 20 = 70 added, and the remaining balance shows 1000 − 70 = 930.
        type(numbers, 0, "50");
        type(numbers, 3, "20");
        assertEquals("70", ((TextView) bid.findViewById(R.id.txt_addedpoints)).getText().toString());
        assertEquals("930", remaining.getText().toString());
        assertEquals(View.VISIBLE, bid.findViewById(R.id.lay_play).getVisibility());

        place(bid.findViewById(R.id.btn_placebet));
        await(() -> shadowOf(bid).peekNextStartedActivity() != null);
        assertEquals(History.class.getName(), shadowOf(bid).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bet placed: 70 points", ShadowToast.getTextOfLatestToast());

        // A result of 43 declared for market 1 today makes one of the two bets win.
        backend.declareResult("1", LocalDate.now().toString(), "43");
        History history = Robolectric.buildActivity(History.class).setup().get();
        RecyclerView bets = list(history, R.id.recycler, 2);
        View won = bets.getChildAt(1);
        assertEquals("BN 3", ((TextView) won.findViewById(R.id.result_num)).getText().toString());
        // The winning row shows its number and a win of 180, while the other row hides its result
        // layout.
        assertEquals(" + 180", ((TextView) won.findViewById(R.id.winAMT)).getText().toString());
        assertEquals(View.GONE, bets.getChildAt(0).findViewById(R.id.lay).getVisibility());
        Session session = new Session(history);
        // The server balance after the bet and the win is 930 + 180 = 1110.
        assertEquals("1110", RestClientMain.getApiServices().get_user_bal(session.getUserId(), session.getAuth()).execute().body().getBalance());
    }

    @Test
    public void pointsOverTheBalanceAndUnderTheMinimumAreRefused() throws Exception {
        signIn();
        BidActivity bid = openBid();
        RecyclerView numbers = list(bid, R.id.batNum, 10);
        // 1001 exceeds the 1000 balance, so the field is cleared and the remaining balance stays
        // at 1000.
        type(numbers, 2, "1001");
        assertEquals("You donot have enough points", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) numbers.getChildAt(2).findViewById(R.id.inputValue)).getText().toString());
        assertEquals("1000", ((TextView) bid.findViewById(R.id.txt_remainig)).getText().toString());

        type(numbers, 1, "10");
        // Replacing 10 with 0 must bring both the total and the remaining balance back to where
        // they started.
        type(numbers, 1, "0");
        assertEquals("0", ((TextView) bid.findViewById(R.id.txt_addedpoints)).getText().toString());
        assertEquals("1000", ((TextView) bid.findViewById(R.id.txt_remainig)).getText().toString());

        type(numbers, 1, "5");
        // 5 is under the 10-point minimum, so placing is refused and no history screen is started.
        place(bid.findViewById(R.id.btn_placebet));
        assertEquals("Minimum 10 points on number required", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bid).getNextStartedActivity());
    }

    @Test
    public void aBetIsHeldBackUntilTheDatesArriveAndAnErrorAnswerReleasesTheScreen() throws Exception {
        // No get_dates.php answer is served, so the dates never load and a direct click gets the
        // dates-not-loaded toast.
        serve(Map.of("get_user_bal.php", BALANCE, "markets.php", NO_MARKETS));
        BidActivity bid = openBid();
        View place = bid.findViewById(R.id.btn_placebet);
        await(() -> shadowOf(place).getOnClickListener() != null);
        place.performClick();
        assertEquals("Dates not loaded yet", ShadowToast.getTextOfLatestToast());

        // This time dates are served but makebetnew.php is not, so placing reaches the server and
        // gets an error answer.
        serve(Map.of("get_user_bal.php", BALANCE, "markets.php", NO_MARKETS, "get_dates.php", "{\"data\":[{\"date\":\"2026-12-16\"}]}"));
        BidActivity again = openBid();
        View placeAgain = again.findViewById(R.id.btn_placebet);
        place(placeAgain);
        ProgressDialog placing = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Once the bet request has been asked and the progress dialog is gone, the place button
        // must be clickable again.
        await(() -> asked.contains("makebetnew.php") && !placing.isShowing());
        assertTrue(placeAgain.isClickable());
    }

    @Test
    public void aListOfMoreThan200NumbersScrollsToItsLast() throws Exception {
        StringBuilder numbers = new StringBuilder();
        for (int n = 0; n < 250; n++) {
            // Builds a JSON array with a comma before every entry but the first:
            // {"val":"0"},{"val":"1"},… up to 249.
            numbers.append(n == 0 ? "" : ",").append("{\"val\":\"").append(n).append("\"}");
        }
        serve(Map.of("get_user_bal.php", BALANCE, "markets.php", NO_MARKETS, "marketnum.php", "{\"data\":[" + numbers + "]}"));
        RecyclerView list = list(openBid(), R.id.batNum, 250);
        // Idling the main looper lets the scroll lay out, so the last child is the row for number
        // 249.
        list.scrollToPosition(249);
        shadowOf(Looper.getMainLooper()).idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals("249", ((TextView) last.findViewById(R.id.num)).getText().toString());
    }
}
