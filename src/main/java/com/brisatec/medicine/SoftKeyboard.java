package com.brisatec.medicine;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells when the soft keyboard shows or hides over the given layout. The keyboard counts as shown
 * while it covers more than a quarter of the window, and each change is reported once.
 */
public class SoftKeyboard implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ViewGroup layout;
    private SoftKeyboardChanged mCallback;
    private boolean isKeyboardShow = false;

    public SoftKeyboard(ViewGroup layout, InputMethodManager im) {
        this.layout = layout;
        layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setSoftKeyboardCallback(SoftKeyboardChanged callback) {
        mCallback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        layout.getWindowVisibleDisplayFrame(visible);
        int rootHeight = layout.getRootView().getHeight();
        boolean show = rootHeight - visible.bottom > rootHeight / 4;
        if (show == isKeyboardShow || mCallback == null) {
            return;
        }
        isKeyboardShow = show;
        if (show) {
            mCallback.onSoftKeyboardShow();
        } else {
            mCallback.onSoftKeyboardHide();
        }
    }

    public interface SoftKeyboardChanged {
        void onSoftKeyboardHide();
        void onSoftKeyboardShow();
    }
}
