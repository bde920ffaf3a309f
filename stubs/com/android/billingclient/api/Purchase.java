// Stand-in for Google Play Billing's record of a paid purchase; the store is not here.
package com.android.billingclient.api;

public class Purchase {
}
