package com.belridor.huhushop.stubserver;

/**
 * A broken rule in the backend stand-in: it answers it with its own head.statusCode and a Chinese message (an outage's message is the test's).
 */
final class Fail extends Exception {
    static final String TOKEN = "1001";        // no or unknown login token
    static final String EMPTY = "2001";        // required field empty or malformed
    static final String SMS_EXPIRED = "2002";  // unknown, used or expired verifyId
    static final String SMS_WRONG = "2003";    // wrong SMS code
    static final String MOBILE_TAKEN = "2004"; // mobile already registered
    static final String NO_MOBILE = "2005";    // mobile not registered
    static final String PASSWORD = "2006";     // wrong login password
    static final String PAY_PASSWORD = "2007"; // wrong pay password
    static final String NO_PAY_PASSWORD = "2008"; // pay password not set yet
    static final String BALANCE = "2009";      // not enough balance
    static final String RANGE = "2010";        // amount, count, age or date out of range
    static final String NOT_FOUND = "2011";    // no such item of this customer
    static final String STATE = "2012";        // the item's state does not allow it
    static final String ALREADY = "2013";      // already claimed / signed up / bound
    static final String ENVELOPE = "2014";     // envelope not started, ended, used up or cancelled
    static final String CAPTCHA = "2015";      // image check failed or not passed
    static final String SHOP_RULE = "2016";    // shop closed, off shelf, below minimum, out of range
    static final String CARD = "2017";         // card number of an unknown bank
    static final String DOWN = "9999";         // platform down (StubServer.outage)

    final String code;

    Fail(String code, String message) {
        super(message);
        this.code = code;
    }
}
