package com.mivitix.craquenetosounds;

import static android.media.RingtoneManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.*;
import android.view.animation.GridLayoutAnimationController.AnimationParameters;
import android.widget.TextView;

import android.support.v7.widget.*;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PACKAGE = "com.mivitix.craquenetosounds";
    private MainActivity activity;
    private GridRecyclerView grid;

    @Before
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
    }

    private TextView tile(int position) {
        // Binding a new holder yields the adapter's output for any position, whether or not that
        // row is laid out in the grid.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(holder, position);
        return (TextView) holder.itemView;
    }

    private void assertShown(String... names) {
        assertEquals(names.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tile(i).getText().toString());
    }

    private void select(int item) {
        activity.onOptionsItemSelected(new RoboMenuItem(item));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startShowsEveryNameButEntryFourWithItsOwnImageAndTheBanner() {
        assertEquals(activity.getString(R.string.admob_app_id), com.google.android.gms.internal.aki.a().b.appId);
        assertNotNull(activity.getSupportActionBar());
        assertShown("APITO", "BUZINA", "CAMPAINHA", "RELÓGIO", "TAMBOR", "TROVÃO", "SINO");
        // Index 1 is the top drawable, where the adapter places the sound's image.
        assertEquals(R.drawable.image_5, shadowOf(tile(4).getCompoundDrawables()[1]).getCreatedFromResId());
        // One column per 110dp of width, rounded down: a 320dp screen gives 2.
        assertEquals(activity.getResources().getConfiguration().screenWidthDp / 110, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        assertTrue(activity.interstitialAd.a.a() && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void purchasedNoAdsHidesTheBannerAndRequestsNoInterstitial() {
        Application.getInstance().billingHelper.markPurchasedForTest("no_ads");
        // A second activity built after the mark sees no_ads as owned from the start.
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertNull(activity.interstitialAd);
    }

    @Test
    public void tapReleasesThePreviousPlayerAndPlaysTheTilesOwnAudio() {
        grid.getChildAt(0).performClick();
        ShadowMediaPlayer previous = shadowOf(activity.soundAdapter.player);
        grid.getChildAt(4).performClick();
        assertEquals(ShadowMediaPlayer.State.END, previous.getState());
        ShadowMediaPlayer player = shadowOf(activity.soundAdapter.player);
        // A raw resource opens as an android.resource URI of package and id; tile 4 plays audio_5.
        assertEquals(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.audio_5), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(4, activity.soundAdapter.lastClickedPosition);
        assertEquals(activity.getColor(R.color.tile_marked), ((ColorDrawable) tile(4).getBackground()).getColor());
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void gridAnimationGivesTheLastTileItsRowAndColumn() {
        // The tall screen lets all seven tiles become children of the grid, so child 6 exists.
        int columns = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
        grid.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        AnimationParameters last = (AnimationParameters) grid.getChildAt(6).getLayoutParams().layoutAnimationParameters;
        // Placement is row by row: with 2 columns, the seventh tile, index 6, is column 0 of row
        // 3.
        assertEquals(6 % columns, last.column);
        assertEquals(6 / columns, last.row);
    }

    private MaterialSearchView search(String text) {
        select(R.id.action_search);
        // Each text change reaches the query listener, so the grid filters while typing, without a
        // submit.
        activity.searchView.setText(text);
        return activity.searchView;
    }

    @Test
    public void searchFiltersLiveIgnoringCaseAndAccentsAndBackOrOpeningRestores() {
        MaterialSearchView box = search("relogio");
        // Both case and the accent of Ó are ignored.
        assertShown("RELÓGIO");
        box.setText("");
        box.onEditorAction(0);
        // Neither clearing the text nor submitting it empty changes the filtered list.
        assertShown("RELÓGIO");
        box.setText("xyz");
        box.onEditorAction(0);
        // A query with no match shows a toast and leaves all seven sounds in the grid rather than
        // none.
        assertEquals("Áudio não foi encontrado", ShadowToast.getTextOfLatestToast());
        assertEquals(7, grid.getAdapter().getItemCount());
        search("sino").onEditorAction(0);
        assertFalse(box.a);
        assertShown("SINO");
        search("");
        assertEquals(7, grid.getAdapter().getItemCount());
        box.setText("sino");
        // The first back closes the open box and restores the list instead of finishing; only a
        // second back finishes.
        activity.onBackPressed();
        assertFalse(box.a || activity.isFinishing());
        assertEquals(7, grid.getAdapter().getItemCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void randomButtonMarksATileOfTheGridAsItIsAndHidesWhileItScrolls() {
        View fab = activity.findViewById(R.id.fab_random);
        // Scrolling down hides the random button, and scrolling back shows it again.
        grid.scrollBy(0, 100);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, fab.getVisibility());
        grid.smoothScrollBy(0, -100);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, fab.getVisibility());
        search("sino");
        fab.performClick();
        // With the list narrowed to SINO, position 0 is the only tile it can mark, so the pick
        // comes from the filtered list.
        assertEquals(0, activity.soundAdapter.lastClickedPosition);
    }

    private ViewGroup sheet() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottomsheet)).getChildAt(1);
    }

    private void chooseFromSoundMenu(int item) {
        // Long-pressing tile 4 opens TAMBOR's menu; row 0 is its title, so items are counted from
        // 1.
        grid.getChildAt(4).performLongClick();
        assertEquals("TAMBOR", ((TextView) sheet().getChildAt(0)).getText().toString());
        sheet().getChildAt(item).performClick();
    }

    @Test
    public void shareSendsTheCopiedFileToThePickedApp() throws Exception {
        ComponentName app = new ComponentName("com.example", "com.example.App");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        // An app taking ACTION_SEND of any type, so the picker lists it in row 1.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, new IntentFilter(Intent.ACTION_SEND, "*/*"));
        String[] shared = {"audio/* audio_5.wav", "image/gif image_5.gif"};
        // Items 1 and 2 share the audio and the image; the sheet is gone once the app is picked.
        for (int item = 1; item <= 2; item++) {
            chooseFromSoundMenu(item);
            sheet().getChildAt(1).performClick();
            assertNull(sheet());
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(app, sent.getComponent());
            assertEquals(shared[item - 1], sent.getType() + " " + ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        }
    }

    @Test
    public void ringtoneAndNotificationBecomeTheDefaultsOnlyWithWriteSettings() {
        // With write settings allowed, both choices succeed and become the system defaults.
        chooseFromSoundMenu(3);
        chooseFromSoundMenu(4);
        assertTrue(ShadowToast.showedToast("Toque definido com sucesso!") && ShadowToast.showedToast("Toque de notificação definido com sucesso!"));
        assertNotNull(getActualDefaultRingtoneUri(activity, TYPE_RINGTONE));
        assertNotNull(getActualDefaultRingtoneUri(activity, TYPE_NOTIFICATION));
        // With write settings denied, the notification gives no new toast, the ringtone gives the
        // permission toast, and each opens the settings screen.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), PACKAGE, AppOpsManager.MODE_ERRORED);
        chooseFromSoundMenu(4);
        assertEquals(2, ShadowToast.shownToastCount());
        chooseFromSoundMenu(3);
        assertEquals("O aplicativo precisa de permissão para alterar o toque", ShadowToast.getTextOfLatestToast());
        for (int opened = 0; opened < 2; opened++) {
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS package:" + PACKAGE, settings.getAction() + " " + settings.getData());
        }
    }

    @Test
    public void voiceEffectIsKeptForTheSoundsPlayedAfterIt() {
        // Item 1 sets pitch 1.8; item 0 afterwards resets the params to null.
        for (int effect = 1; effect >= 0; effect--) {
            select(R.id.action_voice_effect);
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(effect);
            if (effect == 1) assertEquals(1.8f, activity.soundAdapter.playbackParams.getPitch(), 0.001f);
        }
        assertNull(activity.soundAdapter.playbackParams);
    }

    private String settingsStatusAfterRemovingAds() {
        select(R.id.action_settings);
        // The intent started by the menu becomes the SettingsActivity, whose button is then
        // tapped.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.remove_ads).performClick();
        return ((TextView) settings.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void settingsPurchaseIsRefusedUnlessATestMarksNoAdsPurchased() {
        assertEquals("A compra não foi concluída.", settingsStatusAfterRemovingAds());
        Application.getInstance().billingHelper.markPurchasedForTest("no_ads");
        assertEquals("Anúncios removidos.", settingsStatusAfterRemovingAds());
    }
}
