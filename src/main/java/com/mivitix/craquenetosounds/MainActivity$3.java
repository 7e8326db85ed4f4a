package com.mivitix.craquenetosounds;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Toast;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Handles the bottom sheet menu items by comparing their displayed titles. Renaming a menu title
 * stops its branch here from matching.
 */
final class MainActivity$3 implements com.flipboard.bottomsheet.commons.b.c {
    final MainActivity activity;
    final BottomSheetLayout bottomSheet;
    final Uri audioUri;
    final Uri imageUri;
    final String soundPath;
    final String soundName;

    MainActivity$3(MainActivity activity, BottomSheetLayout bottomSheet, Uri audioUri, Uri imageUri, String soundPath, String soundName) {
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
        // The share intent is built for every item, but it is used only by the two share titles.
        final Intent shareIntent = new Intent("android.intent.action.SEND");
        if (menuItem.getTitle().equals("Compartilhar áudio")) {
            shareIntent.setType("audio/*");
            shareIntent.putExtra("android.intent.extra.STREAM", this.audioUri);
        } else if (menuItem.getTitle().equals("Compartilhar imagem")) {
            shareIntent.setType("image/gif");
            shareIntent.putExtra("android.intent.extra.STREAM", this.imageUri);
        } else if (menuItem.getTitle().equals("Definir como toque")) {
            // From API 23, changing the default ringtone requires the WRITE_SETTINGS grant.
            // Without it, the user is sent to this package's settings screen and nothing is set,
            // so the item has to be chosen again.
            if (Build.VERSION.SDK_INT >= 23) {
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
            // Same check as for the ringtone, but no toast is shown before settings open.
            if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this.activity)) {
                Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                settingsIntent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                this.activity.startActivity(settingsIntent);
            } else {
                this.activity.setAsRingtoneOrNotification(false, this.soundPath, this.soundName);
            }
        }
        // Share items open an app picker inside the bottom sheet.
        if (menuItem.getTitle().equals("Compartilhar áudio") || menuItem.getTitle().equals("Compartilhar imagem")) {
            com.flipboard.bottomsheet.commons.a_2 pickerView = new com.flipboard.bottomsheet.commons.a_2(this.activity, shareIntent,
                    "Compartilhar com...", new com.flipboard.bottomsheet.commons.a_2.e() {
                @Override
                public final void a(com.flipboard.bottomsheet.commons.a_2.a_3 picked) {
                    MainActivity$3.this.bottomSheet.a((Runnable) null);
                    // The chosen component is set on a copy, so shareIntent itself stays
                    // unchanged.
                    Intent intent = new Intent(shareIntent);
                    intent.setComponent(picked.c);
                    MainActivity$3.this.activity.startActivity(intent);
                }
            });
            this.bottomSheet.a(pickerView);
        }
        return true;
    }
}
