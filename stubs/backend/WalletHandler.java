/*
 * Backend stand-in, wallet part (stubs/backend/Backend.java says what the stand-in is): each driver's wallet
 * from wallet.json - PIN, bank accounts, transactions (the balance is their sum), monthly income - changed as
 * requests come. Money moves only here: a withdrawal lowers the balance by recording a withdraw transaction.
 * The PIN travels as the app's HMAC of it, in the "local-encrypt-code" header or inside the X-Security header
 * that the country wallet diff's interceptor makes of it (base64 of "seconds:code:bodyMd5").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class WalletHandler implements Backend.Handler {

    static final int WRONG_PIN = 152101004;
    static final int PIN_LOCKED = 152101005;
    static final int PIN_NOT_VERIFIED = 152101006;
    static final int NO_WALLET = 152101001;
    static final int INSUFFICIENT_BALANCE = 152101010;
    static final int BELOW_MINIMUM = 152101011;
    static final int BANK_ACCOUNT_NOT_FOUND = 152101020;
    static final int WRONG_SMS_CODE = 152101030;
    static final int BAD_NONCE = 152101031;
    static final int TOO_MANY_ACCOUNTS = 152101021;
    /** The app's money is scaled by 100000 (amounts) in the wallet beans. */
    static final long SCALE = 100000;
    /** Transaction types that take money out of the wallet (the app shows them negative). */
    static final Set<Integer> DEDUCTIONS = Set.of(4, 6, 7, 10, 20, 21, 22);

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        for (JsonElement w : wallet().getAsJsonArray("wallets")) {
            for (JsonElement t : w.getAsJsonObject().getAsJsonArray("transactions")) {
                JsonObject tx = t.getAsJsonObject();
                tx.addProperty("time", now() - tx.remove("days_ago").getAsLong() * 86400);
            }
            String pin = w.getAsJsonObject().has("pin") ? w.getAsJsonObject().remove("pin").getAsString() : null;
            if (pin != null) {
                w.getAsJsonObject().addProperty("pin_code", hmac(pin));
            }
        }
        String base = "/api/spx/financev2/appapi/wallet/";
        backend.route("POST", base + "pin_code/check_status", req -> {
            JsonObject w = myWallet(req);
            return single("result", w != null && w.has("pin_code"));
        });
        backend.route("POST", base + "transaction/overview", this::overview);
        backend.route("POST", base + "transaction/history", this::history);
        backend.route("POST", base + "transaction/detail", this::detail);
        backend.route("POST", base + "bank_account_list", this::bankAccounts);
        backend.route("POST", base + "bank_account/get_init", this::bankAccountInit);
        backend.route("POST", base + "bank_account/add", req -> saveBankAccount(req, false));
        backend.route("POST", base + "bank_account/edit", req -> saveBankAccount(req, true));
        backend.route("POST", base + "bank_account/unbind", this::unbind);
        backend.route("POST", base + "bank_account/show_number", this::showNumber);
        backend.route("POST", base + "bank_account/add_with_pin_code", this::addWithPin);
        backend.route("POST", base + "pin_code/send_sms_code", this::sendSms);
        backend.route("POST", base + "pin_code/verify_sms_code", this::verifySms);
        backend.route("POST", base + "pin_code/modify", this::modifyPin);
        backend.route("POST", base + "pin_code/verify", this::verifyPin);
        backend.route("POST", base + "pin_code/verify_otp_token/", req -> Backend.error(BAD_NONCE, "OTP token not accepted"));
        backend.route("POST", base + "transaction/get_withdraw_toggle", req -> single("withdraw_enabled", true));
        backend.route("POST", base + "transaction/tips/show_first_prompts", req -> single("result", 0));
        backend.route("POST", base + "transaction/tips/report_first_prompts", req -> single("result", true));
        backend.route("POST", base + "query_support_banks", req -> {
            JsonObject data = new JsonObject();
            data.add("available_bank_list", wallet().getAsJsonArray("banks"));
            data.add("recommend_bank_code_list", wallet().get("recommend_bank_code_list"));
            return Backend.ok(data);
        });
        // The new path takes amounts scaled by 100000, the old one by 100.
        backend.route("POST", base + "transaction/apply_withdraw", req -> withdraw(req, SCALE));
        backend.route("POST", "/api/wallet/transaction/apply_withdraw", req -> withdraw(req, 100));
        backend.route("POST", base + "driver_income", this::income);
        backend.route("POST", base + "driver_income_list", this::incomeList);
        backend.route("GET", "/api/driverservice/app/driver/contract_type/current", req -> {
            JsonObject w = myWallet(req);
            return single("contract_group", w == null ? 0 : w.get("contract_group").getAsInt());
        });
        // The drawer's drive report entry asks for the driver's contract group (1: dedicated) under this name
        backend.route("POST", "/api/driverservice/app/driver/detail", req -> {
            JsonObject w = myWallet(req);
            JsonObject info = new JsonObject();
            info.addProperty("contract_group", w == null ? 0 : w.get("contract_group").getAsInt());
            JsonObject data = new JsonObject();
            data.add("contract_type_extend_info", info);
            return Backend.ok(data);
        });
        // The grey-scale switches after login: the wallet of a driver who isn't of the P2P type (3) is on
        // when the stand-in holds a wallet for the driver.
        backend.route("POST", "/api/basicserver/mobile/greyscale/rule/driver/check", req -> {
            JsonObject answer = single("driver_wallet_non_p2p", myWallet(req) != null);
            // with pickup's switches (pickup_proof.json), the driver group's (drivergroup.json) and leave's (leave.json)
            for (String name : new String[]{"pickup_proof", "drivergroup", "leave"}) {
                JsonObject switches = backend.data(name);
                if (switches != null && switches.has("greyscale")) {
                    switches.getAsJsonObject("greyscale").entrySet().forEach(e -> answer.getAsJsonObject("data").add(e.getKey(), e.getValue()));
                }
            }
            // and the switches of chosen drivers, by uid (home.json's greyscale_drivers)
            JsonObject mine = backend.data("home").getAsJsonObject("greyscale_drivers");
            if (req.driver() != null && mine.has(req.driver().getAsJsonObject("user").get("uid").getAsString())) {
                mine.getAsJsonObject(req.driver().getAsJsonObject("user").get("uid").getAsString()).entrySet()
                        .forEach(e -> answer.getAsJsonObject("data").add(e.getKey(), e.getValue()));
            }
            // and the chat's (chat.json)
            answer.getAsJsonObject("data").addProperty("in_app_chat_greyscale", ChatHandler.chatOn(backend, req));
            return answer;
        });
        backend.route("GET", "/api/driverservice/app/payment_sea/display_config",
                req -> Backend.ok(wallet().getAsJsonObject("payment_display_config")));
    }

    private JsonObject wallet() {
        return backend.data("wallet");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject single(String key, Object value) {
        JsonObject data = new JsonObject();
        if (value instanceof Boolean) {
            data.addProperty(key, (Boolean) value);
        } else {
            data.addProperty(key, (Number) value);
        }
        return Backend.ok(data);
    }

    static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(text.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The logged-in driver's wallet, or null. */
    private JsonObject myWallet(Backend.Request req) {
        JsonObject driver = req.driver();
        if (driver == null) {
            return null;
        }
        long uid = driver.getAsJsonObject("user").get("uid").getAsLong();
        for (JsonElement w : wallet().getAsJsonArray("wallets")) {
            if (w.getAsJsonObject().get("uid").getAsLong() == uid) {
                return w.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new wallet for a driver who sets it up (PIN and first bank account). */
    private JsonObject createWallet(Backend.Request req) {
        JsonObject w = new JsonObject();
        w.addProperty("uid", req.driver().getAsJsonObject("user").get("uid").getAsLong());
        w.addProperty("frozen_amount", 0);
        w.addProperty("contract_group", 1);
        w.add("bank_accounts", new JsonArray());
        w.add("transactions", new JsonArray());
        w.add("income", new JsonArray());
        wallet().getAsJsonArray("wallets").add(w);
        return w;
    }

    private static long signed(JsonObject tx) {
        long amount = tx.get("amount").getAsLong();
        return DEDUCTIONS.contains(tx.get("transaction_type").getAsInt()) ? -amount : amount;
    }

    static long balance(JsonObject w) {
        long total = 0;
        for (JsonElement t : w.getAsJsonArray("transactions")) {
            total += signed(t.getAsJsonObject());
        }
        return total;
    }

    static long available(JsonObject w) {
        return balance(w) - w.get("frozen_amount").getAsLong();
    }

    /** The PIN code the request carries (plain header, or inside X-Security), or null. */
    static String pinCode(Backend.Request req) {
        String code = req.headers.get("local-encrypt-code");
        if (code != null) {
            return code;
        }
        String security = req.headers.get("x-security");
        if (security == null) {
            return null;
        }
        String[] parts = new String(Base64.getDecoder().decode(security), StandardCharsets.UTF_8).split(":");
        return parts.length == 3 ? parts[1] : null;
    }

    /** Checks the PIN of a request: null when right, else the refusal (counting wrong tries, locking). */
    private JsonObject checkPin(JsonObject w, String code) {
        long lockedUntil = w.has("locked_until") ? w.get("locked_until").getAsLong() : 0;
        int errors = w.has("pin_errors") ? w.get("pin_errors").getAsInt() : 0;
        int max = wallet().get("pin_max_errors").getAsInt();
        if (lockedUntil > now()) {
            return pinRefusal(PIN_LOCKED, "Wallet is locked", errors, max, lockedUntil - now());
        }
        if (code != null && code.equals(w.has("pin_code") ? w.get("pin_code").getAsString() : null)) {
            w.addProperty("pin_errors", 0);
            return null;
        }
        errors++;
        if (errors >= max) {
            long lock = wallet().get("pin_lock_seconds").getAsLong();
            w.addProperty("locked_until", now() + lock);
            w.addProperty("pin_errors", 0);
            return pinRefusal(PIN_LOCKED, "Wallet is locked", errors, max, lock);
        }
        w.addProperty("pin_errors", errors);
        return pinRefusal(WRONG_PIN, "Wrong PIN", errors, max, 0);
    }

    private static JsonObject pinRefusal(int retcode, String message, int errors, int max, long activeTime) {
        JsonObject result = Backend.error(retcode, message);
        JsonObject info = new JsonObject();
        info.addProperty("error_count", errors);
        info.addProperty("remain_count", Math.max(0, max - errors));
        info.addProperty("active_time", activeTime);
        JsonObject data = new JsonObject();
        data.add("pin_verify_result", info);
        result.add("data", data);
        return result;
    }

    /** A one-time nonce for the next step of a flow (after a PIN or SMS check). */
    private static String newNonce(JsonObject w) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        w.addProperty("nonce", nonce);
        return nonce;
    }

    private static boolean takeNonce(JsonObject w, JsonObject body) {
        String sent = body.has("nonce") && !body.get("nonce").isJsonNull() ? body.get("nonce").getAsString() : null;
        boolean ok = sent != null && w.has("nonce") && sent.equals(w.get("nonce").getAsString());
        w.remove("nonce");
        return ok;
    }

    private JsonObject overview(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            if (w == null) {
                return Backend.error(NO_WALLET, "Wallet not set up");
            }
            long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            long income = 0;
            long deduction = 0;
            long last = 0;
            double[] byType = new double[26];
            JsonArray incomeList = new JsonArray();
            JsonArray deductionList = new JsonArray();
            for (JsonElement t : w.getAsJsonArray("transactions")) {
                JsonObject tx = t.getAsJsonObject();
                last = Math.max(last, tx.get("time").getAsLong());
                if (tx.get("time").getAsLong() < dayStart) {
                    continue;
                }
                int type = tx.get("transaction_type").getAsInt();
                byType[type] += tx.get("amount").getAsLong();
                long amount = tx.get("amount").getAsLong() * SCALE;
                JsonObject item = new JsonObject();
                item.addProperty("type_code", type);
                item.add("type_name", wallet().getAsJsonObject("transaction_type_names").get(String.valueOf(type)));
                item.addProperty("value", amount);
                if (signed(tx) < 0) {
                    deduction += amount;
                    deductionList.add(item);
                } else {
                    income += amount;
                    incomeList.add(item);
                }
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("basic_pay", byType[1]);
            sub.addProperty("basic_pay_adjustment", byType[2]);
            sub.addProperty("overpaid", byType[7]);
            sub.addProperty("penalty", byType[6]);
            sub.add("income", incomeList);
            sub.add("deduction", deductionList);
            JsonObject data = new JsonObject();
            data.addProperty("total_amount", balance(w) * SCALE);
            data.addProperty("today_income", income);
            data.addProperty("today_deduction", deduction);
            data.addProperty("frozen_amount", w.get("frozen_amount").getAsLong() * SCALE);
            data.addProperty("last_transaction_time", last);
            data.addProperty("min_withdraw_amount", wallet().get("min_withdraw_amount").getAsLong() * SCALE);
            data.add("overview", sub);
            return Backend.ok(data);
        }
    }

    private static Set<Integer> intSet(JsonObject body, String key) {
        if (!body.has(key) || body.get(key).isJsonNull() || body.get(key).getAsString().isEmpty()) {
            return null;
        }
        Set<Integer> set = new java.util.HashSet<>();
        for (String s : body.get(key).getAsString().split(",")) {
            set.add(Integer.parseInt(s.trim()));
        }
        return set;
    }

    private static JsonObject brief(JsonObject tx) {
        JsonObject b = new JsonObject();
        b.add("transaction_id", tx.get("transaction_id"));
        b.addProperty("reference_id", tx.has("trip_id") ? tx.get("trip_id").getAsString() : tx.get("transaction_id").getAsString());
        if (tx.has("trip_id")) {
            b.add("trip_suffix", tx.get("trip_id")); // a trip's basic pay names its trip after the title
        }
        b.addProperty("amount", tx.get("amount").getAsLong() * SCALE);
        b.add("transaction_type", tx.get("transaction_type"));
        b.add("transaction_function_type", tx.get("transaction_function_type"));
        b.addProperty("transaction_status", tx.has("status") ? tx.get("status").getAsInt() : 2);
        b.addProperty("incentive_tracking_status", 0);
        b.add("transaction_begin_time", tx.get("time"));
        return b;
    }

    /** Newest first, filtered by the type, function type and time range lists; pages count from 1. */
    private JsonObject history(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            if (w == null) {
                return Backend.error(NO_WALLET, "Wallet not set up");
            }
            Set<Integer> types = intSet(req.body, "transaction_type_list");
            Set<Integer> functions = intSet(req.body, "transaction_function_type_list");
            long from = Long.MIN_VALUE;
            long to = Long.MAX_VALUE;
            if (req.body.has("transaction_time_range") && !req.body.get("transaction_time_range").isJsonNull()) {
                String[] range = req.body.get("transaction_time_range").getAsString().split(",");
                from = Long.parseLong(range[0].trim());
                to = Long.parseLong(range[1].trim());
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement t : w.getAsJsonArray("transactions")) {
                JsonObject tx = t.getAsJsonObject();
                long time = tx.get("time").getAsLong();
                if ((types == null || types.contains(tx.get("transaction_type").getAsInt()))
                        && (functions == null || functions.contains(tx.get("transaction_function_type").getAsInt()))
                        && time >= from && time <= to) {
                    all.add(tx);
                }
            }
            all.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            int pageNo = req.body.has("pageno") ? req.body.get("pageno").getAsInt() : 1;
            int count = req.body.has("count") ? req.body.get("count").getAsInt() : 20;
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, (pageNo - 1) * count); i < Math.min(all.size(), pageNo * count); i++) {
                list.add(brief(all.get(i)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", all.size());
            data.add("list", list);
            return Backend.ok(data);
        }
    }

    private JsonObject findTransaction(JsonObject w, String id) {
        for (JsonElement t : w.getAsJsonArray("transactions")) {
            if (t.getAsJsonObject().get("transaction_id").getAsString().equals(id)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject detail(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            JsonObject tx = w == null ? null : findTransaction(w, req.str("transaction_id"));
            if (tx == null) {
                return Backend.error(404, "Transaction not found");
            }
            JsonObject d = new JsonObject();
            d.add("transaction_id", tx.get("transaction_id"));
            d.add("type", tx.get("transaction_type"));
            d.add("transaction_function_type", tx.get("transaction_function_type"));
            d.addProperty("amount", tx.get("amount").getAsLong() * SCALE);
            d.addProperty("operator", "system");
            d.add("completed_time", tx.get("time"));
            for (String key : new String[]{"reason", "trip_id", "order_id"}) {
                if (tx.has(key)) {
                    d.add(key, tx.get(key));
                }
            }
            if (tx.get("transaction_type").getAsInt() == 4) {
                long fee = tx.has("handing_fee") ? tx.get("handing_fee").getAsLong() : 0;
                d.addProperty("handing_fee", fee * SCALE);
                d.addProperty("net_withdrawal_completed_amount", (tx.get("amount").getAsLong() + fee) * SCALE);
                d.addProperty("withdraw_status", tx.has("status") ? tx.get("status").getAsInt() : 2);
                JsonObject account = findAccount(w, tx.get("bank_account_id").getAsLong());
                if (account != null) {
                    d.add("bank_code", account.get("bank_code"));
                    d.add("bank_name", account.get("bank_name"));
                    d.addProperty("account_number_suffix", suffix(account));
                }
                JsonArray tracking = new JsonArray();
                JsonObject step = new JsonObject();
                step.addProperty("status", 1);
                step.add("time", tx.get("time"));
                tracking.add(step);
                d.add("tracking", tracking);
            }
            return Backend.ok(d);
        }
    }

    private static String suffix(JsonObject account) {
        String number = account.get("account_number").getAsString();
        return number.substring(Math.max(0, number.length() - 4));
    }

    private JsonObject findAccount(JsonObject w, long id) {
        for (JsonElement a : w.getAsJsonArray("bank_accounts")) {
            if (a.getAsJsonObject().get("bank_account_id").getAsLong() == id) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject bankAccountBean(JsonObject a) {
        JsonObject b = new JsonObject();
        for (String key : new String[]{"bank_account_id", "bank_code", "bank_name", "account_name", "bind_status"}) {
            b.add(key, a.get(key));
        }
        b.addProperty("account_number_suffix", suffix(a));
        b.addProperty("minimum_withdrawal_amount", wallet().get("min_withdraw_amount").getAsLong() * SCALE);
        b.addProperty("handing_fee", wallet().get("withdraw_fee").getAsLong() * SCALE);
        b.addProperty("last_withdraw_conf_update_time", 0);
        return b;
    }

    private JsonObject bankAccounts(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            JsonArray list = new JsonArray();
            if (w != null) {
                for (JsonElement a : w.getAsJsonArray("bank_accounts")) {
                    list.add(bankAccountBean(a.getAsJsonObject()));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.add("list", list);
            return Backend.ok(data);
        }
    }

    private JsonObject bankAccountInit(Backend.Request req) {
        // the form a new account starts from: the driver's name, the default bank (the app fixes its code at 1000)
        // and no number yet (the app reads it as digits)
        JsonObject data = new JsonObject();
        data.add("driver_name", req.driver().getAsJsonObject("user").get("name"));
        data.add("bank_name", bankName(1000).get("bank_name"));
        data.addProperty("account_number", "");
        return Backend.ok(data);
    }

    private JsonObject bankName(int code) {
        for (JsonElement b : wallet().getAsJsonArray("banks")) {
            if (b.getAsJsonObject().get("bank_code").getAsInt() == code) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds (edit false) or replaces a bank account after a right PIN; the number must fit the bank's length. */
    private JsonObject saveBankAccount(Backend.Request req, boolean edit) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            if (w == null) {
                return Backend.error(NO_WALLET, "Wallet not set up");
            }
            JsonObject refused = checkPin(w, pinCode(req));
            if (refused != null) {
                return refused;
            }
            JsonObject account = edit ? findAccount(w, req.body.get("bank_account_id").getAsLong()) : new JsonObject();
            if (account == null) {
                return Backend.error(BANK_ACCOUNT_NOT_FOUND, "Bank account not found");
            }
            JsonObject refusal = fillAccount(w, account, req.body);
            if (refusal != null) {
                return refusal;
            }
            if (!edit) {
                if (w.getAsJsonArray("bank_accounts").size() >= wallet().get("max_bank_accounts").getAsInt()) {
                    return Backend.error(TOO_MANY_ACCOUNTS, "No more bank accounts can be added");
                }
                w.getAsJsonArray("bank_accounts").add(account);
            }
            return single("result", true);
        }
    }

    private JsonObject fillAccount(JsonObject w, JsonObject account, JsonObject body) {
        int code = body.get("bank_code").getAsInt();
        JsonObject bank = bankName(code);
        String number = body.get("account_number").getAsString();
        if (bank == null) {
            return Backend.error(BANK_ACCOUNT_NOT_FOUND, "Bank not supported");
        }
        boolean validLength = false;
        for (JsonElement length : JsonParser.parseString(bank.get("valid_length").getAsString()).getAsJsonArray()) {
            validLength |= length.getAsInt() == number.length();
        }
        if (!validLength) {
            return Backend.error(BANK_ACCOUNT_NOT_FOUND, "Account number length is not valid for this bank");
        }
        if (!account.has("bank_account_id")) {
            long id = 7000;
            for (JsonElement e : wallet().getAsJsonArray("wallets")) {
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("bank_accounts")) {
                    id = Math.max(id, a.getAsJsonObject().get("bank_account_id").getAsLong());
                }
            }
            account.addProperty("bank_account_id", id + 1);
        }
        account.addProperty("bank_code", code);
        account.add("bank_name", bank.get("bank_name"));
        account.add("account_name", body.get("account_name"));
        account.addProperty("account_number", number);
        account.addProperty("bind_status", 3);
        return null;
    }

    private JsonObject unbind(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            JsonObject refused = w == null ? Backend.error(NO_WALLET, "Wallet not set up") : checkPin(w, pinCode(req));
            if (refused != null) {
                return refused;
            }
            JsonObject account = findAccount(w, req.body.get("bank_account_id").getAsLong());
            if (account == null) {
                return Backend.error(BANK_ACCOUNT_NOT_FOUND, "Bank account not found");
            }
            w.getAsJsonArray("bank_accounts").remove(account);
            return single("result", true);
        }
    }

    private JsonObject showNumber(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            JsonObject refused = w == null ? Backend.error(NO_WALLET, "Wallet not set up") : checkPin(w, pinCode(req));
            if (refused != null) {
                return refused;
            }
            JsonObject account = findAccount(w, req.body.get("bank_account_id").getAsLong());
            if (account == null) {
                return Backend.error(BANK_ACCOUNT_NOT_FOUND, "Bank account not found");
            }
            JsonObject data = new JsonObject();
            data.add("account_number", account.get("account_number"));
            return Backend.ok(data);
        }
    }

    /** The first set-up: PIN and first bank account, after the SMS check's nonce. */
    private JsonObject addWithPin(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            if (w == null) {
                w = createWallet(req);
            }
            if (!takeNonce(w, req.body)) {
                return Backend.error(BAD_NONCE, "Verification expired, please verify again");
            }
            JsonObject account = new JsonObject();
            JsonObject refusal = fillAccount(w, account, req.body);
            if (refusal != null) {
                return refusal;
            }
            w.getAsJsonArray("bank_accounts").add(account);
            w.add("pin_code", req.body.get("pin_code"));
            return single("result", true);
        }
    }

    private JsonObject sendSms(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            if (w == null) {
                w = createWallet(req);
            }
            int seed = wallet().get("sms_seed").getAsInt();
            wallet().addProperty("sms_seed", seed + 1);
            String code = String.format("%06d", (seed * 7919L) % 1000000);
            w.addProperty("sms_code", code);
            Backend.log("SMS code for " + req.driver().getAsJsonObject("user").get("phone").getAsString() + ": " + code);
            return single("sms_interval_time", wallet().get("sms_interval_time").getAsLong());
        }
    }

    private JsonObject verifySms(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            String sent = req.str("verification_code");
            if (w == null || !w.has("sms_code") || !w.get("sms_code").getAsString().equals(sent)) {
                return Backend.error(WRONG_SMS_CODE, "Wrong verification code");
            }
            w.remove("sms_code");
            JsonObject data = new JsonObject();
            data.addProperty("nonce", newNonce(w));
            data.add("sms_interval_time", wallet().get("sms_interval_time"));
            return Backend.ok(data);
        }
    }

    private JsonObject modifyPin(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            if (w == null || !takeNonce(w, req.body)) {
                return Backend.error(BAD_NONCE, "Verification expired, please verify again");
            }
            w.add("pin_code", req.body.get("pin_code"));
            w.addProperty("pin_errors", 0);
            w.remove("locked_until");
            return single("result", true);
        }
    }

    private JsonObject verifyPin(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            if (w == null || !w.has("pin_code")) {
                return Backend.error(NO_WALLET, "Wallet not set up");
            }
            JsonObject refused = checkPin(w, pinCode(req));
            if (refused != null) {
                return refused;
            }
            JsonObject data = new JsonObject();
            data.addProperty("nonce", newNonce(w));
            return Backend.ok(data);
        }
    }

    /** Withdraws amount_cent / per (units) plus the fee to a bank account after a right PIN, within the balance. */
    private JsonObject withdraw(Backend.Request req, long per) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            if (w == null) {
                return Backend.error(NO_WALLET, "Wallet not set up");
            }
            JsonObject refused = checkPin(w, pinCode(req));
            if (refused != null) {
                return refused;
            }
            JsonObject account = findAccount(w, req.body.get("bank_account_id").getAsLong());
            if (account == null) {
                return Backend.error(BANK_ACCOUNT_NOT_FOUND, "Bank account not found");
            }
            long amount = req.body.get("amount_cent").getAsLong() / per;
            long fee = req.body.has("handing_fee") ? req.body.get("handing_fee").getAsLong() / per : 0;
            if (amount < wallet().get("min_withdraw_amount").getAsLong()) {
                return Backend.error(BELOW_MINIMUM, "The amount is below the minimum withdrawal");
            }
            if (amount + fee > available(w)) {
                return Backend.error(INSUFFICIENT_BALANCE, "Insufficient balance");
            }
            JsonObject tx = new JsonObject();
            String id = "TX" + w.get("uid").getAsLong() + String.format("%03d", w.getAsJsonArray("transactions").size() + 1);
            tx.addProperty("transaction_id", id);
            tx.addProperty("transaction_type", 4);
            tx.addProperty("transaction_function_type", 3);
            tx.addProperty("amount", amount + fee);
            tx.addProperty("handing_fee", fee);
            tx.addProperty("status", 1);
            tx.addProperty("time", now());
            tx.add("bank_account_id", account.get("bank_account_id"));
            w.getAsJsonArray("transactions").add(tx);
            JsonObject data = new JsonObject();
            data.addProperty("transaction_id", id);
            return Backend.ok(data);
        }
    }

    /** "yyyy-MM" of the month months ago. */
    private static String month(int monthsAgo) {
        LocalDate d = LocalDate.now().withDayOfMonth(1).minusMonths(monthsAgo);
        return String.format("%04d-%02d", d.getYear(), d.getMonthValue());
    }

    private JsonObject monthIncome(JsonObject w, String month) {
        for (JsonElement e : w.getAsJsonArray("income")) {
            if (month(e.getAsJsonObject().get("months_ago").getAsInt()).equals(month)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double total(JsonArray items) {
        double sum = 0;
        for (JsonElement e : items) {
            sum += e.getAsJsonObject().get("amount").getAsDouble();
        }
        return sum;
    }

    /** The income of one month ("date" yyyy-MM, empty for the latest): incentives, bonuses, adjustments. */
    private JsonObject income(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            String month = req.str("date").isEmpty() ? month(0) : req.str("date");
            JsonObject m = w == null ? null : monthIncome(w, month);
            return m == null ? Backend.error(404, "No income in " + month) : Backend.ok(incomeData(m, month));
        }
    }

    private JsonObject incomeData(JsonObject m, String month) {
        JsonArray incentives = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("incentive")) {
            JsonObject i = new JsonObject();
            i.addProperty("ctime", now() - e.getAsJsonObject().get("days_ago").getAsLong() * 86400);
            i.add("amount", e.getAsJsonObject().get("amount"));
            incentives.add(i);
        }
        JsonObject incentive = new JsonObject();
        incentive.addProperty("incentive_total_amount", total(incentives));
        incentive.add("list", incentives);
        JsonObject bonus = new JsonObject();
        bonus.addProperty("bonus_total_amount", total(m.getAsJsonArray("bonus")));
        bonus.add("list", m.getAsJsonArray("bonus"));
        JsonArray adjustments = new JsonArray();
        double adjustmentTotal = 0;
        for (JsonElement e : m.getAsJsonArray("adjustments")) {
            JsonObject a = e.getAsJsonObject();
            JsonArray reasons = new JsonArray();
            double typeTotal = 0;
            for (JsonElement r : a.getAsJsonArray("reasons")) {
                JsonArray items = new JsonArray();
                for (JsonElement it : r.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = it.getAsJsonObject().deepCopy();
                    item.addProperty("ctime", now() - item.remove("days_ago").getAsLong() * 86400);
                    items.add(item);
                }
                JsonObject reason = new JsonObject();
                reason.add("reason", r.getAsJsonObject().get("reason"));
                reason.addProperty("total_amount", total(items));
                reason.add("list", items);
                reasons.add(reason);
                typeTotal += total(items);
            }
            JsonObject type = new JsonObject();
            type.add("adjustment_type_name", a.get("adjustment_type_name"));
            type.add("adjustment_type_local_name", a.get("adjustment_type_local_name"));
            type.addProperty("adjustment_amount", typeTotal);
            type.addProperty("poly_flag", reasons.size() > 1);
            type.add("reason_list", reasons);
            adjustments.add(type);
            adjustmentTotal += typeTotal;
        }
        JsonObject adjustment = new JsonObject();
        adjustment.addProperty("adjustment_total_amount", adjustmentTotal);
        adjustment.add("list", adjustments);
        JsonObject data = new JsonObject();
        data.addProperty("current_date", month);
        data.addProperty("amount", incentive.get("incentive_total_amount").getAsDouble()
                + bonus.get("bonus_total_amount").getAsDouble() + adjustmentTotal);
        data.add("incentive", incentive);
        data.add("bonus", bonus);
        data.add("manual_adjustment", adjustment);
        return data;
    }

    /** The months with income, oldest to newest, with each month's total. */
    private JsonObject incomeList(Backend.Request req) {
        synchronized (backend) {
            JsonObject w = myWallet(req);
            JsonArray list = new JsonArray();
            int newest = Integer.MAX_VALUE;
            int oldest = -1;
            if (w != null) {
                for (JsonElement e : w.getAsJsonArray("income")) {
                    int ago = e.getAsJsonObject().get("months_ago").getAsInt();
                    JsonObject item = new JsonObject();
                    item.addProperty("date", month(ago));
                    item.add("amount", incomeData(e.getAsJsonObject(), month(ago)).get("amount"));
                    list.add(item);
                    newest = Math.min(newest, ago);
                    oldest = Math.max(oldest, ago);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("min_date", oldest < 0 ? "" : month(oldest));
            data.addProperty("max_date", oldest < 0 ? "" : month(newest));
            data.add("driver_income_list", list);
            return Backend.ok(data);
        }
    }
}
