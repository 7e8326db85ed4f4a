package com.mivitix.craquenetosounds;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

final class MainActivity$5 implements MaterialSearchView.a_2 {
    final MainActivity activity;

    MainActivity$5(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * On submit, filters with a toast when nothing matches, then calls searchView.b().
     */
    @Override
    public final boolean a(String query) {
        if (!query.isEmpty()) {
            this.activity.filterSounds(query, true);
            this.activity.searchView.b();
        }
        return true;
    }

    /**
     * Filters on every text change without a toast. Empty text is ignored by both methods, leaving
     * the current list as it is.
     */
    @Override
    public final boolean b(String query) {
        if (!query.isEmpty()) {
            this.activity.filterSounds(query, false);
        }
        return true;
    }
}
