package com.mivitix.craquenetosounds;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/** A dialog to pick the voice effect of the sounds played after it. */
public class FilterFragment extends DialogFragment implements DialogInterface.OnClickListener {
    /** Pitch and speed of the effects after the first, normal one. */
    private static final float[][] EFFECTS = {{1.8f, 1.3f}, {0.6f, 0.8f}, {1f, 1.6f}};

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.action_voice_effect)
                .setItems(R.array.effects, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MainActivity) getActivity()).soundAdapter.playbackParams = which == 0 ? null
                : new PlaybackParams().setPitch(EFFECTS[which - 1][0]).setSpeed(EFFECTS[which - 1][1]);
    }
}
