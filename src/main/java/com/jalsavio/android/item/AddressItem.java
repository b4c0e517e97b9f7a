package com.jalsavio.android.item;

/**
 * Row type of the address lists the screens declare; no screen fills one yet.
 */
public class AddressItem {
}
