/*
 * Adds an eye drawable at the end of the field. A tap on its column toggles masking and the icon's
 * alpha, and the caret stays where it was. The field starts masked.
 */
package com.evbevia.shop.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A password input. The text is masked; the eye icon at its end shows or hides it again (the icon
 * is dimmed while the text is hidden).
 */
public class PasswordEditText extends AppCompatEditText {

    private Drawable mEyeDrawable;
    private boolean mShown;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mutate gives this view its own drawable state, so changing the alpha does not dim other
        // users of the same icon.
        mEyeDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mEyeDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        // Any left, top and bottom drawables from attributes are kept. Only the end slot is
        // replaced by the eye icon.
        setCompoundDrawables(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
        setShown(false);
    }

    private void setShown(boolean shown) {
        mShown = shown;
        // The caret position is read before the transformation changes and set again afterwards. A
        // value of -1 means no selection, and nothing is restored then.
        int selection = getSelectionEnd();
        setTransformationMethod(shown ? null : PasswordTransformationMethod.getInstance());
        mEyeDrawable.setAlpha(shown ? 255 : 110);
        if (selection >= 0) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area runs from the icon's left edge to the view's right edge, padding
            // included. With width 600, right padding 30 and a 40 px icon, it starts at x 530.
            int iconStart = getWidth() - getPaddingRight() - mEyeDrawable.getBounds().width();
            if (event.getX() >= iconStart) {
                setShown(!mShown);
                // Consuming the up event keeps the EditText from handling this tap as a normal
                // tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
