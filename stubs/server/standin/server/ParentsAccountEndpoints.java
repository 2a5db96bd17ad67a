// Part of the stand-in API server (see StandInServer): the endpoints of the app's ParentsAccount part
// (my page, profile and babies, wallet, cards, coupons, credits, business e-mail, invites, usage history, reviews).
// Each parent's account is kept per State (see account()); the coupon codes the server knows are set by a test.
package standin.server;

import static standin.server.StandInServer.map;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ParentsAccountEndpoints implements Endpoints {

    /** What the server keeps for one user. */
    public static final class Account {
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        /** Credit ledger: credit_using_list rows (status 0 available, 1 used, 2 expired). */
        public final List<Map<String, Object>> credits = new ArrayList<>();
        /** The user's own invite code, given on first asking. */
        public String inviteCode;
        /** The postnatal care center whose invite code the parent registered, or null. */
        public Map<String, Object> careCenter;
        /** The business e-mail verification (BizCompanyVerification fields), or null before any request. */
        public Map<String, Object> bizVerification;
        /** The money ledger (MoneyHistoryInfo fields; status 1 charge, -1 payment, -2 refund): the balance is its sum, with the bonuses listed under charges. */
        public final List<Map<String, Object>> cash = new ArrayList<>();
        /** The virtual account issued for a charge and not yet paid into (ProcessingBankInfo fields), or null. */
        public Map<String, Object> processingDeposit;
        /** Cash receipts of the parent's payments (CashReceiptsInfo fields), by "contract_type/cidx". */
        public final Map<String, Map<String, Object>> cashReceipts = new LinkedHashMap<>();

        public long balance() {
            long sum = 0;
            for (Map<String, Object> c : cash) {
                sum += ((Number) c.get("cash_amount")).longValue();
                if (c.get("addtional_charge_list") != null)
                    for (Object b : (List<?>) c.get("addtional_charge_list")) sum += ((Number) ((Map<?, ?>) b).get("cash_amount")).longValue();
            }
            return sum;
        }
    }

    /** What the server keeps beside the users: the coupons each code issues. */
    public static final class Store {
        public final Map<String, Map<String, Object>> couponCodes = new LinkedHashMap<>();
        /** Postnatal care centers by their invite code (PostnatalCareCenterInfo fields). */
        public final Map<String, Map<String, Object>> careCenters = new LinkedHashMap<>();
        /** Companies whose staff verify by e-mail (BizCompany fields), and each one's mail domains by idx. */
        public final List<Map<String, Object>> bizCompanies = new ArrayList<>();
        public final Map<Integer, List<String>> bizDomains = new LinkedHashMap<>();
        /** Billing: the card company that approves card registrations, set only by a test; null refuses every card. */
        public String cardIssuer;
        /** Billing: gift cards sold (code -> amount), set only by a test; a code is used once. */
        public final Map<String, Long> giftCards = new LinkedHashMap<>();
        /** Bank accounts whose owner the bank confirms, as "bank_code/account_number". */
        public final List<String> bankAccounts = new ArrayList<>();
        /** Reviews parents wrote of their sitters: the fields addReview sent, with idx, pidx, writer and write_date. */
        public final List<Map<String, Object>> reviews = new ArrayList<>();
        /** Reports and blocks of reviews and users: the fields sent, with the reporting user's idx as "by". */
        public final List<Map<String, Object>> reports = new ArrayList<>();
        public final List<Map<String, Object>> reviewSubCategories = List.of(
                map("idx", 1, "category_name", "시간 약속", "description", "약속한 시간을 잘 지켰나요?", "tags", List.of()),
                map("idx", 2, "category_name", "아이 돌봄", "description", "아이를 잘 돌봐 주었나요?", "tags", List.of()));
        public final List<Map<String, Object>> reviewHashCategories = List.of(
                map("idx", 1, "category_name", "좋았던 점", "description", "", "tags", List.of(
                        map("idx", 11, "tags", "시간을 잘 지켜요"), map("idx", 12, "tags", "아이와 잘 놀아줘요"))));
        public final List<Map<String, Object>> reportReasons = List.of(
                map("idx", 1, "title", "욕설이나 비방이 있어요", "is_text_field_required", 0),
                map("idx", 2, "title", "기타", "is_text_field_required", 1));
        public final List<Map<String, Object>> banks = new ArrayList<>(List.of(
                map("idx", 1, "bank_name", "국민은행", "bank_code", "004", "bank_image", "", "is_vbank_available", 1),
                map("idx", 2, "bank_name", "신한은행", "bank_code", "088", "bank_image", "", "is_vbank_available", 1),
                map("idx", 3, "bank_name", "카카오뱅크", "bank_code", "090", "bank_image", "", "is_vbank_available", 0)));
        final Map<Integer, Account> accounts = new LinkedHashMap<>();
        int nextIdx = 1;
    }

    private static final Map<State, Store> STORES = Collections.synchronizedMap(new WeakHashMap<>());

    public static Store store(State state) {
        return STORES.computeIfAbsent(state, k -> new Store());
    }

    public static Account account(State state, State.User user) {
        synchronized (state) {
            return store(state).accounts.computeIfAbsent(user.idx, k -> new Account());
        }
    }


    private static StandInServer.Reply denied() {
        return StandInServer.fail(-3, "unknown token");
    }

    @Override
    public void register(StandInServer s) {
        State state = s.state;
        Store store = store(state);

        // Profile: the parent's info with the address last saved, kept in WriteContractEndpoints.Data (which lists the babies).
        s.on("GET", "parents/info", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                String email = state.accounts.getOrDefault(u.idx, new java.util.HashMap<>()).getOrDefault("email", "");
                Map<String, Object> info = map("idx", u.idx, "email", email, "name", u.name, "resident_registration_number", null,
                        "address", "", "address_eng", null, "detail_address", "", "address_depth_1", null,
                        "address_depth_2", null, "address_depth_3", null, "mobile_phone", u.phone);
                info.putAll(state.writeContract.addresses.getOrDefault(u.idx, map()));
                return StandInServer.ok(map("parents_info", info, "sendbird", CommonEndpoints.sendbird(email)));
            }
        });
        s.on("PUT", "parents/address", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                state.writeContract.addresses.put(u.idx, map("address", req.param("address"), "detail_address", req.param("detail_address"),
                        "address_eng", req.param("address_eng"), "address_depth_1", req.param("depth1"),
                        "address_depth_2", req.param("depth2"), "address_depth_3", req.param("depth3")));
                return StandInServer.ok(null);
            }
        });

        // Babies: registered with a yyMMdd birth date, listed and shown as yyyy-MM-dd.
        s.on("POST", "baby", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                int idx = 1;
                for (List<Map<String, Object>> all : state.writeContract.babies.values())
                    for (Map<String, Object> b : all) idx = Math.max(idx, Integer.parseInt(String.valueOf(b.get("idx"))) + 1);
                Map<String, Object> baby = map("idx", String.valueOf(idx), "pidx", String.valueOf(u.idx), "profile_image", null);
                writeBaby(baby, req);
                babiesOf(state, u).add(baby);
                return StandInServer.ok(map("bidx", Integer.parseInt((String) baby.get("idx"))));
            }
        });
        s.on("GET", "baby/info/{bidx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = babyOf(state, u, req.param("bidx"));
                return baby == null ? StandInServer.fail(1, null) : StandInServer.ok(map("baby_info", baby));
            }
        });
        s.on("PUT", "baby/info/{bidx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = babyOf(state, u, req.param("bidx"));
                if (baby == null) return StandInServer.fail(1, null);
                writeBaby(baby, req);
                return StandInServer.ok(null);
            }
        });
        s.on("DELETE", "baby/{bidx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = babyOf(state, u, req.param("bidx"));
                return baby != null && babiesOf(state, u).remove(baby) ? StandInServer.ok(null) : StandInServer.fail(1, null);
            }
        });
        s.on("POST", "baby/profile_image", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = babyOf(state, u, req.param("bidx"));
                if (baby == null || req.param("profile_image") == null) return StandInServer.fail(1, null);
                String uri = "/baby/" + baby.get("idx") + "/profile.jpg";
                baby.put("profile_image", map("uri", uri, "thumbnail_uri", uri));
                return StandInServer.ok(null);
            }
        });

        // Coupons: a code the server knows issues its coupon once per user (1 unknown, 2 already registered).
        s.on("GET", "coupon/add/{code}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> coupon = store.couponCodes.get(req.param("code"));
                if (coupon == null) return StandInServer.fail(1, null);
                List<Map<String, Object>> mine = account(state, u).coupons;
                if (mine.stream().anyMatch(c -> req.param("code").equals(c.get("code")))) return StandInServer.fail(2, null);
                Map<String, Object> issued = new LinkedHashMap<>(coupon);
                issued.put("idx", store.nextIdx++);
                issued.put("code", req.param("code"));
                mine.add(issued);
                return StandInServer.ok(null);
            }
        });
        // The parent's coupons, 10 a page (page 0 is the first too), of the service, contract type and category asked (-1: any).
        s.on("GET", "coupon/v2/list/{service_category}/{contract_type}/{coupon_category}/{page}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                List<Map<String, Object>> mine = new ArrayList<>(account(state, u).coupons);
                mine.removeIf(c -> c.get("used_date") != null); // used in a payment (ContractLifecycleEndpoints)
                for (String key : new String[]{"service_category", "contract_type", "coupon_category"})
                    if (req.intParam(key, -1) != -1) mine.removeIf(c -> !String.valueOf(req.intParam(key, -1)).equals(String.valueOf(c.get(key))));
                int from = Math.min(mine.size(), Math.max(0, req.intParam("page", 1) - 1) * 10);
                List<Map<String, Object>> page = new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + 10)));
                return StandInServer.ok(map("coupon_list", page, "coupon_count", mine.size()));
            }
        });

        // Credits: the ledger and what is still available.
        s.on("GET", "credit/list", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                List<Map<String, Object>> credits = account(state, u).credits;
                return StandInServer.ok(map("credit_using_list", new ArrayList<>(credits),
                        "my_credit", availableCredit(credits), "will_expire_this_month", String.valueOf(expiringThisMonth(credits))));
            }
        });
        s.on("GET", "credit/available/my", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                return StandInServer.ok(map("my_credit", availableCredit(account(state, u).credits), "voucher_credit", 0));
            }
        });

        // Invites: each user (parent or sitter) has one code of their own.
        s.on("GET", "coupon/my/code", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Account a = account(state, u);
                if (a.inviteCode == null) a.inviteCode = (u.userType == 0 ? "P" : "S") + String.format("%05d", 7 * u.idx + 1000);
                return StandInServer.ok(map("my_code", a.inviteCode));
            }
        });

        // Postnatal care center: a parent registers a center by its invite code (1: no such code).
        s.on("GET", "parents/me/postnatal-care-center", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                return StandInServer.ok(account(state, u).careCenter);
            }
        });
        s.on("POST", "parents/me/postnatal-care-center", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> center = store.careCenters.get(req.param("invite_code"));
                if (center == null) return StandInServer.fail(1, null);
                account(state, u).careCenter = center;
                return StandInServer.ok(center);
            }
        });
        s.on("DELETE", "parents/me/postnatal-care-center", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                account(state, u).careCenter = null;
                return StandInServer.ok(null);
            }
        });
        s.on("GET", "postnatal-care-center/invite-code/{invite_code}", req -> {
            synchronized (state) {
                Map<String, Object> center = store.careCenters.get(req.param("invite_code"));
                return center == null ? StandInServer.fail(1, null) : StandInServer.ok(center);
            }
        });

        // Business e-mail verification: a mail is "sent" to an address of the company's domains; the
        // verification stays NOT_CONFIRMED until the mail's link is followed (a test sets CONFIRMED).
        s.on("GET", "biz/user-verification-method/email", req -> {
            synchronized (state) {
                return StandInServer.ok(new ArrayList<>(store.bizCompanies));
            }
        });
        s.on("GET", "biz/{idx}/domains", req -> {
            synchronized (state) {
                return StandInServer.ok(store.bizDomains.getOrDefault(req.intParam("idx", -1), new ArrayList<>()));
            }
        });
        s.on("GET", "user/me/biz/verification", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> v = account(state, u).bizVerification;
                return StandInServer.ok(v != null ? v : map("status", "NO_VERIFICATIONS", "biz_company", null, "expired_at", null, "email", null));
            }
        });
        s.on("POST", "user/me/biz/verification-email", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            int idx = (int) Double.parseDouble(String.valueOf(req.param("biz_company_idx")));
            String email = String.valueOf(req.param("email"));
            synchronized (state) {
                Account a = account(state, u);
                Map<String, Object> company = store.bizCompanies.stream().filter(c -> Integer.valueOf(idx).equals(c.get("idx"))).findFirst().orElse(null);
                if (company == null) return StandInServer.fail(1, null);
                if (a.bizVerification != null && "CONFIRMED".equals(a.bizVerification.get("status"))) return StandInServer.fail(2, null);
                if (!store.bizDomains.getOrDefault(idx, new ArrayList<>()).contains(email.substring(email.indexOf('@') + 1))) return StandInServer.fail(3, null);
                String expires = java.time.LocalDateTime.now().plusMinutes(30)
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                a.bizVerification = map("status", "NOT_CONFIRMED", "biz_company", company, "expired_at", expires, "email", email);
                return StandInServer.ok(a.bizVerification);
            }
        });

        // Payment cards: registration is billing, refused unless a test named the approving card company.
        for (String path : new String[]{"payment/register/card", "payment/register/company_card"}) {
            s.on("POST", path, req -> {
                State.User u = req.user(state);
                if (u == null) return denied();
                synchronized (state) {
                    if (store.cardIssuer == null) return StandInServer.fail(1, "카드사에서 카드 등록을 승인하지 않았어요.");
                    String number = String.valueOf(req.param("card_number"));
                    String uid = "card-" + store.nextIdx++;
                    cardsOf(state, u).add(map("customer_uid", uid, "name", store.cardIssuer,
                            "number", number.substring(0, 4) + "********" + number.substring(number.length() - 4),
                            "nick_name", "", "ts", java.time.LocalDate.now().toString(), "registered_at", java.time.LocalDate.now().toString()));
                    return StandInServer.ok(uid);
                }
            });
        }
        s.on("GET", "payment/my/card/list", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                List<Map<String, Object>> cards = cardsOf(state, u);
                return cards.isEmpty() ? null : StandInServer.ok(new ArrayList<>(cards)); // none: left to the next route
            }
        });
        s.on("PUT", "payment/modify/card/nickname", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> card = cardOf(cardsOf(state, u), req.param("customer_uid"));
                if (card == null) return StandInServer.fail(1, null);
                card.put("nick_name", req.param("nick_name"));
                return StandInServer.ok(null);
            }
        });
        s.on("PUT", "payment/expire/card/{customer_uid}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                List<Map<String, Object>> cards = cardsOf(state, u);
                return cards.remove(cardOf(cards, req.param("customer_uid"))) ? StandInServer.ok(null) : StandInServer.fail(1, null);
            }
        });

        // Money: the balance and history come from the ledger. Charging issues a virtual account that
        // stays unpaid until a test calls depositArrived; gift cards credit only codes a test sold.
        s.on("GET", "cash/available", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                return StandInServer.ok(map("my_cash", account(state, u).balance()));
            }
        });
        // By kind (status: 1 charges, gift cards among them; 100 all).
        s.on("GET", "cash/history/{status}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            int status = req.intParam("status", 100);
            synchronized (state) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : account(state, u).cash) if (status == 100 || c.get("status").equals(status)) out.add(c);
                return StandInServer.ok(out);
            }
        });
        s.on("GET", "payment/bank/list/{bank_type}", req -> {
            boolean vbank = req.intParam("bank_type", 0) == 1;
            synchronized (state) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> b : store.banks) if (!vbank || b.get("is_vbank_available").equals(1)) out.add(b);
                return StandInServer.ok(out);
            }
        });
        s.on("GET", "payment/vbank/processing", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                return StandInServer.ok(account(state, u).processingDeposit);
            }
        });
        s.on("POST", "payment/vbank/issue", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Account a = account(state, u);
                Map<String, Object> bank = store.banks.stream().filter(b -> b.get("bank_code").equals(req.param("vbank_code"))).findFirst().orElse(null);
                if (bank == null || a.processingDeposit != null) return StandInServer.fail(1, null);
                int n = store.nextIdx++;
                java.time.LocalDateTime now = java.time.LocalDateTime.now(), expires = now.plusDays(1);
                String account = String.format("5620%08d", n);
                a.processingDeposit = map("idx", n, "status", 0, "amount", Long.parseLong(req.param("amount")), "vbank_code", bank.get("bank_code"),
                        "vbank_account", account, "bank_name", bank.get("bank_name"), "imp_uid", "imp-" + n,
                        "expire_date", expires.format(TS), "issued_Date", now.format(TS), "additional_fee", 0);
                return StandInServer.ok(map("response", map("amount", a.processingDeposit.get("amount"), "vbank_name", bank.get("bank_name"),
                        "vbank_num", account, "imp_uid", "imp-" + n, "vbank_date", expires.atZone(java.time.ZoneId.systemDefault()).toEpochSecond())));
            }
        });
        s.on("DELETE", "payment/vbank/cancel/processing/{imp_uid}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Account a = account(state, u);
                if (a.processingDeposit == null || !a.processingDeposit.get("imp_uid").equals(req.param("imp_uid"))) return StandInServer.fail(1, null);
                a.processingDeposit = null;
                return StandInServer.ok(null);
            }
        });
        s.on("POST", "cash/issue/coupon", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Long amount = store.giftCards.remove(req.param("code"));
                if (amount == null) return StandInServer.fail(1, null);
                addCash(store, account(state, u), 1, amount, "상품권 충전").put("cash_type", GIFT_CARD);
                return StandInServer.ok(map("charged_amount", amount));
            }
        });

        // Refunds: to a bank account the bank confirms, never more than the balance.
        s.on("GET", "payment/vbank/check/account_owner/{bank_code}/{account_number}", req -> {
            synchronized (state) {
                return store.bankAccounts.contains(req.param("bank_code") + "/" + req.param("account_number"))
                        ? StandInServer.ok(null) : StandInServer.fail(1, null);
            }
        });
        s.on("GET", "cash/refund/check_detail/{refund_amount}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            long amount = Long.parseLong(req.param("refund_amount"));
            synchronized (state) {
                if (amount <= 0 || amount > account(state, u).balance()) return StandInServer.fail(1, null);
                return StandInServer.ok(map("real_refund_amount", amount, "subtract_cash_amount", 0, "detail_list", new ArrayList<>()));
            }
        });
        s.on("POST", "cash/refund", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            long amount = Long.parseLong(req.param("refund_amount"));
            synchronized (state) {
                Account a = account(state, u);
                if (amount <= 0 || amount > a.balance()) return StandInServer.fail(1, null);
                if (!store.bankAccounts.contains(req.param("refund_bank_code") + "/" + req.param("refund_bank_account"))) return StandInServer.fail(2, null);
                Map<String, Object> entry = addCash(store, a, -2, -amount, "돌플머니 환불");
                entry.put("refund_info", map("idx", entry.get("idx"), "uidx", u.idx, "status", 0, "imp_uid", "", "merchant_uid", entry.get("merchant_uid"),
                        "refund_amount", amount, "request_refund_amount", amount, "refund_bank_account", req.param("refund_bank_account"),
                        "refund_bank_code", req.param("refund_bank_code"), "refund_account_owner", req.param("refund_bank_owner"),
                        "refund_complete_date", null, "request_date", entry.get("saving_ts")));
                return StandInServer.ok(null);
            }
        });
        s.on("GET", "cash/refund/info/{refund_idx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                for (Map<String, Object> c : account(state, u).cash) {
                    @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) c.get("refund_info");
                    if (r != null && String.valueOf(r.get("idx")).equals(req.param("refund_idx")))
                        return StandInServer.ok(map("refund_amount", r.get("refund_amount"), "request_refund_amount", r.get("request_refund_amount"),
                                "status", r.get("status"), "request_date", r.get("request_date"), "detail_list", new ArrayList<>()));
                }
                return StandInServer.fail(1, null);
            }
        });

        // Cash receipts of payments: shown, and their holder's name and phone changed.
        s.on("GET", "cash/contract/receipt/{contract_type}/{cidx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> r = account(state, u).cashReceipts.get(req.param("contract_type") + "/" + req.param("cidx"));
                return r == null ? StandInServer.fail(1, null) : StandInServer.ok(r);
            }
        });
        s.on("PUT", "cash/contract/receipt/modify/{contract_type}/{cidx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> r = account(state, u).cashReceipts.get(req.param("contract_type") + "/" + req.param("cidx"));
                if (r == null) return StandInServer.fail(1, null);
                r.put("name", req.param("name"));
                r.put("identifier", req.param("mobile_phone"));
                return StandInServer.ok(null);
            }
        });

        // Usage history: the parent's matched and paid contracts (State.contracts), with the review written for each.
        s.on("GET", "payment/history/list/{contract_type}/{page}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            int type = req.intParam("contract_type", -1);
            synchronized (state) {
                List<Map<String, Object>> used = new ArrayList<>();
                for (Map<String, Object> c : state.contracts.values()) {
                    if (!c.get("pidx").equals(u.idx) || ((Number) c.get("status")).intValue() <= 0) continue;
                    int cType = isLong(c) ? ((Number) c.getOrDefault("type", 1)).intValue() : 0;
                    if (type == -1 || type == cType) used.add(withReview(store, c));
                }
                int from = Math.min(used.size(), (req.intParam("page", 1) - 1) * 20);
                return StandInServer.ok(used.subList(from, Math.min(used.size(), from + 20)));
            }
        });
        s.on("GET", "payment/history/detail/{cidx}/{is_long}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> c = state.contracts.get(req.intParam("cidx", -1));
                if (c == null || !c.get("pidx").equals(u.idx) || isLong(c) != (req.intParam("is_long", 0) == 1)) return StandInServer.fail(1, null);
                return StandInServer.ok(withReview(store, c));
            }
        });
        s.on("GET", "payment/history/review/{ridx}", req -> {
            synchronized (state) {
                Map<String, Object> r = review(store, req.intParam("ridx", -1));
                if (r == null) return StandInServer.fail(1, null);
                // The review with its contract's fields (ReviewInfoModel is a ContractInfoModel).
                Map<String, Object> out = new LinkedHashMap<>(state.contracts.getOrDefault(r.get("cidx"), map()));
                out.putAll(map("contents", r.get("contents"), "hashtags", r.get("hash_list"), "points", r.get("points"),
                        "review_idx", r.get("idx"), "service_category", r.get("service_category"), "sub_category_info", r.get("sub_category_score")));
                return StandInServer.ok(out);
            }
        });

        // Reviews: written once per finished contract (status 5 or more) by its parent.
        s.on("GET", "review/sub_category/list", req -> StandInServer.ok(map("sitter_sub_category_info", store.reviewSubCategories)));
        s.on("GET", "review/hash", req -> StandInServer.ok(map("hash_category", store.reviewHashCategories)));
        s.on("POST", "review/contract/sitter/add", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> c = state.contracts.get(req.intParam("cidx", -1));
                if (c == null || !c.get("pidx").equals(u.idx) || ((Number) c.get("status")).intValue() < 5) return StandInServer.fail(1, null);
                for (Map<String, Object> r : store.reviews) if (r.get("cidx").equals(c.get("idx"))) return StandInServer.fail(2, null);
                List<Map<String, Object>> hashes = new ArrayList<>();
                for (String h : req.param("hash_idxs").split(","))
                    for (Map<String, Object> cat : store.reviewHashCategories)
                        for (Object t : (List<?>) cat.get("tags"))
                            if (String.valueOf(((Map<?, ?>) t).get("idx")).equals(h))
                                hashes.add(map("get_count", 1, "hash_idx", ((Map<?, ?>) t).get("idx"), "hash_name", ((Map<?, ?>) t).get("tags")));
                List<Map<String, Object>> scores = new ArrayList<>();
                for (Object o : new com.google.gson.Gson().fromJson(req.param("sub_categories"), List.class)) {
                    Map<?, ?> sc = (Map<?, ?>) o;
                    int idx = ((Number) sc.get("sub_category_idx")).intValue();
                    Object name = store.reviewSubCategories.stream().filter(x -> x.get("idx").equals(idx)).findFirst().map(x -> x.get("category_name")).orElse("");
                    scores.add(map("idx", String.valueOf(idx), "category_name", name, "score", String.valueOf(((Number) sc.get("score")).intValue())));
                }
                store.reviews.add(map("idx", store.nextIdx++, "cidx", c.get("idx"), "sidx", req.intParam("sidx", -1), "pidx", u.idx,
                        "writer", u.name, "contents", req.param("contents"), "points", req.intParam("points", 0), "is_reuse", false,
                        "write_date", java.time.LocalDateTime.now().format(TS), "contract_type", req.intParam("contract_type", 0),
                        "type", c.getOrDefault("type", 0), "is_emergency", false, "service_category", req.intParam("product_type", 1),
                        "hash_list", hashes, "sub_category_score", scores, "baby_info", c.getOrDefault("babies", List.of())));
                return StandInServer.ok(null);
            }
        });
        s.on("GET", "review/sitter/list/{sidx}/{page}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                List<Map<String, Object>> shown = new ArrayList<>();
                for (Map<String, Object> r : store.reviews) {
                    if (!r.get("sidx").equals(req.intParam("sidx", -1))) continue;
                    boolean hidden = false;
                    for (Map<String, Object> rep : store.reports)
                        hidden |= rep.get("by").equals(u.idx) && (r.get("idx").equals(rep.get("review_idx")) || r.get("pidx").equals(rep.get("user_idx")));
                    if (!hidden) shown.add(r);
                }
                int from = Math.min(shown.size(), (req.intParam("page", 1) - 1) * 10);
                return StandInServer.ok(shown.subList(from, Math.min(shown.size(), from + 10)));
            }
        });

        // Reporting or blocking a review or its writer: recorded; the review no longer shows to the reporter.
        s.on("GET", "review/ban_category/list", req -> StandInServer.ok(map("category_list", store.reportReasons)));
        s.on("GET", "parents/ban/report/category/list", req -> StandInServer.ok(map("category_list", store.reportReasons)));
        s.on("POST", "review/ban", req -> report(state, store, req, "review_idx", req.param("review_idx")));
        s.on("POST", "parents/ban/report/user", req -> report(state, store, req, "user_idx", req.param("user_idx")));
        s.on("POST", "parents/ban/user", req -> report(state, store, req, "user_idx", req.param("ban_user_idx")));
    }

    private static boolean isLong(Map<String, Object> contract) {
        return Integer.valueOf(1).equals(contract.get("is_long"));
    }

    private static Map<String, Object> review(Store store, int idx) {
        for (Map<String, Object> r : store.reviews) if (r.get("idx").equals(idx)) return r;
        return null;
    }

    /** The contract as the usage history shows it: with the idx of the review written for it, if any. */
    private static Map<String, Object> withReview(Store store, Map<String, Object> contract) {
        Map<String, Object> out = new LinkedHashMap<>(contract);
        for (Map<String, Object> r : store.reviews) if (r.get("cidx").equals(contract.get("idx"))) out.put("review_idx", r.get("idx"));
        return out;
    }

    private static StandInServer.Reply report(State state, Store store, StandInServer.Request req, String key, String target) {
        State.User u = req.user(state);
        if (u == null || target == null) return denied();
        synchronized (state) {
            Map<String, Object> r = new LinkedHashMap<>(req.params);
            r.put(key, Integer.parseInt(target));
            r.put("by", u.idx);
            store.reports.add(r);
            return StandInServer.ok(null);
        }
    }

    private static final java.time.format.DateTimeFormatter TS = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The cash_type of a gift card's charge: not 1, so the history labels it "상품권 충전". */
    private static final int GIFT_CARD = 2;

    private static Map<String, Object> addCash(Store store, Account a, int kind, long amount, String detail) {
        int n = store.nextIdx++;
        Map<String, Object> entry = map("idx", n, "status", kind, "cash_type", kind, "cash_amount", amount, "cash_saving_detail", detail,
                "saving_ts", java.time.LocalDateTime.now().format(TS), "merchant_uid", "m-" + n,
                "refund_info", null, "cash_receipt_info", null, "addtional_charge_list", null);
        a.cash.add(entry);
        return entry;
    }

    /** Adds a ledger entry of [kind] (1 charge, -1 payment, -2 refund) for what other flows (contract payments) and tests record. */
    public static Map<String, Object> addToLedger(State state, State.User user, int kind, long amount, String detail) {
        synchronized (state) {
            return addCash(store(state), account(state, user), kind, amount, detail);
        }
    }

    /** Billing, called only by a test: the parent paid into the issued virtual account, so the charge lands in the ledger. */
    public static void depositArrived(State state, State.User parent) {
        synchronized (state) {
            Account a = account(state, parent);
            long amount = ((Number) a.processingDeposit.get("amount")).longValue();
            Map<String, Object> charge = addCash(store(state), a, 1, amount, "돌플머니 충전");
            // The 1% free charge that the charge screen promises, listed under the charge.
            charge.put("addtional_charge_list", List.of(map("idx", store(state).nextIdx++, "cash_amount", amount / 100,
                    "cash_saving_detail", "1% 무료 충전", "saving_ts", charge.get("saving_ts"))));
            a.processingDeposit = null;
        }
    }

    /** The user's payment cards, kept in State.paymentCards where the payment screens' endpoints read them. */
    public static List<Map<String, Object>> cardsOf(State state, State.User u) {
        return state.paymentCards.computeIfAbsent(u.idx, k -> new ArrayList<>());
    }

    private static Map<String, Object> cardOf(List<Map<String, Object>> cards, String uid) {
        for (Map<String, Object> c : cards) if (c.get("customer_uid").equals(uid)) return c;
        return null;
    }

    /** The parent's babies, kept where the contract-writing part keeps them (WriteContractEndpoints.Data). */
    public static List<Map<String, Object>> babiesOf(State state, State.User parent) {
        return state.writeContract.babies.computeIfAbsent(parent.idx, k -> new ArrayList<>());
    }

    private static Map<String, Object> babyOf(State state, State.User parent, String bidx) {
        for (Map<String, Object> b : babiesOf(state, parent)) if (String.valueOf(b.get("idx")).equals(bidx)) return b;
        return null;
    }

    /** Takes the baby's fields from the request (JSON body or form); the yyMMdd birth date becomes yyyy-MM-dd. */
    private static void writeBaby(Map<String, Object> baby, StandInServer.Request req) {
        String birth = req.param("birth_date");
        java.time.LocalDate date = java.time.LocalDate.of(2000 + Integer.parseInt(birth.substring(0, 2)),
                Integer.parseInt(birth.substring(2, 4)), Integer.parseInt(birth.substring(4, 6)));
        baby.put("name", req.param("name"));
        baby.put("birth_date", date.toString());
        baby.put("sex", (int) Double.parseDouble(req.param("sex")));
        baby.put("precaution", req.param("precaution"));
        baby.put("age", Math.max(0, java.time.Period.between(date, java.time.LocalDate.now()).getYears()));
        baby.put("is_pregnant", (int) Double.parseDouble(req.param("is_pregnant")));
    }

    /** The available credit that expires this month (expire_ts "yyyy-MM-dd HH:mm:ss"). */
    private static long expiringThisMonth(List<Map<String, Object>> credits) {
        String month = java.time.YearMonth.now().toString();
        long sum = 0;
        for (Map<String, Object> c : credits)
            if (Integer.valueOf(0).equals(c.get("status")) && String.valueOf(c.get("expire_ts")).startsWith(month)) sum += ((Number) c.get("credit")).longValue();
        return sum;
    }

    private static long availableCredit(List<Map<String, Object>> credits) {
        long sum = 0;
        for (Map<String, Object> c : credits) if (Integer.valueOf(0).equals(c.get("status"))) sum += ((Number) c.get("credit")).longValue();
        return sum;
    }

    public static long availableCredit(State state, State.User user) {
        synchronized (state) {
            return availableCredit(account(state, user).credits);
        }
    }

    /** A payment used [amount] of the user's credit: taken from the available rows, soonest to expire first, and kept as a used row. */
    public static void takeCredit(State state, State.User user, long amount) {
        synchronized (state) {
            List<Map<String, Object>> credits = account(state, user).credits, available = new ArrayList<>();
            for (Map<String, Object> c : credits) if (Integer.valueOf(0).equals(c.get("status"))) available.add(c);
            available.sort(java.util.Comparator.comparing(c -> String.valueOf(c.get("expire_ts"))));
            long left = amount;
            for (Map<String, Object> c : available) {
                long has = ((Number) c.get("credit")).longValue(), take = Math.min(left, has);
                if (take <= 0) continue;
                if (take == has) credits.remove(c);
                else c.put("credit", has - take);
                left -= take;
            }
            int idx = credits.stream().mapToInt(c -> ((Number) c.get("idx")).intValue()).max().orElse(0) + 1;
            String now = java.time.LocalDateTime.now().format(TS);
            credits.add(map("idx", idx, "status", 1, "credit_saving_detail", "돌봄 결제 사용", "credit", -amount, "saving_ts", now, "expire_ts", now));
        }
    }
}
