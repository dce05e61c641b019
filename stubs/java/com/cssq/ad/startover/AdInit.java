/* Stand-in for the maker's ad framework (com.cssq.ad, not served): its switches. Payment is offered; no user is blacklisted from ads. */
package com.cssq.ad.startover;

public class AdInit {
    public static boolean isOpenPay = true;

    public static boolean isOpenPay() {
        return isOpenPay;
    }

    public static boolean isBlackAd() {
        return false;
    }
}
