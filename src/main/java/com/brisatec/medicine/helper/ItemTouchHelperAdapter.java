/*
 * Callbacks an adapter implements to handle a dismissed or moved item by position.
 */
package com.brisatec.medicine.helper;

public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);
    boolean onItemMove(int fromPosition, int toPosition);
}
