/*
 * Callbacks telling a view holder it was selected and later released.
 */
package com.brisatec.medicine.helper;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
