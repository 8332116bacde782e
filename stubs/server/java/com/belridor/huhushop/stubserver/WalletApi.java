package com.belridor.huhushop.stubserver;

import com.belridor.huhushop.stubserver.Db.Account;
import com.belridor.huhushop.stubserver.Db.BankCard;
import com.belridor.huhushop.stubserver.Db.Customer;
import com.belridor.huhushop.stubserver.Db.Tx;
import com.belridor.huhushop.stubserver.Db.Withdrawal;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.belridor.huhushop.stubserver.Db.m;
import static com.belridor.huhushop.stubserver.Db.money;

/**
 * Stand-in backend, wallet: three accounts per customer (1 income, 2 red envelope, 3 promotion) with their ledger, bank
 * cards, the card-BIN lookup and withdrawals.
 */
final class WalletApi {
    private static final long DAY = 24L * 3600 * 1000;
    private final Db db;

    WalletApi(Db db) {
        this.db = db;
    }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("/api/account/common/getCustomerWallet", c -> m("balance", Db.moneyText(c.me().red.balance)));
        r.put("/api/account/common/v2/getCustomerWallet", this::wallet);
        r.put("/api/account/common/getCustomerIncome", this::income);
        r.put("/api/account/common/getCustomerIncomeList", c -> ledger(c, c.me().income));
        r.put("/api/account/common/getCustomerTodayIncome", this::todayIncome);
        r.put("/api/account/common/getCustomerAccountDetailList", c -> {
            Account a = c.me().account(c.i("accountType"));
            if (a == null) throw new Fail(Fail.NOT_FOUND, "账户不存在");
            return ledger(c, a);
        });
        r.put("/api/account/common/getCustomerBillList", c -> ledger(c, null));
        r.put("/api/account/common/getCustomerRedenvelopeList", c -> ledger(c, c.me().red));
        r.put("/api/account/common/getCustomerBillDetail", this::billDetail);
        r.put("/api/customer/common/getCustomerBankcardList", this::cardList);
        r.put("/api/plat/common/getBankCard", c -> {
            String cardNo = cardNo(c);
            JsonObject bank = bank(cardNo);
            return m("cardNo", cardNo, "bankName", bank.get("bankName").getAsString(), "cardType", bank.get("cardType").getAsInt());
        });
        r.put("/api/customer/common/bindCustomerBankcard", this::bindCard);
        r.put("/api/customer/common/unbindCustomerBankcard", this::unbindCard);
        r.put("/api/account/common/customerWithdraw", this::withdraw);
        r.put("/api/account/common/getCustomerWithdrawList", this::withdrawList);
    }

    private List<Object> cards(Customer u) {
        List<Object> rows = new ArrayList<>();
        for (BankCard k : db.cards.values()) {
            if (k.customer != u) continue;
            rows.add(m("bindId", k.bindId, "bankName", k.bankName, "cardType", k.cardType, "realName", k.realName,
                    "cardNo", "**** **** **** " + k.cardNo.substring(k.cardNo.length() - 4), "reservedMobile", Db.maskMobile(k.reservedMobile)));
        }
        return rows;
    }

    private Map<String, Object> wallet(Call c) throws Fail {
        Customer u = c.me();
        return m("redenvelopeBalance", money(u.red.balance), "incomeBalance", money(u.income.balance),
                "promotionBalance", money(u.promotion.balance), "historyRedenvelope", money(u.red.history),
                "historyIncome", money(u.income.history), "historyPromotion", money(u.promotion.history),
                "redenvelopeAccountId", u.red.accountId, "incomeAccountId", u.income.accountId,
                "promotionAccountId", u.promotion.accountId, "hasPayPasswd", u.payPasswd == null ? 0 : 1,
                "realnameFlag", u.realnameFlag, "bankcardList", cards(u));
    }

    private Map<String, Object> income(Call c) throws Fail {
        Customer u = c.me();
        return m("accountId", u.income.accountId, "hasPayPasswd", u.payPasswd == null ? 0 : 1, "balance", money(u.income.balance),
                "withdrawAmount", money(u.income.balance), "todayIncome", money(db.todayIn(u.income, 0)),
                "historyRebate", money(u.income.history), "bankcardList", cards(u));
    }

    /** Guests see zeros (the home page asks before login). */
    private Map<String, Object> todayIncome(Call c) throws Fail {
        Customer u = c.meOrGuest();
        long red = 0, rebate = 0;
        if (u != null) {
            red = db.todayIn(u.red, Db.T_RED);
            rebate = db.todayIn(u.income, 0);
        }
        return m("totalIncome", money(red + rebate), "redenvelopeIncome", money(red), "rebateIncome", money(rebate));
    }

    /** Ledger lines of one account (all of the customer's when null) between startDate and endDate, newest first. */
    private Map<String, Object> ledger(Call c, Account only) throws Fail {
        Customer u = c.me();
        long from = Db.parseTime(c.s("startDate")), to = Db.parseTime(c.s("endDate"));
        if (to >= 0 && c.s("endDate").trim().length() == 10) to += DAY - 1;
        List<Tx> found = new ArrayList<>();
        for (Tx t : db.txs) {
            if (only != null ? t.account != only : t.account.owner != u) continue;
            if (from >= 0 && t.time < from || to >= 0 && t.time > to) continue;
            found.add(t);
        }
        List<Object> rows = new ArrayList<>();
        for (Tx t : c.page(Db.newestFirst(found))) {
            rows.add(txJson(t));
        }
        return m("totalCount", found.size(), "detailList", rows);
    }

    private static Map<String, Object> txJson(Tx t) {
        return m("transactionId", t.transactionId, "transactionType", t.transactionType, "transactionContent", t.content,
                "transactionTime", t.time, "amount", money(t.amount), "inoutType", t.inoutType, "accountType", t.account.type);
    }

    private Map<String, Object> billDetail(Call c) throws Fail {
        Customer u = c.me();
        String id = c.need("transactionId", "交易号").trim();
        for (Tx t : db.txs) {
            if (t.account.owner == u && String.valueOf(t.transactionId).equals(id)) return m("detailInfo", txJson(t));
        }
        throw new Fail(Fail.NOT_FOUND, "交易记录不存在");
    }

    // ---- bank cards ----

    private static String cardNo(Call c) throws Fail {
        String cardNo = c.need("cardNo", "银行卡号").replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) throw new Fail(Fail.EMPTY, "银行卡号格式不正确");
        return cardNo;
    }

    /** The bank of the longest matching BIN prefix in the seed table. */
    private JsonObject bank(String cardNo) throws Fail {
        JsonObject best = null;
        for (JsonElement e : db.seed.getAsJsonArray("banks")) {
            String bin = e.getAsJsonObject().get("bin").getAsString();
            if (cardNo.startsWith(bin) && (best == null || bin.length() > best.get("bin").getAsString().length())) best = e.getAsJsonObject();
        }
        if (best == null) throw new Fail(Fail.CARD, "暂不支持该银行的卡");
        return best;
    }

    private static void checkPayPasswd(Customer u, Call c) throws Fail {
        if (u.payPasswd == null) throw new Fail(Fail.NO_PAY_PASSWORD, "请先设置提现密码");
        if (!u.payPasswd.equalsIgnoreCase(c.s("payPasswd").trim())) throw new Fail(Fail.PAY_PASSWORD, "提现密码错误");
    }

    private BankCard card(Customer u, int bindId) throws Fail {
        BankCard k = db.cards.get(bindId);
        if (k == null || k.customer != u) throw new Fail(Fail.NOT_FOUND, "银行卡不存在");
        return k;
    }

    private Map<String, Object> cardList(Call c) throws Fail {
        Customer u = c.me();
        String accountId = c.s("accountId").trim();
        if (!accountId.isEmpty()) {
            Account a = null;
            try {
                a = db.accounts.get(Integer.valueOf(accountId));
            } catch (NumberFormatException ignored) {
            }
            if (a == null || a.owner != u) throw new Fail(Fail.NOT_FOUND, "账户不存在");
        }
        return m("bankcardList", cards(u));
    }

    private Map<String, Object> bindCard(Call c) throws Fail {
        Customer u = c.me();
        String cardNo = cardNo(c);
        JsonObject bank = bank(cardNo);
        String realName = c.s("realName").trim().isEmpty() ? c.s("name").trim() : c.s("realName").trim();
        String mobile = c.s("reserverMobile").trim().isEmpty() ? c.s("reservedMobile").trim() : c.s("reserverMobile").trim();
        if (realName.isEmpty()) throw new Fail(Fail.EMPTY, "持卡人姓名不能为空");
        if (!c.need("identityNumber", "身份证号").matches("\\d{17}[0-9Xx]")) throw new Fail(Fail.EMPTY, "身份证号格式不正确");
        if (!mobile.matches("1\\d{10}")) throw new Fail(Fail.EMPTY, "预留手机号格式不正确");
        checkPayPasswd(u, c);
        for (BankCard k : db.cards.values()) {
            if (k.customer == u && k.cardNo.equals(cardNo)) throw new Fail(Fail.ALREADY, "该银行卡已绑定");
        }
        BankCard k = new BankCard();
        k.bindId = db.nextId();
        k.customer = u;
        k.cardNo = cardNo;
        k.bankName = bank.get("bankName").getAsString();
        k.cardType = bank.get("cardType").getAsInt();
        k.realName = realName;
        k.identityNumber = c.s("identityNumber").trim();
        k.reservedMobile = mobile;
        k.provinceName = c.s("provinceName").trim();
        k.cityName = c.s("cityName").trim();
        k.openingBank = c.s("openingBank").trim();
        db.cards.put(k.bindId, k);
        return m("bindId", k.bindId);
    }

    private Map<String, Object> unbindCard(Call c) throws Fail {
        Customer u = c.me();
        BankCard k = card(u, c.i("bindId"));
        checkPayPasswd(u, c);
        db.cards.remove(k.bindId);
        return m();
    }

    // ---- withdrawals ----

    private Map<String, Object> withdraw(Call c) throws Fail {
        Customer u = c.me();
        Account a = null;
        try {
            a = db.accounts.get(Integer.valueOf(c.need("accountId", "账户").trim()));
        } catch (NumberFormatException ignored) {
        }
        if (a == null || a.owner != u || a.type == Db.PROMOTION) throw new Fail(Fail.NOT_FOUND, "账户不存在");
        BankCard card = card(u, c.i("bindId"));
        long amount = Db.cents(c.need("withdrawAmount", "提现金额"), "提现金额");
        checkPayPasswd(u, c);
        JsonObject rule = db.seed.getAsJsonObject("withdraw");
        long min = Db.cents(rule.get("minAmount").getAsDouble()), max = Db.cents(rule.get("maxAmount").getAsDouble());
        if (amount < min || amount > max) {
            throw new Fail(Fail.RANGE, "单笔提现金额需在" + Db.moneyText(min) + "元至" + Db.moneyText(max) + "元之间");
        }
        if (amount > a.balance) throw new Fail(Fail.BALANCE, "可提现余额不足");
        Withdrawal w = new Withdrawal();
        w.customer = u;
        w.card = card;
        w.amount = amount;
        w.commission = Db.cents(Db.money(amount) * rule.get("commissionRate").getAsDouble());
        w.createTime = System.currentTimeMillis();
        db.withdrawals.add(w);
        db.move(a, amount, Db.OUT, Db.T_WITHDRAW, "提现到" + card.bankName + "(" + card.cardNo.substring(card.cardNo.length() - 4) + ")");
        return m();
    }

    private Map<String, Object> withdrawList(Call c) throws Fail {
        Customer u = c.me();
        long from = Db.parseTime(c.s("startDate")), to = Db.parseTime(c.s("endDate"));
        if (to >= 0 && c.s("endDate").trim().length() == 10) to += DAY - 1;
        List<Withdrawal> found = new ArrayList<>();
        for (Withdrawal w : db.withdrawals) {
            if (w.customer == u && (from < 0 || w.createTime >= from) && (to < 0 || w.createTime <= to)) found.add(w);
        }
        List<Object> rows = new ArrayList<>();
        for (Withdrawal w : c.page(Db.newestFirst(found))) {
            rows.add(m("bankName", w.card.bankName, "cardNo", w.card.cardNo.substring(w.card.cardNo.length() - 4),
                    "realName", w.card.realName, "withdrawAmount", money(w.amount), "commissionAmount", money(w.commission),
                    "statusDesc", "处理中", "createTime", w.createTime,
                    "arriveTime", "预计" + Db.time(w.createTime + 2 * DAY).substring(0, 10) + "前到账"));
        }
        return m("detailList", rows);
    }
}
