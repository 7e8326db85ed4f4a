package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the design library's FloatingActionButton: a(...) shows it, b(...) hides it. */
public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Object listener, boolean fromUser) {
        setVisibility(VISIBLE);
    }

    public void b(Object listener, boolean fromUser) {
        setVisibility(GONE);
    }
}
