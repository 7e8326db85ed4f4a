/*
 * Lists sound clips in a grid, filters them by search and jumps to a random one. For each sound it
 * offers sharing its audio or image and setting it as ringtone or notification tone. onCreate
 * builds the full sounds list from a string array, hands it to SoundAdapter and queries billing
 * for the "no_ads" in-app item; PurchaseResultListener then either hides the banner or loads
 * banner and interstitial ads. The nested listener classes keep a reference to this activity and
 * call back into filterSounds, searchView and soundAdapter. The adapter shows either the full
 * sounds list or a filtered copy, and several paths put the full list back.
 */
package com.mivitix.craquenetosounds;

import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Random;

import org.a.a.a.m;
import org.a.a.a.w;

public class MainActivity extends AppCompatActivity {
    /**
     * Full list, built once in onCreate. The adapter is reset to it when a search finds nothing,
     * on back while searching, and when the search view closes.
     */
    ArrayList<Sound> sounds;
    String[] soundNames;
    MaterialSearchView searchView;
    SoundAdapter soundAdapter;
    /**
     * Null until PurchaseResultListener finds the no_ads item not owned; InterstitialListener is
     * only attached after it is assigned.
     */
    g interstitialAd;
    /**
     * Set true only in PurchaseResultListener, when no_ads is owned.
     */
    boolean adsRemoved = false;

    private w billingClient;
    /**
     * Built in a field initializer, so Application.getInstance() must already return the app
     * object when the activity is constructed. onCreate calls b() and c() on it, and onDestroy
     * calls d().
     */
    private final org.a.a.a.a_2 billingManager = m.a(this, Application.getInstance().billingHelper);

    /**
     * NFD splits each accented letter into its base letter plus combining marks, and the regex
     * removes the marks, so "Áudio" becomes "Audio".
     */
    private static String removeAccents(String input) {
        return Normalizer.normalize(input, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * A sound matches when its name contains the query after both are lowercased and stripped of
     * accents, so "audio" finds a sound named "ÁUDIO". With no match the full list is shown again
     * rather than an empty grid, and showToast decides whether the user is told.
     */
    public final void filterSounds(String query, boolean showToast) {
        ArrayList<Sound> filteredList = new ArrayList<>();

        if (sounds != null) {
            for (int i = 0; i < sounds.size(); i++) {
                Sound sound = sounds.get(i);

                if (removeAccents(sound.name.toLowerCase()).contains(removeAccents(query.toLowerCase())))
                    filteredList.add(sound);
            }
        }
        if (filteredList.isEmpty()) {
            if (showToast) {
                Toast.makeText(this, "Áudio não foi encontrado", Toast.LENGTH_SHORT).show();
            }

            soundAdapter.updateSounds(sounds);
        } else {
            soundAdapter.updateSounds(filteredList);
        }

    }

    /**
     * Registers the file in MediaStore as a ringtone or a notification sound, never as an alarm or
     * music, then makes the new row the device default of that type.
     */
    public final void setAsRingtoneOrNotification(boolean ringtone, String pathString, String name) {
        File file = new File(pathString);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.SIZE, 215454);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.DURATION, 20);
        if (ringtone) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        } else {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        }
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

        // Removes any row already holding this path first, so setting the same sound again
        // replaces its entry instead of adding a duplicate.
        this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        Uri newUri = this.getContentResolver().insert(uri, values);

