package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for MaterialSearchView: a search box, hidden until a(...) opens it; a is true while open. */
public class MaterialSearchView extends EditText {
    public boolean a;
    private a_2 queryListener;
    private c searchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setOnEditorActionListener((view, actionId, event) -> queryListener.a(getText().toString()));
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(a_2 listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(c listener) {
        searchViewListener = listener;
    }

    public void a(boolean animate) {
        a = true;
        setVisibility(VISIBLE);
        requestFocus();
        searchViewListener.a();
    }

    public void b() {
        a = false;
        setVisibility(GONE);
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (queryListener != null) queryListener.b(text.toString());
    }

    /** The query listener: a(text) on submit, b(text) on every change. */
    public interface a_2 {
        boolean a(String text);

        boolean b(String text);
    }

    /** The search-view listener: a() when the box is shown. */
    public interface c {
        void a();
    }
}
