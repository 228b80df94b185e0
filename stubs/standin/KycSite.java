// Stand-in for the app's API server, Aadhaar part: the gateway (POST /gateway/offline-aadhaar/init,
// the XML upload to /gateway/offline-aadhaar/<txnId> and the SDK's error report to <txnId>/error)
// and the offline-KYC site pages that the sdk/zoop flow opens (/offline-kyc: Aadhaar/VID, captcha,
// OTP and the XML zip download). Kept simple: one fixed person, captcha and OTP from seed.json
// "kyc"; the zip is not encrypted.
package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class KycSite {
    private final StandInData data;

    KycSite(StandInData data) {
        this.data = data;
    }

    // ---- gateway ----------------------------------------------------------------------------

    ApiStandIn.Reply gateway(RecordedRequest r) {
        String txn = r.path.substring("/gateway/offline-aadhaar/".length());
        JsonObject body = r.json() instanceof JsonObject ? (JsonObject) r.json() : new JsonObject();
        if (!r.method.equals("POST")) return message(405, "Method not allowed");
        if (txn.equals("init")) {
            JsonObject t = new JsonObject();
            t.addProperty("id", UUID.randomUUID().toString());
            t.addProperty("env", "QT_P");
            t.addProperty("webhook_security_key", UUID.randomUUID().toString());
            t.addProperty("face_match", StandInData.str(body, "face_match").isEmpty() ? "N" : StandInData.str(body, "face_match"));
            t.addProperty("response_url", StandInData.str(body, "response_url"));
            t.addProperty("purpose", StandInData.str(body, "purpose"));
            data.kycTransactions.put(StandInData.str(t, "id"), t);
            JsonObject answer = t.deepCopy();
            answer.remove("purpose");
            return new ApiStandIn.Reply(200, answer);
        }
        if (txn.endsWith("/error")) return errorReport(txn.substring(0, txn.length() - "/error".length()), body);
        JsonObject t = data.kycTransactions.get(txn);
        if (t == null) return message(404, "Transaction not found");
        // Any non-empty upload is accepted. The upload is never parsed, and the answer always
        // carries the seed's person rather than the uploaded data.
        if (r.body.length == 0) return message(400, "Offline KYC data is missing");
        JsonObject kyc = data.kyc;
        JsonObject basic = new JsonObject();
        basic.addProperty("Name", StandInData.str(kyc, "name"));
        basic.addProperty("DOB", StandInData.str(kyc, "dob"));
        basic.addProperty("Gender", StandInData.str(kyc, "gender"));
        basic.addProperty("CareOf", StandInData.str(kyc, "careOf"));
        JsonObject address = new JsonObject();
        address.addProperty("FullAddress", StandInData.str(kyc, "address"));
        JsonObject result = new JsonObject();
        result.addProperty("AadhaarInfo", StandInData.str(kyc, "aadhaarInfo"));
        result.add("BasicInfo", basic);
        result.add("AddressInfo", address);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", txn);
        answer.addProperty("face_match", StandInData.str(t, "face_match"));
        answer.addProperty("transaction_status", 5);
        answer.addProperty("response_code", "200");
        answer.addProperty("response_message", "Transaction Successful");
        answer.add("transaction_data", result);
        t.addProperty("status", "DONE");
        return new ApiStandIn.Reply(200, answer);
    }

    /**
     * An error code reported by the SDK (ZoopValidationUtils.sendError, body {"internal_status"}):
     * ZOOP_024 (closed by the user) ends the transaction with status 11, ZOOP_021 (wrong captcha)
     * and ZOOP_026 (OTP time over) leave it open (status 3) for another try, any other code fails
     * it (status 6). The answer carries the status and the code.
     */
    private ApiStandIn.Reply errorReport(String txn, JsonObject body) {
        JsonObject t = data.kycTransactions.get(txn);
        if (t == null) return message(404, "Transaction not found");
        String code = StandInData.str(body, "internal_status");
        int status;
        String text;
        if (code.equals("ZOOP_024")) {
            status = 11;
            text = "Transaction cancelled by the user";
        } else if (code.equals("ZOOP_021") || code.equals("ZOOP_026")) {
            status = 3;
            text = "Transaction open for another attempt";
        } else {
            status = 6;
            text = "Transaction failed (" + code + ")";
        }
        t.addProperty("status", status == 3 ? "OPEN" : "FAILED");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", txn);
        answer.addProperty("transaction_status", status);
        answer.addProperty("internal_status", code);
        answer.addProperty("message", text);
        return new ApiStandIn.Reply(200, answer);
    }

    private static ApiStandIn.Reply message(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new ApiStandIn.Reply(status, o);
    }

    // ---- offline-KYC pages ------------------------------------------------------------------

    ApiStandIn.Reply site(RecordedRequest r) {
        String captcha = StandInData.str(data.kyc, "captcha");
        if (r.path.equals("/offline-kyc/captcha")) return new ApiStandIn.Reply(200, "image/png", textImage(captcha));
        // The session cookie is issued but never checked against any step. A valOtp post therefore
        // succeeds without an earlier captcha step, unlike a site that ties its steps to the
        // session.
        String session = cookie(r);
        boolean newSession = session == null;
        if (newSession) session = UUID.randomUUID().toString();
        ApiStandIn.Reply reply;
        if (!r.method.equals("POST")) {
            reply = page(uidForm(""));
        } else {
            Map<String, String> form = ApiStandIn.decodeForm(r.bodyText());
            if ("valOtp".equals(form.get("task"))) {
                // The OTP is compared with one fixed value, with no expiry and no limit on
                // attempts, while a real OTP runs out after a time.
                if (!StandInData.str(data.kyc, "otp").equals(form.getOrDefault("totp", "").trim()))
                    reply = page(otpForm("Invalid OTP"));
                else if (!form.getOrDefault("zipcode", "").trim().matches("\\d{4}"))
                    reply = page(otpForm("Enter a 4 digit share code"));
                else
                    reply = zip();
            } else {
                String uid = form.getOrDefault("uid1", "").replace(" ", "");
                if (!uid.matches("\\d{12}|\\d{16}")) reply = page(uidForm("Invalid Aadhaar number"));
                else if (!captcha.equalsIgnoreCase(form.getOrDefault("security_code", "").trim()))
                    reply = page(uidForm("Invalid security code"));
                else reply = page(otpForm("OTP has been sent to your registered mobile number"));
            }
        }
        if (newSession) reply.header("Set-Cookie", "KYCSESSION=" + session + "; Path=/");
        return reply;
    }

    private static String cookie(RecordedRequest r) {
        String header = r.header("Cookie");
        if (header != null) for (String c : header.split(";"))
            if (c.trim().startsWith("KYCSESSION=")) return c.trim().substring("KYCSESSION=".length());
        return null;
    }

    private String uidForm(String alert) {
        return "<h2>Offline Aadhaar e-KYC</h2><p><a href='#' onclick=\"document.getElementById('uid1').placeholder='Aadhaar Number'\">Aadhaar Number</a> | "
                + "<a href='#' onclick=\"document.getElementById('uid1').placeholder='Virtual ID'\">Virtual ID</a></p>"
                + alert(alert)
                + "<form method='post' action='/offline-kyc'><input type='hidden' name='task' value='genOtp'/>"
                + "<input id='uid1' name='uid1' maxlength='16'/><br/><img id='captcha' src='/offline-kyc/captcha'/><br/>"
                + "<input id='security_code' name='security_code' maxlength='5'/><br/>"
                + "<button id='sendOtp' type='submit'>Send OTP</button></form>";
    }

    private String otpForm(String alert) {
        return "<h2>Offline Aadhaar e-KYC</h2>" + alert(alert)
                + "<form method='post' action='/offline-kyc'><input type='hidden' name='task' value='valOtp'/>"
                + "<input type='hidden' name='boxchecked' value='0'/>"
                + "<input id='totp' name='totp' maxlength='6'/><br/><input name='zipcode' maxlength='4'/><br/>"
                + "<button id='download' type='submit'>Download</button></form>";
    }

    /** The alert box, only when there is something to say (the app reads the first one's text). */
    private static String alert(String alert) {
        return alert.isEmpty() ? "" : "<div class='alert-message'>" + alert + "</div>";
    }

    private static ApiStandIn.Reply page(String content) {
        String html = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>Offline e-KYC</title></head><body>"
                + content + "</body></html>";
        return new ApiStandIn.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private ApiStandIn.Reply zip() {
        String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
        JsonObject kyc = data.kyc;
        String aadhaar = StandInData.str(kyc, "aadhaarInfo");
        // The XML holds only Poi and Poa, with a plain name, date of birth, gender, care-of and
        // address. UIDAI's offline XML also carries a photo, hashed contact details and a digital
        // signature, so code that checks the signature or reads the photo finds nothing here.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<OfflinePaperlessKyc referenceId=\""
                + aadhaar.substring(Math.max(0, aadhaar.length() - 4)) + stamp + "\"><UidData>"
                + "<Poi dob=\"" + StandInData.str(kyc, "dob") + "\" gender=\"" + StandInData.str(kyc, "gender")
                + "\" name=\"" + StandInData.str(kyc, "name") + "\"/>"
                + "<Poa careof=\"" + StandInData.str(kyc, "careOf") + "\" address=\"" + StandInData.str(kyc, "address") + "\"/>"
                + "</UidData></OfflinePaperlessKyc>\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("offlineaadhaar" + stamp + ".xml"));
            zip.write(xml.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ApiStandIn.Reply(200, "application/zip", out.toByteArray())
                .header("Content-Disposition", "attachment; filename=offlineaadhaar" + stamp + ".zip");
    }

    // ---- images -----------------------------------------------------------------------------

    private static byte[] textImage(String text) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(235, 235, 225));
        g.fillRect(0, 0, 150, 50);
        g.setColor(new Color(40, 40, 90));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text, 18, 35);
        g.dispose();
        return encode(image, "png");
    }

    /** A plain picture (or a one-page PDF) for the seed's photo and document paths. */
    static byte[] placeholder(String path) {
        if (path.toLowerCase().endsWith(".pdf")) {
            String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                    + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
                    + "trailer<</Root 1 0 R>>\n%%EOF\n";
            return pdf.getBytes(StandardCharsets.ISO_8859_1);
        }
        System.setProperty("java.awt.headless", "true");
        int hash = path.hashCode();
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(120 + (hash & 0x3f), 120 + (hash >> 6 & 0x3f), 120 + (hash >> 12 & 0x3f)));
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(245, 240, 230));
        g.fillOval(30, 14, 36, 36);
        g.fillOval(16, 56, 64, 56);
        g.dispose();
        return encode(image, path.toLowerCase().endsWith(".png") ? "png" : "jpg");
    }

    private static byte[] encode(BufferedImage image, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
