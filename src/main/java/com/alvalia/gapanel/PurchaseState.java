/*
 * States of a purchase flow; RES_ERROR and RES_AUTH_FAIL mark failures.
 */
package com.alvalia.gapanel;

public enum PurchaseState {
    NONE, COMPRANDO, RES_ERROR, RES_AUTH_FAIL,
}