        if (ringtone) {
            // Writing the default needs the write-settings permission on API 23 and later;
            // SoundMenuListener checks Settings.System.canWrite before calling this there.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(this, "Toque definido com sucesso!", Toast.LENGTH_SHORT).show();
        } else {
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, newUri);
            Toast.makeText(this, "Toque de notificação definido com sucesso!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists. openRawResource then
     * throws Resources.NotFoundException, which is not an IOException and is not caught in
     * openSoundMenu.
     */
    final int resourceId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    /** Copies a resource to a file that another app can read. */
    private File copyToFile(String name, String type, String extension) throws IOException {
        // Files go in the app's external files directory under the resource name, so each call
        // overwrites the previous copy of the same sound.
        File file = new File(getExternalFilesDir(null), name + extension);
        try (InputStream in = getResources().openRawResource(resourceId(name, type));
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports end of stream. Try-with-resources closes
            // both streams even when a read or write fails.
            for (int count; (count = in.read(buffer)) > 0; ) out.write(buffer, 0, count);
        }
        return file;
    }

    /** Opens the sound's menu; SoundMenuListener handles its items. */
    public final void openSoundMenu(Sound sound) {
        try {
            // Both files are copied every time the menu opens, before the sheet is shown; if
            // either copy fails the error is logged and no menu appears. The file URIs feed the
            // share items and the absolute path feeds the ringtone items.
            File audio = copyToFile(sound.audio, "raw", ".wav");
            File image = copyToFile(sound.image, "drawable", ".gif");
            BottomSheetLayout bottomSheet = findViewById(R.id.bottomsheet);
            bottomSheet.a(new com.flipboard.bottomsheet.commons.b(this, sound.name, R.menu.menu_sound,
                    new SoundMenuListener(this, bottomSheet, Uri.fromFile(audio), Uri.fromFile(image), audio.getAbsolutePath(), sound.name)));
        } catch (IOException e) {
            Log.e("MainActivity", "Could not copy " + sound.name, e);
        }
    }

    @Override
    public void onBackPressed() {
        // While searchView.a is true, back restores the full list and calls searchView.b() instead
        // of leaving the activity.
        if (searchView.a) {
            soundAdapter.updateSounds(sounds);
            searchView.b();

        } else {
            super.onBackPressed();
        }
    }

    private AdView adView;
    private GridRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adView = findViewById(R.id.adView);

        recyclerView = findViewById(R.id.recycler_view);
        searchView = findViewById(R.id.search_view);
        final FloatingActionButton fabRandom = findViewById(R.id.fab_random);

        sounds = new ArrayList<>();
        soundNames = getResources().getStringArray(R.array.names);

        for (int i = 0; i < soundNames.length; i++) {
            // Index 4 gets no Sound, so sounds has one entry fewer than soundNames. Resource names
            // use i itself, so every other name stays paired with its own audio_i and image_i.
            if (i != 4) {
                sounds.add(new Sound(soundNames[i].toUpperCase(), "audio_" + i, "image_" + i));
            }
        }

        // The adapter starts empty and is filled only after the layout manager and decoration are
        // set, through addAll and notifyItemRangeInserted below.
        soundAdapter = new SoundAdapter(new ArrayList<Sound>(), this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int dpWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // One column per 110 dp of screen width, truncated: 360 dp gives 3.27, so 3 columns. A
        // screen under 110 dp wide yields 0, which GridLayoutManager rejects with
        // IllegalArgumentException.
        GridLayoutManager layoutManager = new GridLayoutManager(this, (int) (dpWidth / 110.0f));
        recyclerView.setLayoutManager(layoutManager);

        SpaceDecoration spaceDecoration = new SpaceDecoration(this);
        recyclerView.addItemDecoration(spaceDecoration);

        recyclerView.setAdapter(soundAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(40);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);

        // size is 0 here because the adapter was created with an empty list, so the inserted range
        // starts at 0 and spans sounds.size() items.
        int size = soundAdapter.items.size();
        soundAdapter.items.addAll(sounds);
        soundAdapter.notifyItemRangeInserted(size, sounds.size());


        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        searchView.setOnSearchViewListener(new SearchViewListener(this));

        // b() is called before c() hands back the client used for the query below.
        billingManager.b();
        billingClient = billingManager.c();
        PurchaseResultListener listener = new PurchaseResultListener();
        // Asks for the state of the "no_ads" product of type "inapp"; the answer arrives in
        // PurchaseResultListener.
        w.d params = new w.d().a().a("inapp", "no_ads");
        billingClient.a(params, listener);


        fabRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                // nextInt throws IllegalArgumentException if soundAdapter.getItemCount() returns 0 or less.
                int newPosition = random.nextInt(soundAdapter.getItemCount());

                // Scroll to that sound
                recyclerView.smoothScrollToPosition(newPosition);
                // Marking the chosen position and notifying that item makes the adapter rebind it;
                // how the cell then looks is up to SoundAdapter.
                soundAdapter.lastClickedPosition = newPosition;
                soundAdapter.notifyItemChanged(newPosition);

            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any downward scroll hides the button, and an upward one hides it only while
                // shown. onScrollStateChanged shows it once scrolling stops, so it reappears after
                // every scroll.
                if (dy > 0 || (dy < 0 && fabRandom.isShown()))
                    fabRandom.hide();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    fabRandom.show();
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


    }

    /**
     * Acts only when the inapp result's b flag is true; otherwise the banner is neither hidden nor
     * loaded. One ad request serves both banner and interstitial, and InterstitialListener is
     * attached after interstitialAd is assigned and before its load starts.
     */
    private final class PurchaseResultListener implements w.a_2 {

        @Override
        public final void a(w.c purchaseResult) {
            w.b result = purchaseResult.a("inapp");

            if (result.b) {
                if (result.a("no_ads")) {
                    adsRemoved = true;
                    adView.setVisibility(View.GONE);
                } else {
                    c_2 adRequest = new c_2.a_2().a();
                    adView.a(adRequest);
                    interstitialAd = new g(MainActivity.this);
                    interstitialAd.a(getString(R.string.interstitial_ad_unit_id));
                    interstitialAd.a(new InterstitialListener(MainActivity.this));
                    interstitialAd.a(adRequest);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // d() runs before super.onDestroy(), pairing with b() from onCreate.
        billingManager.d();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The voice effect item is hidden below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) menu.findItem(R.id.action_voice_effect).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        int id = item.getItemId();
        if (id == R.id.action_search) {
            searchView.a(true);
        } else if (id == R.id.action_voice_effect) {
            DialogFragment fragment = FilterFragment.newInstance();
            fragment.show(getSupportFragmentManager(), "fragment");
        } else if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else {
            // Unhandled items go to the superclass, whose answer is returned.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Chooses the action by the menu item's title, so titles in menu_sound must equal these exact
     * strings. An item matching none gets only the sheet handling at the top.
     */
    static final class SoundMenuListener implements com.flipboard.bottomsheet.commons.b.c {
        final MainActivity activity;
        final BottomSheetLayout bottomSheet;
        final Uri audioUri;
        final Uri imageUri;
        final String soundPath;
        final String soundName;

        SoundMenuListener(MainActivity activity, BottomSheetLayout bottomSheet, Uri audioUri, Uri imageUri, String soundPath, String soundName) {
            this.activity = activity;
            this.bottomSheet = bottomSheet;
            this.audioUri = audioUri;
            this.imageUri = imageUri;
            this.soundPath = soundPath;
            this.soundName = soundName;
        }

        @Override
        public final boolean a(MenuItem menuItem) {
            if (this.bottomSheet.b()) {
                this.bottomSheet.a((Runnable) null);
            }
            // Built for every item, but filled and used only by the two share branches.
            final Intent shareIntent = new Intent("android.intent.action.SEND");
            if (menuItem.getTitle().equals("Compartilhar áudio")) {
                shareIntent.setType("audio/*");
                shareIntent.putExtra("android.intent.extra.STREAM", this.audioUri);
            } else if (menuItem.getTitle().equals("Compartilhar imagem")) {
                shareIntent.setType("image/gif");
                shareIntent.putExtra("android.intent.extra.STREAM", this.imageUri);
            } else if (menuItem.getTitle().equals("Definir como toque")) {
                // From API 23 the write-settings permission is needed; without it this branch
                // shows a toast and opens that settings screen for this package. Nothing is
                // retried after a grant, so the user must pick the item again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(this.activity)) {
                        this.activity.setAsRingtoneOrNotification(true, this.soundPath, this.soundName);
                    } else {
                        Toast.makeText(this.activity, "O aplicativo precisa de permissão para alterar o toque", Toast.LENGTH_SHORT).show();
                        Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                        settingsIntent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                        this.activity.startActivity(settingsIntent);
                    }
                } else {
                    this.activity.setAsRingtoneOrNotification(true, this.soundPath, this.soundName);
                }
            } else if (menuItem.getTitle().equals("Definir como notificação")) {
                // Same permission check as for the ringtone, but no toast is shown before the
                // settings screen opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this.activity)) {
                    Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                    this.activity.startActivity(settingsIntent);
                } else {
                    this.activity.setAsRingtoneOrNotification(false, this.soundPath, this.soundName);
                }
            }
            if (menuItem.getTitle().equals("Compartilhar áudio") || menuItem.getTitle().equals("Compartilhar imagem")) {
                // For share items the sheet shows a picker of apps able to handle shareIntent.
                // Picking one starts a copy of the intent aimed at that app's component, so
                // shareIntent itself is left unchanged.
                com.flipboard.bottomsheet.commons.a_2 pickerView = new com.flipboard.bottomsheet.commons.a_2(this.activity, shareIntent,
                        "Compartilhar com...", new com.flipboard.bottomsheet.commons.a_2.e() {
                    @Override
                    public final void a(com.flipboard.bottomsheet.commons.a_2.a_3 picked) {
                        SoundMenuListener.this.bottomSheet.a((Runnable) null);
                        Intent intent = new Intent(shareIntent);
                        intent.setComponent(picked.c);
                        SoundMenuListener.this.activity.startActivity(intent);
                    }
                });
                this.bottomSheet.a(pickerView);
            }
            return true;
        }
    }

    /**
     * a() calls interstitialAd.a() only when interstitialAd.a.a() is true. interstitialAd is
     * always assigned before this listener is attached in PurchaseResultListener.
     */
    static final class InterstitialListener extends com.google.android.gms.ads.a_2 {
        final MainActivity activity;

        InterstitialListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final void a() {
            if (this.activity.interstitialAd.a.a()) this.activity.interstitialAd.a();
        }
    }

    /**
     * a(query) filters with a toast on no match and then calls searchView.b(), while b(query)
     * filters silently. Both ignore an empty query, so clearing the text leaves the last filtered
     * list in place.
     */
    static final class SearchQueryListener implements MaterialSearchView.a_2 {
        final MainActivity activity;

        SearchQueryListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final boolean a(String query) {
            if (!query.isEmpty()) {
                this.activity.filterSounds(query, true);
                this.activity.searchView.b();
            }
            return true;
        }

        @Override
        public final boolean b(String query) {
            if (!query.isEmpty()) {
                this.activity.filterSounds(query, false);
            }
            return true;
        }
    }

    /**
     * a() puts the full sounds list back into the adapter, undoing any filter.
     */
    static final class SearchViewListener implements MaterialSearchView.c {
        final MainActivity activity;

        SearchViewListener(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final void a() {
            this.activity.soundAdapter.updateSounds(this.activity.sounds);
        }
    }
}
