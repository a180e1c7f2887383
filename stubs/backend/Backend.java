package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's backend, which can't be had here: one small HTTP server on 127.0.0.1
 * serving every time_api/*.php path of ApiServicesMain and ApiInterface. State lives in memory;
 * every answer is computed from the requests and the seed below (bet types, markets, past
 * results, admin contact). It stands for the SMS too: each OTP it sends is printed.
 * Run alone: java backend.Backend PORT; tests start it with start(0).
 */
public class Backend {

    static final String[][] BET_TYPES = {{"1", "Single", "1"}, {"2", "Jodi", "2"}};
    static final String[][] MARKETS = {{"1", "Kalyan Morning", "open"}, {"2", "Milan Day", "close"}};
    static final Map<String, Integer> PAYOUT = Map.of("1", 9, "2", 90);

    final Gson gson = new Gson();
    final Random random = new Random();
    final HttpServer server;
    final List<Map<String, String>> users = new ArrayList<>();
    final List<Map<String, String>> bets = new ArrayList<>();
    final List<Map<String, String>> withdrawals = new ArrayList<>();
    /** Declared results: market id -> date -> jodi. */
    final Map<String, Map<String, String>> results = new HashMap<>();
    public volatile String lastOtp;

    Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        for (String[] market : MARKETS) {
            for (int day = 1; day <= 7; day++) {
                declareResult(market[0], LocalDate.now().minusDays(day).toString(),
                        String.format("%02d", random.nextInt(100)));
            }
        }
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in backend at " + start(Integer.parseInt(args[0])).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Declares a market's jodi for a date: the bets on it win their payout, the others lose. */
    public synchronized void declareResult(String marketId, String date, String jodi) {
        results.computeIfAbsent(marketId, k -> new LinkedHashMap<>()).put(date, jodi);
        for (Map<String, String> bet : bets) {
            if (bet.get("market_id").equals(marketId) && bet.get("betdate").equals(date)) {
                String key = bet.get("bettype").equals("1") ? jodi.substring(1) : jodi;
                boolean won = bet.get("bat_number").equals(key);
                int win = won ? Integer.parseInt(bet.get("bat_amount")) * PAYOUT.get(bet.get("bettype")) : 0;
                bet.put("win_status", won ? "1" : "0");
                bet.put("win", String.valueOf(win));
                Map<String, String> user = find("user_id", bet.get("user_id"));
                user.put("balance", String.valueOf(Integer.parseInt(user.get("balance")) + win));
            }
        }
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.equals("/icons/bettype.png")) {
            try (InputStream in = Backend.class.getResourceAsStream("icon.png")) {
                body = in.readAllBytes();
            }
            type = "image/png";
        } else {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object answer;
            if (path.equals("/time_api/makebetnew.php")) {
                answer = placeBet(gson.fromJson(request, JsonObject.class));
            } else {
                String query = exchange.getRequestURI().getRawQuery();
                answer = answer(path.replaceFirst("^/time_api/", ""), form(query != null ? query : request));
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    Map<String, String> find(String key, String value) {
        for (Map<String, String> user : users) {
            if (user.get(key).equals(value)) {
                return user;
            }
        }
        return null;
    }

    Object answer(String path, Map<String, String> f) {
        Map<String, String> user = find("user_id", f.getOrDefault("user_id", f.getOrDefault("userid", "")));
        switch (path) {
            case "register.php":
                if (find("username", f.get("username")) != null) {
                    return map("status", "failed", "message", "Username already registered");
                }
                user = new HashMap<>();
                user.put("user_id", String.valueOf(users.size() + 1));
                user.put("auth", Long.toHexString(random.nextLong()));
                user.put("name", f.get("name"));
                user.put("username", f.get("username"));
                user.put("mobile", f.get("username"));
                user.put("password", f.get("password"));
                user.put("balance", "1000");
                user.put("refercode", "REF" + user.get("user_id"));
                user.put("last_login", "");
                users.add(user);
                return login(user, "Registered");
            case "login.php":
                user = find("username", f.get("username"));
                if (user == null || !user.get("password").equals(f.get("password"))) {
                    return map("status", "failed", "message", "Wrong username or password");
                }
                user.put("last_login", LocalDate.now().toString());
                return login(user, "Logged in");
            case "getotp.php":
                System.out.println("SMS to " + f.get("mobile") + ": your OTP is " + f.get("otp"));
                return map("status", "success", "message", "OTP sent");
            case "otpverify.php":
                lastOtp = String.format("%06d", random.nextInt(1000000));
                System.out.println("SMS to " + f.get("mobile") + ": your OTP is " + lastOtp);
                return map("status", "success", "otp", lastOtp);
            case "bettype.php":
                List<Object> types = new ArrayList<>();
                for (String[] t : BET_TYPES) {
                    types.add(map("bettypeid", t[0], "name", t[1], "icon", url() + "icons/bettype.png", "maxnum", t[2]));
                }
                return map("success", 1, "message", "", "data", types);
            case "markets.php":
            case "getresult.php":
                List<Object> markets = new ArrayList<>();
                for (String[] m : MARKETS) {
                    markets.add(map("mid", m[0], "marketid", m[0], "name", m[1], "market_op_cl", m[2]));
                }
                return map("success", "1", "message", "", "data", markets);
            case "marketnum.php":
                for (String[] t : BET_TYPES) {
                    if (t[0].equals(f.get("market"))) {
                        int digits = Integer.parseInt(t[2]);
                        List<Object> numbers = new ArrayList<>();
                        for (int n = 0; n < Math.pow(10, digits); n++) {
                            numbers.add(map("val", String.format("%0" + digits + "d", n)));
                        }
                        return map("message", "", "data", numbers);
                    }
                }
                return map("message", "No numbers for this game");
            case "get_dates.php":
                List<Object> dates = new ArrayList<>();
                for (int day = 0; day < 3; day++) {
                    dates.add(map("date", LocalDate.now().plusDays(day).toString()));
                }
                return map("data", dates);
            case "jodichart.php":
                List<Object> jodis = new ArrayList<>();
                for (String jodi : results.getOrDefault(f.get("mid"), new HashMap<>()).values()) {
                    // A red jodi: its two digits are equal or five apart.
                    boolean red = (jodi.charAt(0) - jodi.charAt(1)) % 5 == 0;
                    jodis.add(map("no", jodi, "color", red ? "red" : "black"));
                }
                return map("success", "1", "data", jodis);
            case "changepassword.php":
                // The app sends the signed-in mobile number as user_id here.
                user = find("mobile", f.get("user_id"));
                if (user == null) {
                    return map("status", "0", "message", "Unknown user");
                }
                user.put("password", f.get("password"));
                return map("status", "1", "message", "Password changed");
            case "get_admin_info.php":
                return map("success", 1, "data", map("whatsapp", "https://wa.example/910000000000", "email", "help@mail.example"));
        }
        if (user == null) {
            return path.endsWith(".php") ? map("status", "failed", "success", "0", "message", "Unknown user") : null;
        }
        switch (path) {
            case "get_user_bal.php":
                return user.get("auth").equals(f.get("auth")) ? map("status", "success", "balance", user.get("balance"))
                        : map("status", "failed", "balance", "0");
            case "get_user_profile.php":
                return map("status", "success", "full_name", user.get("name"), "user_mobile", user.get("mobile"),
                        "user_name", user.get("username"), "balance", user.get("balance"),
                        "last_login", user.get("last_login"), "refercode", user.get("refercode"));
            case "bethistory.php":
                List<Object> history = new ArrayList<>();
                for (Map<String, String> bet : bets) {
                    if (bet.get("user_id").equals(user.get("user_id"))
                            && f.getOrDefault("date", "").matches("|" + bet.get("betdate"))
                            && f.getOrDefault("market_id", "").matches("|" + bet.get("market_id"))) {
                        history.add(bet);
                    }
                }
                return map("success", "1", "data", history);
            case "trns.php":
                List<Object> ledger = new ArrayList<>();
                for (List<Map<String, String>> rows : List.of(bets, withdrawals)) {
                    for (Map<String, String> entry : rows) {
                        if (entry.get("user_id").equals(user.get("user_id"))) {
                            ledger.add(entry);
                        }
                    }
                }
                return map("success", "1", "data", ledger);
            case "withdraw.php":
                int amount = Integer.parseInt(f.get("amount"));
                int balance = Integer.parseInt(user.get("balance"));
                if (amount > balance) {
                    return map("status", "failed", "message", "Not enough balance");
                }
                user.put("balance", String.valueOf(balance - amount));
                Map<String, String> withdrawal = new HashMap<>();
                withdrawal.put("user_id", user.get("user_id"));
                withdrawal.put("bat_amount", String.valueOf(amount));
                withdrawal.put("bet_type_name", "Withdraw to " + f.get("getaway"));
                withdrawal.put("date_time", LocalDate.now().toString());
                withdrawals.add(withdrawal);
                return map("status", "success", "message", "Withdraw request of " + amount + " received");
            case "kyc.php":
                for (String field : new String[]{"bankname", "ifsc", "name", "account", "paytm", "upi", "panno"}) {
                    user.put("kyc_" + field, f.get(field));
                }
                return map("status", "success", "message", "KYC saved");
            case "getkyc.php":
                if (!user.containsKey("kyc_name")) {
                    return map("success", "0");
                }
                return map("success", "1", "data", map("full_name", user.get("kyc_name"),
                        "bank_ac_number", user.get("kyc_account"), "ifsc", user.get("kyc_ifsc"),
                        "bank_name", user.get("kyc_bankname"), "paytm", user.get("kyc_paytm"),
                        "upi", user.get("kyc_upi"), "pan_no", user.get("kyc_panno")));
        }
        return null;
    }

    Object login(Map<String, String> user, String message) {
        return map("status", "success", "message", message, "user_id", user.get("user_id"),
                "auth", user.get("auth"), "name", user.get("name"), "mobile", user.get("mobile"),
                "username", user.get("username"));
    }

    Object placeBet(JsonObject request) {
        Map<String, String> user = find("user_id", request.get("user_id").getAsString());
        if (user == null) {
            return map("success", "0", "message", "Unknown user");
        }
        int total = 0;
        for (JsonElement bet : request.getAsJsonArray("BetList")) {
            total += bet.getAsJsonObject().get("betamount").getAsInt();
        }
        int balance = Integer.parseInt(user.get("balance"));
        if (total > balance) {
            return map("success", "0", "message", "Not enough balance");
        }
        user.put("balance", String.valueOf(balance - total));
        String marketId = request.get("marketid").getAsString();
        for (JsonElement element : request.getAsJsonArray("BetList")) {
            JsonObject b = element.getAsJsonObject();
            Map<String, String> bet = new HashMap<>();
            bet.put("id", String.valueOf(bets.size() + 1));
            bet.put("user_id", user.get("user_id"));
            bet.put("bat_number", b.get("betkey").getAsString());
            bet.put("bat_amount", b.get("betamount").getAsString());
            bet.put("bettype", b.get("bettype").getAsString());
            bet.put("bet_type_name", BET_TYPES[Integer.parseInt(b.get("bettype").getAsString()) - 1][1]);
            bet.put("betdate", request.get("betdate").getAsString());
            bet.put("market_id", marketId);
            bet.put("marketname", MARKETS[Integer.parseInt(marketId) - 1][1]);
            bet.put("market_op_cl", request.get("market_op_cl").getAsString());
            bet.put("date_time", request.get("betdate").getAsString());
            bet.put("win_status", "0");
            bet.put("win", "0");
            bets.add(bet);
        }
        return map("success", "1", "message", "Bet placed: " + total + " points", "data",
                map("betid", String.valueOf(bets.size())));
    }
}
