/*
 * Runs the MIDlet lifecycle around an ad manager. Until VservManager.startMainApp is true,
 * startApp only builds a start-ad configuration and hands it to VservManager, and pauseApp does
 * nothing. Once that flag is true, start and pause calls go to the shared main screen. An
 * unconditional destroy ends the screen, if it was built, and shows an end ad.
 */
package main;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.ap;
import unnamed.MainLoop;

public class AppMIDlet extends MIDlet
{
	public static MainScreen mainScreen=null;
	public static Display display;
	private static AppMIDlet instance;
	static Hashtable configHashTable;	
	static boolean isStartInstanceRunning = false;
	
	protected void startMainApp()
	{
		// The screen is built only on the first start; later starts only resume it.
		if(mainScreen==null)
		{
			mainScreen = new MainScreen();
			mainScreen.init();
			display.setCurrent(mainScreen);	
			// The main loop is started only together with the first screen creation, so a resume
			// never starts it a second time.
			MainLoop.start();
		}
		else
		{
			mainScreen.resume();
		}	
	}

	protected void pauseMainApp()
	{
		mainScreen.pause();
	}
	
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException
	{
		// A conditional destroy returns at once, so neither the screen end nor the end ad happens.
		if (unconditional)
		{
			// The platform may destroy the MIDlet while the start ad shows, before the screen is built.
			if (mainScreen != null)
			{
				mainScreen.end();
			}
			// A fresh table replaces the start configuration; its main difference is the end
			// template.
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "YOUR_ZONE_ID");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");
			
			VservManager vservManager = new VservManager(this, configHashTable);
			vservManager.showAtEnd();
		}
		else
		{
			return;
		}
	}

	public static void destroyInstance() 
	{
		try 
		{
			// instance is null until constructorMainApp runs, so this call needs that setup first;
			// a thrown MIDletStateChangeException is ignored.
			instance.destroyApp(true);
		} 
		catch (MIDletStateChangeException ex)
		{
		}
	}

	 protected void pauseApp() 
	 {
	     if (!VservManager.startMainApp)
	     {
	    	 // Before the flag is set the main screen may not exist yet, so pausing is skipped.
	    	 return;
	     }
	     pauseMainApp();
	 }

	
	public void constructorMainApp()
	{
		instance = this;
		// display must be set before startMainApp, which passes the screen to display.setCurrent.
		display = Display.getDisplay(this);	
	}
	
	protected void startApp() 
	{
        if (VservManager.startMainApp)
        {
        	startMainApp();
        	return;
        }
        else
        {
        	if (isStartInstanceRunning)
        	{
        		return;
        	}
        	else
        	{
        		// Nothing here clears this flag, so every later startApp before the flag turns
        		// true returns without making another VservManager.
        		isStartInstanceRunning = true;
        	}
        }
		
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");
		VservManager vservManager = new VservManager(this, configHashTable);
		vservManager.showAtStart();
	}
}
