/*
 * Refreshes home-screen widget instances each time the service is started. It reads the widget ids
 * sent in the start intent and gives each one a fresh view whose app-manager button opens the
 * BackupManager activity. It pushes that view through the widget manager and then stops itself. No
 * state is kept between starts, and binding is not supported.
 */
package couk.garyo.widgets;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import bonkapp.file.manager.pro.R;

import couk.garyo.filebrowser.BackupManager;

public class UpdateWidgetService1 extends Service{
 private static final String LOG = "couk.garyo.filebrowser";

 @Override
 public void onStart(Intent intent, int startId) {
	 Log.i(LOG, "Called");
	// Build the widget views
	    RemoteViews updateViews = null;

	    // Getting the widget manager in this particular service
	    AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplicationContext());


	    // Getting the ids of the widget instances passed in the intent
	    int[] allWidgetIds = intent == null ? null : intent.getIntArrayExtra(
	    		AppWidgetManager.EXTRA_APPWIDGET_IDS);
	    // A missing intent or extra becomes an empty array, so the loop does nothing and the
	    // service simply stops.
	    if (allWidgetIds == null) allWidgetIds = new int[0];
	    
	    ComponentName componentName = new ComponentName(getApplicationContext(), ExampleAppWidgetProvider1.class);
	    // Ids the manager holds for ExampleAppWidgetProvider1 are only logged; updates go to the
	    // ids from the intent.
	    int[] directWidgetIds = widgetManager.getAppWidgetIds(componentName);

	    Log.w(LOG, "From Intent" + allWidgetIds.length);
	    Log.w(LOG, "Direct" + directWidgetIds.length);


	    for (int widgetId : allWidgetIds) {
	        updateViews = new RemoteViews(getApplicationContext().getPackageName(), 
	        R.layout.widget_layout2);
	        

	        Intent configIntent = new Intent(getApplicationContext(), ExampleAppWidgetProvider1.class);
	        Intent appManagerIntent = new Intent(getApplicationContext(), BackupManager.class);

	        configIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

	        configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);

	        PendingIntent configPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, 
	        		configIntent, PendingIntent.FLAG_UPDATE_CURRENT);

	        PendingIntent appManagerPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, 
	        		appManagerIntent, 0);


	        updateViews.setOnClickPendingIntent(R.id.appManagerWidget, appManagerPendingIntent);

	        widgetManager.updateAppWidget(widgetId, updateViews);
	    }

	    // All work finishes synchronously above, so the service ends after one pass.
	    stopSelf();

	    super.onStart(intent, startId);
	}

 /**
  * Returning null means clients cannot bind; the service is only started.
  */
 @Override
 public IBinder onBind(Intent intent) {
   // Not used
   return null;
 }
    }
