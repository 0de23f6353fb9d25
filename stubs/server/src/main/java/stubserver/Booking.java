// Part of the stand-in for the cinema chain's backend (see BackendServer): booking. A booking session is
// created for a showtime, gets tickets, then seats (taken from then on), and either completes with a
// booking reference or is cancelled (seats freed). Orders are kept by reference (summary, member's order
// history, refund). The plain HTML web checkout the showtimes' booking URLs point at runs the same steps
// and ends on the thank-you URL the app watches (/appmob-merci/?reference=…&confirmation=1).
package stubserver;

import static stubserver.BackendServer.num;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Booking {

    /** An unfinished booking session is dropped (its seats freed) after this long. */
    static final Duration SESSION_LIFETIME = Duration.ofMinutes(20);

    /** A booking session: its showtime, chosen tickets (type id → quantity), food and drinks (id → quantity) and seats. */
    static final class Session {
        final String id = UUID.randomUUID().toString();
        final Instant expires = Instant.now().plus(SESSION_LIFETIME);
        final Catalog.Show show;
        String memberId;
        final Map<String, Integer> tickets = new LinkedHashMap<>();
        final Map<String, Integer> concessions = new LinkedHashMap<>();
        final List<String> seats = new ArrayList<>();

        Session(Catalog.Show show) { this.show = show; }

        int ticketCount() { return tickets.values().stream().mapToInt(Integer::intValue).sum(); }
    }

    /** A completed order: the BookingFeed, its member (or null), its booking session, payments and the time it was made. */
    record Order(JsonObject feed, String memberId, Session session, List<JsonObject> payments, LocalDateTime made) {}

    private final BackendServer server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Showtime id → seat id → holder (booking session id or booking reference). */
    private final Map<String, Map<String, String>> taken = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** References of the orders whose food and drinks preparation was started. */
    private final java.util.Set<String> collected = ConcurrentHashMap.newKeySet();

    Booking(BackendServer server) {
        this.server = server;
        seedPastOrders();
    }

    /** The orders the members made before the server started (their pastOrders in the data), for their order history. */
    private void seedPastOrders() {
        for (JsonElement me : server.array("members")) {
            JsonObject m = me.getAsJsonObject();
            if (!m.has("pastOrders")) continue;
            for (JsonElement oe : m.getAsJsonArray("pastOrders")) {
                JsonObject o = oe.getAsJsonObject();
                JsonObject theater = server.find("theaters", "boxofficeId", str(o, "theater"));
                JsonObject movie = server.find("movies", "id", str(o, "movie"));
                LocalDateTime start = BackendServer.today().plusDays(num(o, "inDays", 0)).atTime(LocalTime.parse(str(o, "time")));
                List<String> attributes = new ArrayList<>();
                for (JsonElement a : o.getAsJsonArray("attributes")) attributes.add(a.getAsString());
                Session session = new Session(new Catalog.Show(theater.get("id").getAsString() + "-" + str(movie, "id") + "-"
                        + start.format(Catalog.ID_TIME), theater, movie, str(o, "screen"), start, attributes));
                session.memberId = str(m, "id");
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("tickets").entrySet()) session.tickets.put(e.getKey(), e.getValue().getAsInt());
                for (JsonElement seat : o.getAsJsonArray("seats")) session.seats.add(seat.getAsString());
                JsonObject payment = o.getAsJsonObject("payment").deepCopy();
                payment.addProperty("amount", total(session));
                String reference = str(o, "reference");
                String[] customer = {str(m, "firstName") + " " + str(m, "lastName"), str(m, "email")};
                orders.put(reference, new Order(orderFeed(session, reference, customer, List.of(payment)), session.memberId, session,
                        List.of(payment), start.minusDays(1)));
            }
        }
    }

    void register(BackendServer s) {
        s.route("POST", "/api/booking/createsession", req -> {
            Session session = create(req.s("showtimeId"), null);
            JsonObject out = new JsonObject();
            out.addProperty("sessionId", session.id);
            return ok(out);
        });
        s.route("POST", "/api/booking/cancelsession", req -> {
            Session session = session(req.s("sessionId"));
            cancel(session);
            JsonObject out = new JsonObject();
            out.addProperty("sessionId", session.id);
            return ok(out);
        });
        s.route("GET", "/api/ticketing/availabletickets/([^/]+)", req -> {
            session(req.path.get(0));
            JsonObject out = new JsonObject();
            out.add("tickets", server.array("ticketTypes").deepCopy());
            return ok(out);
        });
        s.route("POST", "/api/ticketing/selecttickets", req -> {
            Session session = session(req.s("sessionId"));
            Map<String, Integer> tickets = new LinkedHashMap<>();
            JsonObject asked = req.body.getAsJsonObject("tickets");
            if (asked != null) for (Map.Entry<String, JsonElement> e : asked.entrySet()) tickets.put(e.getKey(), e.getValue().getAsInt());
            selectTickets(session, tickets);
            JsonObject out = new JsonObject();
            if (!"false".equalsIgnoreCase(req.q("returnSeatingLayout"))) out.add("seatLayout", layout(session));
            if (!"false".equalsIgnoreCase(req.q("returnOrderDetail"))) out.add("order", orderFeed(session, null, null, List.of()));
            return ok(out);
        });
        s.route("GET", "/api/seating/getlayout/([^/]+)", req -> ok(layout(session(req.path.get(0)))));
        s.route("POST", "/api/seating/selectseats", req -> {
            Session session = session(req.s("sessionId"));
            List<String> seats = new ArrayList<>();
            JsonArray asked = req.body.getAsJsonArray("seats");
            if (asked != null) for (JsonElement e : asked) seats.add(e.getAsString());
            selectSeats(session, seats);
            JsonObject out = new JsonObject();
            out.add("order", orderFeed(session, null, null, List.of()));
            return ok(out);
        });
        s.route("POST", "/api/payment/initialize", req -> {
            Session session = session(req.s("sessionId"));
            JsonObject out = new JsonObject();
            out.addProperty("name", "Paiement Gardenor");
            out.addProperty("url", server.baseUrl + "/checkout/session/" + session.id + "/pay");
            JsonArray cards = new JsonArray();
            cards.add("VISA");
            cards.add("MASTERCARD");
            cards.add("GIFTCARD");
            out.add("acceptedCards", cards);
            return ok(out);
        });
        s.route("POST", "/api/booking/complete", req -> {
            Session session = session(req.s("sessionId"));
            JsonObject customer = req.body.getAsJsonObject("customer");
            List<JsonObject> payments = new ArrayList<>();
            JsonArray asked = req.body.getAsJsonArray("payments");
            if (asked != null) for (JsonElement e : asked) payments.add(e.getAsJsonObject());
            Order order = complete(session, customer == null ? null : str(customer, "name"), customer == null ? null : str(customer, "email"), payments);
            JsonObject out = new JsonObject();
            out.add("order", order.feed());
            return ok(out);
        });
        s.route("GET", "/api/orders/summary/([^/]+)", req -> ok(order(req.path.get(0))));
        s.route("POST", "/api/concession/prepareconcessionasync", req -> {
            Order order = orders.get(String.valueOf(req.s("posBookingRef")));
            if (order == null) throw new BackendServer.ApiError(404, "NotFound", "Commande inconnue");
            JsonObject b = order.feed().getAsJsonObject("booking");
            if (!b.get("hasFoodAndBeverage").getAsBoolean()) throw new BackendServer.ApiError(400, "NoConcession", "Pas de commande confiserie");
            if (!String.valueOf(order.session().show.theaterId()).equals(req.s("cinemaId"))
                    && !str(order.session().show.theater(), "boxofficeId").equals(req.s("cinemaId"))) {
                throw new BackendServer.ApiError(400, "WrongCinema", "Commande d'un autre cinéma");
            }
            if ("true".equals(req.s("startOrder"))) collected.add(str(b, "reference"));
            JsonObject out = new JsonObject();
            boolean isCollected = collected.contains(str(b, "reference"));
            out.addProperty("collectedConcession", isCollected ? "Collected" : "NotCollected");
            JsonArray areas = new JsonArray();
            JsonObject area = new JsonObject();
            area.addProperty("code", "COMPTOIR");
            area.addProperty("description", "Comptoir confiserie, hall d'entrée");
            JsonArray items = new JsonArray();
            for (Map.Entry<String, Integer> e : order.session().concessions.entrySet()) {
                items.add(e.getValue() + " × " + str(concession(e.getKey()), "name"));
            }
            area.add("items", items);
            areas.add(area);
            out.add("pickupAreas", areas);
            return ok(out);
        });
        Checkout.register(s, server, this);
    }

    // ---- steps shared by the API and the web checkout ----

    Session create(String showtimeId, String memberId) {
        Catalog.Show show = server.catalog.showtime(showtimeId);
        if (show == null) throw new BackendServer.ApiError(404, "NotFound", "Séance inconnue " + showtimeId);
        if (!show.start().isAfter(LocalDateTime.now())) throw new BackendServer.ApiError(409, "ShowtimeStarted", "La séance a déjà commencé");
        if (freeSeats(show) == 0) throw new BackendServer.ApiError(409, "SoldOut", "Séance complète");
        Session session = new Session(show);
        session.memberId = memberId;
        sessions.put(session.id, session);
        return session;
    }

    /** Cancels the booking sessions left unfinished too long. */
    private void sweep() {
        Instant now = Instant.now();
        for (Session s : new ArrayList<>(sessions.values())) if (s.expires.isBefore(now)) cancel(s);
    }

    Session session(String id) {
        sweep();
        Session s = id == null ? null : sessions.get(id);
        if (s == null) throw new BackendServer.ApiError(404, "SessionNotFound", "Session de réservation inconnue ou terminée");
        return s;
    }

    void selectTickets(Session session, Map<String, Integer> tickets) {
        int count = 0;
        session.tickets.clear();
        for (Map.Entry<String, Integer> e : tickets.entrySet()) {
            if (e.getValue() <= 0) continue;
            JsonObject type = ticketType(e.getKey());
            JsonObject directives = type.getAsJsonObject("directives");
            if (e.getValue() > num(directives, "maximumSelectable", 50)) {
                throw new BackendServer.ApiError(400, "TooManyTickets", "Trop de billets " + str(type, "name"));
            }
            if (directives.get("isMemberOnly").getAsBoolean() && session.memberId == null) {
                throw new BackendServer.ApiError(403, "MemberOnly", str(type, "name") + " est réservé aux membres");
            }
            session.tickets.put(str(type, "id"), e.getValue());
            count += e.getValue();
        }
        if (count == 0) throw new BackendServer.ApiError(400, "NoTicket", "Choisissez au moins un billet");
        if (count > freeSeats(session.show) + session.seats.size()) throw new BackendServer.ApiError(409, "NotEnoughSeats", "Plus assez de places libres");
        release(session.show.id(), session.id);
        session.seats.clear();
    }

    /** Takes the seats for the session; each must exist and be free, one per ticket. */
    void selectSeats(Session session, List<String> seats) {
        if (session.ticketCount() == 0) throw new BackendServer.ApiError(400, "NoTicket", "Choisissez d'abord vos billets");
        if (seats.size() != session.ticketCount()) {
            throw new BackendServer.ApiError(400, "SeatCount", "Choisissez " + session.ticketCount() + " place(s)");
        }
        Map<String, String> holders = taken.computeIfAbsent(session.show.id(), k -> new ConcurrentHashMap<>());
        List<String> all = seatIds(session.show);
        for (String seat : seats) {
            if (!all.contains(seat)) throw new BackendServer.ApiError(400, "UnknownSeat", "Place inconnue " + seat);
            String holder = holders.get(seat);
            if (holder != null && !holder.equals(session.id)) throw new BackendServer.ApiError(409, "SeatTaken", "La place " + seat + " est déjà prise");
        }
        release(session.show.id(), session.id);
        for (String seat : seats) holders.put(seat, session.id);
        session.seats.clear();
        session.seats.addAll(seats);
    }

    void cancel(Session session) {
        release(session.show.id(), session.id);
        sessions.remove(session.id);
    }

    /**
     * Pays and closes the session: payments (gift card or bank card, amounts in cents) must cover the
     * total; gift cards are debited; the seats pass to the booking reference. The order goes to the member
     * of the session, or to the member whose e-mail the customer gave.
     */
    Order complete(Session session, String name, String email, List<JsonObject> payments) {
        if (session.seats.isEmpty()) throw new BackendServer.ApiError(400, "NoSeat", "Choisissez vos places");
        if (email == null || !email.contains("@")) throw new BackendServer.ApiError(400, "InvalidEmail", "Adresse e-mail invalide");
        int total = total(session);
        int paid = 0;
        for (JsonObject p : payments) {
            paid += num(p, "amount", 0);
            if (!giftCard(p)) checkBankCard(p);
            else server.loyalty.card(str(p, "cardNumber"));
        }
        if (paid != total) throw new BackendServer.ApiError(402, "PaymentMismatch", "Montant payé " + paid + " au lieu de " + total);
        for (JsonObject p : payments) if (giftCard(p)) server.loyalty.debit(str(p, "cardNumber"), num(p, "amount", 0));
        String reference;
        do {
            reference = "GDN" + Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (orders.containsKey(reference));
        Map<String, String> holders = taken.computeIfAbsent(session.show.id(), k -> new ConcurrentHashMap<>());
        for (String seat : session.seats) holders.put(seat, reference);
        sessions.remove(session.id);
        String memberId = session.memberId;
        if (memberId == null) {
            JsonObject m = server.find("members", "email", email);
            if (m != null) memberId = str(m, "id");
        }
        Order order = new Order(orderFeed(session, reference, new String[] {name, email}, payments), memberId, session,
                payments, LocalDateTime.now());
        orders.put(reference, order);
        if (memberId != null) server.loyalty.earn(memberId, total);
        return order;
    }

    /** Cancels a completed order (refund page): the seats are freed, gift cards credited back and points taken back. */
    void refund(String reference) {
        Order order = orders.remove(reference);
        if (order == null) throw new BackendServer.ApiError(404, "NotFound", "Commande inconnue " + reference);
        release(order.session().show.id(), reference);
        if (order.memberId() != null) server.loyalty.earn(order.memberId(), -total(order.session()));
        for (JsonObject p : order.payments()) {
            if (giftCard(p)) {
                JsonObject card = server.loyalty.card(str(p, "cardNumber"));
                card.addProperty("balance", num(card, "balance", 0) + num(p, "amount", 0));
            }
        }
    }

    private static boolean giftCard(JsonObject payment) {
        return "GiftCard".equalsIgnoreCase(str(payment, "cardType")) || String.valueOf(str(payment, "paymentType")).toLowerCase().contains("gift");
    }

    /** A bank card must pass the Luhn check and not be expired. */
    static void checkBankCard(JsonObject p) {
        String number = String.valueOf(str(p, "cardNumber")).replace(" ", "");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = Character.digit(number.charAt(number.length() - 1 - i), 10);
            if (d < 0) throw new BackendServer.ApiError(402, "PaymentDeclined", "Numéro de carte invalide");
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (number.length() < 12 || sum % 10 != 0) throw new BackendServer.ApiError(402, "PaymentDeclined", "Numéro de carte invalide");
        int year = num(p, "expiryYear", 0);
        if (year < 100) year += 2000;
        if (YearMonth.of(year, Math.max(1, Math.min(12, num(p, "expiryMonth", 1)))).isBefore(YearMonth.now())) {
            throw new BackendServer.ApiError(402, "PaymentDeclined", "Carte expirée");
        }
    }

    // ---- seats ----

    private JsonObject layoutOf(Catalog.Show show) {
        for (JsonElement e : show.theater().getAsJsonArray("screens")) {
            JsonObject screen = e.getAsJsonObject();
            if (str(screen, "name").equals(show.screen())) return server.find("seatLayouts", "id", str(screen, "layout"));
        }
        throw new BackendServer.ApiError(500, "NoLayout", "Pas de plan de salle pour " + show.screen());
    }

    /** The seat ids of a showtime's screen: row letter and seat number, e.g. "B4" (gaps are not seats). */
    List<String> seatIds(Catalog.Show show) {
        List<String> ids = new ArrayList<>();
        for (JsonElement r : layoutOf(show).getAsJsonArray("rows")) {
            String[] row = r.getAsString().split(":");
            int n = 0;
            for (char c : row[1].toCharArray()) if (c != '_') ids.add(row[0] + (++n));
        }
        return ids;
    }

    int freeSeats(Catalog.Show show) {
        sweep();
        Map<String, String> holders = taken.get(show.id());
        return seatIds(show).size() - (holders == null ? 0 : holders.size());
    }

    boolean isTaken(Catalog.Show show, String seat, String exceptHolder) {
        Map<String, String> holders = taken.get(show.id());
        String holder = holders == null ? null : holders.get(seat);
        return holder != null && !holder.equals(exceptHolder);
    }

    private void release(String showId, String holder) {
        Map<String, String> holders = taken.get(showId);
        if (holders != null) holders.values().removeIf(holder::equals);
    }

    /**
     * SeatsLayoutFeed: rows of elements (S seat, W wheelchair, L/C/R sofa left/centre/right, M companion,
     * _ gap) with their state for this session (ALLOCATED: taken by it), and the number of seats to choose.
     */
    JsonObject layout(Session session) {
        JsonObject layout = layoutOf(session.show);
        JsonArray rows = new JsonArray();
        for (JsonElement r : layout.getAsJsonArray("rows")) {
            String[] row = r.getAsString().split(":");
            JsonArray elements = new JsonArray();
            int n = 0, gap = 0;
            for (char c : row[1].toCharArray()) {
                JsonObject el = new JsonObject();
                if (c == '_') {
                    el.addProperty("id", row[0] + "-gap" + (++gap));
                    el.addProperty("name", "");
                    el.addProperty("status", "PADDING");
                    el.addProperty("style", "REGULAR");
                    el.addProperty("type", "PADDING");
                } else {
                    String id = row[0] + (++n);
                    el.addProperty("id", id);
                    el.addProperty("name", id);
                    el.addProperty("status", session.seats.contains(id) ? "ALLOCATED"
                            : isTaken(session.show, id, session.id) ? "UNAVAILABLE" : "AVAILABLE");
                    el.addProperty("style", switch (c) {
                        case 'W' -> "WHEELCHAIRBAY";
                        case 'L' -> "LEFTSOFA";
                        case 'C' -> "CENTERSOFA";
                        case 'R' -> "RIGHTSOFA";
                        case 'M' -> "COMPANIONSEAT";
                        default -> "REGULAR";
                    });
                    el.addProperty("type", "SEAT");
                }
                el.addProperty("parentAreaId", "STD");
                elements.add(el);
            }
            JsonObject rowFeed = new JsonObject();
            rowFeed.addProperty("name", row[0]);
            rowFeed.add("elements", elements);
            rows.add(rowFeed);
        }
        JsonObject details = new JsonObject();
        details.addProperty("screenPosition", str(layout, "screenPosition"));
        details.add("rows", rows);
        JsonObject out = new JsonObject();
        out.add("layout", details);
        JsonArray allocation = new JsonArray();
        JsonObject area = new JsonObject();
        area.addProperty("areaId", "STD");
        area.addProperty("seatCount", session.ticketCount());
        allocation.add(area);
        out.add("requiredAllocation", allocation);
        return out;
    }

    // ---- orders ----

    JsonObject ticketType(String id) {
        JsonObject type = server.find("ticketTypes", "id", id);
        if (type == null) throw new BackendServer.ApiError(400, "UnknownTicket", "Tarif inconnu " + id);
        return type;
    }

    JsonObject concession(String id) {
        JsonObject item = server.find("concessions", "id", id);
        if (item == null) throw new BackendServer.ApiError(400, "UnknownConcession", "Article inconnu " + id);
        return item;
    }

    void selectConcessions(Session session, Map<String, Integer> items) {
        session.concessions.clear();
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            if (e.getValue() > 0) session.concessions.put(str(concession(e.getKey()), "id"), e.getValue());
        }
    }

    int total(Session session) {
        int total = 0;
        for (Map.Entry<String, Integer> e : session.tickets.entrySet()) {
            total += ticketType(e.getKey()).getAsJsonObject("price").get("amount").getAsInt() * e.getValue();
        }
        for (Map.Entry<String, Integer> e : session.concessions.entrySet()) {
            total += concession(e.getKey()).getAsJsonObject("price").get("amount").getAsInt() * e.getValue();
        }
        return total;
    }

    /** BookingFeed of a session: booking (reference once paid), charges and payments. */
    private JsonObject orderFeed(Session session, String reference, String[] customer, List<JsonObject> payments) {
        Catalog.Show show = session.show;
        JsonObject booking = new JsonObject();
        booking.addProperty("reference", reference);
        booking.addProperty("externalOrderId", reference == null ? null : "WEB-" + reference);
        booking.addProperty("refundUrl", reference == null ? null : server.baseUrl + "/refund/" + reference);
        booking.addProperty("ticketUrl", reference == null ? null : server.baseUrl + "/ticket/" + reference);
        booking.addProperty("name", customer == null ? null : customer[0]);
        booking.addProperty("email", customer == null ? null : customer[1]);
        booking.addProperty("hasFoodAndBeverage", !session.concessions.isEmpty());
        JsonObject performance = new JsonObject();
        JsonObject movie = new JsonObject();
        movie.addProperty("title", str(show.movie(), "title"));
        for (JsonElement m : show.movie().getAsJsonArray("mediaItems")) {
            if ("poster".equalsIgnoreCase(str(m.getAsJsonObject(), "type"))) movie.addProperty("poster", str(m.getAsJsonObject(), "url"));
        }
        movie.addProperty("certification", str(show.movie(), "certification"));
        performance.add("movie", movie);
        performance.addProperty("theaterId", show.theaterId());
        performance.addProperty("theater", str(show.theater(), "name"));
        performance.addProperty("exhibitor", "Gardenor");
        performance.addProperty("screen", show.screen());
        performance.addProperty("dateTime", BackendServer.format(show.start()));
        booking.add("performance", performance);
        JsonArray tickets = new JsonArray();
        JsonArray summary = new JsonArray();
        int tax = 0;
        for (Map.Entry<String, Integer> e : session.tickets.entrySet()) {
            JsonObject type = ticketType(e.getKey());
            JsonObject price = type.getAsJsonObject("price");
            JsonObject t = new JsonObject();
            t.addProperty("name", str(type, "name"));
            t.addProperty("quantity", e.getValue());
            tickets.add(t);
            JsonObject line = new JsonObject();
            line.addProperty("unitType", "Tickets");
            line.addProperty("unitName", str(type, "name"));
            line.addProperty("quantity", e.getValue());
            line.addProperty("unitPrice", num(price, "amount", 0));
            line.addProperty("totalPrice", num(price, "amount", 0) * e.getValue());
            summary.add(line);
            tax += num(price, "tax", 0) * e.getValue();
        }
        for (Map.Entry<String, Integer> e : session.concessions.entrySet()) {
            JsonObject item = concession(e.getKey());
            JsonObject price = item.getAsJsonObject("price");
            JsonObject line = new JsonObject();
            line.addProperty("unitType", "Concession");
            line.addProperty("unitName", str(item, "name"));
            line.addProperty("quantity", e.getValue());
            line.addProperty("unitPrice", num(price, "amount", 0));
            line.addProperty("totalPrice", num(price, "amount", 0) * e.getValue());
            summary.add(line);
            tax += num(price, "tax", 0) * e.getValue();
        }
        booking.add("tickets", tickets);
        JsonArray seats = new JsonArray();
        for (String seat : session.seats) {
            JsonObject o = new JsonObject();
            o.addProperty("name", seat);
            seats.add(o);
        }
        booking.add("seats", seats);
        JsonArray barcodes = new JsonArray();
        if (reference != null) {
            JsonObject code = new JsonObject();
            code.addProperty("title", "E-billet");
            code.addProperty("type", "QRCode");
            code.addProperty("value", reference + "|" + show.id() + "|" + String.join(",", session.seats));
            barcodes.add(code);
            if (!session.concessions.isEmpty()) {
                JsonObject food = new JsonObject();
                food.addProperty("title", "Concession");
                food.addProperty("type", "code128");
                food.addProperty("value", reference + "F");
                barcodes.add(food);
            }
        }
        booking.add("barcodes", barcodes);
        JsonObject charges = new JsonObject();
        charges.addProperty("currency", "EUR");
        charges.addProperty("totalAmount", total(session));
        charges.addProperty("tax", tax);
        charges.add("chargesSummary", summary);
        JsonArray paid = new JsonArray();
        for (JsonObject p : payments) {
            String number = String.valueOf(str(p, "cardNumber")).replace(" ", "");
            JsonObject o = new JsonObject();
            o.addProperty("type", giftCard(p) ? "GiftCard" : str(p, "cardType"));
            o.addProperty("cardNumber", "**** " + number.substring(Math.max(0, number.length() - 4)));
            o.addProperty("amount", num(p, "amount", 0));
            o.addProperty("currency", "EUR");
            paid.add(o);
        }
        JsonObject paymentsFeed = new JsonObject();
        paymentsFeed.add("summary", paid);
        JsonObject out = new JsonObject();
        out.add("booking", booking);
        out.add("charges", charges);
        out.add("payments", paymentsFeed);
        return out;
    }

    JsonObject order(String reference) {
        Order order = reference == null ? null : orders.get(reference);
        if (order == null) throw new BackendServer.ApiError(404, "NotFound", "Commande inconnue " + reference);
        return order.feed();
    }

    Order orderRecord(String reference) { return orders.get(reference); }

    /** The member's orders, newest first; each feed carries orderDate. */
    JsonArray ordersOf(String memberId, int maximum) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (memberId.equals(o.memberId())) list.add(o);
        list.sort((a, b) -> b.made().compareTo(a.made()));
        JsonArray out = new JsonArray();
        for (Order o : list.subList(0, Math.min(maximum, list.size()))) {
            JsonObject feed = o.feed().deepCopy();
            feed.addProperty("orderDate", BackendServer.format(o.made().withNano(0)));
            out.add(feed);
        }
        return out;
    }

    /** Escapes text for the HTML pages. */
    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain HTML page. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }
}
