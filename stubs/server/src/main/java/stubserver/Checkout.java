// Part of the stand-in for the cinema chain's backend (see BackendServer): the plain HTML web checkout that
// the showtimes' booking URLs (/checkout/{showtimeId}) point at. Tickets, then seats, then payment, through
// the same booking steps as the API, ending on /appmob-merci/?reference=…&confirmation=1, the thank-you URL
// BookingWebviewFragment watches; also the ticket page and the refund page (its confirmation URL carries
// confirmation=1, which CancellationWebviewFragment watches).
package stubserver;

import static stubserver.Booking.esc;
import static stubserver.Booking.page;
import static stubserver.BackendServer.num;
import static stubserver.BackendServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Checkout {

    private Checkout() {}

    static void register(BackendServer s, BackendServer server, Booking booking) {
        BackendServer.Handler start = web(req -> {
            Catalog.Show show = server.catalog.showtime(req.path.get(0));
            if (show == null) throw new BackendServer.ApiError(404, "NotFound", "Séance inconnue");
            JsonObject member = member(server, req);
            StringBuilder b = new StringBuilder(showLine(show));
            if (member != null) b.append("<p>Connecté : ").append(esc(str(member, "firstName") + " " + str(member, "lastName"))).append("</p>");
            b.append("<form method=\"post\" action=\"/checkout/").append(show.id()).append("/tickets\">");
            if (member != null) b.append("<input type=\"hidden\" name=\"member\" value=\"").append(esc(str(member, "id"))).append("\">");
            b.append("<table>");
            for (JsonElement e : server.array("ticketTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (t.getAsJsonObject("directives").get("isMemberOnly").getAsBoolean() && member == null) continue;
                b.append("<tr><td><label for=\"t_").append(esc(str(t, "id"))).append("\">").append(esc(str(t, "name"))).append("</label></td><td>")
                        .append(euros(num(t.getAsJsonObject("price"), "amount", 0))).append("</td><td><input type=\"number\" min=\"0\" max=\"")
                        .append(num(t.getAsJsonObject("directives"), "maximumSelectable", 10)).append("\" value=\"0\" id=\"t_").append(esc(str(t, "id")))
                        .append("\" name=\"t_").append(esc(str(t, "id"))).append("\"></td></tr>");
            }
            for (JsonElement e : server.array("concessions")) {
                JsonObject c = e.getAsJsonObject();
                b.append("<tr><td><label for=\"c_").append(esc(str(c, "id"))).append("\">").append(esc(str(c, "name"))).append("</label></td><td>")
                        .append(euros(num(c.getAsJsonObject("price"), "amount", 0))).append("</td><td><input type=\"number\" min=\"0\" max=\"10\" value=\"0\" id=\"c_")
                        .append(esc(str(c, "id"))).append("\" name=\"c_").append(esc(str(c, "id"))).append("\"></td></tr>");
            }
            b.append("</table><p>").append(booking.freeSeats(show)).append(" place(s) libre(s)</p><button type=\"submit\">Choisir mes places</button></form>");
            return BackendServer.html(page("Réserver", b.toString()));
        });
        s.route("GET", "/checkout/([^/]+)", start);
        // Members' bookings arrive as a POST carrying userSessionId (WebviewUtils.performInitialLoad).
        s.route("POST", "/checkout/([^/]+)", start);
        s.route("POST", "/checkout/([^/]+)/tickets", web(req -> {
            String memberId = req.form.get("member");
            Booking.Session session = booking.create(req.path.get(0), memberId == null || memberId.isEmpty() ? null : memberId);
            Map<String, Integer> tickets = new LinkedHashMap<>(), concessions = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : req.form.entrySet()) {
                if (e.getKey().startsWith("t_")) tickets.put(e.getKey().substring(2), parse(e.getValue()));
                if (e.getKey().startsWith("c_")) concessions.put(e.getKey().substring(2), parse(e.getValue()));
            }
            try {
                booking.selectTickets(session, tickets);
                booking.selectConcessions(session, concessions);
            } catch (BackendServer.ApiError error) {
                booking.cancel(session);
                throw error;
            }
            return BackendServer.redirect("/checkout/session/" + session.id + "/seats");
        }));
        s.route("GET", "/checkout/session/([^/]+)/seats", web(req -> {
            Booking.Session session = booking.session(req.path.get(0));
            StringBuilder b = new StringBuilder(showLine(session.show));
            b.append("<p>Choisissez ").append(session.ticketCount()).append(" place(s). Écran en haut.</p>")
                    .append("<form method=\"post\" action=\"/checkout/session/").append(session.id).append("/seats\"><table>");
            JsonObject layout = booking.layout(session).getAsJsonObject("layout");
            for (JsonElement r : layout.getAsJsonArray("rows")) {
                b.append("<tr><th>").append(esc(str(r.getAsJsonObject(), "name"))).append("</th>");
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("elements")) {
                    JsonObject el = e.getAsJsonObject();
                    String status = str(el, "status");
                    b.append("<td>");
                    if (!"PADDING".equals(status)) {
                        b.append("<label><input type=\"checkbox\" name=\"seat\" value=\"").append(esc(str(el, "id"))).append("\"")
                                .append("UNAVAILABLE".equals(status) ? " disabled" : "").append("ALLOCATED".equals(status) ? " checked" : "")
                                .append(">").append(esc(str(el, "name"))).append("</label>");
                    }
                    b.append("</td>");
                }
                b.append("</tr>");
            }
            b.append("</table><button type=\"submit\">Valider mes places</button></form>").append(cancelLink(session));
            return BackendServer.html(page("Vos places", b.toString()));
        }));
        s.route("POST", "/checkout/session/([^/]+)/seats", web(req -> {
            Booking.Session session = booking.session(req.path.get(0));
            booking.selectSeats(session, values(req, "seat"));
            return BackendServer.redirect("/checkout/session/" + session.id + "/pay");
        }));
        s.route("GET", "/checkout/session/([^/]+)/pay", web(req -> {
            Booking.Session session = booking.session(req.path.get(0));
            JsonObject member = session.memberId == null ? null : server.find("members", "id", session.memberId);
            StringBuilder b = new StringBuilder(showLine(session.show));
            b.append("<ul>");
            for (Map.Entry<String, Integer> e : session.tickets.entrySet()) {
                JsonObject t = booking.ticketType(e.getKey());
                b.append("<li>").append(e.getValue()).append(" × ").append(esc(str(t, "name"))).append("</li>");
            }
            for (Map.Entry<String, Integer> e : session.concessions.entrySet()) {
                b.append("<li>").append(e.getValue()).append(" × ").append(esc(str(booking.concession(e.getKey()), "name"))).append("</li>");
            }
            b.append("</ul><p>Places : ").append(esc(String.join(", ", session.seats))).append("</p><p>Total : <strong>")
                    .append(euros(booking.total(session))).append("</strong></p>")
                    .append("<form method=\"post\" action=\"/checkout/session/").append(session.id).append("/pay\">")
                    .append(field("Nom", "name", member == null ? "" : str(member, "firstName") + " " + str(member, "lastName")))
                    .append(field("E-mail", "email", member == null ? "" : str(member, "email")))
                    .append("<fieldset><legend>Carte cadeau (facultatif)</legend>").append(field("Numéro", "giftcard", "")).append("</fieldset>")
                    .append("<fieldset><legend>Carte bancaire</legend>").append(field("Numéro", "card", ""))
                    .append(field("Mois d'expiration", "month", "")).append(field("Année d'expiration", "year", ""))
                    .append(field("Cryptogramme", "cvv", "")).append("</fieldset>")
                    .append("<button type=\"submit\">Payer</button></form>").append(cancelLink(session));
            return BackendServer.html(page("Paiement", b.toString()));
        }));
        s.route("POST", "/checkout/session/([^/]+)/pay", web(req -> {
            Booking.Session session = booking.session(req.path.get(0));
            int remaining = booking.total(session);
            List<JsonObject> payments = new ArrayList<>();
            String gift = req.form.getOrDefault("giftcard", "").replace(" ", "");
            if (!gift.isEmpty()) {
                int balance = num(server.loyalty.card(gift), "balance", 0);
                int amount = Math.min(balance, remaining);
                if (amount > 0) {
                    JsonObject p = new JsonObject();
                    p.addProperty("cardNumber", gift);
                    p.addProperty("cardType", "GiftCard");
                    p.addProperty("amount", amount);
                    p.addProperty("paymentType", "giftcard");
                    payments.add(p);
                    remaining -= amount;
                }
            }
            if (remaining > 0) {
                JsonObject p = new JsonObject();
                p.addProperty("cardNumber", req.form.getOrDefault("card", ""));
                p.addProperty("cardType", "VISA");
                p.addProperty("amount", remaining);
                p.addProperty("paymentType", "creditcard");
                p.addProperty("expiryMonth", parse(req.form.get("month")));
                p.addProperty("expiryYear", parse(req.form.get("year")));
                p.addProperty("cardVerificationCode", req.form.getOrDefault("cvv", ""));
                p.addProperty("nameOnCard", req.form.getOrDefault("name", ""));
                payments.add(p);
            }
            Booking.Order order = booking.complete(session, req.form.get("name"), req.form.get("email"), payments);
            return BackendServer.redirect("/appmob-merci/?reference=" + str(order.feed().getAsJsonObject("booking"), "reference") + "&confirmation=1");
        }));
        BackendServer.Handler cancel = web(req -> {
            Booking.Session session = booking.session(req.path.get(0));
            booking.cancel(session);
            return BackendServer.html(page("Réservation annulée", showLine(session.show)
                    + "<p>Vos places ont été libérées.</p><p><a href=\"/checkout/" + session.show.id() + "\">Recommencer</a></p>"));
        });
        s.route("GET", "/checkout/session/([^/]+)/cancel", cancel);
        s.route("POST", "/checkout/session/([^/]+)/cancel", cancel);
        s.route("GET", "/appmob-merci", web(req -> {
            JsonObject order = booking.order(req.q("reference"));
            return BackendServer.html(page("Merci !", "<p>Réservation <strong>" + esc(req.q("reference")) + "</strong> confirmée.</p>" + orderLines(order)));
        }));
        s.route("GET", "/ticket/([^/]+)", web(req -> {
            JsonObject order = booking.order(req.path.get(0));
            return BackendServer.html(page("Billet " + req.path.get(0), orderLines(order) + "<p>Code : <code>"
                    + esc(str(order.getAsJsonObject("booking").getAsJsonArray("barcodes").get(0).getAsJsonObject(), "value")) + "</code></p>"));
        }));
        s.route("GET", "/refund/([^/]+)", web(req -> {
            if ("1".equals(req.q("confirmation"))) {
                return BackendServer.html(page("Annulation confirmée", "<p>La réservation " + esc(req.path.get(0)) + " est annulée et remboursée.</p>"));
            }
            JsonObject order = booking.order(req.path.get(0));
            return BackendServer.html(page("Annuler la réservation", orderLines(order) + "<form method=\"post\" action=\"/refund/"
                    + esc(req.path.get(0)) + "\"><button type=\"submit\">Annuler et me faire rembourser</button></form>"));
        }));
        s.route("POST", "/refund/([^/]+)", web(req -> {
            booking.refund(req.path.get(0));
            return BackendServer.redirect("/refund/" + req.path.get(0) + "?confirmation=1");
        }));
    }

    /** Wraps a page handler so that refusals show as an HTML page with a way back. */
    private static BackendServer.Handler web(BackendServer.Handler handler) {
        return req -> {
            try {
                return handler.handle(req);
            } catch (BackendServer.ApiError e) {
                BackendServer.Reply page = BackendServer.html(page("Oups", "<p>" + esc(e.getMessage()) + "</p><p><a href=\"javascript:history.back()\">Retour</a></p>"));
                return new BackendServer.Reply(e.status, page.type, page.body, null);
            }
        };
    }

    /** The member a checkout link names: member id (ticketing URL for member), or session id (token or userSessionId). */
    private static JsonObject member(BackendServer server, BackendServer.Req req) {
        String memberId = req.q("member");
        if (memberId != null) return server.find("members", "id", memberId);
        String session = req.form.containsKey("userSessionId") ? req.form.get("userSessionId") : req.q("token");
        return server.loyalty.memberOfSession(session);
    }

    private static List<String> values(BackendServer.Req req, String name) {
        // A repeated form field (seat=A1&seat=A2) keeps only its last value in req.form; the raw body holds them all.
        List<String> out = new ArrayList<>();
        for (String pair : req.rawForm.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && BackendServer.decode(pair.substring(0, eq)).equals(name)) out.add(BackendServer.decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String showLine(Catalog.Show show) {
        return "<p><strong>" + esc(str(show.movie(), "title")) + "</strong> — " + esc(str(show.theater(), "name")) + ", "
                + esc(show.screen()) + ", " + show.start().toLocalDate() + " à " + show.start().toLocalTime() + "</p>";
    }

    private static String orderLines(JsonObject order) {
        JsonObject b = order.getAsJsonObject("booking");
        JsonObject perf = b.getAsJsonObject("performance");
        StringBuilder seats = new StringBuilder();
        for (JsonElement e : b.getAsJsonArray("seats")) seats.append(seats.length() == 0 ? "" : ", ").append(str(e.getAsJsonObject(), "name"));
        return "<p><strong>" + esc(str(perf.getAsJsonObject("movie"), "title")) + "</strong> — " + esc(str(perf, "theater")) + ", "
                + esc(str(perf, "screen")) + ", " + esc(str(perf, "dateTime")) + "</p><p>Places : " + esc(seats.toString())
                + "</p><p>Total : " + euros(num(order.getAsJsonObject("charges"), "totalAmount", 0)) + "</p>";
    }

    private static String cancelLink(Booking.Session session) {
        return "<form method=\"post\" action=\"/checkout/session/" + session.id + "/cancel\"><button type=\"submit\">Annuler</button></form>";
    }

    private static String field(String label, String name, String value) {
        return "<p><label>" + esc(label) + " <input name=\"" + name + "\" value=\"" + esc(value) + "\"></label></p>";
    }

    private static String euros(int cents) {
        return String.format("%d,%02d €", cents / 100, cents % 100);
    }
}
