package couk.garyo.filebrowser;

import android.app.Activity;

/** Opened by a tap on the widget. */
public class BackupManager extends Activity {
}
