/*
 * Adds nothing to HomeListAdapter; rows show title and content.
 */
package com.renbebex.android.rensh.shell.adapter;

public class JianShenListAdapter extends HomeListAdapter {
}
