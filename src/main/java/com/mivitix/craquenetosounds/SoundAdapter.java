/*
 * Shows each sound of the shared list as a tile, with its name and its image on top. A tap plays
 * the sound's raw audio through one MediaPlayer kept between taps, applies the current effect and
 * highlights that tile. A long press hands the sound to the activity's menu. Tiles find their
 * sound through the position stored in their tag.
 */
package com.mivitix.craquenetosounds;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** The grid's tiles: a tap plays the sound and marks its tile, a long press opens its menu. */
public class SoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    final ArrayList<Sound> items;
    /**
     * -1 means no tile is marked; updateSounds resets it because old positions would then point to
     * other sounds.
     */
    int lastClickedPosition = -1;
    /**
     * Null plays at normal pitch and speed; otherwise it is applied to every player created after
     * it is set.
     */
    PlaybackParams playbackParams;
    private final MainActivity activity;
    MediaPlayer player;

    public SoundAdapter(ArrayList<Sound> items, MainActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void updateSounds(ArrayList<Sound> sounds) {
        items.clear();
        items.addAll(sounds);
        lastClickedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View tile = LayoutInflater.from(activity).inflate(R.layout.item_sound, parent, false);
        tile.setOnClickListener(this);
        tile.setOnLongClickListener(this);
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sound sound = items.get(position);
        TextView tile = (TextView) holder.itemView;
        tile.setText(sound.name);
        tile.setCompoundDrawablesWithIntrinsicBounds(0, activity.resourceId(sound.image, "drawable"), 0, 0);
        tile.setBackgroundColor(activity.getResources().getColor(position == lastClickedPosition ? R.color.tile_marked : R.color.tile));
        // onClick and onLongClick read this position back to find the tile's sound.
        tile.setTag(position);
    }

    @Override
    public void onClick(View tile) {
        int position = (Integer) tile.getTag();
        Sound sound = items.get(position);
        // Frees the previous player so that only the latest sound plays.
        if (player != null) player.release();
        player = MediaPlayer.create(activity, activity.resourceId(sound.audio, "raw"));
        if (playbackParams != null) player.setPlaybackParams(playbackParams);
        player.start();
        lastClickedPosition = position;
        // Rebinds every tile, so the old mark is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    public boolean onLongClick(View tile) {
        activity.openSoundMenu(items.get((Integer) tile.getTag()));
        return true;
    }
}
