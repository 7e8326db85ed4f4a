package com.mivitix.craquenetosounds;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

final class MainActivity$6 implements MaterialSearchView.c {
    final MainActivity activity;

    MainActivity$6(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Restores the full unfiltered sound list whenever this search-view callback fires.
     */
    @Override
    public final void a() {
        this.activity.soundAdapter.updateSounds(this.activity.sounds);
    }
}
