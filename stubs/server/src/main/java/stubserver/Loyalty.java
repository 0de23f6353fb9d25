// Part of the stand-in for the cinema chain's backend (see BackendServer): the loyalty programme. Login checks
// a member's credentials and issues a session id (and a refresh token) that the later calls carry; profile,
// refresh and logout act on them; favourite cinemas, cards (added and deleted per member, balance by number),
// rewards, transaction and order history, the member's ticketing URL and the wallet links.
package stubserver;

import static stubserver.BackendServer.num;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Loyalty {

    /** A member session lasts this long; after that the app refreshes it with its refresh token. */
    static final Duration SESSION_LIFETIME = Duration.ofMinutes(30);

    private record MemberSession(String memberId, Instant expires) {}

    private final BackendServer server;
    /** Session id → member session, and refresh token → member id. */
    private final Map<String, MemberSession> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    Loyalty(BackendServer server) { this.server = server; }

    void register(BackendServer s) {
        s.route("POST", "/api/loyalty/login", req -> {
            checkRecaptcha(req.header("Recaptcha-Token"), "login");
            JsonObject m = server.find("members", "email", req.s("identifier"));
            if (m == null) m = server.find("members", "loyaltyCardNumber", req.s("identifier"));
            if (m == null || !str(m, "password").equals(req.s("password"))) {
                throw new BackendServer.ApiError(401, "InvalidCredentials", "Identifiant ou mot de passe incorrect");
            }
            // a member whose password the chain has expired must choose a new one before logging in again
            if (m.has("mustChangePassword") && m.get("mustChangePassword").getAsBoolean()) {
                throw new BackendServer.ApiError(403, "MustChangePasswordException", "Veuillez choisir un nouveau mot de passe");
            }
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, str(m, "id"));
            return ok(connexion(m, newSession(m), refresh));
        });
        s.route("POST", "/api/loyalty/profile", req -> {
            JsonObject m = member(req);
            return ok(connexion(m, req.s("memberSessionId"), ""));
        });
        s.route("POST", "/api/loyalty/refreshsession", req -> {
            String memberId = refreshTokens.get(String.valueOf(req.s("memberRefreshToken")));
            if (memberId == null) throw new BackendServer.ApiError(401, "RefreshSessionFailed", "Session expirée");
            JsonObject m = server.find("members", "id", memberId);
            return ok(connexion(m, newSession(m), req.s("memberRefreshToken")));
        });
        s.route("POST", "/api/loyalty/logout", req -> {
            MemberSession session = sessions.remove(String.valueOf(req.s("memberSessionId")));
            if (session == null) throw new BackendServer.ApiError(401, "InvalidSession", "Session inconnue");
            String memberId = session.memberId();
            refreshTokens.values().removeIf(memberId::equals);
            return BackendServer.raw(200, null);
        });
        s.route("POST", "/api/loyalty/getfavoritecinemas", req -> ok(favorites(member(req))));
        s.route("POST", "/api/loyalty/addfavoritecinema", req -> changeFavorite(req, true));
        s.route("POST", "/api/loyalty/removefavoritecinema", req -> changeFavorite(req, false));
        s.route("POST", "/api/loyalty/rewards", req -> ok(rewards(member(req), "true".equals(req.s("includeUnavailable")))));
        s.route("POST", "/api/loyalty/gettransactionhistory", req -> ok(transactions(member(req), maximum(req))));
        s.route("POST", "/api/loyalty/getorderhistory", req -> {
            JsonObject out = new JsonObject();
            out.add("bookings", server.booking.ordersOf(str(member(req), "id"), maximum(req)));
            return ok(out);
        });
        s.route("POST", "/api/loyalty/getcards", req -> ok(cards(member(req))));
        s.route("POST", "/api/loyalty/getcardsdetails", req -> ok(cardsDetails(member(req))));
        s.route("POST", "/api/loyalty/addcard", req -> {
            JsonObject m = member(req);
            JsonObject card = card(req.s("number"));
            String code = req.s("securityCode");
            if (code != null && !code.isEmpty() && !code.equals(str(card, "securityCode"))) {
                throw new BackendServer.ApiError(400, "InvalidSecurityCode", "Code de sécurité incorrect");
            }
            JsonArray owned = m.getAsJsonArray("cards");
            if (!owned.contains(new JsonPrimitive(str(card, "number")))) owned.add(str(card, "number"));
            return ok(cards(m));
        });
        s.route("POST", "/api/loyalty/deletecard", req -> {
            JsonObject m = member(req);
            JsonArray owned = m.getAsJsonArray("cards");
            String number = req.s("number");
            int cardId = req.body.has("cardId") ? req.body.get("cardId").getAsInt() : 0;
            boolean removed = false;
            for (int i = owned.size() - 1; i >= 0; i--) {
                JsonObject c = server.find("cards", "number", owned.get(i).getAsString());
                if (owned.get(i).getAsString().equalsIgnoreCase(String.valueOf(number)) || (c != null && num(c, "id", -1) == cardId)) {
                    owned.remove(i);
                    removed = true;
                }
            }
            if (!removed) throw new BackendServer.ApiError(404, "CardNotFound", "Carte inconnue pour ce compte");
            return ok(cards(m));
        });
        s.route("POST", "/api/giftcard/balancecheck", req -> ok(balance(card(req.s("cardNumber")))));
        s.route("POST", "/api/movies/ticketingurlformember", req -> {
            String memberId = refreshTokens.get(String.valueOf(req.s("memberRefreshToken")));
            if (memberId == null) throw new BackendServer.ApiError(401, "InvalidSession", "Membre inconnu");
            Catalog.Show show = server.catalog.showtime(req.s("showtimeId"));
            if (show == null) throw new BackendServer.ApiError(404, "NotFound", "Séance inconnue");
            JsonObject out = new JsonObject();
            out.addProperty("url", server.baseUrl + "/checkout/" + show.id() + "?member=" + memberId);
            return ok(out);
        });
        s.route("GET", "/api/googlepayforpasses/geteticket/([^/]+)", req -> {
            JsonObject order = server.booking.order(req.path.get(0));
            JsonObject b = order.getAsJsonObject("booking");
            JsonObject perf = b.getAsJsonObject("performance");
            JsonObject pass = new JsonObject();
            pass.addProperty("kind", "eventTicket");
            pass.addProperty("reference", str(b, "reference"));
            pass.addProperty("movie", str(perf.getAsJsonObject("movie"), "title"));
            pass.addProperty("theater", str(perf, "theater"));
            pass.addProperty("screen", str(perf, "screen"));
            pass.addProperty("dateTime", str(perf, "dateTime"));
            pass.add("seats", b.get("seats"));
            return BackendServer.raw(200, new JsonPrimitive(walletLink(pass)));
        });
        s.route("POST", "/api/googlepayforpasses/createloyaltycard/([^/]+)", req -> {
            String number = req.path.get(0);
            JsonObject m = server.find("members", "loyaltyCardNumber", number);
            JsonObject pass = new JsonObject();
            if (m != null) {
                pass = loyaltyPass(m);
            } else {
                JsonObject c = card(number);
                pass.addProperty("kind", "giftCard");
                pass.addProperty("cardNumber", str(c, "number"));
                pass.addProperty("title", str(c, "title"));
                pass.addProperty("balance", num(c, "balance", 0));
            }
            return BackendServer.raw(200, new JsonPrimitive(walletLink(pass)));
        });
        s.route("GET", "/wallet/save/([^/]+)", req -> {
            String[] parts = req.path.get(0).split("\\.");
            // Google Wallet's save page verifies the JWT's signature and adds the pass to the
            // user's wallet. This route verifies nothing, saves nothing, and only shows the
            // decoded payload (the second dot-separated part) as an HTML page.
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return BackendServer.html(Booking.page("Pass ajouté au portefeuille", "<pre>" + Booking.esc(payload) + "</pre>"));
        });
    }

    /**
     * A Recaptcha-Token header, when sent, must be a token of the reCAPTCHA stand-in for this action
     * (base64url of "siteKey:action:time:nonce").
     */
    private void checkRecaptcha(String token, String action) {
        if (token == null) return;
        String[] parts;
        try {
            parts = new String(Base64.getUrlDecoder().decode(token.trim()), StandardCharsets.UTF_8).split(":");
        } catch (IllegalArgumentException e) {
            parts = new String[0];
        }
        if (parts.length < 4 || !parts[parts.length - 3].equals(action)) throw new BackendServer.ApiError(401, "InvalidRecaptcha", "Vérification reCAPTCHA refusée");
        server.recaptchaActions.add(action);
    }

    // ---- sessions ----

    private String newSession(JsonObject m) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, new MemberSession(str(m, "id"), Instant.now().plus(SESSION_LIFETIME)));
        return id;
    }

    /** The member a session id names, or null (also once the session has expired). */
    JsonObject memberOfSession(String sessionId) {
        MemberSession session = sessionId == null ? null : sessions.get(sessionId);
        if (session == null) return null;
        if (session.expires().isBefore(Instant.now())) {
            sessions.remove(sessionId);
            return null;
        }
        return server.find("members", "id", session.memberId());
    }

    /** The member of the request's memberSessionId; a missing or unknown session is refused. */
    private JsonObject member(BackendServer.Req req) {
        JsonObject m = memberOfSession(req.s("memberSessionId"));
        if (m == null) throw new BackendServer.ApiError(401, "InvalidSession", "Session inconnue ou expirée");
        return m;
    }

    private static int maximum(BackendServer.Req req) {
        String max = req.s("maximumResults");
        return max == null ? Integer.MAX_VALUE : Integer.parseInt(max);
    }

    // ---- replies ----

    /** ConnexionDataFeed: the session, the member token, the refresh token (blank keeps the stored one) and the profile. */
    private JsonObject connexion(JsonObject m, String sessionId, String refreshToken) {
        JsonObject out = new JsonObject();
        out.addProperty("memberSessionId", sessionId);
        out.addProperty("memberToken", Base64.getUrlEncoder().withoutPadding().encodeToString((str(m, "id") + ":" + sessionId).getBytes(StandardCharsets.UTF_8)));
        out.addProperty("memberRefreshToken", refreshToken == null ? "" : refreshToken);
        out.add("profile", profile(m));
        return out;
    }

    /** ProfileFeed: names, level, points, favourite cinemas (box-office ids), loyalty card and wallet link. */
    private JsonObject profile(JsonObject m) {
        JsonObject p = new JsonObject();
        p.addProperty("firstName", str(m, "firstName"));
        p.addProperty("lastName", str(m, "lastName"));
        p.addProperty("fullName", str(m, "firstName") + " " + str(m, "lastName"));
        p.addProperty("email", str(m, "email"));
        p.addProperty("preferredCinema", str(m, "preferredCinema"));
        p.add("favoritesCinemas", m.get("favorites").deepCopy());
        p.addProperty("memberLevelId", num(m, "memberLevelId", 0));
        JsonObject points = new JsonObject();
        points.addProperty("pointsTotal", m.get("points").getAsFloat());
        points.addProperty("moneyTotal", m.get("money").getAsFloat());
        JsonArray balances = new JsonArray();
        JsonObject balance = new JsonObject();
        balance.addProperty("balandeId", "POINTS");
        balance.addProperty("name", "Points fidélité");
        balance.addProperty("expiryDate", BackendServer.today().plusYears(1).atStartOfDay().format(BackendServer.API_DATE));
        balance.addProperty("total", m.get("points").getAsFloat());
        balances.add(balance);
        points.add("memberPointsTypeBalances", balances);
        p.add("memberPoints", points);
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", str(m, "loyaltyCardNumber"));
        card.addProperty("barcode", str(m, "loyaltyCardNumber"));
        card.addProperty("level", num(m, "memberLevelId", 0) > 0 ? "Premium" : "Classique");
        p.add("loyaltyCard", card);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("appWalletLink", walletLink(loyaltyPass(m)));
        p.add("walletLinks", wallet);
        return p;
    }

    private JsonObject favorites(JsonObject m) {
        JsonObject out = new JsonObject();
        out.add("favoriteCinemas", m.get("favorites").deepCopy());
        return out;
    }

    private BackendServer.Reply changeFavorite(BackendServer.Req req, boolean add) {
        JsonObject m = member(req);
        String boxofficeId = str(server.catalog.theater(req.s("cinemaId")), "boxofficeId");
        JsonArray favorites = m.getAsJsonArray("favorites");
        JsonPrimitive id = new JsonPrimitive(boxofficeId);
        if (add && !favorites.contains(id)) favorites.add(id);
        if (!add) favorites.remove(id);
        return ok("false".equals(req.s("returnFavorites")) ? new JsonObject() : favorites(m));
    }

    /** RewardFeed: the rewards within reach of the member's level (all with includeUnavailable), out of stock when too costly. */
    private JsonObject rewards(JsonObject m, boolean includeUnavailable) {
        JsonArray items = new JsonArray();
        for (JsonElement e : server.array("rewards")) {
            JsonObject r = e.getAsJsonObject();
            boolean levelOk = num(r, "minimumLevel", 0) <= num(m, "memberLevelId", 0);
            if (!levelOk && !includeUnavailable) continue;
            JsonObject item = BackendServer.copyWithout(r, "minimumLevel");
            item.addProperty("outOfStock", r.get("outOfStock").getAsBoolean() || !levelOk);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("rewardItems", items);
        return out;
    }

    /** RewardOrderFeed list: the member's point transactions and paid orders, newest first. */
    private JsonArray transactions(JsonObject m, int maximum) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("date", BackendServer.dayOffset(t, "inDays"));
            o.addProperty("details", str(t, "details"));
            o.addProperty("currency", str(t, "currency"));
            o.addProperty("paidAmount", t.get("value").getAsDouble());
            list.add(o);
        }
        for (JsonElement e : server.booking.ordersOf(str(m, "id"), Integer.MAX_VALUE)) {
            JsonObject order = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("date", str(order, "orderDate"));
            o.addProperty("details", "Commande " + str(order.getAsJsonObject("booking"), "reference"));
            o.addProperty("currency", str(order.getAsJsonObject("charges"), "currency"));
            o.addProperty("paidAmount", num(order.getAsJsonObject("charges"), "totalAmount", 0) / 100.0);
            list.add(o);
        }
        list.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray out = new JsonArray();
        list.stream().limit(maximum).forEach(out::add);
        return out;
    }

    // ---- cards ----

    JsonObject card(String number) {
        JsonObject c = server.find("cards", "number", number == null ? null : number.replace(" ", ""));
        if (c == null) throw new BackendServer.ApiError(404, "CardNotFound", "Carte inconnue");
        return c;
    }

    /** AmountGiftCardFeed: the balance in units and hundredths. */
    private static JsonObject balance(JsonObject c) {
        int cents = num(c, "balance", 0);
        JsonObject out = new JsonObject();
        out.addProperty("amount", cents / 100);
        out.addProperty("fraction", cents % 100);
        out.addProperty("currency", str(c, "currency"));
        return out;
    }

    /** GiftCardListFeed: the member's cards with their remaining seat credits. */
    private JsonObject cards(JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonElement n : m.getAsJsonArray("cards")) {
            JsonObject c = card(n.getAsString());
            JsonObject f = new JsonObject();
            f.addProperty("number", str(c, "number"));
            f.addProperty("id", num(c, "id", 0));
            f.addProperty("type", str(c, "type"));
            f.addProperty("title", str(c, "title"));
            JsonArray remaining = new JsonArray();
            int total = 0;
            for (JsonElement ce : c.getAsJsonArray("credits")) {
                JsonObject credit = ce.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("expirationDate", BackendServer.dayOffset(credit, "expirationInDays"));
                r.addProperty("remaining", num(credit, "remainingCredits", 0));
                total += num(credit, "remainingCredits", 0);
                remaining.add(r);
            }
            f.add("redemptionsRemaining", remaining);
            f.addProperty("totalRedemptions", total);
            list.add(f);
        }
        JsonObject out = new JsonObject();
        out.add("giftCards", list);
        return out;
    }

    /** GiftCardDetailsListFeed: the same cards with a status and their credits. */
    private JsonObject cardsDetails(JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonElement n : m.getAsJsonArray("cards")) {
            JsonObject c = card(n.getAsString());
            JsonObject f = new JsonObject();
            f.addProperty("id", num(c, "id", 0));
            f.addProperty("title", str(c, "title"));
            f.addProperty("type", str(c, "type"));
            f.addProperty("number", str(c, "number"));
            JsonArray credits = new JsonArray();
            int total = 0;
            for (JsonElement ce : c.getAsJsonArray("credits")) {
                JsonObject credit = ce.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("expirationDate", BackendServer.dayOffset(credit, "expirationInDays"));
                r.addProperty("remainingCredits", num(credit, "remainingCredits", 0));
                total += num(credit, "remainingCredits", 0);
                credits.add(r);
            }
            f.add("credits", credits);
            f.addProperty("totalSeatsCount", total);
            JsonObject status = new JsonObject();
            boolean active = num(c, "balance", 0) > 0 || total > 0;
            status.addProperty("code", active ? "ACTIVE" : "EMPTY");
            status.addProperty("label", active ? "Active" : "Épuisée");
            JsonArray statuses = new JsonArray();
            statuses.add(status);
            f.add("status", statuses);
            list.add(f);
        }
        JsonObject out = new JsonObject();
        out.add("giftCardsDetails", list);
        return out;
    }

    /** Debits a gift card by an amount in cents; refused when the balance is short. */
    void debit(String number, int cents) {
        JsonObject c = card(number);
        int balance = num(c, "balance", 0);
        if (cents > balance) throw new BackendServer.ApiError(402, "InsufficientBalance", "Solde insuffisant sur la carte " + number);
        c.addProperty("balance", balance - cents);
    }

    private static JsonObject loyaltyPass(JsonObject m) {
        JsonObject pass = new JsonObject();
        pass.addProperty("kind", "loyaltyCard");
        pass.addProperty("cardNumber", str(m, "loyaltyCardNumber"));
        pass.addProperty("holder", str(m, "firstName") + " " + str(m, "lastName"));
        pass.addProperty("points", m.get("points").getAsFloat());
        return pass;
    }

    /** The pass as an unsigned JWT (/wallet/save/<jwt> shows what it carries). */
    private String walletLink(JsonObject pass) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // Google Wallet accepts only JWTs signed with the issuer's service-account key (RS256).
        // This header declares alg none, and the token ends with an empty signature segment, so
        // Google's real save link would refuse it; only the local /wallet/save route decodes it.
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(BackendServer.GSON.toJson(pass).getBytes(StandardCharsets.UTF_8));
        // the JWT alone: the app opens it under Google Wallet's save link (https://pay.google.com/gp/v/save/<jwt>)
        return header + "." + payload + ".";
    }

    /** Adds points to a member (one per euro paid). */
    void earn(String memberId, int cents) {
        JsonObject m = server.find("members", "id", memberId);
        if (m != null) m.addProperty("points", m.get("points").getAsFloat() + cents / 100);
    }
}
