/*
 * Checks with Robolectric that a widget update reaches UpdateWidgetService1, which binds each
 * widget's view so a click opens BackupManager, and that the service then stops itself.
 */
package couk.garyo.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import bonkapp.file.manager.pro.R;
import couk.garyo.filebrowser.BackupManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ExampleAppWidgetProvider1Test {
 @Test
 public void updateBindsEachWidgetToBackupManagerThenStops() {
	 ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
	 ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
	 // Creating two widgets runs the provider's onUpdate, which queues the service intent read on
	 // the next line.
	 int[] ids = host.createWidgets(ExampleAppWidgetProvider1.class, R.layout.widget_layout2, 2);
	 // Delivers that queued intent, holding both ids, with flags 0 and start id 1.
	 UpdateWidgetService1 service = Robolectric.buildService(UpdateWidgetService1.class,
			 app.getNextStartedService()).create().startCommand(0, 1).get();
	 for (int id : ids) {
		 host.getViewFor(id).findViewById(R.id.appManagerWidget).performClick();
		 // Each click must start its own activity, since each read consumes one.
		 assertEquals(BackupManager.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
	 }
	 assertTrue(shadowOf(service).isStoppedBySelf());
 }
}
