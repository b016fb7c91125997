/*
 * Two comparators order CustomView items by their time string with the default-locale Collator:
 * sortByUp puts later times first and sortByDown puts earlier times first.
 */
package com.brisatec.medicine;

import java.text.Collator;
import java.util.Comparator;

public class Compare {
    public static final Comparator<CustomView> sortByUp = new Comparator<CustomView>() {
        private final Collator sCollator = Collator.getInstance();
        @Override
        public int compare(CustomView object1, CustomView object2) {
            // The arguments are swapped relative to sortByDown, which reverses the order.
            return sCollator.compare(object2.getTime(), object1.getTime()) ;
        }
    };

    public static final Comparator<CustomView> sortByDown = new Comparator<CustomView>() {
        private final Collator sCollator = Collator.getInstance();
        @Override
        public int compare(CustomView object1, CustomView object2) {
            return sCollator.compare(object1.getTime(), object2.getTime()) ;
        }
    };
}
